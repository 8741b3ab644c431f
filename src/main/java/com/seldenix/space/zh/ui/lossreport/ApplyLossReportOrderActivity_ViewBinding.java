/*
 * Looks up seven views of the loss-report order screen under a root view and stores them in the
 * activity's fields, then clears those fields on unbind. All lookups happen at once in the
 * constructor, and unbind may run only once, after which the binding holds no reference to the
 * activity.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ApplyLossReportOrderActivity_ViewBinding implements Unbinder {

  private ApplyLossReportOrderActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup fails.
   */
  public ApplyLossReportOrderActivity_ViewBinding(ApplyLossReportOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is absent or the view has another type, so a
   * layout change fails here rather than later.
   */
  public ApplyLossReportOrderActivity_ViewBinding(ApplyLossReportOrderActivity target, View source) {
    this.target = target;

    target.damagedOrderRecycler = Utils.findRequiredViewAsType(source, R.id.damagedOrderRecycler, "field 'damagedOrderRecycler'", RecyclerView.class);
    target.damagedReasonEt = Utils.findRequiredViewAsType(source, R.id.damagedReasonEt, "field 'damagedReasonEt'", EditText.class);
    target.lossReportScrollView = Utils.findRequiredViewAsType(source, R.id.loss_report_scrollView, "field 'lossReportScrollView'", NestedScrollView.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commitTv, "field 'commitTv'", TextView.class);
    target.lossReportBottomLayout = Utils.findRequiredViewAsType(source, R.id.loss_report_bottom_layout, "field 'lossReportBottomLayout'", RelativeLayout.class);
    target.damagedDataLayout = Utils.findRequiredViewAsType(source, R.id.damaged_data_layout, "field 'damagedDataLayout'", RelativeLayout.class);
    target.damagedNoDataLayout = Utils.findRequiredViewAsType(source, R.id.damaged_no_data_layout, "field 'damagedNoDataLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyLossReportOrderActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.damagedOrderRecycler = null;
    target.damagedReasonEt = null;
    target.lossReportScrollView = null;
    target.commitTv = null;
    target.lossReportBottomLayout = null;
    target.damagedDataLayout = null;
    target.damagedNoDataLayout = null;
  }
}
