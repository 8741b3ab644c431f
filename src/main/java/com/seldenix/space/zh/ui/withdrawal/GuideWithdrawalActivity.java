/*
 * Screen for withdrawing an amount, where the action button's look and clickability follow what
 * the user types. onCreate sets the title layout type, calls the base class, inflates the layout,
 * binds the views and then runs initView. initView styles the title bar, installs the amount
 * filter and a text watcher, and routes button clicks to submitWithdrawal. Each edit re-parses the
 * amount and passes a flag to changeButtonBg, which is the only place that restyles the button.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jmf.addsubutils.MEditText29;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.EditMoneyInputFilter;
import com.seldenix.space.zh3721.organization.R;

/*
 *
 * 出局提现
 * */
public class GuideWithdrawalActivity extends NormalActivity {


    @BindView(R.id.alipay_account_tv)
    TextView alipay_account_tv;
    @BindView(R.id.ali_amount_et)
    MEditText29 ali_amount_et;
    @BindView(R.id.tv_withdrawal)
    TextView tv_withdrawal;

    /**
     * Installed on the amount field in initView through setFilters, so it applies to every edit
     * after setup.
     */
    InputFilter[] filtersTwo = {new EditMoneyInputFilter()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_withdrawal);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, false, "提现", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray); //设置图片资源
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);
        // Filters are installed before the watcher, so the watcher sees text the filter has
        // already let through.
        ali_amount_et.setFilters(filtersTwo);
        ali_amount_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text instead of s, so surrounding spaces do not affect
                // the check.
                String ali_amout = ali_amount_et.getText().toString().trim();
                boolean enable = true;
                if (null != ali_amout && ali_amout.length() != 0) {
                    try {
                        // For example, "12.5" parses to 12.5, which is positive, so the flag
                        // becomes false and the button turns yellow and clickable. "0" or "-3"
                        // keep the flag true.
                        double account = Double.parseDouble(ali_amout);
                        if (account <= 0) { //无效数值
                            enable = true;
                        }else{
                            enable = false;
                        }
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed, such as "." or "abc", lands here and keeps
                        // the grey, unclickable style.
                        enable = true;
                    }
                }
                // Empty text skips the parse and the flag stays true, so clearing the field also
                // greys the button.
                changeButtonBg(enable);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_withdrawal.setClickable(false);
        // Clicks go to submitWithdrawal, and changeButtonBg later decides whether they are
        // accepted.
        tv_withdrawal.setOnClickListener(view -> submitWithdrawal());
    }

    //改变button背景
    private void changeButtonBg(boolean enable) {
        //判断按钮是否可用
        if (enable) {
            // A true flag gives the grey style with the lighter text color and turns clicks off. A
            // false flag gives the yellow style with darker text and turns clicks on.
            tv_withdrawal.setBackground(getResources().getDrawable(R.drawable.bg_round_18_f1));
            tv_withdrawal.setTextColor(Color.parseColor("#9d9d9d"));
            tv_withdrawal.setClickable(false);
        } else {
            tv_withdrawal.setBackground(getResources().getDrawable(R.drawable.bg_round_18_yellow));
            tv_withdrawal.setTextColor(Color.parseColor("#333333"));
            tv_withdrawal.setClickable(true);
        }
    }

    /**
     * Title-bar callbacks from the base class, and this screen takes no action for any of them.
     */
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
    public void backFinish() {
        // Closes this screen when the back action fires.
        finish();
    }

    private void submitWithdrawal() {

    }
}
