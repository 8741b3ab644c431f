/*
 * Connects the activity's three annotated fields to the views with matching ids, each looked up as
 * a required view of the given type, and nulls them again on unbind so the activity no longer
 * holds them.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

public class UploadContractActivity_ViewBinding implements Unbinder {
  private UploadContractActivity target;

  /**
   * With no source view given, the window's decor view is searched, so the content view must
   * already be set.
   */
  public UploadContractActivity_ViewBinding(UploadContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadContractActivity_ViewBinding(UploadContractActivity target, View source) {
    this.target = target;

    target.mTxtContractImg = Utils.findRequiredViewAsType(source, R.id.txt_update_contract_img, "field 'mTxtContractImg'", TextView.class);
    target.mImgContract = Utils.findRequiredViewAsType(source, R.id.img_update_contract_img, "field 'mImgContract'", ImageView.class);
    target.mBtnCommint = Utils.findRequiredViewAsType(source, R.id.btn_upload_contract_commint, "field 'mBtnCommint'", ShapeButton.class);
  }

  @Override
  public void unbind() {
    UploadContractActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContractImg = null;
    target.mImgContract = null;
    target.mBtnCommint = null;
  }
}
