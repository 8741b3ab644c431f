/*
 * Shows the outcome of a payment from two boolean extras and offers ways out of the result screen.
 * onCreate reads isSuccess and isPartSuccess from the launching intent. initView then picks the
 * icon, the status text and which sections are visible, and initListener wires up the three
 * buttons. The flags must be read before initView, which depends on them.
 */
package com.seldenix.space.zh.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * //支付完成的页面
 */
public class PayComplectActivity extends NormalActivity {

    @BindView(R.id.rl_left_back)
    RelativeLayout rlLeftBack;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.status_des_tv)
    TextView status_des_tv;
    @BindView(R.id.repay_tv)
    TextView repay_tv;
    @BindView(R.id.success_ll)
    LinearLayout success_ll;
    @BindView(R.id.back_home_tv)
    TextView back_home_tv;
    @BindView(R.id.go_order_tv)
    TextView go_order_tv;

    /**
     * Both default to false when the extra is missing, which shows the failure state.
     * isPartSuccess only changes the text when isSuccess is true.
     */
    private boolean isSuccess,isPartSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_complect);
        ButterKnife.bind(this);
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        getToolbar().setVisibility(View.GONE);

        Intent intent = getIntent();
        isSuccess = intent.getBooleanExtra("isSuccess", false);
        isPartSuccess = intent.getBooleanExtra("isPartSuccess", false);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Unlike the return-home button, this path sets result code 1 before finishing, so a
        // caller can tell the two exits apart.
        rlLeftBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            setResult(1,intent);
            finish();
        });
        back_home_tv.setOnClickListener(view -> {
            finish();
        });
        go_order_tv.setOnClickListener(view -> {
            // Opens the order list with these fixed extras, then finishes so this result screen
            // does not stay behind it.
            Bundle bundle=new Bundle();
            bundle.putInt("sourceType",9);
            bundle.putInt("order_type",-1);
            bundle.putString("name","补货订单");
            gotoActivity(this, MechanismCaiGouOrdersActivity.class,bundle);
            finish();
        });
    }

    private void initView() {
        // For example, isSuccess true with isPartSuccess true shows the success icon and "部分支付成功".
        // isSuccess false shows the failure icon and the retry message and hides the success
        // actions, whatever isPartSuccess holds.
        if (isSuccess) {
            iv_icon.setImageResource(R.mipmap.pay_success_icon);
            if (!isPartSuccess) {
                status_tv.setText("支付成功");
            } else {
                status_tv.setText("部分支付成功");
            }
            status_des_tv.setVisibility(View.INVISIBLE);
            success_ll.setVisibility(View.VISIBLE);
        }else{
            iv_icon.setImageResource(R.mipmap.pay_failed_icon);
            status_tv.setText("支付失败");
            status_des_tv.setVisibility(View.VISIBLE);
            status_des_tv.setText("支付失败，请重新支付");
            success_ll.setVisibility(View.GONE);
        }
    }

    private void initData() {

    }

    @Override
    public void rightMenu() {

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
}
