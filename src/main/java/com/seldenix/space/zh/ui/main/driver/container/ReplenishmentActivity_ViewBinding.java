/*
 * Connects nine view fields of ReplenishmentActivity, among them an input, a ShapeButton, a
 * SwipeToLoadLayout and a SwipeMenuRecyclerView, to the views in its layout, and clears them again
 * in unbind. Each lookup goes through findRequiredViewAsType, which needs the id present with the
 * expected type; unbind refuses a second call.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReplenishmentActivity_ViewBinding implements Unbinder {
  private ReplenishmentActivity target;

  public ReplenishmentActivity_ViewBinding(ReplenishmentActivity target) {
    // Uses the window decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReplenishmentActivity_ViewBinding(ReplenishmentActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when a view is missing or has the
    // wrong type.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_replenish_ment_contrain_name, "field 'mTxtName'", TextView.class);
    target.mEdtGoodsName = Utils.findRequiredViewAsType(source, R.id.edt_replenish_ment_goods_name, "field 'mEdtGoodsName'", EditText.class);
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_replenish_ment_searh, "field 'mTxtSearch'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_replenish_ment_contrain_commint, "field 'mBtnCommit'", ShapeButton.class);
    // These five ids are the same ones ReplenishmentRecordActivity binds for its refresh
    // container, empty state and list.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplenishmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the null check above rejects any later unbind call.
    this.target = null;

    target.mTxtName = null;
    target.mEdtGoodsName = null;
    target.mTxtSearch = null;
    target.mBtnCommit = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
  }
}
