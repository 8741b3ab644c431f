/*
 * Binds and releases the nine view fields of DeliveryErrorOrderListAdapter's row holder for Butter
 * Knife. The constructor finds each view by id in the source view and assigns it to the holder's
 * package-private field. unbind clears the target and every field, and a second call throws.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class DeliveryErrorOrderListAdapter$DeliveryErrorOrderListViewHolder_ViewBinding implements Unbinder {
  private DeliveryErrorOrderListAdapter.DeliveryErrorOrderListViewHolder target;

  @UiThread
  public DeliveryErrorOrderListAdapter$DeliveryErrorOrderListViewHolder_ViewBinding(
      DeliveryErrorOrderListAdapter.DeliveryErrorOrderListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class. The quoted field name goes into that error.
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCreateUserName = Utils.findRequiredViewAsType(source, R.id.tv_create_user_name, "field 'tvCreateUserName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    target.llDriverPhone = Utils.findRequiredViewAsType(source, R.id.ll_driver_phone, "field 'llDriverPhone'", LinearLayout.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    // llCreateUserPhone is looked up with the ll_create_user_name id.
    target.llCreateUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_create_user_name, "field 'llCreateUserPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryErrorOrderListAdapter.DeliveryErrorOrderListViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer references the holder.
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.tvDeliveryType = null;
    target.tvStatus = null;
    target.tvStoreName = null;
    target.tvCreateUserName = null;
    target.tvCreateTime = null;
    target.tvOperate = null;
    target.llDriverPhone = null;
    target.tvDriverPhone = null;
    target.llCreateUserPhone = null;
  }
}
