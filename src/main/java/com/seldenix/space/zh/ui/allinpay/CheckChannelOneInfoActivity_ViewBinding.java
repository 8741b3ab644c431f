/*
 * Assigns the nine view fields of CheckChannelOneInfoActivity (seven text views, a relative layout
 * and a linear layout) from a root view, and nulls them again on unbind. Each lookup goes by
 * resource id through findRequiredViewAsType.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CheckChannelOneInfoActivity_ViewBinding implements Unbinder {
  private CheckChannelOneInfoActivity target;

  /**
   * This constructor uses the activity window's decor view as the root. It therefore needs
   * setContentView to have run first, or the required lookups will fail.
   */
  public CheckChannelOneInfoActivity_ViewBinding(CheckChannelOneInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or a view of the wrong type, makes the required lookup throw.
   * So the layout and these fields must change together.
   */
  public CheckChannelOneInfoActivity_ViewBinding(CheckChannelOneInfoActivity target, View source) {
    this.target = target;

    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantPhone = Utils.findRequiredViewAsType(source, R.id.tv_merchant_phone, "field 'tvMerchantPhone'", TextView.class);
    target.tvMerchantBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_bank_card_No, "field 'tvMerchantBankCardNo'", TextView.class);
    target.tvAgainBankNo = Utils.findRequiredViewAsType(source, R.id.tv_again_bank_No, "field 'tvAgainBankNo'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tv_ID_card, "field 'tvIDCard'", TextView.class);
    target.tvWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_method, "field 'tvWithdrawalMethod'", TextView.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tvMerchantType'", TextView.class);
    target.rlBindCard = Utils.findRequiredViewAsType(source, R.id.rl_bind_card, "field 'rlBindCard'", RelativeLayout.class);
    target.llBindCard = Utils.findRequiredViewAsType(source, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckChannelOneInfoActivity target = this.target;
    // The target reference is cleared before the fields are, so a repeated unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its hold on the views after unbinding.
    target.tvMerchantName = null;
    target.tvMerchantPhone = null;
    target.tvMerchantBankCardNo = null;
    target.tvAgainBankNo = null;
    target.tvIDCard = null;
    target.tvWithdrawalMethod = null;
    target.tvMerchantType = null;
    target.rlBindCard = null;
    target.llBindCard = null;
  }
}
