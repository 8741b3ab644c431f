/*
 * Wires the order-detail screen's views into GoodOrderDetailMerchantActivity's fields and releases
 * them again. The two-argument constructor looks up each of the 23 ids under source and casts each
 * view to its field's type. A missing id or a wrong type stops construction with an exception that
 * names the field. unbind reverses this by setting every one of those fields to null, and it can
 * run only once per binding.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.goodorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

public class GoodOrderDetailMerchantActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null to mark the binding as spent.
     */
    private GoodOrderDetailMerchantActivity target;

    public GoodOrderDetailMerchantActivity_ViewBinding(GoodOrderDetailMerchantActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodOrderDetailMerchantActivity_ViewBinding(GoodOrderDetailMerchantActivity target,
            View source) {
        this.target = target;

        // lvOrderDetails is cast to the project's own MyListView, so the layout must use that
        // class at lv_order_details.
        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
        target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
        target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
        target.tvOrderDetailOrderShowHotline = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_hotline, "field 'tvOrderDetailOrderShowHotline'", TextView.class);
        target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
        target.tvOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'", TextView.class);
        target.tvOrderDetailOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_send_time, "field 'tvOrderDetailOrderSendTime'", TextView.class);
        target.tvOrderDetailOrderCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_collect_time, "field 'tvOrderDetailOrderCollectTime'", TextView.class);
        // Each string argument is used only in the error text, where it names the field that
        // failed to bind.
        target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
        target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
        target.order_adress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'order_adress'", TextView.class);
        // The expandable list header is bound as three views (a LinearLayout container, a label
        // and an ImageView), and each cast is checked on its own.
        target.expend_list_ll = Utils.findRequiredViewAsType(source, R.id.expend_list_ll, "field 'expend_list_ll'", LinearLayout.class);
        target.expend_list_tv = Utils.findRequiredViewAsType(source, R.id.expend_list_tv, "field 'expend_list_tv'", TextView.class);
        target.expend_list_iv = Utils.findRequiredViewAsType(source, R.id.expend_list_iv, "field 'expend_list_iv'", ImageView.class);
        // Buttons such as btn_confirm_mation_receipt are typed as TextView, so any TextView
        // subclass in the layout passes the cast.
        target.btn_confirm_mation_receipt = Utils.findRequiredViewAsType(source, R.id.btn_confirm_mation_receipt, "field 'btn_confirm_mation_receipt'", TextView.class);
        // Any field added to this list needs a matching null assignment in unbind, or the view
        // outlives the binding.
        target.tv_order_detail_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cancel_time, "field 'tv_order_detail_cancel_time'", TextView.class);
        target.tv_order_detail_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tv_order_detail_pay_time'", TextView.class);
        target.tv_order_detail_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_complete_time, "field 'tv_order_detail_complete_time'", TextView.class);
        target.shop_name_tv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shop_name_tv'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.tv_look_logistics = Utils.findRequiredViewAsType(source, R.id.tv_look_logistics, "field 'tv_look_logistics'", TextView.class);
        target.tv_order_detail_message = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_message, "field 'tv_order_detail_message'", TextView.class);
        // Last of the 23 lookups; all must succeed before the binding object exists.
        target.btn_apply_after = Utils.findRequiredViewAsType(source, R.id.btn_apply_after, "field 'btn_apply_after'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local first so the field can be cleared before the views are.
        GoodOrderDetailMerchantActivity target = this.target;
        // A second call finds target null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets the same 23 fields to null in the constructor's order, dropping the activity's
        // references to the view tree.
        target.lvOrderDetails = null;
        target.tvOrderDetailOrderShowTotalNumber = null;
        target.tvOrderDetailOrderShowTotalNumberBeans = null;
        target.tvOrderDetailOrderShowHotline = null;
        target.tvOrderDetailOrderNo = null;
        target.tvOrderDetailOrderTime = null;
        target.tvOrderDetailOrderSendTime = null;
        target.tvOrderDetailOrderCollectTime = null;
        target.order_name = null;
        target.order_phone = null;
        target.order_adress = null;
        target.expend_list_ll = null;
        target.expend_list_tv = null;
        target.expend_list_iv = null;
        target.btn_confirm_mation_receipt = null;
        target.tv_order_detail_cancel_time = null;
        target.tv_order_detail_pay_time = null;
        target.tv_order_detail_complete_time = null;
        target.shop_name_tv = null;
        target.tv_pay = null;
        target.tv_look_logistics = null;
        target.tv_order_detail_message = null;
        // After this, any use of these fields in the activity reads null.
        target.btn_apply_after = null;
    }
}
