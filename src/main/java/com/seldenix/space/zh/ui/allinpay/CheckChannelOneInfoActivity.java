/*
 * Opens a read-only screen for viewing the active collection account. It sets the layout, binds
 * the nine views and styles the title, status bar and navigation bar. onCreate writes nothing into
 * the bound views, so they show whatever the layout holds.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * 查看生效账户信息
 */
public class CheckChannelOneInfoActivity extends NormalActivity {
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_phone)
    TextView tvMerchantPhone;
    @BindView(R.id.tv_merchant_bank_card_No)
    TextView tvMerchantBankCardNo;
    @BindView(R.id.tv_again_bank_No)
    TextView tvAgainBankNo;
    @BindView(R.id.tv_ID_card)
    TextView tvIDCard;
    @BindView(R.id.tv_withdrawal_method)
    TextView tvWithdrawalMethod;
    @BindView(R.id.tv_merchant_type)
    TextView tvMerchantType;
    @BindView(R.id.rl_bind_card)
    RelativeLayout rlBindCard;
    @BindView(R.id.ll_bind_card)
    LinearLayout llBindCard;

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate so that it is in place when the base
        // class sets up the title.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_channel_one);
        // Binding has to come after setContentView, because every bound view is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "查看生效收款账号");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
    }
}
