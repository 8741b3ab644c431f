/*
 * Finds the recharge dialog's close icon, title, amount and bean labels, payment-method icons and
 * pay button under a root view and stores them in the dialog's fields. unbind clears those fields;
 * it is final, and a second call throws.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

public class CashChargeBeanDialog_ViewBinding implements Unbinder {
  private CashChargeBeanDialog target;

  /**
   * Searches from the window decor view, so it works only after setContentView has run.
   */
  public CashChargeBeanDialog_ViewBinding(CashChargeBeanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashChargeBeanDialog_ViewBinding(CashChargeBeanDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view class stops binding with an exception that names the field.
    target.dialogCloseIv = Utils.findRequiredViewAsType(source, R.id.dialog_close_iv, "field 'dialogCloseIv'", ImageView.class);
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.tvCashBeans = Utils.findRequiredViewAsType(source, R.id.tv_cash_beans, "field 'tvCashBeans'", TextView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.ivZhifubaoRight = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_right, "field 'ivZhifubaoRight'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    CashChargeBeanDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCloseIv = null;
    target.dialogTitleTv = null;
    target.tvCashAmount = null;
    target.tvCashBeans = null;
    target.ivZhifubao = null;
    target.ivZhifubaoRight = null;
    target.tvPay = null;
  }
}
