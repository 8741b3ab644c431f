/*
 * Connects the views of one selected-video row, including its delete button, to the holder's
 * fields and clears them again. The constructor runs from ButterKnife.bind in the holder's
 * constructor. unbind nulls the same five fields and drops the target, so a second call throws.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class AfterMarketSelectVideoAdapter$SelectVideoViewHolder_ViewBinding implements Unbinder {
  private AfterMarketSelectVideoAdapter.SelectVideoViewHolder target;

  public AfterMarketSelectVideoAdapter$SelectVideoViewHolder_ViewBinding(AfterMarketSelectVideoAdapter.SelectVideoViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails immediately if the row layout lacks the id or holds a different
    // view class.
    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
    target.rlDeleteVideo = Utils.findRequiredViewAsType(source, R.id.rl_delete_video, "field 'rlDeleteVideo'", RelativeLayout.class);
    target.layoutShowReturnVideo = Utils.findRequiredViewAsType(source, R.id.layout_show_return_video, "field 'layoutShowReturnVideo'", RelativeLayout.class);
    target.rlSelectVideo = Utils.findRequiredViewAsType(source, R.id.rl_select_video, "field 'rlSelectVideo'", RelativeLayout.class);
    target.rlSelectVideoTest = Utils.findRequiredViewAsType(source, R.id.rl_select_video_test, "field 'rlSelectVideoTest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AfterMarketSelectVideoAdapter.SelectVideoViewHolder target = this.target;
    // Reading the target into a local first lets the field be nulled before the holder's views are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectVideo = null;
    target.rlDeleteVideo = null;
    target.layoutShowReturnVideo = null;
    target.rlSelectVideo = null;
    target.rlSelectVideoTest = null;
  }
}
