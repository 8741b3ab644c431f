/*
 * Binds the views of the weighed-food form to fields of an AddWeighFoodActivity and later releases
 * them. A constructor looks up each view by resource id under a root view and stores it directly
 * into the activity's field, so those fields must be non-private and the layout must contain every
 * id. unbind is meant to run once: afterwards every bound field is null, and a second call throws.
 */
package com.seldenix.space.zh.ui.tools.intelligentordering.foodsorting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Implements Unbinder so the caller can keep the returned object and drop the view references when
 * the screen is torn down.
 */
public class AddWeighFoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already released.
   */
  private AddWeighFoodActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window; it must run after the content view is set, or the lookups find nothing and throw.
   */
  public AddWeighFoodActivity_ViewBinding(AddWeighFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from the source tree, or its view is not of the
   * named class, the call throws, and the quoted field description names the binding that failed.
   * Any field added here must also be cleared in unbind.
   */
  public AddWeighFoodActivity_ViewBinding(AddWeighFoodActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.trType = Utils.findRequiredViewAsType(source, R.id.tr_type, "field 'trType'", TableRow.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.trName = Utils.findRequiredViewAsType(source, R.id.tr_name, "field 'trName'", TableRow.class);
    // tvPrice, tvDesc and tvSalePrice are bound as EditText despite their prefix, so the layout
    // must declare editable views for tv_price, tv_desc and tv_sale_price.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.ibPicture = Utils.findRequiredViewAsType(source, R.id.ib_picture, "field 'ibPicture'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", EditText.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.trLabel = Utils.findRequiredViewAsType(source, R.id.tr_label, "field 'trLabel'", TableRow.class);
    target.tvCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_characteristic, "field 'tvCharacteristic'", TextView.class);
    target.trCharacteristic = Utils.findRequiredViewAsType(source, R.id.tr_characteristic, "field 'trCharacteristic'", TableRow.class);
    target.tvPropertySettings = Utils.findRequiredViewAsType(source, R.id.tv_property_settings, "field 'tvPropertySettings'", TextView.class);
    target.trPropertySettings = Utils.findRequiredViewAsType(source, R.id.tr_property_settings, "field 'trPropertySettings'", TableRow.class);
    target.stRequired = Utils.findRequiredViewAsType(source, R.id.st_required, "field 'stRequired'", Switch.class);
    target.btnRequired = Utils.findRequiredViewAsType(source, R.id.btn_required, "field 'btnRequired'", Button.class);
    target.stActivity = Utils.findRequiredViewAsType(source, R.id.st_activity, "field 'stActivity'", Switch.class);
    target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", Button.class);
    target.stTheKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.st_the_kitchen_printer, "field 'stTheKitchenPrinter'", Switch.class);
    target.btnTheKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.btn_the_kitchen_printer, "field 'btnTheKitchenPrinter'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnSaveContinue = Utils.findRequiredViewAsType(source, R.id.btn_save_continue, "field 'btnSaveContinue'", Button.class);
    // llPropertys and llShow are bound as LinearLayout and rlSalePrice as RelativeLayout; a layout
    // that changes the container type behind these ids makes binding throw.
    target.llPropertys = Utils.findRequiredViewAsType(source, R.id.ll_propertys, "field 'llPropertys'", LinearLayout.class);
    target.trPrice = Utils.findRequiredViewAsType(source, R.id.tr_price, "field 'trPrice'", TableRow.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", EditText.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.tvGiveBeans = Utils.findRequiredViewAsType(source, R.id.tv_give_beans, "field 'tvGiveBeans'", TextView.class);
    target.rlSalePrice = Utils.findRequiredViewAsType(source, R.id.rl_sale_price, "field 'rlSalePrice'", RelativeLayout.class);
    target.etFocus = Utils.findRequiredViewAsType(source, R.id.et_focus, "field 'etFocus'", EditText.class);
    target.scvWeight = Utils.findRequiredViewAsType(source, R.id.scv_weight, "field 'scvWeight'", ScrollView.class);
    target.ivClosed = Utils.findRequiredViewAsType(source, R.id.iv_closed, "field 'ivClosed'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears this.target before nulling the fields, so a second
    // unbind sees null and throws instead of running again.
    AddWeighFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this, the activity
    // must not touch these fields, or it gets a NullPointerException.
    target.tvType = null;
    target.trType = null;
    target.tvName = null;
    target.trName = null;
    target.tvPrice = null;
    target.ibPicture = null;
    target.tvDesc = null;
    target.tvLabel = null;
    target.trLabel = null;
    target.tvCharacteristic = null;
    target.trCharacteristic = null;
    target.tvPropertySettings = null;
    target.trPropertySettings = null;
    target.stRequired = null;
    target.btnRequired = null;
    target.stActivity = null;
    target.btnActivity = null;
    target.stTheKitchenPrinter = null;
    target.btnTheKitchenPrinter = null;
    target.btnSave = null;
    target.btnSaveContinue = null;
    target.llPropertys = null;
    target.trPrice = null;
    target.tv = null;
    target.tvSalePrice = null;
    target.llShow = null;
    target.tvGiveBeans = null;
    target.rlSalePrice = null;
    target.etFocus = null;
    target.scvWeight = null;
    target.ivClosed = null;
  }
}
