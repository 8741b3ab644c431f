/*
 * Fills the twelve view fields of ModifyRechargeTypeActivity from a view tree and clears them
 * again. Each field is looked up by its layout id and checked against its declared type, and a
 * missing or wrongly typed view throws with the field named in the message. unbind nulls every
 * field and the stored target, and it works only once.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class ModifyRechargeTypeActivity_ViewBinding implements Unbinder {
  private ModifyRechargeTypeActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when this runs.
   */
  public ModifyRechargeTypeActivity_ViewBinding(ModifyRechargeTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyRechargeTypeActivity_ViewBinding(ModifyRechargeTypeActivity target, View source) {
    this.target = target;

    target.mTxtSellName = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_sell_name, "field 'mTxtSellName'", TextView.class);
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_store_name, "field 'mTxtStoreName'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_store_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtOpenName = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_open_name, "field 'mTxtOpenName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtEmail = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_email, "field 'mTxtEmail'", TextView.class);
    target.mTxtYeWuType = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_yewu_type, "field 'mTxtYeWuType'", TextView.class);
    target.mTxtNature = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_store_nature, "field 'mTxtNature'", TextView.class);
    target.mTxtStoreType = Utils.findRequiredViewAsType(source, R.id.txt_modify_recharge_store_type, "field 'mTxtStoreType'", TextView.class);
    target.mRbtRecagerNo = Utils.findRequiredViewAsType(source, R.id.rbt_modify_recharge_rechager_1, "field 'mRbtRecagerNo'", RadioButton.class);
    target.mRbtRecager = Utils.findRequiredViewAsType(source, R.id.rbt_modify_recharge_rechager_2, "field 'mRbtRecager'", RadioButton.class);
    target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.btn_modify_recharge_cmmint, "field 'mBtnCommint'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    ModifyRechargeTypeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSellName = null;
    target.mTxtStoreName = null;
    target.mTxtAddress = null;
    target.mTxtOpenName = null;
    target.mTxtPhone = null;
    target.mTxtEmail = null;
    target.mTxtYeWuType = null;
    target.mTxtNature = null;
    target.mTxtStoreType = null;
    target.mRbtRecagerNo = null;
    target.mRbtRecager = null;
    target.mBtnCommint = null;
  }
}
