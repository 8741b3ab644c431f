/*
 * Binds nine views from MeichaiWithdrawalActivity's layout into the activity's fields, and unbind
 * sets each of them back to null. Each lookup is required and typed, so a missing id or a view of
 * another class fails during construction.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class MeichaiWithdrawalActivity_ViewBinding implements Unbinder {
  private MeichaiWithdrawalActivity target;

  /**
   * Searches from the window's decor view, so setContentView must have run first; the activity
   * calls ButterKnife.bind right after it.
   */
  public MeichaiWithdrawalActivity_ViewBinding(MeichaiWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeichaiWithdrawalActivity_ViewBinding(MeichaiWithdrawalActivity target, View source) {
    this.target = target;

    // The string passed with each lookup names the field in the error message if that view is
    // missing.
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etAccountNoTitle = Utils.findRequiredViewAsType(source, R.id.et_accountNo_title, "field 'etAccountNoTitle'", TextView.class);
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_accountNo, "field 'etAccountNo'", EditText.class);
    target.tvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MeichaiWithdrawalActivity target = this.target;
    // Only the first unbind clears the fields; a repeat call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbind releases the activity's references to these views.
    target.tvWithdrawalAmount = null;
    target.etRealName = null;
    target.etIdcard = null;
    target.etAccountNoTitle = null;
    target.etAccountNo = null;
    target.tvErrorTip = null;
    target.tvWithdrawal = null;
    target.layoutContent = null;
    target.tvWithdrawalTip = null;
  }
}
