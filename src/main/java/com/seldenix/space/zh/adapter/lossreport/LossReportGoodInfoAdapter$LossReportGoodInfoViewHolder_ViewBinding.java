/*
 * Connects a LossReportGoodInfoViewHolder to the eleven views of its row: the constructor finds
 * each view by id under source and stores it in the matching holder field, and unbind drops the
 * stored target and nulls every field. The list-page container and the detail-page views are all
 * bound for each row, although the adapter shows only one of those sets at a time.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

public class LossReportGoodInfoAdapter$LossReportGoodInfoViewHolder_ViewBinding implements Unbinder {
  private LossReportGoodInfoAdapter.LossReportGoodInfoViewHolder target;

  public LossReportGoodInfoAdapter$LossReportGoodInfoViewHolder_ViewBinding(
      LossReportGoodInfoAdapter.LossReportGoodInfoViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is of another type,
    // so the row layout must contain all eleven ids.
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGetGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_getGoodNum, "field 'tvGetGoodNum'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
    target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tv_reportNum, "field 'tvReportNum'", TextView.class);
    target.rl_list_page_show = Utils.findRequiredViewAsType(source, R.id.rl_list_page_show, "field 'rl_list_page_show'", RelativeLayout.class);
    target.ll_detail_page_show = Utils.findRequiredViewAsType(source, R.id.ll_detail_page_show, "field 'll_detail_page_show'", LinearLayout.class);
    target.tv_store_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_store_purchase_price, "field 'tv_store_purchase_price'", TextView.class);
    target.tv_organ_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_organ_purchase_price, "field 'tv_organ_purchase_price'", TextView.class);
    target.tv_get_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_get_goods_num, "field 'tv_get_goods_num'", TextView.class);
    target.tv_detail_page_no_purchase_show = Utils.findRequiredViewAsType(source, R.id.tv_detail_page_no_purchase_show, "field 'tv_detail_page_no_purchase_show'", TextView.class);
  }

  @Override
  public void unbind() {
    LossReportGoodInfoAdapter.LossReportGoodInfoViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLossGoodPic = null;
    target.tvGetGoodNum = null;
    target.tvGoodName = null;
    target.tvBeanNum = null;
    target.tvReportNum = null;
    target.rl_list_page_show = null;
    target.ll_detail_page_show = null;
    target.tv_store_purchase_price = null;
    target.tv_organ_purchase_price = null;
    target.tv_get_goods_num = null;
    target.tv_detail_page_no_purchase_show = null;
  }
}
