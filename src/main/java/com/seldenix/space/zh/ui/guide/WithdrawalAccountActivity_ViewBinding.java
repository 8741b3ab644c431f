/*
 * Looks up the three views of WithdrawalAccountActivity by id, casts them and assigns them to its
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * activity window's decor view. unbind works once; a second call throws IllegalStateException
 * because target is already cleared.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
  private WithdrawalAccountActivity target;

  public WithdrawalAccountActivity_ViewBinding(WithdrawalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalAccountActivity_ViewBinding(WithdrawalAccountActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing or has the
    // wrong type.
    target.tvAlipayRealname = Utils.findRequiredViewAsType(source, R.id.tv_alipayRealname, "field 'tvAlipayRealname'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipayAccount, "field 'etAlipayAccount'", EditText.class);
    target.tvAliAccountCommit = Utils.findRequiredViewAsType(source, R.id.tv_aliAccountCommit, "field 'tvAliAccountCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlipayRealname = null;
    target.etAlipayAccount = null;
    target.tvAliAccountCommit = null;
  }
}
