/*
 * Lets a user view and bind or rebind a withdrawal account made of a real name and an
 * alipayAccount value, using two signed gateway POST calls. initView sets up the title bar, reads
 * an optional extra and wires the commit button, then calls getAccount to load any saved account.
 * If one comes back, the fields are locked and the button switches to its rebind label. Tapping it
 * then unlocks the fields, and the next tap validates them and calls addOrUpdateAccount. Both
 * callbacks handle an expired login, success and server errors the same way.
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
import com.seldenix.space.zh.bean.withdrawal.AccountAliBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 绑定提现账号
 */
public class WithdrawalAccountActivity extends NormalActivity {

    @BindView(R.id.tv_alipayRealname)
    EditText tvAlipayRealname;
    @BindView(R.id.et_alipayAccount)
    EditText etAlipayAccount;
    @BindView(R.id.tv_aliAccountCommit)
    TextView tvAliAccountCommit;

    /**
     * Customer id read from the launching intent's extras in initView; it stays null when the
     * extras or the "jzCustomerId" key are missing.
     */
    private String jzCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_account);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private void initView() {

        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        showIvMenuHasBack(true, false, "提现账号", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(this.getResources().getColor(com.kongzue.dialog.R.color.black));

        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("jzCustomerId")) {
                jzCustomerId = bundle.getString("jzCustomerId");
            }
        }

        // The button's current label picks the action. Under the rebind label, a tap unlocks the
        // form for editing; under any other label, it validates and submits. getAccount's success
        // handler is what sets the rebind label.
        tvAliAccountCommit.setOnClickListener(v->{
            if (tvAliAccountCommit.getText().toString().equals("换绑账号")) {
                // Only the account is cleared; the bound real name stays so it can be edited
                // instead of retyped.
                etAlipayAccount.setText("");
                etAlipayAccount.setEnabled(true);
                tvAlipayRealname.setEnabled(true);
                tvAliAccountCommit.setText("提交");
            } else {
                //提交姓名和账号到后台
                String alipayAccount = etAlipayAccount.getText().toString().trim();
                String alipayRealname = tvAlipayRealname.getText().toString();

                // The name is checked first, so with both fields empty only the name toast appears
                // and no request is sent. The account was trimmed above, so a spaces-only account
                // counts as empty.
                if(TextUtils.isEmpty(alipayRealname)){
                    Toasty.normal(this, "真实姓名不能为空").show();
                    return;
                }
                if(TextUtils.isEmpty(alipayAccount)){
                    Toasty.normal(this, "支付宝账号不能为空").show();
                    return;
                }

                addOrUpdateAccount(alipayRealname,alipayAccount);
            }
        });

        // Runs after the listener is attached, so until the response arrives the form stays
        // editable and the button keeps its layout label.
        getAccount();
    }

    /**
     * 获取提现账号
     */
    private void getAccount() {
        // Builds a body with a "data" object (user id and account type "3") and a "sign" entry
        // computed over that same map.
        Map<String, Object> params = new HashMap<>();
        //设置业务数据对象
        JSONObject obj = new JSONObject();
        obj.put("organUserId", getUserId_2());
        obj.put("accountType", "3");
        // "data" must be in the map before the signature is computed, because getSignAll receives
        // the map itself.
        params.put("data", obj);

        //网关签名
        params.put("sign", ApiSignGateway.getSignAll(params, WithdrawalAccountActivity.this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_ali_getAccount;
        PostRequest<String> mStringPostRequest = OkGo.<String>post(url, true,true,this)
                .tag(url)
                .upRequestBody(mapToBody(params));
        // onStart shows the progress dialog, and both onSuccess and onError dismiss it.
        mStringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> objResponse) {
                dismissProgressDialog();
                GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(objResponse.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                //token 失效了
                if (code == 99204) {
                    // For the expired-login code, pressing OK clears the mechanism login flag,
                    // asks AppManager to finish all activities and opens the login screen. The
                    // return keeps the success and error branches from running.
                    MessageDialog.show(WithdrawalAccountActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(WithdrawalAccountActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                }
                // Success needs code 2000 and a status of exactly "OK". Any other pair, such as
                // code 2000 with another status, shows the server message in a dialog.
                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String data = bean.getData();
                    if(!TextUtils.isEmpty(data)){
                        AccountAliBean accountAliBean = JSONObject.parseObject(data, AccountAliBean.class);
                        if(accountAliBean!=null){
                            String alipayAccount = accountAliBean.getAlipayAccount();
                            String alipayRealname = accountAliBean.getAlipayRealname();
                            // The name is filled in even when the account is empty. The fields
                            // lock only for a non-empty account, so a record with a name but no
                            // account leaves the form in submit mode.
                            tvAlipayRealname.setText(alipayRealname);
                            if(!TextUtils.isEmpty(alipayAccount)){
                                etAlipayAccount.setText(alipayAccount);
                                etAlipayAccount.setEnabled(false);
                                tvAlipayRealname.setEnabled(false);
                                tvAliAccountCommit.setText("换绑账号");
                            }
                        }
                    }
                } else {
                    MessageDialog.show(WithdrawalAccountActivity.this, "", "\n" + message);

                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only closes the progress dialog; no message is shown and the
                // form keeps its state.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

        });
    }

    /**
     * 提交账号信息和真实姓名到后台
     */
    private void addOrUpdateAccount(String alipayRealname, String alipayAccount) {
        // Sends the same envelope as getAccount plus the two entered values; the caller has
        // already checked that both are non-empty.
        Map<String, Object> params = new HashMap<>();
        //设置业务数据对象
        JSONObject obj = new JSONObject();
        obj.put("organUserId", getUserId_2());
        obj.put("accountType", "3");
        obj.put("alipayRealname", alipayRealname);
        obj.put("alipayAccount", alipayAccount);
        params.put("data", obj);

        //网关签名
        params.put("sign", ApiSignGateway.getSignAll(params, WithdrawalAccountActivity.this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_ali_addOrUpdateAccount;
        PostRequest<String> mStringPostRequest = OkGo.<String>post(url, true,true,this)
                .tag(url)
                .upRequestBody(mapToBody(params));
        mStringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> objResponse) {
                dismissProgressDialog();
                GatewayReturnBean bean = com.alibaba.fastjson.JSON.parseObject(objResponse.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                WaitDialog.dismiss();
                //token 失效了
                if (code == 99204) {
                    MessageDialog.show(WithdrawalAccountActivity.this, "", "\n登录已失效，请重新登录！",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(WithdrawalAccountActivity.this, LoginMechanismActivity.class);
                                }
                            });
                    return;
                }
                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    //保存成功，退出
                    Toasty.normal(WithdrawalAccountActivity.this, message).show();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           finish();
                        }
                    }, 2000);
                } else {
                    // On failure the screen stays open with its entered values, so the user can
                    // correct them and submit again.
                    MessageDialog.show(WithdrawalAccountActivity.this, "", "\n" + message);

                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in getAccount, a transport error gives no feedback beyond closing the
                // progress dialog.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

        });
    }


}
