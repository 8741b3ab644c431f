/*
 * Fills the seven view fields of a LossReportSearchGoodViewHolder from one row's views and nulls
 * them on unbind. Each lookup throws if its id is missing or the view has another type, and a
 * second unbind throws because target is already null.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class LossReportSearchGoodAdapter$LossReportSearchGoodViewHolder_ViewBinding implements Unbinder {
  private LossReportSearchGoodAdapter.LossReportSearchGoodViewHolder target;

  @UiThread
  public LossReportSearchGoodAdapter$LossReportSearchGoodViewHolder_ViewBinding(
      LossReportSearchGoodAdapter.LossReportSearchGoodViewHolder target, View source) {
    this.target = target;

    target.selectGoodIv = Utils.findRequiredViewAsType(source, R.id.select_good_iv, "field 'selectGoodIv'", ImageView.class);
    target.selectGoodLayout = Utils.findRequiredViewAsType(source, R.id.select_good_layout, "field 'selectGoodLayout'", RelativeLayout.class);
    // ivLossGoodPic is looked up as a RoundedImageView, so the row layout must use that view class
    // for this id.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvMaxReportNum = Utils.findRequiredViewAsType(source, R.id.tv_max_report_num, "field 'tvMaxReportNum'", TextView.class);
    target.selectRightLayout = Utils.findRequiredViewAsType(source, R.id.select_right_layout, "field 'selectRightLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes unbind one-shot; the local keeps the holder for the nulling that
    // follows.
    LossReportSearchGoodAdapter.LossReportSearchGoodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectGoodIv = null;
    target.selectGoodLayout = null;
    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvBeanNum = null;
    target.tvMaxReportNum = null;
    target.selectRightLayout = null;
  }
}
