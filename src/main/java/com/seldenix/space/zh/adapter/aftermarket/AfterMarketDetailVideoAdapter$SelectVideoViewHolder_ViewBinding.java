/*
 * Wires the views of one detail-video row into its holder's fields, and later releases them. The
 * constructor runs from ButterKnife.bind in the holder's constructor and looks up each id inside
 * the row's root view. unbind clears the same four fields and can be called only once.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class AfterMarketDetailVideoAdapter$SelectVideoViewHolder_ViewBinding implements Unbinder {
  private AfterMarketDetailVideoAdapter.SelectVideoViewHolder target;

  public AfterMarketDetailVideoAdapter$SelectVideoViewHolder_ViewBinding(AfterMarketDetailVideoAdapter.SelectVideoViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws at bind time if the inflated layout lacks the id or the view
    // there is not of the given class, so a layout change that breaks this shows up as soon as the
    // row is created.
    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
    target.layoutShowReturnVideo = Utils.findRequiredViewAsType(source, R.id.layout_show_return_video, "field 'layoutShowReturnVideo'", RelativeLayout.class);
    target.rlSelectVideo = Utils.findRequiredViewAsType(source, R.id.rl_select_video, "field 'rlSelectVideo'", RelativeLayout.class);
    target.rlSelectVideoTest = Utils.findRequiredViewAsType(source, R.id.rl_select_video_test, "field 'rlSelectVideoTest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AfterMarketDetailVideoAdapter.SelectVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectVideo = null;
    target.layoutShowReturnVideo = null;
    target.rlSelectVideo = null;
    target.rlSelectVideoTest = null;
  }
}
