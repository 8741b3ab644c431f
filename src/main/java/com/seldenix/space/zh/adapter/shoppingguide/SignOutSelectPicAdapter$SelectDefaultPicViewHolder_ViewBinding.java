/*
 * Finds the add-picture image view in a row's layout and stores it in the holder's field. unbind
 * clears the field once and throws IllegalStateException on a second call.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SignOutSelectPicAdapter$SelectDefaultPicViewHolder_ViewBinding implements Unbinder {
  private SignOutSelectPicAdapter.SelectDefaultPicViewHolder target;

  public SignOutSelectPicAdapter$SelectDefaultPicViewHolder_ViewBinding(
      SignOutSelectPicAdapter.SelectDefaultPicViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name goes into that error message.
    target.imgSiginOutPicImg = Utils.findRequiredViewAsType(source, R.id.img_sigin_out_pic_img, "field 'imgSiginOutPicImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignOutSelectPicAdapter.SelectDefaultPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSiginOutPicImg = null;
  }
}
