/*
 * Connects a LossReportGoodAdapter row holder to its picture, name, price and delete views. unbind
 * clears those fields so the holder no longer refers to the row.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class LossReportGoodAdapter$LossReportGoodViewHolder_ViewBinding implements Unbinder {
  private LossReportGoodAdapter.LossReportGoodViewHolder target;

  public LossReportGoodAdapter$LossReportGoodViewHolder_ViewBinding(
      LossReportGoodAdapter.LossReportGoodViewHolder target, View source) {
    this.target = target;

    // These lookups are required, so a missing id or a view of another type fails binding at once.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    LossReportGoodAdapter.LossReportGoodViewHolder target = this.target;
    // Calling unbind twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvBeanNum = null;
    target.tvDelete = null;
  }
}
