/*
 * Connects PickUpActivity's @BindView fields to its views. The constructor looks up each id in a
 * root view and stores the typed result in the matching field, and unbind later sets every one of
 * those fields back to null.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  public PickUpActivity_ViewBinding(PickUpActivity target) {
    // Uses the window's decor view as the root, so the views must already be inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PickUpActivity_ViewBinding(PickUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not of the expected class, so a layout mismatch fails at bind time.
    target.mTxtContainerName = Utils.findRequiredViewAsType(source, R.id.txt_pick_up_container_name, "field 'mTxtContainerName'", TextView.class);
    target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.edt_pick_up_good_no, "field 'mTxtNo'", TextView.class);
    target.mTxtNoTitle = Utils.findRequiredViewAsType(source, R.id.txt_pick_up_good_no_title, "field 'mTxtNoTitle'", TextView.class);
    target.mTxtGoodStock = Utils.findRequiredViewAsType(source, R.id.txt_pick_up_good_stock, "field 'mTxtGoodStock'", TextView.class);
    target.mEdtGoodNum = Utils.findRequiredViewAsType(source, R.id.edt_pick_up_good_num, "field 'mEdtGoodNum'", EditText.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_pick_up_good_name, "field 'mTxtGoodsName'", TextView.class);
    target.mLlGeZiNoShow = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_choose_gezi_no, "field 'mLlGeZiNoShow'", LinearLayout.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_pick_up_commit, "field 'mBtnCommit'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    PickUpActivity target = this.target;
    // A second unbind call throws. The target reference is cleared before the fields are nulled,
    // so the binding no longer refers to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContainerName = null;
    target.mTxtNo = null;
    target.mTxtNoTitle = null;
    target.mTxtGoodStock = null;
    target.mEdtGoodNum = null;
    target.mTxtGoodsName = null;
    target.mLlGeZiNoShow = null;
    target.mBtnCommit = null;
  }
}
