/*
 * Looks up the views of ProductionContractNewActivity inside a root view and stores them in the
 * activity's fields, then sets those same fields back to null when unbind is called. The
 * constructor must run before the activity touches any of these fields. Each binding can be
 * unbound only once. Every field assigned in the constructor is cleared in unbind, so when a view
 * is added or removed, both lists must change together.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

/**
 * Implements Unbinder so the caller can keep the returned object and release the views later
 * through unbind.
 */
public class ProductionContractNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and cleared in unbind, where null marks
   * a binding that was already released.
   */
  private ProductionContractNewActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content layout
   * can be found; the content view must already be set, or the lookups below fail.
   */
  public ProductionContractNewActivity_ViewBinding(ProductionContractNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws an IllegalStateException naming the field if the id is missing under
   * source or the view has a different class, so the layout must hold every listed id with the
   * listed widget type.
   */
  public ProductionContractNewActivity_ViewBinding(ProductionContractNewActivity target, View source) {
    this.target = target;

    // Four check boxes for the 3000, 6000, 9000 and outher choices; the quoted string is only the
    // label used in the failure message.
    target.mRbt3000 = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_3000, "field 'mRbt3000'", CheckBox.class);
    target.mRbt6000 = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_6000, "field 'mRbt6000'", CheckBox.class);
    target.mRbt9000 = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_9000, "field 'mRbt9000'", CheckBox.class);
    target.mRbtOuther = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_outher, "field 'mRbtOuther'", CheckBox.class);
    // An edit view and a text view that share the outher suffix with mRbtOuther.
    target.mEdtOuther = Utils.findRequiredViewAsType(source, R.id.edt_production_contract_rechager_amount_outher, "field 'mEdtOuther'", EditText.class);
    target.mTxtOuther = Utils.findRequiredViewAsType(source, R.id.txt_production_contract_rechager_outher, "field 'mTxtOuther'", TextView.class);
    // mBtnCommint is bound as the project's ShapeButton, so the layout must declare that class at
    // this id.
    target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.btn_production_contract_rechager_commit, "field 'mBtnCommint'", ShapeButton.class);
    // From here the views come in groups named by a shared prefix: a LinearLayout ending in _ll,
    // then a CheckBox ending in _cb, an EditText starting with edt_, or both; collection_point_ll
    // has only the EditText.
    target.business_company_ll = Utils.findRequiredViewAsType(source, R.id.business_company_ll, "field 'business_company_ll'", LinearLayout.class);
    target.business_company_cb = Utils.findRequiredViewAsType(source, R.id.business_company_cb, "field 'business_company_cb'", CheckBox.class);
    target.business_store_ll = Utils.findRequiredViewAsType(source, R.id.business_store_ll, "field 'business_store_ll'", LinearLayout.class);
    target.business_store_cb = Utils.findRequiredViewAsType(source, R.id.business_store_cb, "field 'business_store_cb'", CheckBox.class);
    target.collection_point_ll = Utils.findRequiredViewAsType(source, R.id.collection_point_ll, "field 'collection_point_ll'", LinearLayout.class);
    target.edt_collection_point = Utils.findRequiredViewAsType(source, R.id.edt_collection_point, "field 'edt_collection_point'", EditText.class);
    target.billing_marketing_ll = Utils.findRequiredViewAsType(source, R.id.billing_marketing_ll, "field 'billing_marketing_ll'", LinearLayout.class);
    target.billing_marketing_cb = Utils.findRequiredViewAsType(source, R.id.billing_marketing_cb, "field 'billing_marketing_cb'", CheckBox.class);
    target.edt_billing_discount = Utils.findRequiredViewAsType(source, R.id.edt_billing_discount, "field 'edt_billing_discount'", EditText.class);
    target.ticket_marketing_ll = Utils.findRequiredViewAsType(source, R.id.ticket_marketing_ll, "field 'ticket_marketing_ll'", LinearLayout.class);
    target.ticket_marketing_cb = Utils.findRequiredViewAsType(source, R.id.ticket_marketing_cb, "field 'ticket_marketing_cb'", CheckBox.class);
    target.edt_ticket_discount = Utils.findRequiredViewAsType(source, R.id.edt_ticket_discount, "field 'edt_ticket_discount'", EditText.class);
    target.new_marketing_ll = Utils.findRequiredViewAsType(source, R.id.new_marketing_ll, "field 'new_marketing_ll'", LinearLayout.class);
    target.new_marketing_cb = Utils.findRequiredViewAsType(source, R.id.new_marketing_cb, "field 'new_marketing_cb'", CheckBox.class);
    target.edt_new_discount = Utils.findRequiredViewAsType(source, R.id.edt_new_discount, "field 'edt_new_discount'", EditText.class);
    target.shopping_applets_ll = Utils.findRequiredViewAsType(source, R.id.shopping_applets_ll, "field 'shopping_applets_ll'", LinearLayout.class);
    target.shopping_applets_cb = Utils.findRequiredViewAsType(source, R.id.shopping_applets_cb, "field 'shopping_applets_cb'", CheckBox.class);
    target.store_applets_ll = Utils.findRequiredViewAsType(source, R.id.store_applets_ll, "field 'store_applets_ll'", LinearLayout.class);
    target.store_applets_cb = Utils.findRequiredViewAsType(source, R.id.store_applets_cb, "field 'store_applets_cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProductionContractNewActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind call finds
    // null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding its old view tree; after this,
    // any code that dereferences these fields throws a NullPointerException.
    target.mRbt3000 = null;
    target.mRbt6000 = null;
    target.mRbt9000 = null;
    target.mRbtOuther = null;
    target.mEdtOuther = null;
    target.mTxtOuther = null;
    target.mBtnCommint = null;
    target.business_company_ll = null;
    target.business_company_cb = null;
    target.business_store_ll = null;
    target.business_store_cb = null;
    target.collection_point_ll = null;
    target.edt_collection_point = null;
    target.billing_marketing_ll = null;
    target.billing_marketing_cb = null;
    target.edt_billing_discount = null;
    target.ticket_marketing_ll = null;
    target.ticket_marketing_cb = null;
    target.edt_ticket_discount = null;
    target.new_marketing_ll = null;
    target.new_marketing_cb = null;
    target.edt_new_discount = null;
    target.shopping_applets_ll = null;
    target.shopping_applets_cb = null;
    target.store_applets_ll = null;
    target.store_applets_cb = null;
  }
}
