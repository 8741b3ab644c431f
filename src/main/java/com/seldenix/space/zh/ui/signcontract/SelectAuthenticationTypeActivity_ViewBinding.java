/*
 * Wires the views of SelectAuthenticationTypeActivity's layout into that activity's fields and
 * clears them again. One constructor looks the views up under the window's decor view, and the
 * other looks them up under any given root. Each of the sixteen fields is found by its resource id
 * and cast to its declared widget class. unbind() nulls the same fields once, so the activity
 * stops holding those views.
 */
package com.seldenix.space.zh.ui.signcontract;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class SelectAuthenticationTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind() nulls it, and unbind() uses
   * that null to detect a second call.
   */
  private SelectAuthenticationTypeActivity target;

  /**
   * Searches the whole window, so it must run after the activity's content view is set, or the
   * required lookups fail.
   */
  public SelectAuthenticationTypeActivity_ViewBinding(SelectAuthenticationTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the given class. The
   * quoted field name goes into that error message, so a mismatch is reported by field rather than
   * by raw id.
   */
  public SelectAuthenticationTypeActivity_ViewBinding(SelectAuthenticationTypeActivity target,
      View source) {
    this.target = target;

    target.cbPersonalType = Utils.findRequiredViewAsType(source, R.id.cb_personal_type, "field 'cbPersonalType'", CheckBox.class);
    target.btnPersonalType = Utils.findRequiredViewAsType(source, R.id.btn_personal_type, "field 'btnPersonalType'", Button.class);
    target.cbCompanyType = Utils.findRequiredViewAsType(source, R.id.cb_company_type, "field 'cbCompanyType'", CheckBox.class);
    target.btnCompanyType = Utils.findRequiredViewAsType(source, R.id.btn_company_type, "field 'btnCompanyType'", Button.class);
    target.ibPicture1 = Utils.findRequiredViewAsType(source, R.id.ib_picture1, "field 'ibPicture1'", ImageView.class);
    target.ivClosed1 = Utils.findRequiredViewAsType(source, R.id.iv_closed1, "field 'ivClosed1'", ImageView.class);
    target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
    target.ibPicture2 = Utils.findRequiredViewAsType(source, R.id.ib_picture2, "field 'ibPicture2'", ImageView.class);
    target.ivClosed2 = Utils.findRequiredViewAsType(source, R.id.iv_closed2, "field 'ivClosed2'", ImageView.class);
    target.tvCardInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_card_info1, "field 'tvCardInfo1'", TextView.class);
    target.ibPicture3 = Utils.findRequiredViewAsType(source, R.id.ib_picture3, "field 'ibPicture3'", ImageView.class);
    target.ivClosed3 = Utils.findRequiredViewAsType(source, R.id.iv_closed3, "field 'ivClosed3'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.checkedLoginMechainsmXieyi = Utils.findRequiredViewAsType(source, R.id.checked_login_mechainsm_xieyi, "field 'checkedLoginMechainsmXieyi'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.llMechainsmXieyi = Utils.findRequiredViewAsType(source, R.id.ll_mechainsm_xieyi, "field 'llMechainsmXieyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectAuthenticationTypeActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPersonalType = null;
    target.btnPersonalType = null;
    target.cbCompanyType = null;
    target.btnCompanyType = null;
    target.ibPicture1 = null;
    target.ivClosed1 = null;
    target.tvCardInfo = null;
    target.ibPicture2 = null;
    target.ivClosed2 = null;
    target.tvCardInfo1 = null;
    target.ibPicture3 = null;
    target.ivClosed3 = null;
    target.tvStep = null;
    target.checkedLoginMechainsmXieyi = null;
    target.tvUserAgreement = null;
    target.llMechainsmXieyi = null;
  }
}
