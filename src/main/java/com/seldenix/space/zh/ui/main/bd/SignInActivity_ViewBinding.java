/*
 * Connects the fields of a SignInActivity to the views of its layout by id, and clears them again.
 * The constructor looks up each view under a root view and casts it to the field's type. unbind
 * drops the activity reference and sets every one of those fields back to null, and it may run
 * only once per binding.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all of these ids.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_sign_in_name, "field 'mTxtName'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_sign_in_time, "field 'mTxtTime'", TextView.class);
    target.mLlSignInTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_time, "field 'mLlSignInTime'", LinearLayout.class);
    target.mTxtInShop = Utils.findRequiredViewAsType(source, R.id.txt_sigin_in_shop, "field 'mTxtInShop'", TextView.class);
    target.mTxtShopAddress = Utils.findRequiredViewAsType(source, R.id.txt_sigin_in_shop_address, "field 'mTxtShopAddress'", TextView.class);
    target.mTxtLocalAddress = Utils.findRequiredViewAsType(source, R.id.txt_sigin_in_local_address, "field 'mTxtLocalAddress'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_sigin_in_commit, "field 'mBtnCommit'", ShapeButton.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_sigin_in_pic_img, "field 'mImgAdd'", ImageView.class);
    target.pictureRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'pictureRecycler'", RecyclerView.class);
    target.img_sigin_dineIn_pic_img = Utils.findRequiredViewAsType(source, R.id.img_sigin_dineIn_pic_img, "field 'img_sigin_dineIn_pic_img'", ImageView.class);
    target.dineIn_recycler = Utils.findRequiredViewAsType(source, R.id.dineIn_recycler, "field 'dineIn_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the exception above.
    this.target = null;

    target.mTxtName = null;
    target.mTxtTime = null;
    target.mLlSignInTime = null;
    target.mTxtInShop = null;
    target.mTxtShopAddress = null;
    target.mTxtLocalAddress = null;
    target.mBtnCommit = null;
    target.mImgAdd = null;
    target.pictureRecycler = null;
    target.img_sigin_dineIn_pic_img = null;
    target.dineIn_recycler = null;
  }
}
