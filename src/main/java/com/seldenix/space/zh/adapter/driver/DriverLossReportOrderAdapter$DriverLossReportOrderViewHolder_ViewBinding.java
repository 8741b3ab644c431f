/*
 * Binds the views of one loss-report order row to the fields of DriverLossReportOrderViewHolder
 * and later releases them. The constructor looks up each view by resource id under the row's root
 * view and casts it to the field's type. If a view is absent or has another type, the lookup fails
 * with a message naming the field. unbind() clears the holder reference and nulls every field, so
 * the binding can be undone only once.
 */
package com.seldenix.space.zh.adapter.driver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Implements ButterKnife's Unbinder, so the caller can undo this binding through that interface.
 */
public class DriverLossReportOrderAdapter$DriverLossReportOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; it is null after unbind(), which is how a second
   * unbind() is detected.
   */
  private DriverLossReportOrderAdapter.DriverLossReportOrderViewHolder target;

  @UiThread
  public DriverLossReportOrderAdapter$DriverLossReportOrderViewHolder_ViewBinding(
      DriverLossReportOrderAdapter.DriverLossReportOrderViewHolder target, View source) {
    // Kept before the lookups so unbind() can later reach the same holder.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops the binding here
    // instead of leaving a null field for onBindViewHolder to hit.
    target.storeNameTitleTv = Utils.findRequiredViewAsType(source, R.id.storeNameTitleTv, "field 'storeNameTitleTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'storeNameTv'", TextView.class);
    target.getGoodAddressTitleTv = Utils.findRequiredViewAsType(source, R.id.getGoodAddressTitleTv, "field 'getGoodAddressTitleTv'", TextView.class);
    target.getGoodAddressTv = Utils.findRequiredViewAsType(source, R.id.getGoodAddressTv, "field 'getGoodAddressTv'", TextView.class);
    target.reportTaskStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.reportTaskStatusTitleTv, "field 'reportTaskStatusTitleTv'", TextView.class);
    target.reportTaskStatusTv = Utils.findRequiredViewAsType(source, R.id.reportTaskStatusTv, "field 'reportTaskStatusTv'", TextView.class);
    target.taskPersonPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.taskPersonPhoneTitleTv, "field 'taskPersonPhoneTitleTv'", TextView.class);
    target.taskPersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.taskPersonPhoneTv, "field 'taskPersonPhoneTv'", TextView.class);
    target.taskWareHousePhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.taskWareHousePhoneTitleTv, "field 'taskWareHousePhoneTitleTv'", TextView.class);
    target.taskWareHousePhoneTv = Utils.findRequiredViewAsType(source, R.id.taskWareHousePhoneTv, "field 'taskWareHousePhoneTv'", TextView.class);
    target.taskWareHouseAddrTitleTv = Utils.findRequiredViewAsType(source, R.id.taskWareHouseAddrTitleTv, "field 'taskWareHouseAddrTitleTv'", TextView.class);
    target.taskWareHouseAddrTv = Utils.findRequiredViewAsType(source, R.id.taskWareHouseAddrTv, "field 'taskWareHouseAddrTv'", TextView.class);
    target.lossReportOneTv = Utils.findRequiredViewAsType(source, R.id.lossReportOneTv, "field 'lossReportOneTv'", TextView.class);
    target.lossReportTwoTv = Utils.findRequiredViewAsType(source, R.id.lossReportTwoTv, "field 'lossReportTwoTv'", TextView.class);
    target.operateBtnLayout = Utils.findRequiredViewAsType(source, R.id.operateBtnLayout, "field 'operateBtnLayout'", RelativeLayout.class);
    target.taskCreateTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.taskCreateTimeTitleTv, "field 'taskCreateTimeTitleTv'", TextView.class);
    target.taskCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.taskCreateTimeTv, "field 'taskCreateTimeTv'", TextView.class);
    // The field is named taskTypeTv but the layout id is reportTaskTypeTv, so the message string
    // names the field, not the id.
    target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.reportTaskTypeTv, "field 'taskTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverLossReportOrderAdapter.DriverLossReportOrderViewHolder target = this.target;
    // Guards against unbinding twice, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields.
    this.target = null;

    // Nulling every field releases the row's views from the holder; the holder must not be bound
    // again through this object afterwards.
    target.storeNameTitleTv = null;
    target.storeNameTv = null;
    target.getGoodAddressTitleTv = null;
    target.getGoodAddressTv = null;
    target.reportTaskStatusTitleTv = null;
    target.reportTaskStatusTv = null;
    target.taskPersonPhoneTitleTv = null;
    target.taskPersonPhoneTv = null;
    target.taskWareHousePhoneTitleTv = null;
    target.taskWareHousePhoneTv = null;
    target.taskWareHouseAddrTitleTv = null;
    target.taskWareHouseAddrTv = null;
    target.lossReportOneTv = null;
    target.lossReportTwoTv = null;
    target.operateBtnLayout = null;
    target.taskCreateTimeTitleTv = null;
    target.taskCreateTimeTv = null;
    target.taskTypeTv = null;
  }
}
