/*
 * Fills each of MerchantSetNewActivity's thirteen @BindView fields by looking its id up under a
 * root view and casting it to the field's type, and sets the same thirteen fields back to null in
 * unbind.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * The single target reference is what makes unbind work only once: it is cleared on the first
 * call.
 */
public class MerchantSetNewActivity_ViewBinding implements Unbinder {
  private MerchantSetNewActivity target;

  public MerchantSetNewActivity_ViewBinding(MerchantSetNewActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the content layout,
    // including the toolbar area set up by the base activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: if an id is missing from the layout, or the view there is of
   * another type, binding fails with an exception whose message uses the field description given
   * as the third argument.
   */
  public MerchantSetNewActivity_ViewBinding(MerchantSetNewActivity target, View source) {
    this.target = target;

    target.trPersonalReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tr_personal_receiving_address, "field 'trPersonalReceivingAddress'", TableRow.class);
    target.trPersonalSettingCheckVersion = Utils.findRequiredViewAsType(source, R.id.tr_personal_setting_check_version, "field 'trPersonalSettingCheckVersion'", TableRow.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.lin_personal_basic_info_exit = Utils.findRequiredViewAsType(source, R.id.lin_personal_basic_info_exit, "field 'lin_personal_basic_info_exit'", LinearLayout.class);
    target.tvPersonalCenterCheckVersion = Utils.findRequiredViewAsType(source, R.id.tv_personal_center_check_version, "field 'tvPersonalCenterCheckVersion'", TextView.class);
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    target.trPersonalSettingAlipayPassword = Utils.findRequiredViewAsType(source, R.id.tr_personal_setting_alipay_password, "field 'trPersonalSettingAlipayPassword'", TableRow.class);
    target.tvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    target.trSystemNotification = Utils.findRequiredViewAsType(source, R.id.tr_system_notification, "field 'trSystemNotification'", TableRow.class);
    target.trLogOffAccount = Utils.findRequiredViewAsType(source, R.id.tr_logOff_account, "field 'trLogOffAccount'", TableRow.class);
    target.st_open_notice = Utils.findRequiredViewAsType(source, R.id.st_open_notice, "field 'st_open_notice'", Switch.class);
    target.btn_open_notice = Utils.findRequiredViewAsType(source, R.id.btn_open_notice, "field 'btn_open_notice'", Button.class);
    target.tv_app_user = Utils.findRequiredViewAsType(source, R.id.tv_app_user, "field 'tv_app_user'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantSetNewActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing;
    // target is cleared before the fields so that repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trPersonalReceivingAddress = null;
    target.trPersonalSettingCheckVersion = null;
    target.tvAppVersion = null;
    target.lin_personal_basic_info_exit = null;
    target.tvPersonalCenterCheckVersion = null;
    target.tvYinsi = null;
    target.trPersonalSettingAlipayPassword = null;
    target.tvYhxy = null;
    target.trSystemNotification = null;
    target.trLogOffAccount = null;
    target.st_open_notice = null;
    target.btn_open_notice = null;
    target.tv_app_user = null;
  }
}
