/*
 * Attaches the sign-in screen's views to SignActivity's fields and detaches them again.
 * Construction finds each view by id under a root and assigns it, cast to its type, to the
 * matching activity field. unbind() sets every one of those fields to null again. SignActivity
 * reads these fields after ButterKnife.bind(this) in onCreate and in its callbacks, so the binding
 * must exist before any of those run.
 */
package com.seldenix.space.zh.ui.tools.sign;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
* 签到
*/
public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind() sets it to null.
   */
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another class, and
    // names the field in the message; all 13 lookups must succeed for construction to finish.
    target.tvShenqignren = Utils.findRequiredViewAsType(source, R.id.tv_shenqignren, "field 'tvShenqignren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCommpany = Utils.findRequiredViewAsType(source, R.id.tv_commpany, "field 'tvCommpany'", TextView.class);
    target.tvCommpanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_commpany_addr, "field 'tvCommpanyAddr'", TextView.class);
    target.tvYaoqingrenPhone = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingren_phone, "field 'tvYaoqingrenPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgPhoneShowTip = Utils.findRequiredViewAsType(source, R.id.tv_msg_phone_show_tip, "field 'tvMsgPhoneShowTip'", TextView.class);
    target.etPhoneMsg = Utils.findRequiredViewAsType(source, R.id.et_phone_msg, "field 'etPhoneMsg'", EditText.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    target.btSignIn = Utils.findRequiredViewAsType(source, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", LinearLayout.class);
    target.scrllView = Utils.findRequiredViewAsType(source, R.id.scrll_view, "field 'scrllView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind() throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code in SignActivity that still touches
    // them after unbind fails.
    target.tvShenqignren = null;
    target.tvPhone = null;
    target.tvCity = null;
    target.tvCommpany = null;
    target.tvCommpanyAddr = null;
    target.tvYaoqingrenPhone = null;
    target.tvTime = null;
    target.tvMsgPhoneShowTip = null;
    target.etPhoneMsg = null;
    target.btnSendMsg = null;
    target.btSignIn = null;
    target.swipeTarget = null;
    target.scrllView = null;
  }
}
