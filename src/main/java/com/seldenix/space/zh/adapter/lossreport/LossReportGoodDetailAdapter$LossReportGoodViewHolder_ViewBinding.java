/*
 * Connects a LossReportGoodViewHolder to four views in its row: the constructor finds each view by
 * id under source and stores it in the holder's field, and unbind later clears those fields and
 * the stored target.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class LossReportGoodDetailAdapter$LossReportGoodViewHolder_ViewBinding implements Unbinder {
  private LossReportGoodDetailAdapter.LossReportGoodViewHolder target;

  public LossReportGoodDetailAdapter$LossReportGoodViewHolder_ViewBinding(
      LossReportGoodDetailAdapter.LossReportGoodViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view is of another
    // type, so the row layout must contain all four ids.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    LossReportGoodDetailAdapter.LossReportGoodViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvBeanNum = null;
    target.tvDelete = null;
  }
}
