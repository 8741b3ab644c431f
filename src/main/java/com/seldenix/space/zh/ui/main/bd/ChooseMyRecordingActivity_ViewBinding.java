/*
 * Generated ButterKnife binding for ChooseMyRecordingActivity. The constructor fills its six view
 * fields from a root view, and unbind sets them to null so the activity no longer holds its views.
 * Each lookup is required, so a layout that lacks any of these ids, or holds a view of another
 * type under one, fails at bind time.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChooseMyRecordingActivity_ViewBinding implements Unbinder {
  private ChooseMyRecordingActivity target;

  public ChooseMyRecordingActivity_ViewBinding(ChooseMyRecordingActivity target) {
    // The single-argument form binds against the window's decor view, which holds these views only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMyRecordingActivity_ViewBinding(ChooseMyRecordingActivity target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_choose_my_recording, "field 'mBtnSure'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    ChooseMyRecordingActivity target = this.target;
    // Unbinding works once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.mBtnSure = null;
  }
}
