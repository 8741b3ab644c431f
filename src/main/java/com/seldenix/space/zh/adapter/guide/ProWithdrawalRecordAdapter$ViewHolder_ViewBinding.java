/*
 * Binds the seven TextViews of a withdrawal-record row to the ViewHolder's fields, and clears them
 * again on request. The constructor looks up each view by resource id inside the given source
 * view. Each lookup goes through ButterKnife's required-view helper, so a missing id or a view of
 * the wrong type fails at bind time instead of leaving a null field. unbind() may run once per
 * binding; the stored target is cleared first, so a second call throws instead of acting on a
 * released holder.
 */
package com.seldenix.space.zh.adapter.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ProWithdrawalRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind() to mark the binding as released.
   */
  private ProWithdrawalRecordAdapter.ViewHolder target;

  /**
   * Runs when ButterKnife.bind(holder, view) is called from the ViewHolder constructor, so all
   * fields are set before the holder is returned.
   */
  public ProWithdrawalRecordAdapter$ViewHolder_ViewBinding(ProWithdrawalRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the id is missing or the view
    // is not a TextView.
    target.withdrawalNameTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_name_tv, "field 'withdrawalNameTv'", TextView.class);
    target.withdrawalAcountTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_acount_tv, "field 'withdrawalAcountTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.withdrawalStatusTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_status_tv, "field 'withdrawalStatusTv'", TextView.class);
    target.idcardNoTv = Utils.findRequiredViewAsType(source, R.id.idcard_no_tv, "field 'idcardNoTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProWithdrawalRecordAdapter.ViewHolder target = this.target;
    // Reading and clearing the target before nulling the fields makes a repeated unbind() fail
    // fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalNameTv = null;
    target.withdrawalAcountTv = null;
    target.accountTv = null;
    target.withdrawalStatusTv = null;
    target.idcardNoTv = null;
    target.applyTimeTv = null;
    target.reasonTv = null;
  }
}
