/*
 * Connects the thirty-four view fields of SaleServiceOrderDetailActivity to views found by
 * resource id under a root view, and sets them back to null on unbind. Binding must happen after
 * the layout is in place, because every lookup is required and throws when an id is absent or its
 * view is of another type. The fields then stay valid until unbind, which may be called once; a
 * second call throws.
 */
package com.seldenix.space.zh.ui.aftermarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SaleServiceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private SaleServiceOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first lookup throws.
   */
  public SaleServiceOrderDetailActivity_ViewBinding(SaleServiceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and assigns the cast view straight into the activity's field.
   * Lookups run in order, so a failure leaves the earlier fields set and the later ones untouched.
   */
  public SaleServiceOrderDetailActivity_ViewBinding(SaleServiceOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each call passes the id, a text naming the field for the error message, and the expected
    // class; the returned view is already cast to that class.
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvApplyRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_refuse_reason, "field 'tvApplyRefuseReason'", TextView.class);
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    target.tvBackDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_detail_address, "field 'tvBackDetailAddress'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    // The only ImageView here; the other single views are TextViews, and the containers are
    // LinearLayouts, RelativeLayouts or RecyclerViews, each cast to the type given.
    target.ivContactPhone = Utils.findRequiredViewAsType(source, R.id.iv_contact_phone, "field 'ivContactPhone'", ImageView.class);
    target.llBackAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_back_address_info, "field 'llBackAddressInfo'", LinearLayout.class);
    target.rvBackGoods = Utils.findRequiredViewAsType(source, R.id.rv_back_goods, "field 'rvBackGoods'", RecyclerView.class);
    target.tvApplyGoodsTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_goods_total_num, "field 'tvApplyGoodsTotalNum'", TextView.class);
    target.rlApplyGoodsTotalNum = Utils.findRequiredViewAsType(source, R.id.rl_apply_goods_total_num, "field 'rlApplyGoodsTotalNum'", RelativeLayout.class);
    target.tvApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund_amount, "field 'tvApplyRefundAmount'", TextView.class);
    target.rlApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.rl_apply_refund_amount, "field 'rlApplyRefundAmount'", RelativeLayout.class);
    target.tvActualRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_refund_amount, "field 'tvActualRefundAmount'", TextView.class);
    target.rlActualRefundAmount = Utils.findRequiredViewAsType(source, R.id.rl_actual_refund_amount, "field 'rlActualRefundAmount'", RelativeLayout.class);
    target.tvModifyReason = Utils.findRequiredViewAsType(source, R.id.tv_modify_reason, "field 'tvModifyReason'", TextView.class);
    target.rlModifyReason = Utils.findRequiredViewAsType(source, R.id.rl_modify_reason, "field 'rlModifyReason'", RelativeLayout.class);
    target.llBackGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_back_goods_info, "field 'llBackGoodsInfo'", LinearLayout.class);
    // These ids keep the capital letters of the resource names, so renaming the resources means
    // changing them here too.
    target.tvSaleServiceOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_sale_service_order_No, "field 'tvSaleServiceOrderNo'", TextView.class);
    target.tvSaleServiceOrderNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_sale_service_order_No_copy, "field 'tvSaleServiceOrderNoCopy'", TextView.class);
    target.tvCaigouOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_caigou_order_No, "field 'tvCaigouOrderNo'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.llRefundInfo = Utils.findRequiredViewAsType(source, R.id.ll_refund_info, "field 'llRefundInfo'", LinearLayout.class);
    target.tvDetailDescription = Utils.findRequiredViewAsType(source, R.id.tv_detail_description, "field 'tvDetailDescription'", TextView.class);
    // Pictures and videos bind to separate RecyclerViews, each needing its own id in the layout.
    target.voucherPicRv = Utils.findRequiredViewAsType(source, R.id.voucher_pic_rv, "field 'voucherPicRv'", RecyclerView.class);
    target.voucherVideoRv = Utils.findRequiredViewAsType(source, R.id.voucher_video_rv, "field 'voucherVideoRv'", RecyclerView.class);
    target.tv_contact_platform = Utils.findRequiredViewAsType(source, R.id.tv_contact_platform, "field 'tv_contact_platform'", TextView.class);
    target.tv_contact_seller = Utils.findRequiredViewAsType(source, R.id.tv_contact_seller, "field 'tv_contact_seller'", TextView.class);
    target.tv_deliver_goods = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods, "field 'tv_deliver_goods'", TextView.class);
    target.tv_cancel_after = Utils.findRequiredViewAsType(source, R.id.tv_cancel_after, "field 'tv_cancel_after'", TextView.class);
    target.tv_apply_arbitration = Utils.findRequiredViewAsType(source, R.id.tv_apply_arbitration, "field 'tv_apply_arbitration'", TextView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.allow_arbitration_date_tv = Utils.findRequiredViewAsType(source, R.id.allow_arbitration_date_tv, "field 'allow_arbitration_date_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the member, so the field resets below still
    // reach the activity.
    SaleServiceOrderDetailActivity target = this.target;
    // A cleared binding throws instead of doing nothing, so each binding instance supports exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity keeps no
    // references to the views; any field added to the constructor needs a matching reset here.
    target.tvApplyStatus = null;
    target.tvApplyRefuseReason = null;
    target.tvBackAddress = null;
    target.tvBackDetailAddress = null;
    target.tvContactName = null;
    target.ivContactPhone = null;
    target.llBackAddressInfo = null;
    target.rvBackGoods = null;
    target.tvApplyGoodsTotalNum = null;
    target.rlApplyGoodsTotalNum = null;
    target.tvApplyRefundAmount = null;
    target.rlApplyRefundAmount = null;
    target.tvActualRefundAmount = null;
    target.rlActualRefundAmount = null;
    target.tvModifyReason = null;
    target.rlModifyReason = null;
    target.llBackGoodsInfo = null;
    target.tvSaleServiceOrderNo = null;
    target.tvSaleServiceOrderNoCopy = null;
    target.tvCaigouOrderNo = null;
    target.tvApplyTime = null;
    target.tvApplyReason = null;
    target.llRefundInfo = null;
    target.tvDetailDescription = null;
    target.voucherPicRv = null;
    target.voucherVideoRv = null;
    target.tv_contact_platform = null;
    target.tv_contact_seller = null;
    target.tv_deliver_goods = null;
    target.tv_cancel_after = null;
    target.tv_apply_arbitration = null;
    target.tv_logistics = null;
    target.linBottom = null;
    target.allow_arbitration_date_tv = null;
  }
}
