/*
 * Binds the after-market tab fragment's empty-state image, tip text and container, its swipe
 * recycler list and its refresh layout from an inflated view, and clears them again on unbind.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AfterMarketTabFragment_ViewBinding implements Unbinder {
  private AfterMarketTabFragment target;

  /**
   * Each lookup throws if its id is missing from source or has the wrong view type, so the layout
   * must contain all five views.
   */
  public AfterMarketTabFragment_ViewBinding(AfterMarketTabFragment target, View source) {
    this.target = target;

    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  public void unbind() {
    AfterMarketTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvTips = null;
    target.rlEmptShow = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
