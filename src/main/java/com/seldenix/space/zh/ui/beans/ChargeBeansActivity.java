/*
 * Lets the user type a recharge amount, shows the matching bean count as they type, and on confirm
 * opens ChargeAmountActivity with both values. A TextWatcher recomputes cashWithdrawAmount on
 * every edit as amount × 10 / 3, formatted by MoneyUtils.formatDouble. The confirm listener
 * accepts only an integer of at least 1 and forwards the last bean text the watcher produced. The
 * toolbar's right-hand text opens ChargeRecordActivity.
 */
package com.seldenix.space.zh.ui.beans;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh3721.organization.R;

public class ChargeBeansActivity extends NormalActivity {
    @BindView(R.id.et_charge_value)
    EditText etChargeValue;
    @BindView(R.id.tv_chrage_bean)
    TextView tvChrageBean;

    @BindView(R.id.auto_money_tv)
    TextView auto_money_tv;

    /**
     * Written only by onTextChanged; it stays null until the field's text first changes.
     */
    private String cashWithdrawAmount;
    /**
     * Looked up again on each Enter key press rather than in onCreate.
     */
    private InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_beans);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "我要充豆", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getRightTv().setText("充值记录");
        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);

        // The right-hand toolbar text, labelled "充值记录", is the entry point to the recharge
        // history.
        getRightTv().setOnClickListener(v -> gotoActivity(ChargeBeansActivity.this, ChargeRecordActivity.class));
        tvChrageBean.setOnClickListener(v -> {
            String chargeValue = etChargeValue.getText().toString().trim();
            if (TextUtils.isEmpty(chargeValue)) {
                ToastManage.s(this, "请输入充值金额");
                return;
            }

            // Validation has three outcomes. An empty field gets a prompt. A value below 1, such
            // as "0" or "-3", gets the minimum message. Text that is not an int, such as "12.5" or
            // a number too large for int, throws NumberFormatException. Only an int of at least 1
            // reaches the bundle.
            int value = 0;
             try {
                 value = Integer.parseInt(chargeValue);
                 if (value < 1) {
                     ToastManage.s(this, "单次充值最低1元");
                     return;
                 }
            } catch (NumberFormatException ex){
                ToastManage.s(this, "请输入正确充值金额");
                return;
            }



            Bundle bundle = new Bundle();
            bundle.putInt("chargeValue", value);
            // The bean text is taken from the watcher, not recomputed here, so it reflects the
            // field's latest successfully parsed content.
            bundle.putString("chargeBeanValue", cashWithdrawAmount);
            gotoActivity(ChargeBeansActivity.this, ChargeAmountActivity.class, bundle);
        });

        etChargeValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String autoMoney = etChargeValue.getText().toString().trim();
                if (TextUtils.isEmpty(autoMoney)) {
                    // An empty field counts as 0, which hides the bean label instead of raising an
                    // error.
                    autoMoney = "0";
                }
                try {
                    double money = Double.parseDouble(autoMoney);
                    // For example, 30 gives 30 × 10 / 3 = 100 beans, and 10 gives 33.33…, which
                    // MoneyUtils.formatDouble formats. Decimals such as 12.5 parse here even
                    // though the confirm step rejects them.
                    cashWithdrawAmount = MoneyUtils.formatDouble(money * 10 / 3);
                    // The label hides only when the formatted text equals "0" exactly, so this
                    // depends on what formatDouble returns for zero.
                    if ("0".equals(cashWithdrawAmount)) {
                        auto_money_tv.setVisibility(View.INVISIBLE);
                    } else {
                        auto_money_tv.setVisibility(View.VISIBLE);
                        auto_money_tv.setText("豆个数：" + cashWithdrawAmount + "豆");
                    }
                } catch (NumberFormatException ex ) {
                    // Unparseable text leaves cashWithdrawAmount at its previous value and shows a
                    // toast on every such edit.
                    ToastManage.s(ChargeBeansActivity.this, "请输入正确的充值金额");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    //回车隐藏软件盘
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Enter key event is consumed by returning true, so Enter never reaches the EditText
        // or the rest of the dispatch chain; it only hides the soft keyboard.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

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
}
