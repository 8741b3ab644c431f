/*
 * Connects the order detail screen's nine views to fields of RegOrderDetailedNewActivity and
 * clears them again. A constructor looks each view up by id under a root view using the app's
 * resource class. unbind() then sets every field to null. The activity reads these fields from
 * onCreate onward.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RegOrderDetailedNewActivity_ViewBinding implements Unbinder {
  private RegOrderDetailedNewActivity target;

  /**
   * Uses the window's decor view as the root, so it is only valid once the activity's layout has
   * been set.
   */
  public RegOrderDetailedNewActivity_ViewBinding(RegOrderDetailedNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has a different type. A layout change that
   * drops or retypes one of these views therefore fails here rather than at first use.
   */
  public RegOrderDetailedNewActivity_ViewBinding(RegOrderDetailedNewActivity target, View source) {
    this.target = target;

    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.tvConfirmPickup = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pickup, "field 'tvConfirmPickup'", TextView.class);
    target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegOrderDetailedNewActivity target = this.target;
    // A second unbind() call throws. After unbinding, the activity's view fields are null, so
    // callbacks that still touch them must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpeed = null;
    target.ivRefresh = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.tvConfirmPickup = null;
    target.llReportBottom = null;
  }
}
