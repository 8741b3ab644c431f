/*
 * Binds the six views of a search-result row into the view holder fields of
 * NewcomersSearchGoodAdapter, and clears those fields again on unbind.
 */
package com.seldenix.space.zh.adapter.newcomers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class NewcomersSearchGoodAdapter$LossReportSearchGoodViewHolder_ViewBinding implements Unbinder {
  private NewcomersSearchGoodAdapter.LossReportSearchGoodViewHolder target;

  public NewcomersSearchGoodAdapter$LossReportSearchGoodViewHolder_ViewBinding(
      NewcomersSearchGoodAdapter.LossReportSearchGoodViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws an exception naming the field if the
    // id is not in the row layout or the view has a different type.
    target.selectGoodIv = Utils.findRequiredViewAsType(source, R.id.select_good_iv, "field 'selectGoodIv'", ImageView.class);
    target.selectGoodLayout = Utils.findRequiredViewAsType(source, R.id.select_good_layout, "field 'selectGoodLayout'", RelativeLayout.class);
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.selectRightLayout = Utils.findRequiredViewAsType(source, R.id.select_right_layout, "field 'selectRightLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewcomersSearchGoodAdapter.LossReportSearchGoodViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null; nulling target before the
    // fields keeps that check working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.selectGoodIv = null;
    target.selectGoodLayout = null;
    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvBeanNum = null;
    target.selectRightLayout = null;
  }
}
