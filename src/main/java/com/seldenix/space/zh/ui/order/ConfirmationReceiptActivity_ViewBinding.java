/*
 * Connects ConfirmationReceiptActivity to its layout through ButterKnife. The constructor looks up
 * the list, the two total texts and the confirm button by id and assigns them to the activity's
 * fields. It throws if a view is missing or has the wrong type. unbind clears those fields and
 * drops the activity reference.
 */
package com.seldenix.space.zh.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ConfirmationReceiptActivity_ViewBinding implements Unbinder {
    private ConfirmationReceiptActivity target;

    public ConfirmationReceiptActivity_ViewBinding(ConfirmationReceiptActivity target) {
        // With only the activity given, its window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmationReceiptActivity_ViewBinding(ConfirmationReceiptActivity target, View source) {
        this.target = target;

        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", ListView.class);
        target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
        target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
        target.btnConfirmMationReceipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_mation_receipt, "field 'btnConfirmMationReceipt'", Button.class);
    }

    @Override
    public void unbind() {
        ConfirmationReceiptActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvOrderDetails = null;
        target.tvOrderDetailOrderShowTotalNumber = null;
        target.tvOrderDetailOrderShowTotalNumberBeans = null;
        target.btnConfirmMationReceipt = null;
    }
}
