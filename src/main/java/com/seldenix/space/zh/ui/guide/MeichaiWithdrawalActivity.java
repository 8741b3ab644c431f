/*
 * Shows a withdrawal form whose amount, real name, ID card and account number come from the
 * gateway, lets the user edit the personal fields and submits the withdrawal. onCreate binds the
 * views, wires the submit button in initView and then calls withdrawShow. The withdrawShow
 * response fills the form and stores withdrawHistoryId, and the submit click reads the form back
 * and passes it to withdrawCashSubmit, which also sends that id. Both requests sign their data map
 * the same way, and both handle code 99204 by logging the user out. A submit response carrying
 * data opens a signing page for a result.
 */
package com.seldenix.space.zh.ui.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.withdrawal.CheckWithdrawBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.SpaceFilter;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 美柴提现
 * 包含签约
 *
 */
public class MeichaiWithdrawalActivity extends NormalActivity {


    /**
     * Display-only: filled from the withdrawShow response and sent unchanged as amount on submit.
     */
    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_accountNo)
    EditText etAccountNo;
    @BindView(R.id.et_accountNo_title)
    TextView etAccountNoTitle;
    /**
     * Hidden unless the withdrawShow response has a non-empty remark.
     */
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    /**
     * Keeps its layout text unless the response gives a non-empty noticeMsg.
     */
    @BindView(R.id.tv_withdrawal_tip)
    TextView tvWithdrawalTip;
    /**
     * Null until the withdrawShow response sets it. Submit sends it only when non-empty, so a
     * submit before that response arrives goes without it.
     */
    private String withdrawHistoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meichai_withdrawal);
        // Must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        // The fields keep their layout contents until this request's response arrives.
        withdrawShow();

    }

    private void initView() {
        showIvMenuHasBack(true, false, "提现", R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);

        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        getibRight().setVisibility(View.INVISIBLE);

        // setFilters replaces any filters declared in the layout, so SpaceFilter becomes the only
        // filter on each of these three fields.
        etRealName.setFilters(new InputFilter[]{new SpaceFilter()});
        etIdcard.setFilters(new InputFilter[]{new SpaceFilter()});
        etAccountNo.setFilters(new InputFilter[]{new SpaceFilter()});
        tvWithdrawal.setOnClickListener(view -> {
            // Only the amount is trimmed; name, ID card and account are sent exactly as typed.
            String withdrawalAmount = tvWithdrawalAmount.getText().toString().trim();
            String realName = etRealName.getText().toString();
            String idCard = etIdcard.getText().toString();
            String accountNo = etAccountNo.getText().toString();

            // Checks run in this order, and the first empty value shows its toast and stops, so
            // one click shows at most one message.
            if (TextUtils.isEmpty(withdrawalAmount)) {
                Toasty.normal(this, "可提现金额为空").show();
                return;
            }
            if (TextUtils.isEmpty(realName)) {
                Toasty.normal(this, "请输入真实姓名").show();
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                Toasty.normal(this, "请输入身份证号").show();
                return;
            }
            if (TextUtils.isEmpty(accountNo)) {
                Toasty.normal(this, "请输入银行账号").show();
                return;
            }
            // A tap that isFastDoubleClick reports as too close to the previous one is dropped
            // silently, so a quick second tap does not send a second request.
            if (!DoubleUtils.isFastDoubleClick()) {
                // Arguments go as amount, name, account, ID card to match the parameter order,
                // which differs from the order the fields were read.
                withdrawCashSubmit(withdrawalAmount, realName, accountNo, idCard);
            }

        });
    }

    /**
     * 获取余额等选项
     */
    private void withdrawShow() {
        // The body carries the request under "data". The signature is computed before "sign" is
        // put in the map, so it covers only the data entry.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organUserId", getUserId_2());
        jsonObject.put("accountType", "3");
        paramsMap.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        String url = UrlUtils.API_gateway_withdrawShow;
        // onStart shows the progress dialog, and both onSuccess and onError dismiss it.
        PostRequest<String> request = OkGo.post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // Also dismisses any WaitDialog, in addition to the progress dialog above.
                WaitDialog.dismiss();
                // After the user confirms, this marks the mechanism as logged out, calls
                // AppManager's finishAllActivity and opens the login screen.
                if (code == 99204) {
                    MessageDialog.show(MeichaiWithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication mApplication = (SwapSpaceApplication) getApplicationContext();
                            mApplication.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(MeichaiWithdrawalActivity.this, LoginMechanismActivity.class);
                        }
                    });

                } else {

                    // Only code 2000 with status exactly "OK" fills the form. Any other code, or
                    // 2000 without "OK", shows the server message in a dialog. An empty data
                    // string or a null parse result leaves the screen unchanged.
                    if (code == 2000) {
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            String data = gatewayReturnBean.getData();

                            if (!TextUtils.isEmpty(data)) {
                                CheckWithdrawBean checkWithdrawBean = JSONObject.parseObject(data, CheckWithdrawBean.class);
                                if (checkWithdrawBean != null) {
                                    String amount = checkWithdrawBean.getAmount();
                                    String userName = checkWithdrawBean.getUserName();
                                    String accountCard = checkWithdrawBean.getAccountCard();
                                    String idCardNo = checkWithdrawBean.getIdCardNo();
                                    String remark = checkWithdrawBean.getRemark();

                                    String noticeMsg = checkWithdrawBean.getNoticeMsg();
                                    // Kept for withdrawCashSubmit, which sends it back as
                                    // withdrawHistoryId.
                                    withdrawHistoryId = checkWithdrawBean.getWithdrawHistoryId();

                                    // Server values overwrite whatever is already in the fields.
                                    tvWithdrawalAmount.setText(amount);
                                    etRealName.setText(userName);
                                    etIdcard.setText(idCardNo);
                                    etAccountNo.setText(accountCard);
                                    if (!TextUtils.isEmpty(remark)) {
                                        tvErrorTip.setVisibility(View.VISIBLE);
                                        tvErrorTip.setText("提示:" + remark);
                                    } else {
                                        tvErrorTip.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(noticeMsg)) {
                                        tvWithdrawalTip.setText(noticeMsg);
                                    }

                                }
                            }
                        } else {
                            MessageDialog.show(MeichaiWithdrawalActivity.this, "", "\n" + message);
                        }

                    } else {
                        MessageDialog.show(MeichaiWithdrawalActivity.this, "", "\n" + message);

                    }
                }

            }

            // On error only the progress dialog closes; no message is shown, and the form keeps
            // its current text.
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }


            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }


            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Sends the withdrawal with fixed accountType "3" and withdrawType "2". The response is routed
     * by data first: a non-empty data string is treated as a URL-encoded signing link and opens
     * the signing page. Otherwise, status "OK" closes this screen with RESULT_OK, and any other
     * status only shows the message. The numeric code is checked only for 99204.
     */
    private void withdrawCashSubmit(String withdrawalAmount, String realName, String accountNo, String idCard) {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organUserId", getUserId_2());//机构账户ID
        jsonObject.put("accountType", "3");
        jsonObject.put("withdrawType", "2");
        jsonObject.put("amount", withdrawalAmount);//申请金额
        // Omitted when withdrawShow has not set it or set it empty.
        if (!TextUtils.isEmpty(withdrawHistoryId)) {
            jsonObject.put("withdrawHistoryId", withdrawHistoryId);//提现记录ID
        }
        jsonObject.put("userName", realName);//真实姓名
        jsonObject.put("accountNo", accountNo);//账号
        jsonObject.put("idCardNo", idCard);//身份证
        paramsMap.put("data", jsonObject);
        // Signed the same way as in withdrawShow: the signature is taken over the map holding only
        // "data".
        String sign = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", sign);
        String url = UrlUtils.API_gateway_withdrawCashSubmit;
        PostRequest<String> request = OkGo.post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                String status = gatewayReturnBean.getStatus();
                if (code == 99204) {
                    MessageDialog.show(MeichaiWithdrawalActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication mApplication = (SwapSpaceApplication) getApplicationContext();
                            mApplication.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(MeichaiWithdrawalActivity.this, LoginMechanismActivity.class);
                        }
                    });

                } else {

                    String signUrl = gatewayReturnBean.getData();//签约的url

                    if (!TextUtils.isEmpty(signUrl)) {
                        // Stays null if decoding throws, and that null then goes into the bundle.
                        // Every Java platform must support UTF-8, so the catch branch is not
                        // expected to run.
                        String decodedUrl = null;
                        try {
                            decodedUrl = URLDecoder.decode(signUrl, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MeichaiWithdrawalActivity.this, GpWithDrawalSignContractActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("signUrl", decodedUrl);
                        intent.putExtras(bundle);
                        // Request code 4740 is the one matched in onActivityResult.
                        startActivityForResult(intent, 4740);


                    } else {
                        // Example: with data empty and status "OK", the message is toasted,
                        // RESULT_OK goes back to the caller and the screen finishes. With any
                        // other status, the same toast shows and the form stays open for another
                        // try.
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            Toasty.normal(MeichaiWithdrawalActivity.this, message).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toasty.normal(MeichaiWithdrawalActivity.this, message).show();
                        }
                    }

                }


            }


            // As in withdrawShow, errors only close the progress dialog.
            public void onError(Response<String> response) {
                dismissProgressDialog();
            }


            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }


            public void onFinish() {
                super.onFinish();
            }
        });


    }


    public void rightMenu() {

    }

    public void btnCancle() {

    }

    public void btnSave() {

    }

    public void backFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the signing page started from withdrawCashSubmit returns. Only requestCode is
        // checked, and this screen stays open afterwards.
        if (requestCode == 4740) {
            Toasty.normal(MeichaiWithdrawalActivity.this, "提现申请成功").show();
        }

    }
}
