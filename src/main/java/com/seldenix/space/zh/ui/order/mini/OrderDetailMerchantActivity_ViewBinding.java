/*
 * Binds the merchant order-detail screen by finding thirty-four views by resource id and assigning
 * each to a field of the activity, then nulls those same fields in unbind. The constructor does
 * every lookup at once, so a layout that lacks one of these ids, or holds a view of another class
 * at it, makes construction throw rather than leaving a null field. The target reference doubles
 * as the bound flag. It is set in the constructor and cleared at the start of unbind, so unbind
 * succeeds once and throws on any later call.
 */
package com.seldenix.space.zh.ui.order.mini;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

public class OrderDetailMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OrderDetailMerchantActivity target;

  public OrderDetailMerchantActivity_ViewBinding(OrderDetailMerchantActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all thirty-four ids works as source. Lookups search only below it, so
   * ids such as order_name that other layouts also use cannot clash here.
   */
  public OrderDetailMerchantActivity_ViewBinding(OrderDetailMerchantActivity target, View source) {
    this.target = target;

    // Needs the app's MyListView at this id; a plain ListView would fail the type check and throw.
    target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
    target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
    target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
    target.tvOrderDetailOrderShowHotline = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_hotline, "field 'tvOrderDetailOrderShowHotline'", TextView.class);
    target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
    target.tvOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'", TextView.class);
    target.tvOrderDetailOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_send_time, "field 'tvOrderDetailOrderSendTime'", TextView.class);
    target.tvOrderDetailOrderCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_collect_time, "field 'tvOrderDetailOrderCollectTime'", TextView.class);
    // These fields are snake_case, unlike the camelCase ones above. The quoted strings repeat each
    // field name as it is and only appear in the exception message.
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.order_adress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'order_adress'", TextView.class);
    target.expend_list_ll = Utils.findRequiredViewAsType(source, R.id.expend_list_ll, "field 'expend_list_ll'", LinearLayout.class);
    target.expend_list_tv = Utils.findRequiredViewAsType(source, R.id.expend_list_tv, "field 'expend_list_tv'", TextView.class);
    // The only ImageView in this binding, so the layout must put an ImageView or a subclass of it
    // at this id.
    target.expend_list_iv = Utils.findRequiredViewAsType(source, R.id.expend_list_iv, "field 'expend_list_iv'", ImageView.class);
    // Bound as TextView, so the layout may declare a Button here, because Button extends TextView;
    // the check only needs a TextView or a subclass.
    target.btn_confirm_mation_receipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_mation_receipt, "field 'btn_confirm_mation_receipt'", TextView.class);
    target.tv_order_detail_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cancel_time, "field 'tv_order_detail_cancel_time'", TextView.class);
    target.tv_order_detail_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tv_order_detail_pay_time'", TextView.class);
    target.tv_order_detail_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_complete_time, "field 'tv_order_detail_complete_time'", TextView.class);
    target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_look_logistics = Utils.findRequiredViewAsType(source, R.id.tv_look_logistics, "field 'tv_look_logistics'", TextView.class);
    target.tv_order_detail_message = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_message, "field 'tv_order_detail_message'", TextView.class);
    target.btn_apply_after = Utils.findRequiredViewAsType(source, R.id.btn_apply_after, "field 'btn_apply_after'", TextView.class);
    target.ll_platform = Utils.findRequiredViewAsType(source, R.id.ll_platform, "field 'll_platform'", LinearLayout.class);
    // This id must hold a RelativeLayout or a subclass; another ViewGroup such as LinearLayout
    // fails the type check and throws.
    target.rl_platform_commission_total = Utils.findRequiredViewAsType(source, R.id.rl_platform_commission_total, "field 'rl_platform_commission_total'", RelativeLayout.class);
    target.tv_platform_commission_total = Utils.findRequiredViewAsType(source, R.id.tv_platform_commission_total, "field 'tv_platform_commission_total'", TextView.class);
    target.tv_beans_total = Utils.findRequiredViewAsType(source, R.id.tv_beans_total, "field 'tv_beans_total'", TextView.class);
    target.btn_store_prePurchaseOrder = Utils.findRequiredViewAsType(source, R.id.btn_store_prePurchaseOrder, "field 'btn_store_prePurchaseOrder'", TextView.class);
    target.good_total_num = Utils.findRequiredViewAsType(source, R.id.good_total_num, "field 'good_total_num'", TextView.class);
    target.good_caiGou_total_price = Utils.findRequiredViewAsType(source, R.id.good_caiGou_total_price, "field 'good_caiGou_total_price'", TextView.class);
    target.organ_caiGou_total_price = Utils.findRequiredViewAsType(source, R.id.organ_caiGou_total_price, "field 'organ_caiGou_total_price'", TextView.class);
    target.ll_store_total_beans = Utils.findRequiredViewAsType(source, R.id.ll_store_total_beans, "field 'll_store_total_beans'", LinearLayout.class);
    target.ll_organ_total_beans = Utils.findRequiredViewAsType(source, R.id.ll_organ_total_beans, "field 'll_organ_total_beans'", LinearLayout.class);
    // Looked up last. If this id is missing, every field above is already assigned when the
    // constructor throws, but no binding object is returned, so unbind can never be called to
    // clear them.
    target.llAddr1 = Utils.findRequiredViewAsType(source, R.id.ll_addr1, "field 'llAddr1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailMerchantActivity target = this.target;
    // Throws IllegalStateException when unbind runs a second time, since the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so a second call fails at the check above instead of reaching
    // the fields again.
    this.target = null;

    // Each field assigned in the constructor is set back to null here. A field added to one list
    // but not the other would either stay null after binding or keep its view after unbind.
    target.lvOrderDetails = null;
    target.tvOrderDetailOrderShowTotalNumber = null;
    target.tvOrderDetailOrderShowTotalNumberBeans = null;
    target.tvOrderDetailOrderShowHotline = null;
    target.tvOrderDetailOrderNo = null;
    target.tvOrderDetailOrderTime = null;
    target.tvOrderDetailOrderSendTime = null;
    target.tvOrderDetailOrderCollectTime = null;
    target.order_name = null;
    target.order_phone = null;
    target.order_adress = null;
    target.expend_list_ll = null;
    target.expend_list_tv = null;
    target.expend_list_iv = null;
    target.btn_confirm_mation_receipt = null;
    target.tv_order_detail_cancel_time = null;
    target.tv_order_detail_pay_time = null;
    target.tv_order_detail_complete_time = null;
    target.shop_name_tv = null;
    target.tv_pay = null;
    target.tv_look_logistics = null;
    target.tv_order_detail_message = null;
    target.btn_apply_after = null;
    target.ll_platform = null;
    target.rl_platform_commission_total = null;
    target.tv_platform_commission_total = null;
    target.tv_beans_total = null;
    target.btn_store_prePurchaseOrder = null;
    target.good_total_num = null;
    target.good_caiGou_total_price = null;
    target.organ_caiGou_total_price = null;
    target.ll_store_total_beans = null;
    target.ll_organ_total_beans = null;
    target.llAddr1 = null;
  }
}
