/*
 * Fills the three view fields of WithdrawalAccountAddActivity from a source view, and nulls them
 * on unbind. Each lookup checks both that the view exists and that it has the declared type.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.MEditText29;
import com.seldenix.space.zh3721.organization.R;

public class WithdrawalAccountAddActivity_ViewBinding implements Unbinder {
  private WithdrawalAccountAddActivity target;

  public WithdrawalAccountAddActivity_ViewBinding(WithdrawalAccountAddActivity target) {
    // Uses the window's decor view as the root, so this runs only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalAccountAddActivity_ViewBinding(WithdrawalAccountAddActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    target.real_name_tv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'real_name_tv'", TextView.class);
    target.ali_account_et = Utils.findRequiredViewAsType(source, R.id.ali_account_et, "field 'ali_account_et'", MEditText29.class);
    target.tv_submit_account = Utils.findRequiredViewAsType(source, R.id.tv_submit_account, "field 'tv_submit_account'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalAccountAddActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name_tv = null;
    target.ali_account_et = null;
    target.tv_submit_account = null;
  }
}
