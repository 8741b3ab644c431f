/*
 * Finds the JzvdStd player with id iv_select_video in a view tree and stores it in the activity's
 * ivSelectVideo field; unbind nulls that field and the activity reference.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class SignOutVideoDetailActivity_ViewBinding implements Unbinder {
  private SignOutVideoDetailActivity target;

  public SignOutVideoDetailActivity_ViewBinding(SignOutVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignOutVideoDetailActivity_ViewBinding(SignOutVideoDetailActivity target, View source) {
    this.target = target;

    target.ivSelectVideo = Utils.findRequiredViewAsType(source, R.id.iv_select_video, "field 'ivSelectVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    SignOutVideoDetailActivity target = this.target;
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectVideo = null;
  }
}
