/*
 * Ties nine fields of the order-confirmation activity to views found by id under a root view, then
 * releases them. The one-argument constructor uses the window's decor view as that root; both
 * write straight into the activity's fields. unbind() runs once, clearing the stored target and
 * every field it set.
 */
package com.seldenix.space.zh.ui.tools.mechanism.smallmerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

public class OrderConfirmMerchantimsAcitivyt_ViewBinding implements Unbinder {
  private OrderConfirmMerchantimsAcitivyt target;

  public OrderConfirmMerchantimsAcitivyt_ViewBinding(OrderConfirmMerchantimsAcitivyt target) {
    // Suited only to an activity whose content view is already set, because every lookup below
    // searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmMerchantimsAcitivyt_ViewBinding(OrderConfirmMerchantimsAcitivyt target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class; the
    // quoted field name only labels that error.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.orderAdress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'orderAdress'", TextView.class);
    target.linAdressSelectVis = Utils.findRequiredViewAsType(source, R.id.lin_adress_select_vis, "field 'linAdressSelectVis'", LinearLayout.class);
    target.linAdressSelect = Utils.findRequiredViewAsType(source, R.id.lin_adress_select, "field 'linAdressSelect'", LinearLayout.class);
    target.swipeTargetOrder = Utils.findRequiredViewAsType(source, R.id.swipe_target_order, "field 'swipeTargetOrder'", MyListView.class);
    target.etConfirmOrderInstruction = Utils.findRequiredViewAsType(source, R.id.et_confirm_order_instruction, "field 'etConfirmOrderInstruction'", EditText.class);
    target.orderSumMoney = Utils.findRequiredViewAsType(source, R.id.order_sum_money, "field 'orderSumMoney'", TextView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
  }

  @Override
  public void unbind() {
    OrderConfirmMerchantimsAcitivyt target = this.target;
    // Clearing target on the first call makes any repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderPhone = null;
    target.orderAdress = null;
    target.linAdressSelectVis = null;
    target.linAdressSelect = null;
    target.swipeTargetOrder = null;
    target.etConfirmOrderInstruction = null;
    target.orderSumMoney = null;
    target.btnOrderPay = null;
  }
}
