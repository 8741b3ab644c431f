/*
 * Shows the result of a completed bean charge. onCreate styles the shared title bar, reads the
 * charged money and bean count from the launching Intent, and writes them into two text views
 * bound by ButterKnife. The right-hand title text acts as a Done button that opens the charge
 * record page and closes this one.
 */
package com.seldenix.space.zh.ui.beans;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

public class ChargeSuccessActivity extends NormalActivity {

    private double chargeValue;
    private String chargeBeanValue;

    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.beans_tv)
    TextView beans_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_bean_success);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getRightTv().setText("完成");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);

        // 获取充值数据
        Intent intent = getIntent();
        // A missing extra falls back to -1, which is then formatted and shown as the money amount.
        chargeValue = intent.getDoubleExtra("chargeValue", -1);
        chargeBeanValue = intent.getStringExtra("chargeBeanValue");

        money_tv.setText(MoneyUtils.formatDouble(chargeValue) + "元");
        // The bean count is shown as passed. A missing extra is null, and string concatenation
        // renders it as the text null.
        beans_tv.setText(chargeBeanValue + "豆");

        // 点击完成，跳转到充值记录页
        getRightTv().setOnClickListener(v -> {
            gotoActivity(this, ChargeRecordActivity.class);
            // Finishing here removes this page from the back stack, so leaving the record page
            // does not return to it.
            finish();
        });
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void rightMenu() {
    }
}
