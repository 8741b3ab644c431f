/*
 * Binds the seven views of a CmCashExchangeRewardAdapter row holder to the holder's fields,
 * including the audit text view, and clears them on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which throws with the field name if the row lacks the ID or the
 * view has another type. Unbind clears the stored target before nulling the fields, so a binding
 * can be released only once.
 */
package com.seldenix.space.zh.adapter.cashexchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CmCashExchangeRewardAdapter$CashExchangeRewardViewHolder_ViewBinding implements Unbinder {
  private CmCashExchangeRewardAdapter.CashExchangeRewardViewHolder target;

  public CmCashExchangeRewardAdapter$CashExchangeRewardViewHolder_ViewBinding(CmCashExchangeRewardAdapter.CashExchangeRewardViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeStatus, "field 'tvStoreStatus'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'tvStoreAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
  }

  @Override
  public void unbind() {
    CmCashExchangeRewardAdapter.CashExchangeRewardViewHolder target = this.target;
    // Throws on a repeated unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreStatus = null;
    target.tvStoreAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvApplyTime = null;
    target.tvAudit = null;
  }
}
