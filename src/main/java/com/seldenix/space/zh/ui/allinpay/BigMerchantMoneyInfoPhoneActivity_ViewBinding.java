/*
 * Connects the phone activity's five annotated fields to views found by id, then detaches them
 * again on unbind.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BigMerchantMoneyInfoPhoneActivity_ViewBinding implements Unbinder {
  private BigMerchantMoneyInfoPhoneActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public BigMerchantMoneyInfoPhoneActivity_ViewBinding(BigMerchantMoneyInfoPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type; the quoted field text
   * names the field in that error.
   */
  public BigMerchantMoneyInfoPhoneActivity_ViewBinding(BigMerchantMoneyInfoPhoneActivity target,
      View source) {
    this.target = target;

    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.btnBingSend = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btnBingSend'", TextView.class);
    target.etRegisterVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_register_verification_code, "field 'etRegisterVerificationCode'", EditText.class);
    target.btnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'btnRegisterNext'", Button.class);
    target.tvResetNetwork = Utils.findRequiredViewAsType(source, R.id.tv_reset_network, "field 'tvResetNetwork'", TextView.class);
  }

  @Override
  public void unbind() {
    BigMerchantMoneyInfoPhoneActivity target = this.target;
    // A second unbind throws rather than silently succeeding; the target is cleared before the
    // fields, so a repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterPhone = null;
    target.btnBingSend = null;
    target.etRegisterVerificationCode = null;
    target.btnRegisterNext = null;
    target.tvResetNetwork = null;
  }
}
