/*
 * Wires the view fields of SalesOrderReturnDetailActivity to views found by resource id under a
 * root view, and later releases them. A constructor looks up each required view and stores it in
 * the matching activity field. unbind then nulls every one of those fields and drops the activity
 * reference. The fields are usable only between construction and the single allowed call to
 * unbind.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SalesOrderReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SalesOrderReturnDetailActivity target;

  /**
   * Searches the window's decor view. The activity's content view must already be set, or the
   * required lookups below fail.
   */
  public SalesOrderReturnDetailActivity_ViewBinding(SalesOrderReturnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is missing under source or the view has a different
   * class. The quoted field name only labels that error.
   */
  public SalesOrderReturnDetailActivity_ViewBinding(SalesOrderReturnDetailActivity target,
      View source) {
    this.target = target;

    target.tvReturnOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_return_order_code, "field 'tvReturnOrderCode'", TextView.class);
    target.tvRetrunPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_retrun_payment_status, "field 'tvRetrunPaymentStatus'", TextView.class);
    target.tvRetrunActivityName = Utils.findRequiredViewAsType(source, R.id.tv_retrun_activity_name, "field 'tvRetrunActivityName'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.imgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.lvItemOrder = Utils.findRequiredViewAsType(source, R.id.lv_item_order, "field 'lvItemOrder'", ListView.class);
    target.tvRetrunReason = Utils.findRequiredViewAsType(source, R.id.tv_retrun_reason, "field 'tvRetrunReason'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvReturnApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_return_apply_time, "field 'tvReturnApplyTime'", TextView.class);
    target.tvReturnGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_return_goods_time, "field 'tvReturnGoodsTime'", TextView.class);
    target.tvReturnMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_return_money_time, "field 'tvReturnMoneyTime'", TextView.class);
    target.tvConfirmPickup = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pickup, "field 'tvConfirmPickup'", TextView.class);
    target.llReportBottom = Utils.findRequiredViewAsType(source, R.id.ll_report_bottom, "field 'llReportBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and then clears the reference before touching any field. A second call therefore hits
    // the null check and throws instead of repeating the work.
    SalesOrderReturnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvReturnOrderCode = null;
    target.tvRetrunPaymentStatus = null;
    target.tvRetrunActivityName = null;
    target.tvNamePhone = null;
    target.imgCallPhone = null;
    target.tvAdress = null;
    target.lvItemOrder = null;
    target.tvRetrunReason = null;
    target.tvReturnMoney = null;
    target.tvReturnApplyTime = null;
    target.tvReturnGoodsTime = null;
    target.tvReturnMoneyTime = null;
    target.tvConfirmPickup = null;
    target.llReportBottom = null;
  }
}
