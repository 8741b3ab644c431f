/*
 * Connects each of the commission screen's ten view fields, nine text views and one refund row
 * layout, to the view with the matching id. unbind sets them all back to null.
 */
package com.seldenix.space.zh.ui.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    // Uses the window's decor view as the lookup root, which holds the content only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the found view is not
    // the expected class, so a layout missing any of these ids fails while binding.
    target.tv_receive_type = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tv_receive_type'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_real_pay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tv_real_pay'", TextView.class);
    target.tv_platform_income = Utils.findRequiredViewAsType(source, R.id.tv_platform_income, "field 'tv_platform_income'", TextView.class);
    target.tv_commission_rate = Utils.findRequiredViewAsType(source, R.id.tv_commission_rate, "field 'tv_commission_rate'", TextView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    target.tv_trading_time = Utils.findRequiredViewAsType(source, R.id.tv_trading_time, "field 'tv_trading_time'", TextView.class);
    target.tv_user_refund_amount_value = Utils.findRequiredViewAsType(source, R.id.tv_user_refund_amount_value, "field 'tv_user_refund_amount_value'", TextView.class);
    target.ll_user_refund_amount = Utils.findRequiredViewAsType(source, R.id.ll_user_refund_amount, "field 'll_user_refund_amount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommissionDetailActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are set to null, so the activity must not touch these views once unbind has
    // run.
    target.tv_receive_type = null;
    target.tv_store_name = null;
    target.tv_pay_type = null;
    target.tv_real_pay = null;
    target.tv_platform_income = null;
    target.tv_commission_rate = null;
    target.tv_commission = null;
    target.tv_trading_time = null;
    target.tv_user_refund_amount_value = null;
    target.ll_user_refund_amount = null;
  }
}
