/*
 * Looks up the payment-records screen's nine views and stores them in the activity's fields, then
 * releases them on unbind. Each lookup is required, so a layout missing any of these ids fails at
 * binding time with an exception that names the field. unbind may run only once: it drops the
 * target and nulls every field, and a second call throws.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
    private PaymentRecordsActivity target;

    public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target) {
        // Searches from the window's decor view, so the content view must already be set when
        // binding runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for each id. Every field is assigned here in turn.
     */
    public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReceivingTotal = Utils.findRequiredViewAsType(source, R.id.tv_receiving_total, "field 'tvReceivingTotal'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", SwipeMenuRecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rlEmptShow = Utils.findRequiredViewAsType(source, R.id.rl_empt_show, "field 'rlEmptShow'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PaymentRecordsActivity target = this.target;
        // The target is cleared before the fields, so any later unbind trips this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvReceivingTotal = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.ivEmpty = null;
        target.tvTips = null;
        target.rlEmptShow = null;
    }
}
