/*
 * Butter Knife binding for PropertyApplySettlementActivity: the constructors find five views by id
 * inside a view tree and store them in the activity's fields, and unbind clears them. The five are
 * the bank label, amount field, "all" text, balance label and confirm button. Each lookup is
 * required and type-checked, so a layout missing any of these ids, or holding the wrong view type,
 * makes binding throw rather than failing later.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class PropertyApplySettlementActivity_ViewBinding implements Unbinder {
  private PropertyApplySettlementActivity target;

  @UiThread
  public PropertyApplySettlementActivity_ViewBinding(PropertyApplySettlementActivity target) {
    // Binds against the window's decor view, which only contains these views after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyApplySettlementActivity_ViewBinding(PropertyApplySettlementActivity target,
      View source) {
    this.target = target;

    target.et_request_alipay_number = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_number, "field 'et_request_alipay_number'", TextView.class);
    target.et_request_alipay_money = Utils.findRequiredViewAsType(source, R.id.et_request_alipay_money, "field 'et_request_alipay_money'", EditText.class);
    target.tv_all_settment = Utils.findRequiredViewAsType(source, R.id.tv_all_settment, "field 'tv_all_settment'", TextView.class);
    target.tv_canWithAmount = Utils.findRequiredViewAsType(source, R.id.tv_canWithAmount, "field 'tv_canWithAmount'", TextView.class);
    target.btn_request_money_confirm = Utils.findRequiredViewAsType(source, R.id.btn_request_money_confirm, "field 'btn_request_money_confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyApplySettlementActivity target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_request_alipay_number = null;
    target.et_request_alipay_money = null;
    target.tv_all_settment = null;
    target.tv_canWithAmount = null;
    // After this the activity no longer holds references to any of the five views.
    target.btn_request_money_confirm = null;
  }
}
