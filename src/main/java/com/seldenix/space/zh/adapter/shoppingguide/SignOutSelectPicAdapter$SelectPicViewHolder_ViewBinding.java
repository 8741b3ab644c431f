/*
 * Fills the three view fields of a picture row's holder from its layout: the picture image, the
 * view that hideDeleteBtn hides, and the area whose tap removes the picture. unbind nulls each
 * field, and a repeat call throws IllegalStateException.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SignOutSelectPicAdapter$SelectPicViewHolder_ViewBinding implements Unbinder {
  private SignOutSelectPicAdapter.SelectPicViewHolder target;

  public SignOutSelectPicAdapter$SelectPicViewHolder_ViewBinding(
      SignOutSelectPicAdapter.SelectPicViewHolder target, View source) {
    this.target = target;
    target.ivSelectPic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'ivSelectPic'", ImageView.class);
    target.rlBankTransferDeleteImg = Utils.findRequiredViewAsType(source, R.id.rl_bank_transfer_delete_img, "field 'rlBankTransferDeleteImg'", RelativeLayout.class);
    target.layoutShowReturnImg = Utils.findRequiredViewAsType(source, R.id.layout_show_return_img, "field 'layoutShowReturnImg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignOutSelectPicAdapter.SelectPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.ivSelectPic = null;
    target.rlBankTransferDeleteImg = null;
    target.layoutShowReturnImg = null;
  }
}
