/*
 * Assigns the five view fields of BigMerchantMoneyInfoBanksActivity from a layout by id and nulls
 * them on unbind; each lookup throws if its id is missing or its view has another type, and unbind
 * may run only once.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class BigMerchantMoneyInfoBanksActivity_ViewBinding implements Unbinder {
  private BigMerchantMoneyInfoBanksActivity target;

  /**
   * Searches the window decor view, which is why the activity calls bind only after
   * setContentView.
   */
  public BigMerchantMoneyInfoBanksActivity_ViewBinding(
      BigMerchantMoneyInfoBanksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigMerchantMoneyInfoBanksActivity_ViewBinding(BigMerchantMoneyInfoBanksActivity target,
      View source) {
    this.target = target;

    // The EditText, two Buttons and two TextViews bound here are the views that the activity's
    // onCreate and onClick use.
    target.etBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'etBankCode'", EditText.class);
    target.btnInfoNextThree = Utils.findRequiredViewAsType(source, R.id.btn_info_next_three, "field 'btnInfoNextThree'", Button.class);
    target.tvUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'tvUpdatePhone'", TextView.class);
    target.btnInfoAccumulationFund = Utils.findRequiredViewAsType(source, R.id.btn_info_accumulation_fund, "field 'btnInfoAccumulationFund'", Button.class);
    target.tvResetNetwork = Utils.findRequiredViewAsType(source, R.id.tv_reset_network, "field 'tvResetNetwork'", TextView.class);
  }

  @Override
  public void unbind() {
    BigMerchantMoneyInfoBanksActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCode = null;
    target.btnInfoNextThree = null;
    target.tvUpdatePhone = null;
    target.btnInfoAccumulationFund = null;
    target.tvResetNetwork = null;
  }
}
