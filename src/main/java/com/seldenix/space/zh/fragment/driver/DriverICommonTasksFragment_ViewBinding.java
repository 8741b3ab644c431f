/*
 * Connects nine view fields of DriverICommonTasksFragment to views in its inflated layout and
 * releases them again. The constructor looks up each id in source and writes the typed view
 * straight into the matching field of target. unbind sets the same nine fields to null. The
 * binding holds target only until the first unbind, so each instance can be unbound once.
 */
package com.seldenix.space.zh.fragment.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DriverICommonTasksFragment_ViewBinding implements Unbinder {
  private DriverICommonTasksFragment target;

  public DriverICommonTasksFragment_ViewBinding(DriverICommonTasksFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, and names the field
    // in the message. Every id listed here must therefore exist in the layout.
    target.mTxtTile = Utils.findRequiredViewAsType(source, R.id.txt_driver_commint_title, "field 'mTxtTile'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'mRlEmptShow'", RelativeLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", SwipeMenuRecyclerView.class);
    target.tvAllTopView = Utils.findRequiredViewAsType(source, R.id.tv_all_top_view, "field 'tvAllTopView'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.txt_right_btn, "field 'tvRightBtn'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DriverICommonTasksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.mTxtTile = null;
    target.swipeToLoadLayout = null;
    target.ivEmpty = null;
    target.tvTips = null;
    target.mRlEmptShow = null;
    target.mSwipeTarget = null;
    target.tvAllTopView = null;
    target.tvRightBtn = null;
    target.rlTitle = null;
  }
}
