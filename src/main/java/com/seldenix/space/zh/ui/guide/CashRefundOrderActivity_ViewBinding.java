/*
 * Fills the activity's view fields from its layout on construction and nulls them again in unbind.
 * Both constructors end in the two-argument one, which sets every field before returning, so a
 * missing or mistyped view stops the binding with an error instead of leaving one field null. The
 * binding holds the activity only until unbind, and unbind may be called just once.
 */
package com.seldenix.space.zh.ui.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

/**
 * Binds CashRefundOrderActivity's annotated view fields to the views in its layout, and clears
 * them again on unbind.
 */
public class CashRefundOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set only from construction until unbind; a null value marks the binding as already cleared.
     */
    private CashRefundOrderActivity target;

    public CashRefundOrderActivity_ViewBinding(CashRefundOrderActivity target) {
        // With no explicit root view, lookups start from the window's decor view, so this must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CashRefundOrderActivity_ViewBinding(CashRefundOrderActivity target, View source) {
        // Kept so that unbind can reach the same activity later.
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The string names
        // the field in that error.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
        target.orderItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderItemRecyclerView, "field 'orderItemRecyclerView'", RecyclerView.class);
        target.tvRefundBean = Utils.findRequiredViewAsType(source, R.id.tv_refundBean, "field 'tvRefundBean'", TextView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tvRefundAmount'", TextView.class);
        target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commissionRate, "field 'tvCommissionRate'", TextView.class);
        target.tvDeductCommission = Utils.findRequiredViewAsType(source, R.id.tv_deductCommission, "field 'tvDeductCommission'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_orderCode, "field 'tvOrderCode'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tvOrderDate'", TextView.class);
        target.tvRefundDate = Utils.findRequiredViewAsType(source, R.id.tv_refundDate, "field 'tvRefundDate'", TextView.class);
        target.tv_refund_orderCode = Utils.findRequiredViewAsType(source, R.id.tv_refund_orderCode, "field 'tv_refund_orderCode'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before the field is nulled, so the views can still be cleared through
        // it.
        CashRefundOrderActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind hits the state check above rather than nulling the
        // fields again.
        this.target = null;

        // Nulls exactly the eleven fields the constructor set, so the activity holds no views
        // after teardown; a field added to the constructor needs a matching line here.
        target.tvStoreName = null;
        target.orderItemRecyclerView = null;
        target.tvRefundBean = null;
        target.tvRefundAmount = null;
        target.tvCommissionRate = null;
        target.tvDeductCommission = null;
        target.tvOrderCode = null;
        target.tvOrderDate = null;
        target.tvRefundDate = null;
        target.tv_refund_orderCode = null;
        target.swipeToLoadLayout = null;
    }
}
