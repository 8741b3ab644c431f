/*
 * Connects StoreBalanceAccountActivity's two account rows and two amount text views to the layout
 * views with matching ids, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's decor view, so it has to run after the content view is set. A view that
 * is missing or of another type makes the lookup throw.
 */
package com.seldenix.space.zh.ui.storebalance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class StoreBalanceAccountActivity_ViewBinding implements Unbinder {
  private StoreBalanceAccountActivity target;

  public StoreBalanceAccountActivity_ViewBinding(StoreBalanceAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreBalanceAccountActivity_ViewBinding(StoreBalanceAccountActivity target, View source) {
    this.target = target;

    target.cash_coupon_account_ll = Utils.findRequiredViewAsType(source, R.id.cash_coupon_account_ll, "field 'cash_coupon_account_ll'", RelativeLayout.class);
    target.recharge_account_ll = Utils.findRequiredViewAsType(source, R.id.recharge_account_ll, "field 'recharge_account_ll'", RelativeLayout.class);
    target.cash_balance_tv = Utils.findRequiredViewAsType(source, R.id.cash_balance_tv, "field 'cash_balance_tv'", TextView.class);
    target.recharge_account_tv = Utils.findRequiredViewAsType(source, R.id.recharge_account_tv, "field 'recharge_account_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreBalanceAccountActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cash_coupon_account_ll = null;
    target.recharge_account_ll = null;
    target.cash_balance_tv = null;
    target.recharge_account_tv = null;
  }
}
