/*
 * Binds the image, title and container of a video card to a DiscoverAdapter.VideoViewHolder's
 * fields when the holder is built, and nulls them on unbind so the holder no longer holds its
 * views.
 */
package com.seldenix.space.zh.discover.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DiscoverAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.VideoViewHolder target;

  /**
   * Binding happens at once in the constructor; every id must exist in source with a view of the
   * stated class, or the lookup fails naming the field.
   */
  public DiscoverAdapter$VideoViewHolder_ViewBinding(DiscoverAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.VideoViewHolder target = this.target;
    // Clearing this.target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.video_title_tv = null;
    target.video_rl = null;
  }
}
