/*
 * Connects eight view fields of DriverIDeliveryChildTasksFragment to views found by id in the
 * given source view, including a SwipeToLoadLayout, a SwipeMenuRecyclerView and a CheckBox. The
 * constructor assigns each typed view into target. unbind clears target first and then the same
 * eight fields, so only the first unbind succeeds and any later one throws IllegalStateException.
 */
package com.seldenix.space.zh.fragment.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DriverIDeliveryChildTasksFragment_ViewBinding implements Unbinder {
  private DriverIDeliveryChildTasksFragment target;

  public DriverIDeliveryChildTasksFragment_ViewBinding(
      DriverIDeliveryChildTasksFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws during construction, before the fragment can
    // use any of the fields.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    // mLlCheckedAll is looked up as a ConstraintLayout, so the view with this id must be a
    // ConstraintLayout or binding fails at construction.
    target.mLlCheckedAll = Utils.findRequiredViewAsType(source, R.id.ll_driver_delvery_task_up_checked_all, "field 'mLlCheckedAll'", ConstraintLayout.class);
    target.mCheckedAll = Utils.findRequiredViewAsType(source, R.id.checked_driver_delvery_task_up_checked_all, "field 'mCheckedAll'", CheckBox.class);
    target.mTxtUserPick = Utils.findRequiredViewAsType(source, R.id.txt_driver_delvery_task_up_checked_all_user_pick, "field 'mTxtUserPick'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverIDeliveryChildTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mLlCheckedAll = null;
    target.mCheckedAll = null;
    target.mTxtUserPick = null;
  }
}
