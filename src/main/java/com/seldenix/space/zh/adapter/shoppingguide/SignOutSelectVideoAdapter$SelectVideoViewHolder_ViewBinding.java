/*
 * Butter Knife binding for the selected-video row holder: the constructor finds five child views
 * of the row, one JzvdStd player and four RelativeLayouts, and assigns them to the holder's
 * fields, while unbind clears the same five fields and drops its reference to the holder.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class SignOutSelectVideoAdapter$SelectVideoViewHolder_ViewBinding implements Unbinder {
  private SignOutSelectVideoAdapter.SelectVideoViewHolder target;

  public SignOutSelectVideoAdapter$SelectVideoViewHolder_ViewBinding(
      SignOutSelectVideoAdapter.SelectVideoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is not in the inflated row or the view has a
    // different type, so the row layout must contain all five ids.
    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
    target.rlDeleteVideo = Utils.findRequiredViewAsType(source, R.id.rl_delete_video, "field 'rlDeleteVideo'", RelativeLayout.class);
    target.layoutShowReturnVideo = Utils.findRequiredViewAsType(source, R.id.layout_show_return_video, "field 'layoutShowReturnVideo'", RelativeLayout.class);
    target.rlSelectVideo = Utils.findRequiredViewAsType(source, R.id.rl_select_video, "field 'rlSelectVideo'", RelativeLayout.class);
    target.rlSelectVideoTest = Utils.findRequiredViewAsType(source, R.id.rl_select_video_test, "field 'rlSelectVideoTest'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignOutSelectVideoAdapter.SelectVideoViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectVideo = null;
    target.rlDeleteVideo = null;
    target.layoutShowReturnVideo = null;
    target.rlSelectVideo = null;
    target.rlSelectVideoTest = null;
  }
}
