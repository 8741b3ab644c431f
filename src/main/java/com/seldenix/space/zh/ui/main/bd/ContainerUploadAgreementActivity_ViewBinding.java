/*
 * Binds the activity's four annotated view fields by looking up their ids, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws if a view is missing or has another type, and the message names the field.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ContainerUploadAgreementActivity_ViewBinding implements Unbinder {
  private ContainerUploadAgreementActivity target;

  public ContainerUploadAgreementActivity_ViewBinding(
      ContainerUploadAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContainerUploadAgreementActivity_ViewBinding(
      ContainerUploadAgreementActivity target, View source) {
    this.target = target;

    target.tvContainerExamineReason = Utils.findRequiredViewAsType(source, R.id.tv_container_examine_reason, "field 'tvContainerExamineReason'", TextView.class);
    target.llContainerTopReason = Utils.findRequiredViewAsType(source, R.id.ll_container_top_reason, "field 'llContainerTopReason'", LinearLayout.class);
    target.containerPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.containerPicRecyclerView, "field 'containerPicRecyclerView'", RecyclerView.class);
    target.tvConfirmUpload = Utils.findRequiredViewAsType(source, R.id.tv_confirm_upload, "field 'tvConfirmUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    ContainerUploadAgreementActivity target = this.target;
    // A second unbind throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.tvContainerExamineReason = null;
    target.llContainerTopReason = null;
    target.containerPicRecyclerView = null;
    target.tvConfirmUpload = null;
  }
}
