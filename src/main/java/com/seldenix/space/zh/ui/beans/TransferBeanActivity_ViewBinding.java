/*
 * ButterKnife binder for TransferBeanActivity. It looks up six views under a root view: the bean
 * total, merchant name, amount input, confirm button, store list layout and store list. It assigns
 * them to the activity's fields, and unbind nulls the same six fields once.
 */
package com.seldenix.space.zh.ui.beans;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class TransferBeanActivity_ViewBinding implements Unbinder {
    private TransferBeanActivity target;

    @UiThread
    public TransferBeanActivity_ViewBinding(TransferBeanActivity target) {
        // Searches from the window's decor view, so the activity must call setContentView before
        // binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferBeanActivity_ViewBinding(TransferBeanActivity target, View source) {
        this.target = target;

        target.tvTotalBeans = Utils.findRequiredViewAsType(source, R.id.tv_total_beans, "field 'tvTotalBeans'", TextView.class);
        // The merchant name is bound as a TextView, matching the activity's field type, so the
        // layout's view may be an EditText or any other TextView subclass.
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", TextView.class);
        target.etBeanAmount = Utils.findRequiredViewAsType(source, R.id.et_bean_amount, "field 'etBeanAmount'", EditText.class);
        target.tvConfirmTransferBean = Utils.findRequiredViewAsType(source, R.id.tv_confirm_transfer_bean, "field 'tvConfirmTransferBean'", TextView.class);
        target.select_store_ll = Utils.findRequiredViewAsType(source, R.id.select_store_ll, "field 'select_store_ll'", LinearLayout.class);
        target.select_store_rcv = Utils.findRequiredViewAsType(source, R.id.select_store_rcv, "field 'select_store_rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferBeanActivity target = this.target;
        // After the first unbind, target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalBeans = null;
        target.etMerchantName = null;
        target.etBeanAmount = null;
        target.tvConfirmTransferBean = null;
        target.select_store_ll = null;
        target.select_store_rcv = null;
    }
}
