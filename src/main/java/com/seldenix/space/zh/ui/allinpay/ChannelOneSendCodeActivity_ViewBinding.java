/*
 * Fills the four view fields of ChannelOneSendCodeActivity from a root view, and nulls them again
 * on unbind. Each lookup goes through findRequiredViewAsType by resource id.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChannelOneSendCodeActivity_ViewBinding implements Unbinder {
  private ChannelOneSendCodeActivity target;

  /**
   * With only an activity, the root view is its window's decor view. That means the content view
   * must already be set.
   */
  public ChannelOneSendCodeActivity_ViewBinding(ChannelOneSendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelOneSendCodeActivity_ViewBinding(ChannelOneSendCodeActivity target, View source) {
    this.target = target;

    target.tvSendCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_sendCodeTv, "field 'tvSendCodeTv'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelOneSendCodeActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendCodeTv = null;
    target.tvPhone = null;
    target.etSmsCode = null;
    target.tvDone = null;
  }
}
