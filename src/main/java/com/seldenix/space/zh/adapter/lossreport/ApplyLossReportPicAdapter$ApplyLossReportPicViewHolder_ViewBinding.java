/*
 * Connects an ApplyLossReportPicViewHolder to the RoundedImageView in its inflated row, and
 * releases that reference again through unbind.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class ApplyLossReportPicAdapter$ApplyLossReportPicViewHolder_ViewBinding implements Unbinder {
  private ApplyLossReportPicAdapter.ApplyLossReportPicViewHolder target;

  public ApplyLossReportPicAdapter$ApplyLossReportPicViewHolder_ViewBinding(
      ApplyLossReportPicAdapter.ApplyLossReportPicViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so binding fails at once if the row has no view with this id or the
    // view is not a RoundedImageView. The field is never left null.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ApplyLossReportPicAdapter.ApplyLossReportPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLossGoodPic = null;
  }
}
