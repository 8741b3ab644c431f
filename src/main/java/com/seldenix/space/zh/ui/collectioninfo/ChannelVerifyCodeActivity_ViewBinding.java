/*
 * Connects each @BindView field of ChannelVerifyCodeActivity to its view by resource id, searching
 * under a given root view. unbind clears those fields again. The activity's ButterKnife.bind call
 * creates this binder, and unbind may run only once.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class ChannelVerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, after which null marks the binding as cleared.
   */
  private ChannelVerifyCodeActivity target;

  public ChannelVerifyCodeActivity_ViewBinding(ChannelVerifyCodeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelVerifyCodeActivity_ViewBinding(ChannelVerifyCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field description goes into that error message.
    target.llVipActionBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_actionBar, "field 'llVipActionBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvVerifyCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_tip, "field 'tvVerifyCodeTip'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvSendCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_sendCodeTv, "field 'tvSendCodeTv'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    ChannelVerifyCodeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.llVipActionBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.tvVerifyCodeTip = null;
    target.etSmsCode = null;
    target.tvSendCodeTv = null;
    target.tvDone = null;
    target.etPhone = null;
  }
}
