/*
 * Connects a LossReportOrderViewHolder's view fields to the views inside one inflated order row,
 * and later drops those references. The constructor looks up each view by resource id under the
 * source view and assigns it, cast to the stated type. unbind nulls the same fields and can run
 * only once, because a second call finds target already null and throws.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class LossReportOrderAdapter$LossReportOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set in the constructor and cleared by unbind, so null here
   * means the bindings were already released.
   */
  private LossReportOrderAdapter.LossReportOrderViewHolder target;

  @UiThread
  public LossReportOrderAdapter$LossReportOrderViewHolder_ViewBinding(
      LossReportOrderAdapter.LossReportOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or the view is of another type,
    // Utils throws and names the quoted field, so a layout that drops one of these ids fails here
    // at bind time.
    target.tv_report_time = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tv_report_time'", TextView.class);
    target.examineStatusTv = Utils.findRequiredViewAsType(source, R.id.examineStatusTv, "field 'examineStatusTv'", TextView.class);
    target.damagedGoodRecycler = Utils.findRequiredViewAsType(source, R.id.damagedGoodRecycler, "field 'damagedGoodRecycler'", RecyclerView.class);
    target.damagedGoodTotalTv = Utils.findRequiredViewAsType(source, R.id.damagedGoodTotalTv, "field 'damagedGoodTotalTv'", TextView.class);
    target.damagedGoodBeanTv = Utils.findRequiredViewAsType(source, R.id.damagedGoodBeanTv, "field 'damagedGoodBeanTv'", TextView.class);
    target.getGoodTotalTv = Utils.findRequiredViewAsType(source, R.id.getGoodTotalTv, "field 'getGoodTotalTv'", TextView.class);
    target.getGoodTotalBeanTv = Utils.findRequiredViewAsType(source, R.id.getGoodTotalBeanTv, "field 'getGoodTotalBeanTv'", TextView.class);
    target.tvNoAgree = Utils.findRequiredViewAsType(source, R.id.tv_no_agree, "field 'tvNoAgree'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llLossReport = Utils.findRequiredViewAsType(source, R.id.ll_loss_report, "field 'llLossReport'", LinearLayout.class);
    target.damagedGoodLayout = Utils.findRequiredViewAsType(source, R.id.damagedGoodLayout, "field 'damagedGoodLayout'", LinearLayout.class);
    target.getGoodLayout = Utils.findRequiredViewAsType(source, R.id.getGoodLayout, "field 'getGoodLayout'", LinearLayout.class);
    target.agreeLayout = Utils.findRequiredViewAsType(source, R.id.agreeLayout, "field 'agreeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has the
    // holder to work on.
    LossReportOrderAdapter.LossReportOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference set in the constructor; a field added there must also be
    // cleared here.
    target.tv_report_time = null;
    target.examineStatusTv = null;
    target.damagedGoodRecycler = null;
    target.damagedGoodTotalTv = null;
    target.damagedGoodBeanTv = null;
    target.getGoodTotalTv = null;
    target.getGoodTotalBeanTv = null;
    target.tvNoAgree = null;
    target.tvAgree = null;
    target.llLossReport = null;
    target.damagedGoodLayout = null;
    target.getGoodLayout = null;
    target.agreeLayout = null;
  }
}
