/*
 * Fills LoginMechanismActivity's nine view fields from the given root view by id, each cast to its
 * declared widget type, and unbind sets them all back to null. The one-argument constructor uses
 * the activity window's decor view as the root, so the content view must already be set. Each
 * lookup is required, so a missing id or wrong widget type fails binding rather than leaving a
 * null field.
 */
package com.seldenix.space.zh.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class LoginMechanismActivity_ViewBinding implements Unbinder {
  private LoginMechanismActivity target;

  public LoginMechanismActivity_ViewBinding(LoginMechanismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginMechanismActivity_ViewBinding(LoginMechanismActivity target, View source) {
    this.target = target;

    target.tvMerchantRegister = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register, "field 'tvMerchantRegister'", TextView.class);
    target.tvMerchantForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_merchant_forget_pw, "field 'tvMerchantForgetPw'", TextView.class);
    target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_verification_code = Utils.findRequiredViewAsType(source, R.id.et_login_verification_code, "field 'et_login_verification_code'", EditText.class);
    target.btn_bing_send = Utils.findRequiredViewAsType(source, R.id.btn_bing_send, "field 'btn_bing_send'", TextView.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvUserAgreement2 = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement2, "field 'tvUserAgreement2'", TextView.class);
    // The field name checkGraged and the id checked_login_mechainsm_xieyi differ; the quoted text
    // names the field, not the id.
    target.checkGraged = Utils.findRequiredViewAsType(source, R.id.checked_login_mechainsm_xieyi, "field 'checkGraged'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginMechanismActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantRegister = null;
    target.tvMerchantForgetPw = null;
    target.btnLoginLogin = null;
    target.et_login_phone = null;
    target.et_login_verification_code = null;
    target.btn_bing_send = null;
    target.tvUserAgreement = null;
    target.tvUserAgreement2 = null;
    target.checkGraged = null;
  }
}
