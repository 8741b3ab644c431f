/*
 * Fills a WithdrawalRecordAdapter.VideoViewHolder's five view fields from its item layout and
 * clears them again on unbind. The constructor looks each view up by id and casts it to the
 * field's type, and unbind nulls every field so the holder stops referencing the views.
 */
package com.seldenix.space.zh.adapter.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class WithdrawalRecordAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private WithdrawalRecordAdapter.VideoViewHolder target;

  public WithdrawalRecordAdapter$VideoViewHolder_ViewBinding(WithdrawalRecordAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.withdrawal_bank_name_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank_name_tv, "field 'withdrawal_bank_name_tv'", TextView.class);
    target.withdrawal_bank_money_tv = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank_money_tv, "field 'withdrawal_bank_money_tv'", TextView.class);
    target.pay_status_tv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'pay_status_tv'", TextView.class);
    target.pay_time_tv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'pay_time_tv'", TextView.class);
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordAdapter.VideoViewHolder target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawal_bank_name_tv = null;
    target.withdrawal_bank_money_tv = null;
    target.pay_status_tv = null;
    target.pay_time_tv = null;
    target.root_ll = null;
  }
}
