/*
 * Finds the scan screen's fragment container and main content layout in the view tree and assigns
 * them to the activity. unbind() clears both fields and may run only once.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class LossReportScanActivity_ViewBinding implements Unbinder {
  private LossReportScanActivity target;

  @UiThread
  public LossReportScanActivity_ViewBinding(LossReportScanActivity target) {
    // Without an explicit root view, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossReportScanActivity_ViewBinding(LossReportScanActivity target, View source) {
    this.target = target;

    // This fails at bind time if loss_report_container is missing or is not a FrameLayout.
    target.lossReportContainer = Utils.findRequiredViewAsType(source, R.id.loss_report_container, "field 'lossReportContainer'", FrameLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LossReportScanActivity target = this.target;
    // A second unbind() throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lossReportContainer = null;
    target.mainContent = null;
  }
}
