/*
 * Screen for entering an Alipay account for withdrawals. onCreate sets the title layout type,
 * calls the base class, inflates the layout, binds the views and runs initView. initView styles
 * the title bar the same way as the withdrawal screen and connects the submit button to
 * submitAccount. submitAccount reads the trimmed account text and shows a toast when it is blank.
 * The title-bar callbacks are empty, and backFinish closes the activity.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jmf.addsubutils.MEditText29;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh3721.organization.R;

/*
 *
 * 添加提现方式
 * */
public class WithdrawalAccountAddActivity extends NormalActivity {

    @BindView(R.id.real_name_tv)
    TextView real_name_tv;
    @BindView(R.id.ali_account_et)
    MEditText29 ali_account_et;
    @BindView(R.id.tv_submit_account)
    TextView tv_submit_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_account_add);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, false, "提现账号", R.color.base_theme_color);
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

        // Each tap of the submit button runs submitAccount.
        tv_submit_account.setOnClickListener(view -> submitAccount());
    }

    private void submitAccount(){
        // Trimming means input made only of spaces counts as empty in the check below.
        String accountStr = ali_account_et.getText().toString().trim();
        // For example, "   " trims to "", so TextUtils.isEmpty is true and the prompt toast
        // appears.
        if(TextUtils.isEmpty(accountStr)){
            ToastManage.s(this,"请输入支付宝账号");
        }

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
    public void backFinish() {
        // Closes this screen when the back action fires.
        finish();
    }
}
