/*
 * Binds the activity's annotated view fields by id and clears them again. The constructor looks
 * each id up in a source view and assigns it to the matching field, cast to that field's type, and
 * unbind sets every field back to null. The one-argument constructor uses the window's decor view
 * as the source, so it needs the content view to be set already.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class AgentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AgentOrderDetailActivity target;

  public AgentOrderDetailActivity_ViewBinding(AgentOrderDetailActivity target) {
    // Delegates with the decor view, so lookups cover the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public AgentOrderDetailActivity_ViewBinding(AgentOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // with the quoted field description in the message.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.orderGoodRecycler = Utils.findRequiredViewAsType(source, R.id.order_good_recycler, "field 'orderGoodRecycler'", RecyclerView.class);
    target.tvConverBean = Utils.findRequiredViewAsType(source, R.id.tv_converBean, "field 'tvConverBean'", TextView.class);
    target.tvMoneyAmount = Utils.findRequiredViewAsType(source, R.id.tv_moneyAmount, "field 'tvMoneyAmount'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commissionRate, "field 'tvCommissionRate'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
    target.tvSettleDate = Utils.findRequiredViewAsType(source, R.id.tv_settleDate, "field 'tvSettleDate'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvSettleDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_settleDate_title, "field 'tvSettleDateTitle'", TextView.class);
    target.tv_converBean_name = Utils.findRequiredViewAsType(source, R.id.tv_converBean_name, "field 'tv_converBean_name'", TextView.class);
    target.tv_moneyAmount_name = Utils.findRequiredViewAsType(source, R.id.tv_moneyAmount_name, "field 'tv_moneyAmount_name'", TextView.class);
    target.rl_settleDate_title = Utils.findRequiredViewAsType(source, R.id.rl_settleDate_title, "field 'rl_settleDate_title'", RelativeLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_commission_name = Utils.findRequiredViewAsType(source, R.id.tv_commission_name, "field 'tv_commission_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentOrderDetailActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    // Every field bound in the constructor is nulled here, one for one; a field added there needs
    // a matching line here.
    target.tvStoreName = null;
    target.orderGoodRecycler = null;
    target.tvConverBean = null;
    target.tvMoneyAmount = null;
    target.tvCommissionRate = null;
    target.tvCommission = null;
    target.tvOrderCode = null;
    target.tvOrderDate = null;
    target.tvSettleDate = null;
    target.swipeToLoadLayout = null;
    target.tvSettleDateTitle = null;
    target.tv_converBean_name = null;
    target.tv_moneyAmount_name = null;
    target.rl_settleDate_title = null;
    target.tv_state = null;
    target.tv_commission_name = null;
  }
}
