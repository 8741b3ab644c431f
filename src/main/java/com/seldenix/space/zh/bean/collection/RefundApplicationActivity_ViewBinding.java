/*
 * Copies the eight TextViews of the refund screen into the activity's fields by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Utils.findRequiredViewAsType fails with the quoted field name
 * when a view is missing or of another type.
 */
package com.seldenix.space.zh.bean.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class RefundApplicationActivity_ViewBinding implements Unbinder {
  private RefundApplicationActivity target;

  public RefundApplicationActivity_ViewBinding(RefundApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundApplicationActivity_ViewBinding(RefundApplicationActivity target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvShopBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_back_money, "field 'tvShopBackMoney'", TextView.class);
    target.tvUserBackBean = Utils.findRequiredViewAsType(source, R.id.tv_user_back_bean, "field 'tvUserBackBean'", TextView.class);
    target.tvBackPayType = Utils.findRequiredViewAsType(source, R.id.tv_back_pay_type, "field 'tvBackPayType'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundApplicationActivity target = this.target;
    // The target is cleared before the fields, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvPayMoney = null;
    target.tvRefund = null;
    target.tvShopBackMoney = null;
    target.tvUserBackBean = null;
    target.tvBackPayType = null;
  }
}
