/*
 * Links a LossReportOrderPicViewHolder's single image field to the lossReportPicIv view of its
 * row, and clears it again on unbind, which throws if the bindings were already released.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class LossReportOrderPicAdapter$LossReportOrderPicViewHolder_ViewBinding implements Unbinder {
  private LossReportOrderPicAdapter.LossReportOrderPicViewHolder target;

  @UiThread
  public LossReportOrderPicAdapter$LossReportOrderPicViewHolder_ViewBinding(
      LossReportOrderPicAdapter.LossReportOrderPicViewHolder target, View source) {
    this.target = target;

    // Throws when the row has no lossReportPicIv or that view is not an ImageView.
    target.lossReportPicIv = Utils.findRequiredViewAsType(source, R.id.lossReportPicIv, "field 'lossReportPicIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LossReportOrderPicAdapter.LossReportOrderPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lossReportPicIv = null;
  }
}
