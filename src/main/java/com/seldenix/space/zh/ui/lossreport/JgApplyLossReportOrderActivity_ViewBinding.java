/*
 * Resolves fifteen views of the loss-report application screen into fields of the activity and
 * releases them in unbind. These include two lists, a reason text input and a JzvdStd video view.
 * It follows the same order rules as the detail screen's binding: build it after the layout is
 * inflated, and unbind at most once.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class JgApplyLossReportOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as the already-cleared state.
   */
  private JgApplyLossReportOrderActivity target;

  public JgApplyLossReportOrderActivity_ViewBinding(JgApplyLossReportOrderActivity target) {
    // The decor view spans the whole window, so these lookups succeed only once the activity's
    // content view contains every id below.
    this(target, target.getWindow().getDecorView());
  }

  public JgApplyLossReportOrderActivity_ViewBinding(JgApplyLossReportOrderActivity target,
      View source) {
    this.target = target;

    // Lookups run in the order written, and the first missing or mistyped view throws, leaving
    // every later field unassigned.
    target.damagedTopLayout = Utils.findRequiredViewAsType(source, R.id.damaged_top_layout, "field 'damagedTopLayout'", RelativeLayout.class);
    target.damagedOrderRecycler = Utils.findRequiredViewAsType(source, R.id.damagedOrderRecycler, "field 'damagedOrderRecycler'", RecyclerView.class);
    target.damagedUploadRecycler = Utils.findRequiredViewAsType(source, R.id.damaged_upload_Recycler, "field 'damagedUploadRecycler'", RecyclerView.class);
    target.damagedGoodNumTv = Utils.findRequiredViewAsType(source, R.id.damagedGoodNumTv, "field 'damagedGoodNumTv'", TextView.class);
    target.damagedGoodBeansTv = Utils.findRequiredViewAsType(source, R.id.damagedGoodBeansTv, "field 'damagedGoodBeansTv'", TextView.class);
    target.damagedReasonEt = Utils.findRequiredViewAsType(source, R.id.damagedReasonEt, "field 'damagedReasonEt'", EditText.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commitTv, "field 'commitTv'", TextView.class);
    target.lossReportScrollView = Utils.findRequiredViewAsType(source, R.id.loss_report_scrollView, "field 'lossReportScrollView'", NestedScrollView.class);
    target.lossReportBottomLayout = Utils.findRequiredViewAsType(source, R.id.loss_report_bottom_layout, "field 'lossReportBottomLayout'", RelativeLayout.class);
    target.ivAddDamagedVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_damaged_video, "field 'ivAddDamagedVideo'", ImageView.class);
    // The video view is requested by its concrete library type, so the layout element must be that
    // class or a subclass for the type check to pass.
    target.damagedVideoShow = Utils.findRequiredViewAsType(source, R.id.damaged_video_show, "field 'damagedVideoShow'", JzvdStd.class);
    target.damagedDataLayout = Utils.findRequiredViewAsType(source, R.id.damaged_data_layout, "field 'damagedDataLayout'", RelativeLayout.class);
    target.damagedNoDataLayout = Utils.findRequiredViewAsType(source, R.id.damaged_no_data_layout, "field 'damagedNoDataLayout'", RelativeLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'tvStoreAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    JgApplyLossReportOrderActivity target = this.target;
    // Repeat calls throw here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding already counts as unbound while the
    // fields are nulled.
    this.target = null;

    // Each view reference is dropped so the activity stops reaching its views through these fields
    // after unbinding.
    target.damagedTopLayout = null;
    target.damagedOrderRecycler = null;
    target.damagedUploadRecycler = null;
    target.damagedGoodNumTv = null;
    target.damagedGoodBeansTv = null;
    target.damagedReasonEt = null;
    target.commitTv = null;
    target.lossReportScrollView = null;
    target.lossReportBottomLayout = null;
    target.ivAddDamagedVideo = null;
    target.damagedVideoShow = null;
    target.damagedDataLayout = null;
    target.damagedNoDataLayout = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
  }
}
