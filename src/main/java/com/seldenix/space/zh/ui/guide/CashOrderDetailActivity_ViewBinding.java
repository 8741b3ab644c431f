/*
 * Generated binder that fills, and later clears, the thirteen view fields of
 * CashOrderDetailActivity. The constructor looks each view up by id under a root view. unbind sets
 * every field to null so the activity no longer holds its views.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class CashOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private CashOrderDetailActivity target;

  /**
   * Uses the window's decor view as the root, so it can find the views only after the activity's
   * content view has been set.
   */
  public CashOrderDetailActivity_ViewBinding(CashOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashOrderDetailActivity_ViewBinding(CashOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, throws at once with the
    // quoted field name in the message, instead of leaving the field null.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.orderGoodRecycler = Utils.findRequiredViewAsType(source, R.id.order_good_recycler, "field 'orderGoodRecycler'", RecyclerView.class);
    target.tvConverBean = Utils.findRequiredViewAsType(source, R.id.tv_converBean, "field 'tvConverBean'", TextView.class);
    target.tvBeanAmount = Utils.findRequiredViewAsType(source, R.id.tv_beanAmount, "field 'tvBeanAmount'", TextView.class);
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_moneyAmount, "field 'tvMoneyAmount'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commissionRate, "field 'tvCommissionRate'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
    target.tvVerifyDate = Utils.findRequiredViewAsType(source, R.id.tv_verifyDate, "field 'tvVerifyDate'", TextView.class);
    target.tvSettleDate = Utils.findRequiredViewAsType(source, R.id.tv_settleDate, "field 'tvSettleDate'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvSettleDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_settleDate_title, "field 'tvSettleDateTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CashOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the binding keeps no reference to the
    // activity afterwards.
    this.target = null;

    target.tvStoreName = null;
    target.orderGoodRecycler = null;
    target.tvConverBean = null;
    target.tvBeanAmount = null;
    target.tvMoneyAmount = null;
    target.tvCommissionRate = null;
    target.tvCommission = null;
    target.tvOrderCode = null;
    target.tvOrderDate = null;
    target.tvVerifyDate = null;
    target.tvSettleDate = null;
    target.swipeToLoadLayout = null;
    target.tvSettleDateTitle = null;
  }
}
