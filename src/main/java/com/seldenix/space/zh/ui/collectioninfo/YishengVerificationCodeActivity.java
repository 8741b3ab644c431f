/*
 * Drives SMS verification of a merchant's phone for a pay channel: it prefills the phone number,
 * sends a code, submits it, and then decides where to go next. onCreate fetches the phone. Unless
 * isIndependentDeploy is 0 it skips the state query; when it is 0, it asks which sub-channels have
 * already passed. Both click handlers pick the first unpassed sub-channel (1 before 2), or send an
 * empty subChannel when independently deployed. Every request builds and signs its JSON body the
 * same way. After a successful submit, the non-independent flow queries the state again and either
 * opens the result screen or restarts this activity with againVerifyCode set.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelSMSPhoneBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelSMSStateBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.CountDownTimerUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 易生支付短信验证码
 */
public class YishengVerificationCodeActivity extends NormalActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_sendCodeTv)
    TextView tvSendCodeTv;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_verify_code_tip)
    TextView tvVerifyCodeTip; //重新发送提示

    /**
     * Set in the send request's onStart, before any reply arrives, and never cleared afterwards,
     * so once any send has started the done button passes this check.
     */
    private boolean isClickVerifyCode; //是否点击发送验证码
    /**
     * Set from the send request's onError and cleared when a new send request starts, so a failed
     * send blocks submitting until another send is started.
     */
    private boolean isGetVerifyCodeFail; //是否获取验证码异常
    /**
     * Both sub-channel flags start false and are written only by getPayChannelSMSState from the
     * server's per-sub-channel state. A sub-channel missing from a reply keeps its earlier value.
     */
    private boolean subChannelOneIsPassed;  //子渠道1通道 是否通过
    private boolean subChannelTwoIsPassed;  //子渠道2通道 是否通过
    /**
     * True only when this screen was relaunched by getPayChannelSMSState because a sub-channel had
     * not passed. Here it only makes the re-send tip visible.
     */
    private boolean againVerifyCode;  //重新验证，子渠道 短信验证码 验证未通过时

    /**
     * The click handlers and the submit callback treat only 1 as independent and any other value
     * as the sub-channel path, while onCreate runs the state query only for 0.
     */
    private int isIndependentDeploy; //是否独立部署，1是 0 否

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_verification_code);
        ButterKnife.bind(this);
        showIvMenu(true, false, "短信验证码确认");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        setNavBarColor(getWindow());

        // Missing extras fall back to 0 and false, which selects the sub-channel path with no
        // re-send tip.
        Intent intent = getIntent();
        isIndependentDeploy = intent.getIntExtra("isIndependentDeploy", 0);
        againVerifyCode = intent.getBooleanExtra("againVerifyCode", false);
        if (againVerifyCode) {
            tvVerifyCodeTip.setVisibility(View.VISIBLE);
            tvVerifyCodeTip.setText("尊敬的商户，为保证您的收款资金的信息安全，支付渠道方需要进一步验证您的手机信息，请再次发送验证码");
        }
        isClickVerifyCode = false; //是否点击发送验证码
        isGetVerifyCodeFail = false; //是否获取验证码异常
        initListener();
        // The store id passed here is the same one used for group merchants, so the storeId branch
        // inside each request sends this value either way.
        getPayChannelSMSPhone(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");
        if (isIndependentDeploy == 0) { //1是 0 否
            // Passing true makes the state query only refresh the two sub-channel flags and
            // return, without navigating anywhere.
            getPayChannelSMSState("2", CheckOrderCommonUtils.getCheckOrderStoreId(), true);
        }
    }

    private void initListener() {

        //发送验证码
        tvSendCodeTv.setOnClickListener(v -> {
            // Rejects an empty entry and any length other than 11 characters; for example, a
            // 10-digit number shows the format toast. Content is not checked, so 11 letters pass.
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                Toasty.normal(this, "手机号不能为空").show();
                return;
            } else if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
                Toasty.normal(this, "手机号格式不正确").show();
                return;
            }

            if (isIndependentDeploy == 1) { //是否独立部署，1是 0 否

                sendSMS("2",
                        "",
                        CheckOrderCommonUtils.getCheckOrderStoreId(),
                        phone);

            } else {

                // Sub-channel 1 is sent first; once it has passed, sub-channel 2 is sent. When
                // both flags are true, no request is sent and nothing is shown.
                if (!subChannelOneIsPassed) { //子渠道1通道 是否通过

                    sendSMS("2",
                            "1",
                            CheckOrderCommonUtils.getCheckOrderStoreId(),
                            phone);

                } else if (!subChannelTwoIsPassed) { //子渠道2通道 是否通过

                    sendSMS("2",
                            "2",
                            CheckOrderCommonUtils.getCheckOrderStoreId(),
                            phone);

                }
            }

        });

        //完成验证码
        tvDone.setOnClickListener(v -> {
            // The two flags checked here change only in the send request's callbacks, so this gate
            // reflects whether a send has started and whether the latest one hit a transport
            // error.
            if (!isClickVerifyCode) {
                Toasty.normal(this, "请获取验证码").show();
                return;
            }

            if (isGetVerifyCodeFail) {
                Toasty.normal(this, "获取验证码异常").show();
                return;
            }

            String verifyCode = etSmsCode.getText().toString();

            if (!TextUtils.isEmpty(verifyCode)) {

                if (isIndependentDeploy == 1) { //独立部署
                    payChannelSubmitSMS(CheckOrderCommonUtils.getCheckOrderStoreId(),
                            "2",
                            "",
                            verifyCode);
                } else {

                    // Uses the same first-unpassed choice as the send button, so while the flags
                    // stay unchanged the code goes to the sub-channel it was requested for. With
                    // both flags true, the tap does nothing.
                    if (!subChannelOneIsPassed) {  //子渠道1通道 是否通过

                        payChannelSubmitSMS(CheckOrderCommonUtils.getCheckOrderStoreId(),
                                "2",
                                "1",
                                verifyCode);

                    } else if (!subChannelTwoIsPassed) { //子渠道2通道 是否通过

                        payChannelSubmitSMS(CheckOrderCommonUtils.getCheckOrderStoreId(),
                                "2",
                                "2",
                                verifyCode);

                    }
                }

            } else {
                Toasty.normal(this, "验证码不能为空").show();
            }
        });

    }


    /**
     * 获取 易生 短信验证手机号
     */
    private void getPayChannelSMSPhone(String storeId, String payChannel) {
        Map<String, Object> jsonMap = new HashMap<>();
        JSONObject jsonData = new JSONObject();

        // Group merchant stores ignore the storeId argument and use the check-order store id,
        // while other stores use the argument. The other three requests follow the same rule.
        if (CheckOrderCommonUtils.isGroupMerchantStore()){
            //集团商户
            jsonData.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        }else {
            //普通商户
            jsonData.put("storeId", storeId);
        }
        jsonData.put("payChannel", payChannel);

        jsonMap.put("data", jsonData);
        // getSignAll receives jsonMap while it holds only the data entry; the sign entry is added
        // to the map afterwards.
        jsonMap.put("sign",
                ApiSignGateway.getSignAll(jsonMap, YishengVerificationCodeActivity.this, 1, "", true));

        String jsonStr = JSON.toJSONString(jsonMap);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_payChannelSMSPhone, true)
                .tag(UrlUtils.api_payChannelSMSPhone);
        // The same map is passed as paramsObject and also serialized as the JSON request body.
        postRequest.paramsObject(jsonMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String msg = bean.getMessage();

                    // A missing or non-OK status shows the server message and leaves the phone
                    // field as it is.
                    if (StringUtils.isEmpty(bean.getStatus()) ||
                            !bean.getStatus().equals("OK")) {
                        Toasty.normal(YishengVerificationCodeActivity.this, msg).show();
                        return;
                    }

                    String dataJson = bean.getData();
                    // An empty data string or an empty object leaves the phone field blank, so the
                    // user has to type the number.
                    if (StringUtils.isEmpty(dataJson) || dataJson.equals("{}")) {
                        return;
                    }

                    PayChannelSMSPhoneBean dataBean = JSONObject.parseObject(dataJson,
                            PayChannelSMSPhoneBean.class);
                    if (dataBean != null) {
                        String cellPhone = dataBean.getCellPhone();
                        // The reply can arrive after the screen is shown, so this overwrites
                        // whatever the user may already have typed.
                        etPhone.setText(cellPhone);
                    }

                } catch (Exception e) {
                    // Parse failures, including a null bean from an empty body, are only printed;
                    // the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        }

        );
    }


    /**
     * 发送验证码
     */
    private void sendSMS(String payChannel, String subChannel, String storeId, String cellPhone) {

        Map<String, Object> jsonMap = new HashMap<>();
        JSONObject jsonData = new JSONObject();

        if (CheckOrderCommonUtils.isGroupMerchantStore()){
            //集团商户
            jsonData.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        }else {
            //普通商户
            jsonData.put("storeId", storeId);
        }
        jsonData.put("payChannel", payChannel);
        jsonData.put("subChannel", subChannel);
        jsonData.put("cellPhone", cellPhone);

        jsonMap.put("data", jsonData);
        jsonMap.put("sign",
                ApiSignGateway.getSignAll(jsonMap, YishengVerificationCodeActivity.this, 1, "", true));

        String jsonStr = JSON.toJSONString(jsonMap);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_payChannelRegistrationSendSMS, true)
                .tag(UrlUtils.api_payChannelRegistrationSendSMS);
        postRequest.paramsObject(jsonMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog opened in onStart is dismissed here and in onError, so it closes on
                // both outcomes.
                dismissProgressDialog();
                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                    // A missing status here shows nothing and starts no countdown.
                    if (!StringUtils.isEmpty(bean.getStatus())) {

                        bean.getData();

                        // A non-OK status reaches the else branch below and shows the server
                        // message.
                        String dataStatus = bean.getStatus();
                        String msg = bean.getMessage();

                        if (dataStatus.equals("OK")) {
                            Toasty.normal(YishengVerificationCodeActivity.this, msg).show();

                            // The timer is built on the send button with 60000 and 1000 and starts
                            // only for an OK status. After a failed send, the button stays free to
                            // tap again.
                            CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(tvSendCodeTv,
                                    60000, 1000);
                            downTimerUtils.start();
                        }else {
                            Toasty.normal(YishengVerificationCodeActivity.this, msg).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Runs as the request starts, so the done button unlocks even if this send later
                // returns a non-OK status. Only a transport error, in onError, sets the fail flag.
                isClickVerifyCode = true; //点击了获取验证码
                isGetVerifyCodeFail = false;
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isGetVerifyCodeFail = true; //获取验证码异常
                dismissProgressDialog();
            }
        }

        );
    }


    /**
     * 提交 短信验证码
     */
    private void payChannelSubmitSMS(String storeId, String payChannel, String subChannel, String smsCode) {

        Map<String, Object> jsonMap = new HashMap<>();
        JSONObject jsonData = new JSONObject();

        if (CheckOrderCommonUtils.isGroupMerchantStore()){
            //集团商户
            jsonData.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        }else {
            //普通商户
            jsonData.put("storeId", storeId);
        }
        jsonData.put("payChannel", payChannel);
        jsonData.put("subChannel", subChannel);
        jsonData.put("smsCode", smsCode);

        jsonMap.put("data", jsonData);
        jsonMap.put("sign",
                ApiSignGateway.getSignAll(jsonMap, YishengVerificationCodeActivity.this, 1, "", true));

        String jsonStr = JSON.toJSONString(jsonMap);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_payChannelSubmitSMS, true)
                .tag(UrlUtils.api_payChannelSubmitSMS);
        postRequest.paramsObject(jsonMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissed before parsing, so the dialog closes even if parsing throws.
                    dismissProgressDialog();
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                    bean.getData();

                    String dataStatus = bean.getStatus();
                    String msg = bean.getMessage();

                    // Any failure returns silently unless its message contains the wrong-code
                    // phrase, which is the only error text shown. A null message or any other
                    // error shows nothing and keeps the screen open.
                    if (StringUtils.isEmpty(dataStatus) || !dataStatus.equals("OK")) {
                        if (!TextUtils.isEmpty(msg) && msg.contains("验证码错误")) {
                            Toasty.normal(YishengVerificationCodeActivity.this, msg).show();
                        }
                        return;
                    }

                    Toasty.normal(YishengVerificationCodeActivity.this, "验证成功").show();

                    // Independent deployment verifies only with an empty subChannel, so success
                    // goes straight to the result screen.
                    if (isIndependentDeploy == 1) { //独立部署

                        gotoActivity(YishengVerificationCodeActivity.this, YishengSubmitResultInfoActivity.class);
                        finish();

                    } else { //非独立部署

                            // Queries again with isQueryState false so the reply decides
                            // navigation: the result screen when both sub-channels have passed,
                            // otherwise a relaunch for the next one.
                            getPayChannelSMSState("2",
                                    CheckOrderCommonUtils.getCheckOrderStoreId(),
                                    false);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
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

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }
        }

        );
    }

    /**
     * 查询商户手机验证码状态
     */
    private void getPayChannelSMSState(String payChannel, String storeId, boolean isQueryState) {
        Map<String, Object> jsonMap = new HashMap<>();
        JSONObject jsonData = new JSONObject();

        if (CheckOrderCommonUtils.isGroupMerchantStore()){
            //集团商户
            jsonData.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        }else {
            //普通商户
            jsonData.put("storeId", storeId);
        }
        jsonData.put("payChannel", payChannel);

        jsonMap.put("data", jsonData);
        jsonMap.put("sign",
                ApiSignGateway.getSignAll(jsonMap, YishengVerificationCodeActivity.this, 1, "", true));

        String jsonStr = JSON.toJSONString(jsonMap);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);

        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_payChannelSMSState, true)
                .tag(UrlUtils.api_payChannelSMSState);
        postRequest.paramsObject(jsonMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                    // A non-OK status, empty data or an empty object returns without touching the
                    // flags or navigating.
                    if (StringUtils.isEmpty(bean.getStatus()) ||
                            !bean.getStatus().equals("OK")) {
                        return;
                    }

                    String dataJson = bean.getData();
                    if (StringUtils.isEmpty(dataJson) || dataJson.equals("{}")) {
                        return;
                    }

                    // The data is parsed once as a raw array only to reject an empty list, then
                    // again into typed beans. A data string that is not an array throws and is
                    // caught below.
                    JSONArray dataBean = JSONArray.parseArray(dataJson);
                    // An empty list leaves the flags and the screen unchanged, even after a
                    // successful submit.
                    if (dataBean == null || dataBean.size() <= 0) {
                        return;
                    }

                    List<PayChannelSMSStateBean> data = JSON.parseObject(dataJson, new TypeReference<ArrayList<PayChannelSMSStateBean>>() {
                    });

                    if (data != null && data.size() > 0) {

                        for (int i = 0; i < data.size(); i++) {
                            PayChannelSMSStateBean bean1 = data.get(i);

                            // Sub-channel numbers other than 1 or 2 are ignored. A later entry for
                            // the same sub-channel overrides an earlier one, and any state other
                            // than 1 counts as not passed.
                            int subChannel = bean1.getSubChannel(); //子渠道编号 1 子渠道1，2 子渠道2
                            int state = bean1.getState(); // 状态：1 通过

                            if (subChannel == 1) {
                                if (state == 1) {
                                    subChannelOneIsPassed = true; //子渠道1通道 是否通过
                                } else {
                                    subChannelOneIsPassed = false; //子渠道1通道 是否通过
                                }
                            }

                            if (subChannel == 2) {
                                if (state == 1) {
                                    subChannelTwoIsPassed = true; // 子渠道2通道 是否通过
                                } else {
                                    subChannelTwoIsPassed = false; // 子渠道2通道 是否通过
                                }
                            }
                        }

                        // The initial query from onCreate stops here, after updating the flags.
                        if (isQueryState) { //查询短信验证码状态
                            return;
                        }

                        // Example: states [{subChannel 1, state 1}, {subChannel 2, state 0}] set
                        // the first flag true and the second false, so this relaunches the screen
                        // for sub-channel 2.
                        if (subChannelOneIsPassed && subChannelTwoIsPassed) { //两个通道都通过
                            gotoActivity(YishengVerificationCodeActivity.this, YishengSubmitResultInfoActivity.class);
                            finish();
                        } else { //有通道未通过

                            // The relaunch carries the deploy flag forward and sets
                            // againVerifyCode so the new screen shows the re-send tip. finish then
                            // closes this instance.
                            Bundle bundle = new Bundle();
                            bundle.putInt("isIndependentDeploy", isIndependentDeploy); //是否独立部署，1是 0 否
                            bundle.putBoolean("againVerifyCode", true); // 重新验证，子渠道 短信验证码 验证未通过时

                            gotoActivity(YishengVerificationCodeActivity.this,
                                    YishengVerificationCodeActivity.class, bundle);
                            finish();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        }

        );
    }

}
