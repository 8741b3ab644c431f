/*
 * Binds four views from GuideWithdrawalActivity's layout (the Alipay account text, amount entry,
 * withdraw button and tip) into the activity's fields, and clears them again in unbind.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class GuideWithdrawalActivity_ViewBinding implements Unbinder {
  private GuideWithdrawalActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public GuideWithdrawalActivity_ViewBinding(GuideWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideWithdrawalActivity_ViewBinding(GuideWithdrawalActivity target, View source) {
    this.target = target;

    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.etWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'etWithdrawalAmount'", EditText.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideWithdrawalActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipayAccount = null;
    target.etWithdrawalAmount = null;
    target.tvWithdrawal = null;
    target.tvWithdrawalTip = null;
  }
}
