/*
 * Shows a withdrawal form for the current user. On start, checkWithdraw fetches the account, a
 * suggested amount and a notice, and puts them into the screen. Tapping the withdraw text sends
 * the shown account and the amount field's text through withdrawCash. Both requests build the same
 * signed map and share one reply pattern: code 99204 sends the user to the login screen, code 2000
 * with status "OK" counts as success, and anything else shows the server message. After a
 * successful submit the screen sets RESULT_OK and closes after a short delay; a failed submit
 * closes once its dialog is confirmed.
 */
package com.seldenix.space.zh.ui.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.withdrawal.CheckWithdrawBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles the title-bar callbacks of NormalActivity; only back has an effect.
 */
public class GuideWithdrawalActivity extends NormalActivity {
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;

    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;

    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;

    @BindView(R.id.tv_withdrawal_tip)
    TextView tvWithdrawalTip;

    /**
     * Set from the jzCustomerId extra when the launching intent carries one; otherwise it stays
     * null.
     */
    private String jzCustomerId;

    /**
     * setTitleLayoutType runs before super.onCreate so the value is already set while the parent's
     * onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置标题栏展示的形式
        setTitleLayoutType(2);
        //调用父类的方法
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_job_withdrawal);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Styles the title bar, reads the extras, wires the withdraw button and then loads the current
     * withdrawal info.
     */
    private void initView() {
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, false, "提现",R.color.base_theme_color);

        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        //沉侵式状态栏
        setNavBarColor(getWindow());
        //设置状态栏的颜色
        setStatusBarColor(this,R.color.base_theme_color);
        //设置toolbar的颜色
        setToolbarColor(R.color.base_theme_color);
        //设置标题的颜色
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);

        //接收Bundle中的数据
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("jzCustomerId")) {
                this.jzCustomerId = bundle.getString("jzCustomerId");
            }
        }

        // Passes the account text and the amount text as they stand at tap time. The amount may be
        // the value filled in by checkWithdraw or one the user has edited.
        tvWithdrawal.setOnClickListener(view -> {
            withdrawCash(tvAlipayAccount.getText().toString(), etWithdrawalAmount.getText().toString());
        });

        // Runs after the click listener is set, so the button is already live while the info is
        // loading.
        checkWithdraw();
    }

    //查询提现信息
    private void checkWithdraw() {
        // Requests the withdrawal info for the current user. Its data object holds only
        // organUserId and accountType "3", with no paging entries.
        Map<String, Object> params = new HashMap<>();

        JSONObject subObject = new JSONObject();
        subObject.put("organUserId", getUserId_2());
        subObject.put("accountType", "3");
        params.put("data", subObject);
        // sign is put after data, so the map handed to getSignAll already holds it.
        params.put("sign", ApiSignGateway.getSignAll(params,GuideWithdrawalActivity.this,2,getAuthorizationAccessToken(),true));

        String url = UrlUtils.API_gateway_withdrawShow;
        OkGo.<String>post(url, true, true, this)     // 请求方式和请求url
                .tag(url)                                    // 请求的 tag, 主要用于取消对应的请求
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GuideWithdrawalActivity.this.dismissProgressDialog();
                        // The body is read as the gateway envelope; code is checked first, then
                        // status, then data.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        //隐藏对话框
                        WaitDialog.dismiss();
                        // Code 99204 shows a login-expired message. Confirming it clears the login
                        // flag, calls finishAllActivity and opens the login screen.
                        if (code == 99204) {
                            MessageDialog.show(GuideWithdrawalActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            //结束清空所有的Activity
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(GuideWithdrawalActivity.this, LoginMechanismActivity.class);
                                        }
                                    });

                        }
                        else if (code == 2000) {
                            //成功
                            String status = gatewayReturnBean.getStatus();
                            if (!StringUtils.isEmpty(status) && "OK".equals(status)) {
                                String data = gatewayReturnBean.getData();

                                // data holds one JSON object. When it is empty or parses to null,
                                // the views keep the text they already have.
                                if (!TextUtils.isEmpty(data)) {
                                    CheckWithdrawBean checkWithdrawBean = JSONObject.parseObject(data, CheckWithdrawBean.class);
                                    if (null != checkWithdrawBean) {
                                        String alipayAccount = checkWithdrawBean.getAlipayAccount();
                                        String amount = checkWithdrawBean.getAmount();
                                        String noticeMsg = checkWithdrawBean.getNoticeMsg();

                                        tvAlipayAccount.setText(alipayAccount);
                                        // The amount from the reply goes into the editable field,
                                        // so the user can submit it unchanged or change it first.
                                        etWithdrawalAmount.setText(amount);
                                        // The tip is replaced only by a non-empty notice; an empty
                                        // one keeps the previous text.
                                        if (!TextUtils.isEmpty(noticeMsg))
                                            tvWithdrawalTip.setText(noticeMsg);
                                    }
                                }
                            }
                            else {
                                // A non-OK status shows the message but leaves the screen open,
                                // unlike the submit reply.
                                MessageDialog.show(GuideWithdrawalActivity.this, "", "\n" + msg);
                            }
                        }
                        else {
                            MessageDialog.show(GuideWithdrawalActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only hides the progress dialog, and the fields keep
                        // whatever they held.
                        GuideWithdrawalActivity.this.dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        GuideWithdrawalActivity.this.showProgressDialog();
                    }

                });
    }

    /**
     * 提现申请提交
     */
    private void withdrawCash(String account, String amount) {
        // Sends the withdrawal request for the given account and amount, then either closes the
        // screen with a result or shows the server's message.
        Map<String, Object> params = new HashMap<>();

        JSONObject subObject = new JSONObject();
        subObject.put("organUserId", getUserId_2());
        subObject.put("accountType", "3");
        subObject.put("alipayAccount", account);
        // withdrawType is fixed at "1", and amount goes as the raw text from the field, not as a
        // number.
        subObject.put("withdrawType", "1");
        subObject.put("amount", amount);
        params.put("data", subObject);
        params.put("sign", ApiSignGateway.getSignAll(params,GuideWithdrawalActivity.this,2,getAuthorizationAccessToken(),true));

        String url = UrlUtils.API_gateway_withdrawCashSubmit;
        OkGo.<String>post(url, true, true, this)     // 请求方式和请求url
                .tag(url)                                    // 请求的 tag, 主要用于取消对应的请求
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GuideWithdrawalActivity.this.dismissProgressDialog();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String msg = gatewayReturnBean.getMessage();
                        //隐藏对话框
                        WaitDialog.dismiss();
                        if (code == 99204) {
                            MessageDialog.show(GuideWithdrawalActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                            //结束清空所有的Activity
                                            AppManager.getAppManager().finishAllActivity();
                                            gotoActivity(GuideWithdrawalActivity.this, LoginMechanismActivity.class);
                                        }
                                    });

                        }
                        else if (code == 2000) {
                            //成功
                            String status = gatewayReturnBean.getStatus();
                            if (!StringUtils.isEmpty(status) && "OK".equals(status)) {

                                // On success the server's message is shown as a toast.
                                Toasty.normal(GuideWithdrawalActivity.this, msg).show();
                                // The screen closes 2000 ms later with RESULT_OK, so the toast
                                // stays readable and the caller can tell the submit succeeded.
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, 2000);
                            }
                            else {
                                // On a non-OK status, confirming the dialog closes the screen
                                // without calling setResult here.
                                MessageDialog.show(GuideWithdrawalActivity.this, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        }
                        else {
                            // Any code other than 99204 and 2000 ends the same way: the message
                            // dialog, then the screen closes.
                            MessageDialog.show(GuideWithdrawalActivity.this, "", "\n" + msg, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only hides the progress dialog; the screen stays open,
                        // so the user can tap withdraw again.
                        GuideWithdrawalActivity.this.dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                        GuideWithdrawalActivity.this.showProgressDialog();
                    }

                });
    }

    /**
     * 返回按钮点击事件的回调方法；
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Title-bar callbacks this screen leaves without action.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

}
