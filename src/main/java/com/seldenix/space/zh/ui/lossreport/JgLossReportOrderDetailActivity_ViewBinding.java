/*
 * Connects each view field of JgLossReportOrderDetailActivity to its view in the layout, and later
 * clears them. The constructor looks up 26 views by id under a root view and writes them straight
 * into the activity's package-visible fields. unbind nulls the same 26 fields. An instance holds a
 * reference to the activity until unbind is called, and unbind may be called only once.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.seldenix.space.zh3721.organization.R;

public class JgLossReportOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which marks this binding as
     * spent.
     */
    private JgLossReportOrderDetailActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public JgLossReportOrderDetailActivity_ViewBinding(JgLossReportOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a view missing from the layout, or of a different type, makes the
     * constructor fail with the field name in the message. Ids and field names do not always share
     * a form; for example, R.id.tv_no_agree fills tvNoAgree and R.id.damaged_video_show fills
     * damagedVideoShow.
     */
    public JgLossReportOrderDetailActivity_ViewBinding(JgLossReportOrderDetailActivity target, View source) {
        this.target = target;

        target.examineStatusTv = Utils.findRequiredViewAsType(source, R.id.examineStatusTv, "field 'examineStatusTv'", TextView.class);
        target.examineRejectReasonTv = Utils.findRequiredViewAsType(source, R.id.examineRejectReasonTv, "field 'examineRejectReasonTv'", TextView.class);
        target.damagedGoodListRecycler = Utils.findRequiredViewAsType(source, R.id.damagedGoodListRecycler, "field 'damagedGoodListRecycler'", RecyclerView.class);
        target.reportGoodTotalNumTv = Utils.findRequiredViewAsType(source, R.id.reportGoodTotalNumTv, "field 'reportGoodTotalNumTv'", TextView.class);
        target.reportBeanTotalNumTv = Utils.findRequiredViewAsType(source, R.id.reportBeanTotalNumTv, "field 'reportBeanTotalNumTv'", TextView.class);
        target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.applyTimeTv, "field 'applyTimeTv'", TextView.class);
        target.applyPersonNameTv = Utils.findRequiredViewAsType(source, R.id.applyPersonNameTv, "field 'applyPersonNameTv'", TextView.class);
        target.reportReasonTv = Utils.findRequiredViewAsType(source, R.id.reportReasonTv, "field 'reportReasonTv'", TextView.class);
        target.damagedOrderNoTv = Utils.findRequiredViewAsType(source, R.id.damagedOrderNoTv, "field 'damagedOrderNoTv'", TextView.class);
        target.damagedPicRecycler = Utils.findRequiredViewAsType(source, R.id.damagedPicRecycler, "field 'damagedPicRecycler'", RecyclerView.class);
        target.getGoodTotalNumTv = Utils.findRequiredViewAsType(source, R.id.getGoodTotalNumTv, "field 'getGoodTotalNumTv'", TextView.class);
        target.getGoodBeanTotalNumTv = Utils.findRequiredViewAsType(source, R.id.getGoodBeanTotalNumTv, "field 'getGoodBeanTotalNumTv'", TextView.class);
        target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driverNameTv, "field 'driverNameTv'", TextView.class);
        target.driverPhoneTv = Utils.findRequiredViewAsType(source, R.id.driverPhoneTv, "field 'driverPhoneTv'", TextView.class);
        target.tvNoAgree = Utils.findRequiredViewAsType(source, R.id.tv_no_agree, "field 'tvNoAgree'", TextView.class);
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.agreeStatusLayout = Utils.findRequiredViewAsType(source, R.id.agreeStatusLayout, "field 'agreeStatusLayout'", LinearLayout.class);
        target.reportOrderScrollView = Utils.findRequiredViewAsType(source, R.id.reportOrderScrollView, "field 'reportOrderScrollView'", NestedScrollView.class);
        target.damagedOrderDetailPicLayout = Utils.findRequiredViewAsType(source, R.id.damagedOrder_detail_pic_layout, "field 'damagedOrderDetailPicLayout'", LinearLayout.class);
        target.damagedVideoShow = Utils.findRequiredViewAsType(source, R.id.damaged_video_show, "field 'damagedVideoShow'", JzvdStd.class);
        target.damagedOrderDetailVideoLayout = Utils.findRequiredViewAsType(source, R.id.damagedOrder_detail_video_layout, "field 'damagedOrderDetailVideoLayout'", LinearLayout.class);
        target.ll_loss_good_info = Utils.findRequiredViewAsType(source, R.id.ll_loss_good_info, "field 'll_loss_good_info'", LinearLayout.class);
        target.ll_income_info = Utils.findRequiredViewAsType(source, R.id.ll_income_info, "field 'll_income_info'", LinearLayout.class);
        target.reportTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.reportTotalAmountTv, "field 'reportTotalAmountTv'", TextView.class);
        target.organPurchaseTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.organPurchaseTotalAmountTv, "field 'organPurchaseTotalAmountTv'", TextView.class);
        target.organIncomeTv = Utils.findRequiredViewAsType(source, R.id.organIncomeTv, "field 'organIncomeTv'", TextView.class);
    }

    /**
     * Drops each view reference so the activity holds none of these views after unbinding.
     */
    @Override
    public void unbind() {
        JgLossReportOrderDetailActivity target = this.target;
        // A second call finds the target already null and throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are reset, and the local copy serves for the
        // resets below.
        this.target = null;

        target.examineStatusTv = null;
        target.examineRejectReasonTv = null;
        target.damagedGoodListRecycler = null;
        target.reportGoodTotalNumTv = null;
        target.reportBeanTotalNumTv = null;
        target.applyTimeTv = null;
        target.applyPersonNameTv = null;
        target.reportReasonTv = null;
        target.damagedOrderNoTv = null;
        target.damagedPicRecycler = null;
        target.getGoodTotalNumTv = null;
        target.getGoodBeanTotalNumTv = null;
        target.driverNameTv = null;
        target.driverPhoneTv = null;
        target.tvNoAgree = null;
        target.tvAgree = null;
        target.agreeStatusLayout = null;
        target.reportOrderScrollView = null;
        target.damagedOrderDetailPicLayout = null;
        target.damagedVideoShow = null;
        target.damagedOrderDetailVideoLayout = null;
        target.ll_loss_good_info = null;
        target.ll_income_info = null;
        target.reportTotalAmountTv = null;
        target.organPurchaseTotalAmountTv = null;
        target.organIncomeTv = null;
    }
}
