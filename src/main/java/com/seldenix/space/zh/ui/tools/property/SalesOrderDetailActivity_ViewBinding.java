/*
 * Binds and clears the annotated view fields of the sales order detail screen. The two-argument
 * constructor looks up each of the sixteen views by id under a root view and casts it to its
 * field's type. A missing or wrongly typed view raises an error naming the field. unbind nulls
 * every field and the stored target, so a second call throws.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SalesOrderDetailActivity_ViewBinding implements Unbinder {
  private SalesOrderDetailActivity target;

  public SalesOrderDetailActivity_ViewBinding(SalesOrderDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SalesOrderDetailActivity_ViewBinding(SalesOrderDetailActivity target, View source) {
    this.target = target;

    // The description string goes into the error message when the view is absent or of another
    // type.
    target.tvSalesOrderState = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_state, "field 'tvSalesOrderState'", TextView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.tvPropertyPhone = Utils.findRequiredViewAsType(source, R.id.tv_property_phone, "field 'tvPropertyPhone'", TextView.class);
    target.imgPropertyPhone = Utils.findRequiredViewAsType(source, R.id.img_property_phone, "field 'imgPropertyPhone'", ImageView.class);
    target.tvPropertyAdree = Utils.findRequiredViewAsType(source, R.id.tv_property_adree, "field 'tvPropertyAdree'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.imgUserPhone = Utils.findRequiredViewAsType(source, R.id.img_user_phone, "field 'imgUserPhone'", ImageView.class);
    target.lvItemOrder = Utils.findRequiredViewAsType(source, R.id.lv_item_order, "field 'lvItemOrder'", ListView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_payment, "field 'tvOrderPayment'", TextView.class);
    target.tvOrderOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_order_time, "field 'tvOrderOrderTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_time, "field 'tvOrderDeliveryTime'", TextView.class);
    target.tvOrderSignTime = Utils.findRequiredViewAsType(source, R.id.tv_order_sign_time, "field 'tvOrderSignTime'", TextView.class);
    target.tvOrderPickTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pick_time, "field 'tvOrderPickTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesOrderDetailActivity target = this.target;
    // The stored target doubles as a bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    // Nulling each field drops the view references. The activity must not use these fields after
    // unbind.
    target.tvSalesOrderState = null;
    target.tvPropertyName = null;
    target.tvPropertyPhone = null;
    target.imgPropertyPhone = null;
    target.tvPropertyAdree = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.imgUserPhone = null;
    target.lvItemOrder = null;
    target.tvOrderCode = null;
    target.tvOrderPayment = null;
    target.tvOrderOrderTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderDeliveryTime = null;
    target.tvOrderSignTime = null;
    target.tvOrderPickTime = null;
  }
}
