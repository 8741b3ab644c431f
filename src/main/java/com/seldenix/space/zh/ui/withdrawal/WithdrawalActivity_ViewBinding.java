/*
 * Binds eight views of WithdrawalActivity to its fields: one EditText for the entered amount and
 * seven TextViews. The first constructor searches the activity window's decor view, and the second
 * searches any given root. Each lookup through Utils.findRequiredViewAsType fails with an
 * exception if the id is absent or the view has another type, so the layout must contain all eight
 * ids. unbind nulls every field and the stored target, which makes a second call throw.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Delegates to the two-argument constructor, using the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    // The target is stored so that unbind can clear the same fields later.
    this.target = target;

    target.account_type_tv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'account_type_tv'", TextView.class);
    target.withdraw_bank_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_bank_tv, "field 'withdraw_bank_tv'", TextView.class);
    // This is the only field bound as an EditText. The other seven are TextViews.
    target.withdrawl_et = Utils.findRequiredViewAsType(source, R.id.withdrawl_et, "field 'withdrawl_et'", EditText.class);
    target.withdrawal_des_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_des_tv, "field 'withdrawal_des_tv'", TextView.class);
    target.look_reason_tv = Utils.findRequiredViewAsType(source, R.id.look_reason_tv, "field 'look_reason_tv'", TextView.class);
    target.withdrawal_time_des_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_time_des_tv, "field 'withdrawal_time_des_tv'", TextView.class);
    target.withdrawal_comfirm_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_comfirm_tv, "field 'withdrawal_comfirm_tv'", TextView.class);
    target.auto_money_tv = Utils.findRequiredViewAsType(source, R.id.auto_money_tv, "field 'auto_money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Throws on a second call, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer refers to its views.
    target.account_type_tv = null;
    target.withdraw_bank_tv = null;
    target.withdrawl_et = null;
    target.withdrawal_des_tv = null;
    target.look_reason_tv = null;
    target.withdrawal_time_des_tv = null;
    target.withdrawal_comfirm_tv = null;
    target.auto_money_tv = null;
  }
}
