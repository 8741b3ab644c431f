/*
 * Binds the eight views of a CashExchangeRewardAdapter row holder to the holder's fields by
 * resource ID, and clears them again on unbind. The constructor looks up each view in the row and
 * assigns it to the matching field. Utils.findRequiredViewAsType throws an exception naming the
 * field if a view is missing or has another type. Unbind works once per binding: it drops the
 * stored target first and then nulls every field.
 */
package com.seldenix.space.zh.adapter.cashexchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CashExchangeRewardAdapter$CashExchangeRewardViewHolder_ViewBinding implements Unbinder {
  private CashExchangeRewardAdapter.CashExchangeRewardViewHolder target;

  public CashExchangeRewardAdapter$CashExchangeRewardViewHolder_ViewBinding(CashExchangeRewardAdapter.CashExchangeRewardViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeStatus, "field 'tvStoreStatus'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'tvStoreAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layout_reason, "field 'layoutReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashExchangeRewardAdapter.CashExchangeRewardViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreStatus = null;
    target.tvStoreAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvApplyTime = null;
    target.tvReason = null;
    target.layoutReason = null;
  }
}
