/*
 * Shows a profit-sharing account screen. Each time the screen resumes, it posts a signed request
 * for the account and fills four balance views. Its three entries lead to the profit detail list,
 * the withdrawal detail list, or a withdrawal flow. The withdrawal flow is a chain of requests:
 * gotoWithdraw fetches the payout amount and bank details and opens a confirmation dialog whose
 * confirm button calls doWithdraw; a code 7000 reply from gotoWithdraw instead leads, once the
 * user confirms, to querySupplierRegistrationState, which picks a follow-up page from
 * easyPayVirtualState. All four requests build the same signed JSON envelope and headers, and
 * share the progress dialog and the sign-out path on code 99204.
 */
package com.seldenix.space.zh.ui.property;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.property.DividendAccountBean;
import com.seldenix.space.zh.bean.property.WithdrawInfoBean;
import com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYiShengActivity;
import com.seldenix.space.zh.ui.collectioninfo.AgentCollectionYishengInfoActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.RegimentalWithdrawalDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：分润管理
 */
public class ShareProfitActivity extends NormalActivity {
    /**
     * These view fields are null until ButterKnife.bind runs in onCreate. The four TextViews from
     * here through withdrawal_amount_tv are written only by queryDividendAccount.
     */
    @BindView(R.id.account_balance_tv)
    TextView account_balance_tv;
    @BindView(R.id.unSettle_profit_tv)
    TextView unSettle_profit_tv;
    @BindView(R.id.settled_profit_tv)
    TextView settled_profit_tv;
    @BindView(R.id.withdrawal_amount_tv)
    TextView withdrawal_amount_tv;
    @BindView(R.id.go_withdrawal_tv)
    TextView go_withdrawal_tv;// 去提现

    @BindView(R.id.profit_detail_ll)
    LinearLayout profit_detail_ll;// 分润明细
    @BindView(R.id.withdrawal_detail_ll)
    LinearLayout withdrawal_detail_ll;// 提现明细

    /**
     * Withdrawal details copied from the latest gotoWithdraw reply and shown in the confirmation
     * dialog. doWithdraw does not send them, because its body carries only the business code.
     */
    private String withdrawAmount;
    private String withdrawBankNon;
    private String withdrawBankName;
    private String withdrawBankAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);// 标题栏样式，需在super.onCreate之前设置
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_profit);
        // Must follow setContentView so the annotated views exist to bind, and must come before
        // initView, which attaches listeners to them.
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "分润", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);
        // The account is not queried here; onResume runs after onCreate and issues that request.
        initView();

    }

    private void initView() {
        // A tap does not open the dialog directly: it first asks the server for the withdrawal
        // details, and the dialog appears only if that reply succeeds with non-empty data.
        go_withdrawal_tv.setOnClickListener(v -> {
            gotoWithdraw();
        });

        profit_detail_ll.setOnClickListener(v -> {
            gotoActivity(this, ShareProfitDetailActivity.class);// 分润明细
        });
        withdrawal_detail_ll.setOnClickListener(v -> {
            gotoActivity(this, RegimentalWithdrawalActivity.class);// 提现明细
        });

    }

    /**
     * Posts the mechanism sys number with businessType "2". On a code 2000 reply with status "OK"
     * and non-empty data, it writes the four amounts, unformatted as the server sent them, into
     * the balance views. A non-OK status shows the server message, code 99204 leads to the login
     * screen, and any other code leaves the views unchanged. An exception while handling the reply
     * is caught with no message.
     */
    private void queryDividendAccount() {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject reqData = new JSONObject();
        reqData.put("businessId", getMechanismOrganSysNo());
        reqData.put("businessType", "2");
        paramsMap.put("data", reqData);

        // 加入sign字段
        String signValue = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", signValue);

        String json = JSON.toJSONString(paramsMap);
        // The whole map, data plus sign, is serialized into one JSON body rather than sent as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        String requestUrl = UrlUtils.API_geteway_dividendAccount;
        // The headers repeat the access token that was passed to the signer, add the user token,
        // and set a fixed sys-id of "2017". The URL doubles as the request tag.
        PostRequest request = OkGo.post(requestUrl, true, true, this)
                .tag(requestUrl)//
                .upRequestBody(body)//
                .headers("sys-id", "2017")//
                .headers("Authorization-accessToken", getAuthorizationAccessToken())//
                .headers("user-token", OkGo.getuserToken());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog opened in onStart is closed before any branch, so no outcome
                // below leaves it showing.
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    // Only code 2000 is read for data. Inside it, the status must also be exactly
                    // "OK", otherwise the server message is shown instead.
                    if (code == 2000) {
                        // 请求成功，请求结果返回成功标识
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                DividendAccountBean dividendAccountBean = JSON.parseObject(data, DividendAccountBean.class);
                                if (dividendAccountBean != null) {
                                    String accountAmount = dividendAccountBean.getAccountAmount();
                                    String waitSettleAmount = dividendAccountBean.getWaitSettleAmount();
                                    String alreadySettleAmount = dividendAccountBean.getAlreadySettleAmount();
                                    // This local shadows the withdrawAmount field, so refreshing
                                    // the balances does not change the amount that gotoWithdraw
                                    // stores for the dialog.
                                    String withdrawAmount = dividendAccountBean.getWithdrawAmount();
                                    account_balance_tv.setText(accountAmount);
                                    unSettle_profit_tv.setText(waitSettleAmount);
                                    settled_profit_tv.setText(alreadySettleAmount);
                                    withdrawal_amount_tv.setText(withdrawAmount);
                                }
                            }
                        } else {
                            MessageDialog.show(ShareProfitActivity.this, "",
                                    "\n" + message);
                        }
                    } else if (code == 99204) {
                        // 登录已失效，重新登录
                        MessageDialog.show(ShareProfitActivity.this, "",
                                "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                                });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // Any transport failure is reported as a timeout. Retry reissues the same query,
                // while cancel signs the user out the same way as code 99204, without the extra
                // dismiss call.
                SelectDialog.show(ShareProfitActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    queryDividendAccount();
                }, "取消", (dialog, which) -> {
                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                });
            }

            @Override
            public void onFinish() {
                // Only defers to the base callback; the progress dialog is closed in onSuccess and
                // onError instead.
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts, and paired with the dismiss at the top of
                // onSuccess and onError.
                showProgressDialog();
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the balances refresh after the detail pages, the
        // registration form or a withdrawal. On first launch it follows onCreate.
        queryDividendAccount();// 查询分润账户
    }

    /**
     * 提现
     */
    private void gotoWithdraw() {
        // Fetches what a withdrawal would pay out. On success with data, it stores the amount and
        // bank fields, builds a RegimentalWithdrawalDialog and wires the dialog's right button to
        // doWithdraw. Code 7000 and code 99204 each have their own handling, and every other code
        // shows the server message under a notice title.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject reqData = new JSONObject();
        // Identifies the business by getOrganid as businessCode, unlike the account query, which
        // sends the mechanism sys number with a business type.
        reqData.put("businessCode", getOrganid());
        paramsMap.put("data", reqData);

        // 加入sign字段
        String signValue = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", signValue);

        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        String requestUrl = UrlUtils.API_geteway_gotoWithdraw;
        PostRequest request = OkGo.post(requestUrl, true, true, this)
                .tag(requestUrl)//
                .upRequestBody(body)//
                .headers("sys-id", "2017")//
                .headers("Authorization-accessToken", getAuthorizationAccessToken())//
                .headers("user-token", OkGo.getuserToken());


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        // 请求成功，请求结果返回成功标识
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                WithdrawInfoBean withdrawInfoBean = JSON.parseObject(data, WithdrawInfoBean.class);
                                if (withdrawInfoBean != null) {
                                    withdrawAmount = withdrawInfoBean.getWithdrawAmount();
                                    withdrawBankAccount = withdrawInfoBean.getWithdrawBankAccount();
                                    withdrawBankNon = withdrawInfoBean.getWithdrawBankNo();
                                    withdrawBankName = withdrawInfoBean.getWithdrawBankName();

                                    RegimentalWithdrawalDialog.Builder builder = new RegimentalWithdrawalDialog.Builder(ShareProfitActivity.this);
                                    // The builder's views are filled after create returns. Each
                                    // view is set only when its server value is non-empty, so a
                                    // missing value keeps the layout's own text.
                                    RegimentalWithdrawalDialog dialog = builder.create("提现", "", "取消", "确定提现", false);

                                    if (!TextUtils.isEmpty(withdrawBankAccount)) {
                                        builder.getAccount_name_tv().setText(withdrawBankAccount);
                                    }
                                    if (!TextUtils.isEmpty(withdrawAmount)) {
                                        builder.getWithdraw_amount_tv().setText(withdrawAmount);
                                    }
                                    if (!TextUtils.isEmpty(withdrawBankName)) {
                                        builder.getBank_name_tv().setText(withdrawBankName);
                                    }
                                    if (!TextUtils.isEmpty(withdrawBankNon)) {
                                        builder.getBank_card_tv().setText(withdrawBankNon);
                                    }

                                    // The confirm button does not close the dialog itself.
                                    // doWithdraw receives the dialog and dismisses it once any
                                    // reply other than code 99204 arrives.
                                    builder.getTvRight().setOnClickListener(v -> {
                                        doWithdraw(dialog);
                                    });
                                    dialog.show();
                                }
                            }
                        } else {
                            MessageDialog.show(ShareProfitActivity.this, "",
                                    "\n" + message);
                        }
                    } else if (code == 99204) {
                        // 登录已失效，重新登录
                        MessageDialog.show(ShareProfitActivity.this, "",
                                "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                                });
                    } else if (code == 7000) {
                        // 确认后查询易生开通状态
                        MessageDialog.show(ShareProfitActivity.this, "",
                                "\n" + message, "确定", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    querySupplierRegistrationState();
                                });
                    } else {
                        // Any remaining code shows its message under a notice title, and no
                        // withdrawal dialog is opened.
                        MessageDialog.show(ShareProfitActivity.this, "溫馨提示", "\n" + message);
                    }
                } catch (Exception e) {
                    // Unlike the other replies in this class, exceptions here are printed rather
                    // than silently dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                SelectDialog.show(ShareProfitActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    // Retry repeats only the details fetch, so a fresh dialog is built if it
                    // succeeds.
                    gotoWithdraw();
                }, "取消", (dialog, which) -> {
                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                });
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
     * 查询易生是否开通
     */
    private void querySupplierRegistrationState() {
        // Checks the payment registration state and routes on easyPayVirtualState. A value of 0
        // opens AgentCollectionYiShengActivity with isRegister true, and a value of 4 opens
        // AgentCollectionYishengInfoActivity and finishes this screen. Any other value, or a reply
        // without that key, does nothing. Agent users send organId to the organ endpoint; other
        // users send businessCode to the housing endpoint.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject reqData = new JSONObject();
        if (CommonUtils.currentUserIsAgent()) {
            // 登录者userinfo是代理机构
            reqData.put("organId", getMechanismOrganSysNo());
        } else {
            // 供应商
            reqData.put("businessCode", getOrganid());
        }
        paramsMap.put("data", reqData);

        // 加入sign字段
        String signValue = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", signValue);

        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        // Starts empty, but both branches below assign an endpoint before the request is built.
        String requestUrl = "";
        if (CommonUtils.currentUserIsAgent()) {
            // 代理机构查询
            requestUrl = UrlUtils.API_getOrganRegistrationState;
        } else {
            // 供应商查询
            requestUrl = UrlUtils.API_housingRegistrationState;
        }
        PostRequest request = OkGo.post(requestUrl, true, true, this)
                .tag(requestUrl)//
                .upRequestBody(body)//
                .headers("sys-id", "2017")//
                .headers("Authorization-accessToken", getAuthorizationAccessToken())//
                .headers("user-token", OkGo.getuserToken());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        // 请求成功，请求结果返回成功标识
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && gatewayReturnBean.getStatus().equals("OK")) {
                            String data = gatewayReturnBean.getData();
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject jsonObject = JSONObject.parseObject(data);
                                if (jsonObject != null) {
                                    if (jsonObject.containsKey("easyPayVirtualState")) {
                                        // 易生状态
                                        int easyPayVirtualState = jsonObject.getInteger("easyPayVirtualState");
                                        // For example, data of {"easyPayVirtualState":0} opens the
                                        // form in register mode, while a value of 4 sends the user
                                        // to the info page.
                                        if (easyPayVirtualState == 0) {
                                            // 易生未开通（跳转易生填写页）
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("isRegister", true);
                                            // The isRegister flag is the only extra passed to the
                                            // form.
                                            gotoActivity(ShareProfitActivity.this, AgentCollectionYiShengActivity.class, bundle);
                                        } else if (easyPayVirtualState == 4) {
                                            // 跳转易生信息页面
                                            gotoActivity(ShareProfitActivity.this, AgentCollectionYishengInfoActivity.class);
                                            // Only this branch leaves the screen. After the form
                                            // opened for state 0, the user comes back here and
                                            // onResume reloads the balances.
                                            finish();// 退出此页面
                                        }
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(ShareProfitActivity.this, "",
                                    "\n" + message);
                        }
                    } else if (code == 99204) {
                        // 登录已失效，重新登录
                        MessageDialog.show(ShareProfitActivity.this, "",
                                "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                                });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                SelectDialog.show(ShareProfitActivity.this, "", "\n网络连接超时！", "重试", (dialog, which) -> {
                    // Retry repeats the state lookup with the same agent or supplier choice made
                    // afresh.
                    querySupplierRegistrationState();
                }, "取消", (dialog, which) -> {
                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                });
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
     * Submits the withdrawal for the current businessCode and closes the confirmation dialog on
     * every reply except code 99204. A code 2000 reply with status "OK" shows the server message
     * as a toast; a non-OK status or any other code shows it in a notice dialog.
     */
    private void doWithdraw(RegimentalWithdrawalDialog dialog) {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject reqData = new JSONObject();
        reqData.put("businessCode", getOrganid());
        paramsMap.put("data", reqData);

        // 加入sign字段
        String signValue = ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true);
        paramsMap.put("sign", signValue);

        String json = JSON.toJSONString(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        UrlUtils urlUtils = new UrlUtils();
        String requestUrl = UrlUtils.API_geteway_doWithdraw;
        PostRequest request = OkGo.post(requestUrl, true, true, this)
                .tag(requestUrl)//
                .upRequestBody(body)//
                .headers("sys-id", "2017")//
                .headers("Authorization-accessToken", getAuthorizationAccessToken())//
                .headers("user-token", OkGo.getuserToken());


        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String message = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        // 请求成功，请求结果返回成功标识
                        if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                && gatewayReturnBean.getStatus().equals("OK")) {

                            // The null check lets this branch run even when no dialog was passed
                            // in.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // On success, the only feedback is the server's message as a toast;
                            // the balances are refreshed only on the next onResume.
                            Toasty.normal(ShareProfitActivity.this, message).show();// toasty提示
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            MessageDialog.show(ShareProfitActivity.this, "温馨提示", "\n" + message);
                        }
                    } else if (code == 99204) {
                        // 登录已失效，重新登录
                        MessageDialog.show(ShareProfitActivity.this, "",
                                "\n登录已失效，请重新登录！", "确定", (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                                });
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        MessageDialog.show(ShareProfitActivity.this, "温馨提示", "\n" + message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                // The retry listener names its parameter retryDialog so that dialog still refers
                // to the withdrawal dialog, which the new attempt will dismiss.
                SelectDialog.show(ShareProfitActivity.this, "", "\n网络连接超时！", "重试", (retryDialog, which) -> {
                    doWithdraw(dialog);
                }, "取消", (dialog, which) -> {
                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);// 设置用户为非登录状态
                    AppManager.getAppManager().finishAllActivity();// 关闭所有的activity
                    gotoActivity(ShareProfitActivity.this, LoginMechanismActivity.class);
                });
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

    @Override
    public void backFinish() {
        // The toolbar back action closes only this screen.
        finish();
    }

    /**
     * This screen has no right-menu, save or cancel actions, so these base-class hooks are left
     * empty.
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

}
