/*
 * Butter Knife binding for PropretySettlementDetailActivity: finds the six TextViews for amount,
 * status, bank line and the three times by id within a view tree, and assigns them to the
 * activity's fields. unbind sets those fields back to null. Every lookup is required and
 * type-checked, so a missing id, or a view that is not a TextView, makes binding throw.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class PropretySettlementDetailActivity_ViewBinding implements Unbinder {
  private PropretySettlementDetailActivity target;

  @UiThread
  public PropretySettlementDetailActivity_ViewBinding(PropretySettlementDetailActivity target) {
    // Binds against the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropretySettlementDetailActivity_ViewBinding(PropretySettlementDetailActivity target,
      View source) {
    this.target = target;

    target.tvSettlementMoney = Utils.findRequiredViewAsType(source, R.id.tv_settlementMoney, "field 'tvSettlementMoney'", TextView.class);
    target.tvVerifyState = Utils.findRequiredViewAsType(source, R.id.tv_verifyState, "field 'tvVerifyState'", TextView.class);
    target.tvApplySettlement = Utils.findRequiredViewAsType(source, R.id.tv_applySettlement, "field 'tvApplySettlement'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verifyTime, "field 'tvVerifyTime'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawTime, "field 'tvWithdrawTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropretySettlementDetailActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views once bindings are cleared.
    target.tvSettlementMoney = null;
    target.tvVerifyState = null;
    target.tvApplySettlement = null;
    target.tvApplyTime = null;
    target.tvVerifyTime = null;
    target.tvWithdrawTime = null;
  }
}
