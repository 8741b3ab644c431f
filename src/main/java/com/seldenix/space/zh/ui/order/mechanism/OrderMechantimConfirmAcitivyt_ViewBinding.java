/*
 * Finds the confirm-order screen's views by resource id and stores each one in a field of the
 * activity, then sets those fields back to null when unbind is called. All fifteen lookups happen
 * together in the constructor. Any missing id or mismatched view class stops construction with an
 * exception. Unbind may run once; a second call throws.
 */
package com.seldenix.space.zh.ui.order.mechanism;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.MyExpandableListView;
import com.seldenix.space.zh3721.organization.R;

public class OrderMechantimConfirmAcitivyt_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, then null, which is how a repeated unbind
   * is detected.
   */
  private OrderMechantimConfirmAcitivyt target;

  public OrderMechantimConfirmAcitivyt_ViewBinding(OrderMechantimConfirmAcitivyt target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMechantimConfirmAcitivyt_ViewBinding(OrderMechantimConfirmAcitivyt target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view is not of the given class, so a layout edit that drops or retypes one of these
    // views fails here.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
    target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
    target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
    // The layout must hold a MyExpandableListView, or a subclass of it, at this id.
    target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyExpandableListView.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    target.etConfirmOrderInstruction = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_instruction, "field 'etConfirmOrderInstruction'", EditText.class);
    target.llAddr1 = Utils.findRequiredViewAsType(source, R.id.ll_addr1, "field 'llAddr1'", LinearLayout.class);
    target.llAddr2 = Utils.findRequiredViewAsType(source, R.id.ll_addr2, "field 'llAddr2'", LinearLayout.class);
    target.tvShowAddTip = Utils.findRequiredViewAsType(source, R.id.tv_show_add_tip, "field 'tvShowAddTip'", TextView.class);
    target.llAddrRoot = Utils.findRequiredViewAsType(source, R.id.ll_addr_root, "field 'llAddrRoot'", RelativeLayout.class);
    target.tvPrdNum = Utils.findRequiredViewAsType(source, R.id.tv_prd_num, "field 'tvPrdNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMechantimConfirmAcitivyt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind reaches the check above and throws.
    this.target = null;

    // Code that reads these fields after unbind sees null.
    target.orderName = null;
    target.orderPhone = null;
    target.orderAdress = null;
    target.linAdressSelectVis = null;
    target.linAdressSelect = null;
    target.swipeTargetOrder = null;
    target.orderSumMoney = null;
    target.btnOrderPay = null;
    target.etConfirmOrderInstruction = null;
    target.llAddr1 = null;
    target.llAddr2 = null;
    target.tvShowAddTip = null;
    target.llAddrRoot = null;
    target.tvPrdNum = null;
    target.llBottom = null;
  }
}
