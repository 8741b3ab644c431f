/*
 * Binds the activity's @BindView fields to views and later releases them, in the form
 * ButterKnife.bind expects. The activity-only constructor uses the window's decor view as the
 * root, and the two-argument constructor looks up each id under that root and assigns it. unbind
 * nulls every field again. Construction must come after setContentView, because each lookup is
 * required and fails when its id is absent.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

public class CollectionChannelOneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and also serves as the marker that the bindings are still active.
   */
  private CollectionChannelOneActivity target;

  public CollectionChannelOneActivity_ViewBinding(CollectionChannelOneActivity target) {
    // Delegates with the decor view, the top of the window's hierarchy, so any id inflated by
    // setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionChannelOneActivity_ViewBinding(CollectionChannelOneActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException, naming the quoted field,
    // when the id is not found under source.
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvOperateStatus = Utils.findRequiredViewAsType(source, R.id.tv_operate_status, "field 'tvOperateStatus'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantPhone = Utils.findRequiredViewAsType(source, R.id.tv_merchant_phone, "field 'tvMerchantPhone'", TextView.class);
    target.tvMerchantBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_bank_card_No, "field 'tvMerchantBankCardNo'", TextView.class);
    target.tvAgainBankNo = Utils.findRequiredViewAsType(source, R.id.tv_again_bank_No, "field 'tvAgainBankNo'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tv_ID_card, "field 'tvIDCard'", TextView.class);
    target.tvWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_method, "field 'tvWithdrawalMethod'", TextView.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tvMerchantType'", TextView.class);
    target.rlBindCard = Utils.findRequiredViewAsType(source, R.id.rl_bind_card, "field 'rlBindCard'", RelativeLayout.class);
    target.llBindCard = Utils.findRequiredViewAsType(source, R.id.ll_bind_card, "field 'llBindCard'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.llVipActionBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_actionBar, "field 'llVipActionBar'", LinearLayout.class);
    target.llChangePhone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    target.tvRechangeNet = Utils.findRequiredViewAsType(source, R.id.tv_rechange_net, "field 'tvRechangeNet'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionChannelOneActivity target = this.target;
    // A second unbind throws instead of passing silently, since target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field reads as null until the activity is bound again.
    target.tvAuditStatus = null;
    target.tvAuditTime = null;
    target.tvOperateStatus = null;
    target.tvMerchantName = null;
    target.tvMerchantPhone = null;
    target.tvMerchantBankCardNo = null;
    target.tvAgainBankNo = null;
    target.tvIDCard = null;
    target.tvWithdrawalMethod = null;
    target.tvMerchantType = null;
    target.rlBindCard = null;
    target.llBindCard = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightBtn = null;
    target.swipeToLoadLayout = null;
    target.llVipActionBar = null;
    target.llChangePhone = null;
    target.tvRechangeNet = null;
  }
}
