/*
 * Connects a JgLossReportGoodAdapter row holder to the nine views of its layout and clears them
 * again in unbind. The views are the picture, four text views, and the add and minus icons with
 * their tap areas.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class JgLossReportGoodAdapter$LossReportGoodViewHolder_ViewBinding implements Unbinder {
  private JgLossReportGoodAdapter.LossReportGoodViewHolder target;

  public JgLossReportGoodAdapter$LossReportGoodViewHolder_ViewBinding(
      JgLossReportGoodAdapter.LossReportGoodViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A layout that lacks one of these ids, or holds a view of another
    // type under it, fails here rather than at first use.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvMaxReportNum = Utils.findRequiredViewAsType(source, R.id.tv_max_report_num, "field 'tvMaxReportNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.tvScanGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_scan_good_num, "field 'tvScanGoodNum'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.rlMinus = Utils.findRequiredViewAsType(source, R.id.rl_minus, "field 'rlMinus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JgLossReportGoodAdapter.LossReportGoodViewHolder target = this.target;
    // A second unbind is rejected. The target reference is dropped before the fields are nulled,
    // so a later call finds null and throws instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvBeanNum = null;
    target.tvMaxReportNum = null;
    target.ivAdd = null;
    target.rlAdd = null;
    target.tvScanGoodNum = null;
    target.ivMinus = null;
    target.rlMinus = null;
  }
}
