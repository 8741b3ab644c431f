/*
 * Connects the activity's five view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Unbind may run once; a second call throws because target is already null.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class YishengVerificationCodeActivity_ViewBinding implements Unbinder {
  private YishengVerificationCodeActivity target;

  public YishengVerificationCodeActivity_ViewBinding(YishengVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YishengVerificationCodeActivity_ViewBinding(YishengVerificationCodeActivity target,
      View source) {
    this.target = target;

    // The description string names the field and is used in ButterKnife's error when a view is
    // missing or has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvSendCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_sendCodeTv, "field 'tvSendCodeTv'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip, "field 'tvVerifyCodeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    YishengVerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvSendCodeTv = null;
    target.tvDone = null;
    target.tvVerifyCodeTip = null;
  }
}
