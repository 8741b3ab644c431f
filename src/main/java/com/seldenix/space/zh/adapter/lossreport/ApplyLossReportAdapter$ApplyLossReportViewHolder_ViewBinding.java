/*
 * Connects the views of an ApplyLossReportViewHolder to its annotated fields and later disconnects
 * them. The constructor finds each view by id under the row view and casts it to the field's type.
 * unbind then clears the fields and can run only once.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh3721.organization.R;

/**
 * Stores its target so that unbind can clear the same holder it filled.
 */
public class ApplyLossReportAdapter$ApplyLossReportViewHolder_ViewBinding implements Unbinder {
  private ApplyLossReportAdapter.ApplyLossReportViewHolder target;

  public ApplyLossReportAdapter$ApplyLossReportViewHolder_ViewBinding(ApplyLossReportAdapter.ApplyLossReportViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or the view has a different type, so layout mismatches show up when the
    // holder is created.
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.btnReportStatus = Utils.findRequiredViewAsType(source, R.id.btn_report_status, "field 'btnReportStatus'", TextView.class);
    target.ivLossGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_loss_good_pic, "field 'ivLossGoodPic'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.goodsOneLl = Utils.findRequiredViewAsType(source, R.id.goods_one_ll, "field 'goodsOneLl'", LinearLayout.class);
    // The nested RecyclerView holding the picture strip of a multi-product row.
    target.lvItemOrder = Utils.findRequiredViewAsType(source, R.id.lv_item_order, "field 'lvItemOrder'", RecyclerView.class);
    target.rightMoreNumTv = Utils.findRequiredViewAsType(source, R.id.right_more_num_tv, "field 'rightMoreNumTv'", TextView.class);
    target.rightMoreLl = Utils.findRequiredViewAsType(source, R.id.right_more_ll, "field 'rightMoreLl'", LinearLayout.class);
    target.goodsMoreLl = Utils.findRequiredViewAsType(source, R.id.goods_more_ll, "field 'goodsMoreLl'", LinearLayout.class);
    target.llReportItem = Utils.findRequiredViewAsType(source, R.id.ll_report_item, "field 'llReportItem'", LinearLayout.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvCancelApply = Utils.findRequiredViewAsType(source, R.id.tv_cancel_apply, "field 'tvCancelApply'", TextView.class);
    target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
    target.itemRootLl = Utils.findRequiredViewAsType(source, R.id.item_root_ll, "field 'itemRootLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyLossReportAdapter.ApplyLossReportViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvReportTime = null;
    target.btnReportStatus = null;
    target.ivLossGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.goodsOneLl = null;
    target.lvItemOrder = null;
    target.rightMoreNumTv = null;
    target.rightMoreLl = null;
    target.goodsMoreLl = null;
    target.llReportItem = null;
    target.tvAuditTime = null;
    target.tvCancelApply = null;
    target.llReportBottom = null;
    target.itemRootLl = null;
  }
}
