/*
 * Connects ConfirmationReceiptSuccessActivity to its layout through ButterKnife. The constructor
 * finds the total text, the countdown text and the back button by id. It fails if a view is
 * missing or of another type. unbind sets those fields to null and drops the activity reference.
 */
package com.seldenix.space.zh.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ConfirmationReceiptSuccessActivity_ViewBinding implements Unbinder {
    private ConfirmationReceiptSuccessActivity target;

    public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target) {
        // Given only the activity, the search starts from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmationReceiptSuccessActivity_ViewBinding(ConfirmationReceiptSuccessActivity target, View source) {
        this.target = target;

        target.tvMerchantTotalPellet = Utils.findRequiredViewAsType(source, R.id.tv_merchant_total_pellet, "field 'tvMerchantTotalPellet'", TextView.class);
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
        target.btmOrderSuccessBack = Utils.findRequiredViewAsType(source, R.id.btm_order_success_back, "field 'btmOrderSuccessBack'", Button.class);
    }

    @Override
    public void unbind() {
        ConfirmationReceiptSuccessActivity target = this.target;
        // A second unbind sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMerchantTotalPellet = null;
        target.tvShowTime = null;
        target.btmOrderSuccessBack = null;
    }
}
