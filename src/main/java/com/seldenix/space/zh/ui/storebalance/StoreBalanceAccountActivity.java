/*
 * Reads storeId and the account list from the launching intent's extras, hides both balance rows,
 * then shows and fills a row for each account found. Accounts are handled in list order. If
 * several accounts fall into the same row, the last one's balance is the one left showing.
 */
package com.seldenix.space.zh.ui.storebalance;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.storebalance.StoreAccountBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;

/**
 * 余额查询结果：会员在本门店的账户余额。StoreBalanceActivity 查到账户后带着 storeAccountBeanList 和
 * storeId 打开本页。会员充值账户（accountType 为 STORE_VIP_MEMBER_ACCOUNT，与查询时所用类型相同）的余额
 * 显示在充值账户一栏，其余账户的余额显示在现金券账户一栏；没有对应账户的一栏不显示。
 */
public class StoreBalanceAccountActivity extends NormalActivity {

    @BindView(R.id.cash_coupon_account_ll)
    RelativeLayout cash_coupon_account_ll;//现金券账户
    @BindView(R.id.recharge_account_ll)
    RelativeLayout recharge_account_ll;//充值账户
    @BindView(R.id.cash_balance_tv)
    TextView cash_balance_tv;//现金券账户余额
    @BindView(R.id.recharge_account_tv)
    TextView recharge_account_tv;//充值账户余额

    private String storeId;//门店id
    private ArrayList<StoreAccountBean> storeAccountBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_balance_account);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "余额查询", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(StoreBalanceAccountActivity.this, R.color.merchanism_main_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storeId = bundle.getString("storeId");
            // The list arrives as a Serializable; if the key is missing it stays null, which
            // initView treats as having no accounts.
            storeAccountBeans = (ArrayList<StoreAccountBean>) bundle.getSerializable("storeAccountBeanList");
        }
        initView();
    }

    private void initView() {
        // Both rows start hidden, so a row appears only when a matching account is in the list.
        cash_coupon_account_ll.setVisibility(View.GONE);
        recharge_account_ll.setVisibility(View.GONE);
        if (storeAccountBeans == null) {
            return;
        }
        for (StoreAccountBean bean : storeAccountBeans) {
            if (bean == null) {
                continue;
            }
            // A null balance shows as ￥0; any other balance string is shown as given, with no
            // number formatting.
            String balance = bean.getBalance() == null ? "0" : bean.getBalance();
            // The constant is compared first, so a null accountType goes to the cash coupon row
            // instead of throwing.
            if ("STORE_VIP_MEMBER_ACCOUNT".equals(bean.getAccountType())) {
                recharge_account_ll.setVisibility(View.VISIBLE);
                recharge_account_tv.setText("￥" + balance);
            } else {
                cash_coupon_account_ll.setVisibility(View.VISIBLE);
                cash_balance_tv.setText("￥" + balance);
            }
        }
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
