/*
 * Runs the screen where an organisation turns part of its bean balance into a cash withdrawal. On
 * creation, organWithdrawInfo fetches the withdrawal settings into organWithdrawInfoBean and
 * updateData renders them. As the user types a bean amount, the text watcher keeps
 * cashWithdrawAmount at three tenths of it. The confirm button checks the amount against the
 * bean's minimum and available figures, then submitOrganWithdrawInfo posts it and reloads the
 * settings. When the settings request answers with code 7000, querySupplierRegistrationState
 * routes to a registration screen and sets AppData.KEY_WITHDRAWAL_CHANNEL; onResume reloads only
 * when that flag reads 2.
 */
package com.seldenix.space.zh.ui.withdrawal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.allinpay.RegisterInfoBean;
import com.seldenix.space.zh.bean.withdrawal.OrganWithdrawInfoBean;
import com.seldenix.space.zh.ui.allinpay.ChannelOneMerchantInfoActivity;
import com.seldenix.space.zh.ui.allinpay.CollectionChannelOneActivity;
import com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYiShengActivity;
import com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYishengInfoActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.AppData;
import com.seldenix.space.zh.utils.MaskNumberUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.dialog.CommonShowTipDialog;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Each request here is built the same way: a map whose "data" entry holds a JSON object with the
 * organisation id, then a "sign" entry computed over that map, sent as a POST body through OkGo.
 */
public class WithdrawalActivity extends NormalActivity {

    @BindView(R.id.look_reason_tv)
    TextView look_reason_tv;

    @BindView(R.id.withdrawal_comfirm_tv)
    TextView withdrawal_comfirm_tv;

    @BindView(R.id.auto_money_tv)
    TextView auto_money_tv;

    @BindView(R.id.withdrawal_des_tv)
    TextView withdrawal_des_tv;

    @BindView(R.id.account_type_tv)
    TextView account_type_tv;

    @BindView(R.id.withdraw_bank_tv)
    TextView withdraw_bank_tv;

    @BindView(R.id.withdrawal_time_des_tv)
    TextView withdrawal_time_des_tv;

    @BindView(R.id.withdrawl_et)
    EditText withdrawl_et;


    /**
     * Cash figure sent with a submission. It is written only by the text watcher, so it stays null
     * until the amount field first changes.
     */
    private String cashWithdrawAmount;

    /**
     * Last withdrawal settings parsed from the server. It is null until the first successful load,
     * and every check below tolerates that by skipping its rule.
     */
    private OrganWithdrawInfoBean organWithdrawInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the title layout type is already set while the base
        // class's onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "提现", R.color.base_theme_color);
        onlyTvRight("提现记录", com.kongzue.dialog.R.color.black);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);

        initView();
        initData();
    }

    /**
     * Data loading is a single request. Its callback fills the views, so initView must already
     * have bound the listeners and views by then.
     */
    private void initData() {
        organWithdrawInfo();
    }

    /**
     * Wires the confirm button, the live cash preview, the reason link and the record button in
     * the title bar.
     */
    private void initView() {

        withdrawal_comfirm_tv.setOnClickListener(v -> {

            // The raw text is read again inside submitOrganWithdrawInfo. The "0" substitution
            // below only affects these checks, not the value sent.
            String withdrawMoneyStr = withdrawl_et.getText().toString().trim();

            try {

                // An empty field counts as 0. With a minimum quota of "100", an empty field gives
                // 0 < 100, so the toast shows and nothing is sent.
                if (TextUtils.isEmpty(withdrawMoneyStr)) {
                    withdrawMoneyStr = "0";
                }
                // The minimum check runs only when settings have loaded and carry a non-empty
                // minimum. Otherwise any parsable amount passes this step.
                if (organWithdrawInfoBean != null && !TextUtils.isEmpty(organWithdrawInfoBean.getWithdrawMinQuota())) {
                    double minWithdraw = Double.parseDouble(organWithdrawInfoBean.getWithdrawMinQuota());
                    // If the amount is below the minimum quota, a toast shows the quota and the
                    // handler returns before any request is made.
                    if (Double.parseDouble(withdrawMoneyStr) < minWithdraw) {
                        ToastManage.s(this, "提现豆额不能小于最小提现豆额【" + organWithdrawInfoBean.getWithdrawMinQuota() + "】豆!");
                        return;
                    }
                }

                // Upper bound check. With an available amount of "320", typing 400 gives 400 >
                // 320, so a toast shows and submission stops.
                if (organWithdrawInfoBean != null && !TextUtils.isEmpty(organWithdrawInfoBean.getBeanWithdrawAmount())) {
                    double withdrawBeanMoney = Double.parseDouble(organWithdrawInfoBean.getBeanWithdrawAmount());
                    if (Double.parseDouble(withdrawMoneyStr) > withdrawBeanMoney) {
                        ToastManage.s(this, "提现豆额不能大于可提现豆额【" + organWithdrawInfoBean.getBeanWithdrawAmount() + "】豆!");
                        return;
                    }
                }

                // Reached only when both bounds pass. If the text, the minimum or the available
                // value cannot be parsed as a double, the catch below ends the click with no
                // request and no message.
                submitOrganWithdrawInfo();
            } catch (NumberFormatException e) {

            }
        });

        // Updates the cash preview on every keystroke. Only onTextChanged does any work.
        withdrawl_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Reads the field instead of s. Both give the same text here, and empty text again
            // counts as "0".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String withdrawMoneyStr = withdrawl_et.getText().toString().trim();
                withdrawMoneyStr = TextUtils.isEmpty(withdrawMoneyStr) ? "0" : withdrawMoneyStr;
                double cashMoneyD;
                try {
                    // The cash value is three tenths of the bean amount. Typing 100 gives 100 * 3
                    // / 10 = 30.0, which MoneyUtils then formats into cashWithdrawAmount.
                    cashMoneyD = Double.parseDouble(withdrawMoneyStr) * 3 / 10;
                } catch (NumberFormatException e) {
                    // incomplete input such as "."
                    return;
                }
                // Formatting runs in two steps, format3 and then formatDouble, and the result is
                // compared as a string against "0".
                String cashMoneyStr = MoneyUtils.format3(cashMoneyD);
                cashWithdrawAmount = MoneyUtils.formatDouble(cashMoneyStr);
                // When the formatted cash is exactly "0", as for an empty field, the cash label is
                // hidden. Otherwise it shows the computed amount.
                if ("0".equals(cashWithdrawAmount)) {
                    auto_money_tv.setVisibility(View.GONE);
                } else {
                    auto_money_tv.setVisibility(View.VISIBLE);
                    auto_money_tv.setText("提现现金" + cashWithdrawAmount + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows the server's reason text in a tip dialog. It does nothing until settings have
        // loaded.
        look_reason_tv.setOnClickListener(v -> {

            if (organWithdrawInfoBean == null) {
                return;
            }

            String reason = organWithdrawInfoBean.getReason();

            CommonShowTipDialog tipDialog = new CommonShowTipDialog(this);

            // Appending "" turns a null reason into the text "null" instead of passing null to the
            // dialog.
            tipDialog.setContent(reason + "");
            tipDialog.setTitle("查看原因");

            tipDialog.show();

        });

        // The right-hand title button opens the withdrawal record list. rightMenu below is left
        // empty.
        getBtnTitleSave2().setOnClickListener(v -> {
            gotoActivity(this, WithdrawalRecordActivity.class);
        });
    }

    /**
     * Posts the withdrawal with the organisation id, bank, account, the raw bean text and the cash
     * value from the watcher.
     */
    private void submitOrganWithdrawInfo() {

        String withdrawMoneyStr = withdrawl_et.getText().toString().trim();
        //请求接口
        String url = UrlUtils.api_submitOrganWithdrawInfo;
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsJo = new JSONObject();
        // The organisation id comes from the base class.
        paramsJo.put("organId", getMechanismOrganSysNo());
        if (organWithdrawInfoBean != null) {
            // A null bank is sent as an empty string, while a null account is put as is. Both keys
            // are left out when settings never loaded.
            paramsJo.put("withdrawBank", organWithdrawInfoBean.getWithdrawBank() == null ? "" : organWithdrawInfoBean.getWithdrawBank());
            paramsJo.put("withdrawAccount", organWithdrawInfoBean.getWithdrawAccount());
        }
        paramsJo.put("beanWithdrawAmount", withdrawMoneyStr);
        // If the field was never edited, this value is still null at this point.
        paramsJo.put("cashWithdrawAmount", cashWithdrawAmount);
        params.put("data", paramsJo);
        // The sign must be computed after "data" is in the map, because getSignAll receives the
        // whole map. It is then added to the same map.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        showProgressDialog();

        // mapToBody serializes the map, including the sign, into the request body. A progress
        // dialog is already showing and each callback dismisses it.
        RequestBody body = mapToBody(params);
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        // The body is parsed into GatewayReturnBean. The data field is read but
                        // not used for a submission.
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        returnBean.getData();
                        String message = returnBean.getMessage();
                        int code = returnBean.getCode();

                        // On status "OK", settings are reloaded so the available amount and reason
                        // link reflect the new withdrawal. The server message is then shown, or a
                        // fixed fallback text when it is empty.
                        if ("OK".equals(returnBean.getStatus())) {

                            // The reload runs before the dialog is shown. Its own progress dialog
                            // and callbacks follow independently.
                            organWithdrawInfo();

                            String finalMessage = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;
                            MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);

                        } else {

                            String finalMessage;

                            // Code 5007 shows the server message as is, even if empty, and also
                            // reloads settings. Any other failure shows the message or the
                            // fallback text without reloading.
                            if (code == 5007) {
                                finalMessage = message;
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);

                                organWithdrawInfo();

                            } else {
                                finalMessage = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);
                            }


                        }

                    }

                    // On a network error, a dialog offers a button that calls organWithdrawInfo.
                    // That reloads the settings and does not resend the submission, so the user
                    // has to confirm again.
                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();
                        SelectDialog.show(WithdrawalActivity.this, "网络提示", "网络连接超时！", "重连", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                organWithdrawInfo();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                });

    }

    /**
     * The back arrow closes this screen.
     */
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

    /**
     * A resume triggers a reload only when another screen has left the flag at 2. It is cleared
     * first so the reload happens once per setting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This class itself only writes 0 and 1 to the flag, so the value 2 must come from code
        // outside it.
        if (AppData.KEY_WITHDRAWAL_CHANNEL == 2) {
            AppData.KEY_WITHDRAWAL_CHANNEL = 0;
            organWithdrawInfo();
        }
    }


    /**
     * 查询机构提现信息
     */
    private void organWithdrawInfo() {

        //请求接口
        String url = UrlUtils.api_organWithdrawInfo;
        // Fetches the organisation's withdrawal settings and, on success, stores them in
        // organWithdrawInfoBean and renders them through updateData.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsJo = new JSONObject();
        paramsJo.put("organId", getMechanismOrganSysNo());
        params.put("data", paramsJo);
        // The request is signed the same way as the submission: the sign is computed over the map
        // after "data" is set.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        showProgressDialog();

        RequestBody body = mapToBody(params);
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        String data = returnBean.getData();
                        String message = returnBean.getMessage();

                        if ("OK".equals(returnBean.getStatus())) {

                            // With status "OK" but empty data, a message dialog shows. A data
                            // value of exactly "{}" is skipped silently, leaving the previous bean
                            // and views unchanged.
                            if (StringUtils.isEmpty(data)) {

                                String finalMessage = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);

                            } else {

                                // The isEmpty check repeats the outer branch, so only the "{}"
                                // test filters anything here.
                                if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                    organWithdrawInfoBean = JSON.parseObject(data, OrganWithdrawInfoBean.class);

                                    if (organWithdrawInfoBean != null) {
                                        updateData(organWithdrawInfoBean);
                                    }
                                }


                            }

                        } else {

                            String finalMessage = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;

                            // Code 7000 shows the message with a confirm button, and that button
                            // starts the qualification status query. Other codes only show the
                            // message.
                            if (returnBean.getCode() == 7000) {

                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        //查询公司资质审核状态
                                        querySupplierRegistrationState();
                                    }
                                });

                            } else {
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissProgressDialog();

                        SelectDialog.show(WithdrawalActivity.this, "网络提示", "网络连接超时！", "重连", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                organWithdrawInfo();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                });

    }

    /**
     * 查询供应商资质审核状态
     */
    private void querySupplierRegistrationState() {

        // Asks the server for the organisation's registration state and opens the matching
        // registration screen.
        Map<String, Object> map = new HashMap<>();
        JSONObject paramsJo = new JSONObject();
        paramsJo.put("organId", getMechanismOrganSysNo());
        map.put("data", paramsJo);
        // The sign is computed over the map before the whole map, sign included, is serialized to
        // JSON for the body.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));

        // The body is built here with an explicit UTF-8 JSON media type, and the request adds
        // three headers, unlike the other calls that use mapToBody.
        String mapJson = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapJson);
        UrlUtils utils = new UrlUtils();
        String url = utils.API_getOrganRegistrationState;

        // The URL is an instance field of a fresh UrlUtils, while the other requests read static
        // fields.
        OkGo.<String>post(url, true, true, this)//
                .tag(url)//
                .upRequestBody(body)//
                .headers("sys-id", "2017")//
                .headers("Authorization-accessToken", getAuthorizationAccessToken())//
                .headers("user-token", OkGo.getuserToken())//
                .execute(new StringCallback() {
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // WaitDialog is dismissed instead of the progress dialog, because the
                        // retry path below shows a WaitDialog before calling this again.
                        WaitDialog.dismiss();

                        try {

                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            int code = returnBean.getCode();
                            String message = returnBean.getMessage();

                            // Routing happens only for code 2000 with status "OK" and non-empty
                            // data. Code 2000 with another status shows the message. Codes other
                            // than 2000 and 99204 show nothing.
                            if (code == 2000) {

                                String status = returnBean.getStatus();

                                if (!StringUtils.isEmpty(status) && status.equals("OK")) {

                                    String data = returnBean.getData();

                                    if (!TextUtils.isEmpty(data)) {

                                        JSONObject companyVerifySignJo = JSONObject.parseObject(data);
                                        // The flag is set to 1 before any navigation and is set
                                        // even when easyPayVirtualState is absent or matches no
                                        // branch. A value of 1 does not trigger the reload in
                                        // onResume.
                                        AppData.KEY_WITHDRAWAL_CHANNEL = 1;

                                        if (companyVerifySignJo != null && companyVerifySignJo.containsKey("easyPayVirtualState")) {
                                            int easyPayVirtualState = companyVerifySignJo.getInteger("easyPayVirtualState");

                                            // A state of 0 opens the registration screen with
                                            // "isRegister" set to true and keeps this screen on
                                            // the stack.
                                            if (easyPayVirtualState == 0) {

                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isRegister", true);
                                                gotoActivity(WithdrawalActivity.this, AgentCollectionYiShengActivity.class, bundle);

                                            } else {

                                                // A state of 4 opens the info screen and finishes
                                                // this one. Any other state leaves the user here
                                                // with no message.
                                                if (easyPayVirtualState == 4) {
                                                    gotoActivity(WithdrawalActivity.this, AgentCollectionYishengInfoActivity.class);
                                                    finish();
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    MessageDialog.show(WithdrawalActivity.this, "", "\n" + message);
                                }


                            } else if (code == 99204) {
                                // Code 99204 shows a login-expired dialog. Its button clears the
                                // mechanism login flag, finishes every activity through AppManager
                                // and opens the login screen.
                                WaitDialog.dismiss();
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                        AppManager.getAppManager().finishAllActivity();
                                        gotoActivity(WithdrawalActivity.this, LoginMechanismActivity.class);
                                    }
                                });
                            }

                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // On a network error, "retry" reissues the query behind a WaitDialog.
                        // "Cancel" logs out the same way as code 99204 instead of just closing the
                        // dialog.
                        SelectDialog.show(WithdrawalActivity.this, "", "\n" + "网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "Retry" shows a wait dialog and resends the request.
                                WaitDialog.show(WithdrawalActivity.this, "获取用户信息中");
                                querySupplierRegistrationState();

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(WithdrawalActivity.this, LoginMechanismActivity.class);
                            }
                        });
                    }
                });


    }

    /**
     * 查询注册信息
     */
    private void queryRegisterInfo() {

        // Fetches the registration progress and opens one of two channel screens, setting the flag
        // to 1 first.
        Map<String, Object> params = new HashMap<>();
        JSONObject paramsJo = new JSONObject();
        paramsJo.put("organId", getMechanismOrganSysNo());
        params.put("data", paramsJo);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));
        String paramsJson = JSON.toJSONString(params);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
        showProgressDialog();
        // The tag is the URL, as in the other requests. The map is passed through paramsObject and
        // the serialized JSON through upRequestBody.
        OkGo.<String>post(UrlUtils.api_queryRegisterInfo, true, true)
                .tag(UrlUtils.api_queryRegisterInfo)
                .paramsObject(params)
                .upRequestBody(body)
                .execute(new StringCallback() {

                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();

                        // An empty response body shows a titled fallback dialog without attempting
                        // to parse.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(WithdrawalActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        } else {

                            GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = returnBean.getData();
                            String message = returnBean.getMessage();

                            if ("OK".equals(returnBean.getStatus())) {

                                if (StringUtils.isEmpty(data)) {

                                    String finalMessage = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;
                                    MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);

                                } else {

                                    if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                                        RegisterInfoBean infoBean = JSONObject.parseObject(data, RegisterInfoBean.class);
                                        if (infoBean != null) {

                                            int progress = infoBean.getProgress();
                                            // The flag is set to 1 before navigating, matching
                                            // querySupplierRegistrationState.
                                            AppData.KEY_WITHDRAWAL_CHANNEL = 1;

                                            // A progress of 0 opens the merchant info screen. Any
                                            // other value opens the collection channel screen.
                                            if (progress == 0) {
                                                gotoActivity(WithdrawalActivity.this, ChannelOneMerchantInfoActivity.class);
                                            } else {
                                                gotoActivity(WithdrawalActivity.this, CollectionChannelOneActivity.class);
                                            }
                                        }
                                    }


                                }

                            } else {

                                String finalMessage = StringUtils.isEmpty(message) ? "后台异常，未返回任何数据，\n请联系相关人员！" : message;
                                MessageDialog.show(WithdrawalActivity.this, "", "\n" + finalMessage);

                            }


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error only dismisses the progress dialog, with no message or
                        // retry.
                        dismissProgressDialog();

                    }
                });

    }

    /**
     * Renders account type, masked card, withdrawal frequency and the available versus blocked
     * bean amounts from one settings bean.
     */
    private void updateData(OrganWithdrawInfoBean bean) {

        // Account type 2 shows one label and any other non-null value shows the other. A null type
        // leaves the view text unchanged, and the null check avoids unboxing null.
        if (bean.getAccountType() != null) {
            String type = bean.getAccountType() == 2 ? "企业" : "个体工商户";
            account_type_tv.setText(type);
        }

        String bankName = "";
        if (bean.getWithdrawBank() != null) {
            bankName = bean.getWithdrawBank();
        }

        String bankCardTemp = bean.getWithdrawAccount();


        // The card number is masked by MaskNumberUtils. bankName is collected but not displayed.
        withdraw_bank_tv.setText(MaskNumberUtils.maskBankCard(bankCardTemp));

        // A missing cycle is set to 3 on the bean itself. Without this default, the == comparisons
        // below would unbox null and throw. The value 3 falls through to the monthly branch.
        if (bean.getWithdrawCycle() == null) {
            bean.setWithdrawCycle(3);
        }


        String cycle;
        // Cycle 1 shows daily, 2 shows weekly, and every other value shows monthly.
        if (bean.getWithdrawCycle() == 1) {
            cycle = "每天";
        } else if (bean.getWithdrawCycle() == 2) {
            cycle = "每周";
        } else {
            cycle = "每月";
        }
        withdrawal_time_des_tv.setText(cycle + "最多提现" + bean.getWithdrawTimes() + "次，每次最少提现" + bean.getWithdrawMinQuota() + "豆");


        //可提现金额
        String withdrawBeanMoneyStr = bean.getBeanWithdrawAmount();

        String canWithdrawMoneyStr = bean.getOrganBean();

        // Blocked beans are organBean minus the withdrawable amount, computed with BigDecimal. If
        // either string is empty, the difference stays 0 and counts as nothing blocked.
        double beanDiff = 0;

        if (!TextUtils.isEmpty(canWithdrawMoneyStr) && !TextUtils.isEmpty(withdrawBeanMoneyStr)) {
            // Example: an organBean of "500" and a withdrawable amount of "320" give a difference
            // of 180. The label then reports 180.0 beans that cannot be withdrawn, and the reason
            // link appears.
            BigDecimal diff = new BigDecimal(canWithdrawMoneyStr).subtract(new BigDecimal(withdrawBeanMoneyStr));
            beanDiff = diff.doubleValue();
        }

        // A zero or negative difference hides the reason link and shows only the withdrawable
        // amount.
        if (beanDiff <= 0) {
            look_reason_tv.setVisibility(View.GONE);
            withdrawal_des_tv.setText("可提现" + bean.getBeanWithdrawAmount() + "豆");
        } else {
            look_reason_tv.setVisibility(View.VISIBLE);
            withdrawal_des_tv.setText("可提现" + bean.getBeanWithdrawAmount() + "豆，有" + beanDiff + "豆不可提现");
        }
    }

    private InputMethodManager imm;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag when this screen is destroyed, so a later instance's onResume
        // does not act on a leftover value.
        AppData.KEY_WITHDRAWAL_CHANNEL = 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the Enter key are consumed and hide the soft keyboard.
        // Returning true keeps the key from reaching the amount field.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
