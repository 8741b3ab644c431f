/*
 * Butter Knife binding for the default-video row holder: the constructor finds the row's single
 * ImageView and stores it in the holder, and unbind sets that field back to null.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SignOutSelectVideoAdapter$SelectDefaultVideoViewHolder_ViewBinding implements Unbinder {
  private SignOutSelectVideoAdapter.SelectDefaultVideoViewHolder target;

  public SignOutSelectVideoAdapter$SelectDefaultVideoViewHolder_ViewBinding(
      SignOutSelectVideoAdapter.SelectDefaultVideoViewHolder target, View source) {
    this.target = target;

    target.imgSiginOutPicImg = Utils.findRequiredViewAsType(source, R.id.img_sigin_out_pic_img, "field 'imgSiginOutPicImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignOutSelectVideoAdapter.SelectDefaultVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the null check above and
    // throws.
    this.target = null;

    target.imgSiginOutPicImg = null;
  }
}
