/*
 * Looks up eleven views by resource id under a given root view and stores them in fields of the
 * detail activity. unbind later clears those fields. The binding must be built after the layout
 * exists. unbind may run only once, because the first call nulls the shared target reference.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplyLossReportOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null marks the bindings as cleared.
   */
  private ApplyLossReportOrderDetailActivity target;

  public ApplyLossReportOrderDetailActivity_ViewBinding(ApplyLossReportOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so each id below is resolved across the
    // whole activity layout and must already be inflated there.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLossReportOrderDetailActivity_ViewBinding(ApplyLossReportOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name only feeds that error message.
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.damagedGoodRecycler = Utils.findRequiredViewAsType(source, R.id.damagedGoodRecycler, "field 'damagedGoodRecycler'", RecyclerView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvApplyPhone = Utils.findRequiredViewAsType(source, R.id.tv_apply_phone, "field 'tvApplyPhone'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.lossReportScrollView = Utils.findRequiredViewAsType(source, R.id.loss_report_scrollView, "field 'lossReportScrollView'", NestedScrollView.class);
    target.operateTv = Utils.findRequiredViewAsType(source, R.id.operateTv, "field 'operateTv'", TextView.class);
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.operateLayout, "field 'operateLayout'", RelativeLayout.class);
    target.applyTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_apply_time, "field 'applyTimeLayout'", LinearLayout.class);
    target.applyTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_time_title, "field 'applyTimeTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyLossReportOrderDetailActivity target = this.target;
    // A second unbind ends here because the first call already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views through them once unbound.
    target.tvAuditStatus = null;
    target.tvAuditTime = null;
    target.damagedGoodRecycler = null;
    target.tvApplyTime = null;
    target.tvApplyPhone = null;
    target.tvApplyReason = null;
    target.lossReportScrollView = null;
    target.operateTv = null;
    target.operateLayout = null;
    target.applyTimeLayout = null;
    target.applyTimeTitleTv = null;
  }
}
