/*
 * Looks up the three views of GuideWithdrawalActivity and stores them in its fields, and later
 * clears those fields. The lookup fails if a view is missing or has the wrong type.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.MEditText29;
import com.seldenix.space.zh3721.organization.R;

public class GuideWithdrawalActivity_ViewBinding implements Unbinder {
  private GuideWithdrawalActivity target;

  public GuideWithdrawalActivity_ViewBinding(GuideWithdrawalActivity target) {
    // Falls back to the activity window's decor view, so the views must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public GuideWithdrawalActivity_ViewBinding(GuideWithdrawalActivity target, View source) {
    this.target = target;

    target.alipay_account_tv = Utils.findRequiredViewAsType(source, R.id.alipay_account_tv, "field 'alipay_account_tv'", TextView.class);
    target.ali_amount_et = Utils.findRequiredViewAsType(source, R.id.ali_amount_et, "field 'ali_amount_et'", MEditText29.class);
    target.tv_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tv_withdrawal'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideWithdrawalActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields lets later calls detect that the bindings
    // were already cleared.
    this.target = null;

    target.alipay_account_tv = null;
    target.ali_amount_et = null;
    target.tv_withdrawal = null;
  }
}
