/*
 * Binds the views of ShareProfitActivity: the constructor looks up seven required views under a
 * root view and stores them in the activity's fields, and unbind sets them back to null. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. A missing id or a view of the wrong type makes the lookup throw at bind time,
 * not later.
 */
package com.seldenix.space.zh.ui.property;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ShareProfitActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ShareProfitActivity target;

  public ShareProfitActivity_ViewBinding(ShareProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareProfitActivity_ViewBinding(ShareProfitActivity target, View source) {
    this.target = target;

    target.account_balance_tv = Utils.findRequiredViewAsType(source, R.id.account_balance_tv, "field 'account_balance_tv'", TextView.class);
    target.go_withdrawal_tv = Utils.findRequiredViewAsType(source, R.id.go_withdrawal_tv, "field 'go_withdrawal_tv'", TextView.class);
    target.unSettle_profit_tv = Utils.findRequiredViewAsType(source, R.id.unSettle_profit_tv, "field 'unSettle_profit_tv'", TextView.class);
    target.settled_profit_tv = Utils.findRequiredViewAsType(source, R.id.settled_profit_tv, "field 'settled_profit_tv'", TextView.class);
    target.withdrawal_amount_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_tv, "field 'withdrawal_amount_tv'", TextView.class);
    target.profit_detail_ll = Utils.findRequiredViewAsType(source, R.id.profit_detail_ll, "field 'profit_detail_ll'", LinearLayout.class);
    target.withdrawal_detail_ll = Utils.findRequiredViewAsType(source, R.id.withdrawal_detail_ll, "field 'withdrawal_detail_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareProfitActivity target = this.target;
    // A second unbind throws, because the first call already cleared target, so each binding can
    // be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_balance_tv = null;
    target.go_withdrawal_tv = null;
    target.unSettle_profit_tv = null;
    target.settled_profit_tv = null;
    target.withdrawal_amount_tv = null;
    target.profit_detail_ll = null;
    target.withdrawal_detail_ll = null;
  }
}
