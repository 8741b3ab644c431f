/*
 * Connects each view field of OrderDetailActivity to its view in the layout and later releases
 * them. ButterKnife.bind(activity) finds this class by its name and constructs it with the
 * activity's window decor view. unbind clears the target and nulls every bound field, so the views
 * can be released.
 */
package com.seldenix.space.zh.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh.view.MyListView;
import com.seldenix.space.zh3721.organization.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or its view
        // has a different type. The 14 assignments match the 14 @BindView fields in the activity.
        target.lvOrderDetails = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'lvOrderDetails'", MyListView.class);
        target.tvOrderDetailOrderShowTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number, "field 'tvOrderDetailOrderShowTotalNumber'", TextView.class);
        target.tvOrderDetailOrderShowTotalNumberBeans = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_total_number_beans, "field 'tvOrderDetailOrderShowTotalNumberBeans'", TextView.class);
        target.tvOrderDetailOrderShowHotline = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_show_hotline, "field 'tvOrderDetailOrderShowHotline'", TextView.class);
        target.tvOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderDetailOrderNo'", TextView.class);
        target.tvOrderDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderDetailOrderTime'", TextView.class);
        target.tvOrderDetailOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_send_time, "field 'tvOrderDetailOrderSendTime'", TextView.class);
        target.tvOrderDetailOrderCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_collect_time, "field 'tvOrderDetailOrderCollectTime'", TextView.class);
        target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
        target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
        target.order_adress = Utils.findRequiredViewAsType(source, R.id.order_adress, "field 'order_adress'", TextView.class);
        target.expend_list_ll = Utils.findRequiredViewAsType(source, R.id.expend_list_ll, "field 'expend_list_ll'", LinearLayout.class);
        target.expend_list_tv = Utils.findRequiredViewAsType(source, R.id.expend_list_tv, "field 'expend_list_tv'", TextView.class);
        target.expend_list_iv = Utils.findRequiredViewAsType(source, R.id.expend_list_iv, "field 'expend_list_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call to unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the guard above catches any
        // repeat call.
        this.target = null;

        // After this, any use of these fields in the activity, such as a late network callback
        // setting text, would throw a NullPointerException.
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
    }
}
