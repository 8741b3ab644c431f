/*
 * Finds the recharge screen's eleven views by id and assigns them to the activity's fields: four
 * tier checkboxes, a custom-amount field with its preview text, the submit button and four
 * discount fields. Each lookup also checks the view's type, so a missing or mistyped view fails at
 * bind time instead of later in `initView`. The binding keeps the activity in `target`. `unbind`
 * releases it together with every field, and it can run only once.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class ProductionContractRechargeActivity_ViewBinding implements Unbinder {
  private ProductionContractRechargeActivity target;

  public ProductionContractRechargeActivity_ViewBinding(
      ProductionContractRechargeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductionContractRechargeActivity_ViewBinding(
      ProductionContractRechargeActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not of the requested class. The quoted
    // field name appears only in that error.
    target.mRbt3000 = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_3000, "field 'mRbt3000'", CheckBox.class);
    target.mRbt6000 = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_6000, "field 'mRbt6000'", CheckBox.class);
    target.mRbt9000 = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_9000, "field 'mRbt9000'", CheckBox.class);
    target.mRbtOuther = Utils.findRequiredViewAsType(source, R.id.rbt_production_contract_rechager_outher, "field 'mRbtOuther'", CheckBox.class);
    target.mEdtOuther = Utils.findRequiredViewAsType(source, R.id.edt_production_contract_rechager_amount_outher, "field 'mEdtOuther'", EditText.class);
    target.mTxtOuther = Utils.findRequiredViewAsType(source, R.id.txt_production_contract_rechager_outher, "field 'mTxtOuther'", TextView.class);
    target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.btn_production_contract_rechager_commit, "field 'mBtnCommint'", ShapeButton.class);
    target.etConsumeBean = Utils.findRequiredViewAsType(source, R.id.et_consume_bean, "field 'etConsumeBean'", EditText.class);
    target.etRechargeBean = Utils.findRequiredViewAsType(source, R.id.et_recharge_bean, "field 'etRechargeBean'", EditText.class);
    target.etOnlineCashcouponBean = Utils.findRequiredViewAsType(source, R.id.et_online_cashcoupon_bean, "field 'etOnlineCashcouponBean'", EditText.class);
    target.etStoreCashcouponBean = Utils.findRequiredViewAsType(source, R.id.et_store_cashcoupon_bean, "field 'etStoreCashcouponBean'", EditText.class);
  }

  @Override
  public void unbind() {
    ProductionContractRechargeActivity target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field in the activity is null, so activity code that reads them
    // after unbinding gets null.
    target.mRbt3000 = null;
    target.mRbt6000 = null;
    target.mRbt9000 = null;
    target.mRbtOuther = null;
    target.mEdtOuther = null;
    target.mTxtOuther = null;
    target.mBtnCommint = null;
    target.etConsumeBean = null;
    target.etRechargeBean = null;
    target.etOnlineCashcouponBean = null;
    target.etStoreCashcouponBean = null;
  }
}
