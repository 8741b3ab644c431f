/*
 * Runs the SMS verification step for a store's payment channel: it fetches the reserved phone
 * number, sends a code to it and submits the code the user types. onCreate reads the channel and
 * step flags from the intent extras. For easyPay, it prefills the phone field through
 * getPayChannelSMSPhone. The send button calls sendSMS, whose callbacks set isClickVerifyCode and
 * isGetVerifyCodeFail, and the done button checks both before calling payChannelSubmitSMS. A
 * successful zhuanhuan_sub submission reopens this screen for the xuna_sub step, and a successful
 * xuna_sub submission calls payChannelRegistrationState, which passes the easyPay state to
 * jumpStandard and finishes.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationStateBean;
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
 * The screen is configured by a Bundle of boolean extras. Neither button sends a request unless
 * easyPay and at least one of zhuanhuan_sub or xuna_sub are true.
 */
public class ChannelVerifyCodeActivity extends NormalActivity  {

    @BindView(R.id.ll_vip_actionBar)
    LinearLayout llVipActionBar;//状态栏高度占位
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;

    @BindView(R.id.tv_verify_code_tip)
    TextView tvVerifyCodeTip;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_sendCodeTv)
    TextView tvSendCodeTv;//获取验证码按钮
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Each of these four flags is true only when the matching extra was passed as true. Otherwise
     * it keeps the default false.
     */
    private boolean allinPay;//是否是通联
    private boolean easyPay;//是否是易生
    private boolean zhuanhuan_sub;//是否专还验证
    private boolean xuna_sub;//是否消费验证
    private boolean isClickVerifyCode;//是否点击获取验证码
    /**
     * This flag is read only by the done button's listener. It is written only by initView and the
     * sendSMS callbacks.
     */
    private boolean isGetVerifyCodeFail;//获取验证码是否失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        ButterKnife.bind(this);
        setStatusBarColor(ChannelVerifyCodeActivity.this, R.color.base_theme_color);
        // The base toolbar is hidden, and back navigation comes from ivBack, which initView wires
        // to finish.
        getToolbar().setVisibility(View.GONE);
        //获取传过来的渠道标志
        Bundle bundle = getIntent().getExtras();
        // getBoolean returns false for a missing key, so each field is assigned only when its
        // extra is present and true. A null Bundle leaves all four flags false.
        if (bundle != null && bundle.getBoolean("allinPay")) {
            allinPay = bundle.getBoolean("allinPay");
        }
        if (bundle != null && bundle.getBoolean("easyPay")) {
            easyPay = bundle.getBoolean("easyPay");
        }
        if (bundle != null && bundle.getBoolean("zhuanhuan_sub")) {
            zhuanhuan_sub = bundle.getBoolean("zhuanhuan_sub");
        }
        if (bundle != null && bundle.getBoolean("xuna_sub")) {
            xuna_sub = bundle.getBoolean("xuna_sub");
        }
        initView();
        // For the xuna_sub step, the tip text is shown before the reserved phone is fetched.
        // Channel code "2" is the same payChannel the send and submit calls use for easyPay.
        if(easyPay) {//易生获取预留手机号
            if (xuna_sub) {
                tvVerifyCodeTip.setVisibility(View.VISIBLE);
                tvVerifyCodeTip.setText("尊敬的商户，为保证您的收款资金的信息安全，支付渠道方需要进一步验证您的手机信息，请再次发送验证码");
            }
            getPayChannelSMSPhone(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");
        }
    }

    //设置高度---状态栏
    private void setheight(int height) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llVipActionBar.getLayoutParams();
        linearParams.height = height;
        llVipActionBar.setLayoutParams(linearParams);
    }

    /**
     * Looks up the platform dimen named status_bar_height. getIdentifier gives 0 when the name is
     * not found, and the method then returns 0; otherwise it returns the size in pixels.
     */
    private int getStatusBarHeight(Activity activity) {
        int height_id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (height_id > 0) {
            result = activity.getResources().getDimensionPixelSize(height_id);
        }
        return result;
    }

    /**
     * The base class's menu, back, save and cancel hooks are left empty. Back navigation is
     * handled by ivBack's listener.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    private void initView() {
        // Both flags gate the done button. They flip only from the callbacks in sendSMS, and each
        // new send clears the failure flag.
        isClickVerifyCode = false;
        isGetVerifyCodeFail = false;
        //点击标题左边箭头返回
        ivBack.setOnClickListener((View v) -> {
            finish();
        });
        tvSendCodeTv.setOnClickListener((View v) -> {
            // Validation checks only that the field is not empty and has exactly 11 characters.
            // For example, "1234567890" (10 characters) gets the format toast, while "12345678901"
            // goes on to sendSMS.
            String phoneNum = etPhone.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                Toasty.normal(this, "手机号不能为空").show();
                return;
            }
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 11) {
                Toasty.normal(this, "手机号格式不正确").show();
                return;
            }
            // payChannel "2" with subChannel "1" is the zhuanhuan_sub send, and subChannel "2" is
            // the xuna_sub send. The two ifs are independent, so with both flags true, two sends
            // go out.
            if (easyPay) {
                if(zhuanhuan_sub){
                    sendSMS("2","1" ,CheckOrderCommonUtils.getCheckOrderStoreId(), phoneNum);
                }
                if(xuna_sub){
                    sendSMS("2","2" , CheckOrderCommonUtils.getCheckOrderStoreId(), phoneNum);
                }
            }
        });
        //保存点击事件
        tvDone.setOnClickListener((View v) -> {
            // Submission is blocked until a send has at least started, because isClickVerifyCode
            // is set in onStart rather than on a successful reply.
            if(!isClickVerifyCode){
                Toasty.normal(this,"请获取验证码").show();
                return;
            }
            // This is set by a transport error or a non-OK gateway status in the latest sendSMS.
            if(isGetVerifyCodeFail){
                Toasty.normal(this,"获取验证码异常").show();
                return;
            }
            // An empty code only shows a toast. A non-empty code is submitted with the same
            // channel pair the send used, chosen by the same flags.
            String smsCode = etSmsCode.getText().toString();
            if (!TextUtils.isEmpty(smsCode)) {
                if (easyPay) {
                    if(zhuanhuan_sub){
                        payChannelSubmitSMS(CheckOrderCommonUtils.getCheckOrderStoreId(), "2","1"
                                , smsCode);
                    }
                    if(xuna_sub){
                        payChannelSubmitSMS(CheckOrderCommonUtils.getCheckOrderStoreId(), "2","2"
                                , smsCode);
                    }
                }
            }else{
                Toasty.normal(this,"验证码不能为空").show();
            }
        });
    }

    /**
     * 发送支付渠道短信验证码
     *
     * @param payChannel 支付渠道
     * @param subChannel 子渠道
     */
    private void sendSMS( String payChannel, String subChannel,String storeId, String cellPhone) {
        // Builds {data:{storeId, payChannel, subChannel, cellPhone}, sign} and posts it as JSON.
        // Every request method below builds its request in this same way.
        Map<String, Object> params_data = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("payChannel", payChannel);
        data.put("subChannel", subChannel);
        data.put("cellPhone", cellPhone);
        params_data.put("data", data);
        // getSignAll receives the map while it holds only "data", because the argument is
        // evaluated before "sign" is put. The signature is therefore computed over data alone.
        params_data.put("sign", ApiSignGateway.getSignAll(params_data, ChannelVerifyCodeActivity.this,
                1, "", true));
        // The map is serialized after sign is added, so the JSON body carries both keys;
        // paramsObject is given the same map.
        String params = JSON.toJSONString(params_data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_payChannelRegistrationSendSMS, true)
                .tag(UrlUtils.api_payChannelRegistrationSendSMS)
                .paramsObject(params_data)
                .upRequestBody(body);
        // onStart marks the send as attempted and opens the progress dialog. Then onSuccess or
        // onError closes the dialog.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean entity = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    // A non-OK status shows the server message and marks the send as failed.
                    if (entity != null) {
                        String data = entity.getData();
                        String status = entity.getStatus();
                        String message = entity.getMessage();
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            Toasty.normal(ChannelVerifyCodeActivity.this, message).show();
                            // On OK, the send button runs a countdown of 60000 ms in steps of 1000
                            // ms, which is 60 ticks.
                            new CountDownTimerUtils(tvSendCodeTv, 60000, 1000).start();
                        } else {
                            isGetVerifyCodeFail = true;
                            Toasty.normal(ChannelVerifyCodeActivity.this, message).show();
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
                // isClickVerifyCode becomes true as soon as the request starts, whatever the
                // outcome turns out to be.
                isClickVerifyCode = true;
                isGetVerifyCodeFail = false;
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This stays true, and the done button stays blocked, until the next send starts.
                isGetVerifyCodeFail = true;
                dismissProgressDialog();
            }
        });
    }

    /**
     * 根据店铺id获取支付渠道预留手机号
     *
    */
    private void getPayChannelSMSPhone(String storeId, String payChannel) {
        // Posts storeId and payChannel. On OK, any data other than empty or "{}" is parsed into
        // PayChannelSMSPhoneBean, and its cellPhone replaces the phone field's text.
        Map<String, Object> params_data = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("payChannel", payChannel);
        params_data.put("data", data);
        params_data.put("sign", ApiSignGateway.getSignAll(params_data, ChannelVerifyCodeActivity.this,
                1, "", true));
        String params = JSON.toJSONString(params_data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_payChannelSMSPhone, true)
                .tag(UrlUtils.api_payChannelSMSPhone)
                .paramsObject(params_data)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GatewayReturnBean entity = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = entity.getMessage();
                    if (!StringUtils.isEmpty(entity.getStatus()) && entity.getStatus().equals("OK")) {
                        String data = entity.getData();
                        if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                            PayChannelSMSPhoneBean payChannelSMSPhoneBean = JSONObject.parseObject
                                    (data, PayChannelSMSPhoneBean.class);
                            if (payChannelSMSPhoneBean != null) {
                                String cellPhone = payChannelSMSPhoneBean.getCellPhone();
                                etPhone.setText(cellPhone);
                            }
                        }
                    }else{
                        // A non-OK status shows the server message and leaves the phone field for
                        // the user to fill in.
                        Toasty.normal(ChannelVerifyCodeActivity.this,message).show();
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
        });
    }

    /**
     * 获取支付渠道的短信状态
     *
     * @param payChannel 支付渠道
     */
    private void getPayChannelSMSState(String payChannel, String storeId) {
        // Posts storeId and payChannel to the SMS-state endpoint. The data is first parsed as a
        // JSONArray to check that it is non-empty, then parsed into a typed list whose first
        // element is read.
        Map<String, Object> params_data = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("payChannel", payChannel);
        params_data.put("data", data);
        params_data.put("sign", ApiSignGateway.getSignAll(params_data, ChannelVerifyCodeActivity.this,
                1, "", true));
        String params = JSON.toJSONString(params_data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_payChannelSMSState, true)
                .tag(UrlUtils.api_payChannelSMSState)
                .paramsObject(params_data)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GatewayReturnBean entity = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(entity.getStatus()) && entity.getStatus().equals("OK")) {
                        String mData = entity.getData();
                        if (!StringUtils.isEmpty(mData) && !mData.equals("{}")) {
                            JSONArray jsonArray = JSONArray.parseArray(mData);
                            if (jsonArray != null && jsonArray.size() > 0) {
                                List<PayChannelSMSStateBean> payChannelSMSStateBeanList = JSON.parseObject(mData, new TypeReference<ArrayList<PayChannelSMSStateBean>>() {
                                });
                                if (payChannelSMSStateBeanList != null && payChannelSMSStateBeanList.size() > 0) {
                                    PayChannelSMSStateBean payChannelSMSStateBean = payChannelSMSStateBeanList.get(0);
                                }
                            }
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
        });
    }

    /**
     * 支付渠道短信验证
     *
     * @param storeId    店铺id
     * @param payChannel 支付渠道
     * @param subChannel 子渠道
     * @param smsCode    短信验证码
     */
    private void payChannelSubmitSMS(String storeId, String payChannel, String subChannel, String smsCode) {
        // Same request shape as sendSMS, but it carries smsCode instead of cellPhone; the progress
        // dialog opens in onStart.
        Map<String, Object> params_data = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        data.put("payChannel", payChannel);
        data.put("subChannel", subChannel);
        data.put("smsCode", smsCode);
        params_data.put("data", data);
        params_data.put("sign", ApiSignGateway.getSignAll(params_data, ChannelVerifyCodeActivity.this,
                1, "", true));
        String params = JSON.toJSONString(params_data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_payChannelSubmitSMS, true)
                .tag(UrlUtils.api_payChannelSubmitSMS)
                .paramsObject(params_data)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Dismissing the dialog first, inside the try, closes it even when the parsing
                    // below throws.
                    dismissProgressDialog();
                    GatewayReturnBean entity = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = entity.getData();
                    String status = entity.getStatus();
                    String message = entity.getMessage();
                    // On OK, the step flags decide what comes next. zhuanhuan_sub is checked
                    // first, so it takes precedence if both flags are set.
                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        Toasty.normal(ChannelVerifyCodeActivity.this, "验证成功").show();
                        if (easyPay) {
                            if(zhuanhuan_sub){//发送专还验证码成功--再次发送消费验证码验证
                                // Starts a new instance of this screen with only easyPay and
                                // xuna_sub set to true, so the next send and submit use subChannel
                                // "2". finish then removes the current step.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("easyPay",true);
                                bundle.putBoolean("xuna_sub",true);
                                gotoActivity(ChannelVerifyCodeActivity.this,ChannelVerifyCodeActivity.class,bundle);
                                finish();
                            }  else if (xuna_sub) {//消费验证成功---开通状态---跳转界面
                                // The final step asks for the registration state, and its reply
                                // decides the next screen.
                                payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId(), false,message);
                            }
                        }
                    } else {
                        // An empty failure message shows nothing. A message containing the
                        // wrong-code text only shows a toast, leaving the user here to retry. Any
                        // other failure message shows a toast and also queries the registration
                        // state, whose OK reply finishes this screen.
                        if (!TextUtils.isEmpty(message)) {
                            if (message.contains("验证码错误")) {//验证码错误 输入的验证码错误。
                                Toasty.normal(ChannelVerifyCodeActivity.this, message).show();
                            } else {
                                Toasty.normal(ChannelVerifyCodeActivity.this, message).show();
                                payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId(), false,message);
                            }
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
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error closes the dialog and leaves the user on this screen.
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取支付渠道的开通状态
     *
     * @param storeId 店铺id
    */
    private void payChannelRegistrationState(String storeId, boolean allinPay,String message) {
        // Posts only storeId. The data must be non-empty and not "{}" before it is turned into a
        // PayChannelRegistrationStateBean.
        Map<String, Object> params_data = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", storeId);
        params_data.put("data", data);
        params_data.put("sign", ApiSignGateway.getSignAll(params_data, ChannelVerifyCodeActivity.this,
                1, "", true));
        String params = JSON.toJSONString(params_data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), params);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.api_payChannelRegistrationState, true)
                .tag(UrlUtils.api_payChannelRegistrationState)
                .paramsObject(params_data)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GatewayReturnBean entity = com.alibaba.fastjson.JSON.parseObject(response.body(), GatewayReturnBean.class);
                    if (!StringUtils.isEmpty(entity.getStatus()) && entity.getStatus().equals("OK")) {
                        String data = entity.getData();
                        String status = entity.getStatus();
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                                PayChannelRegistrationStateBean payChannelRegistrationState =
                                        JSONObject.parseObject
                                                (data, PayChannelRegistrationStateBean.class);
                                if (payChannelRegistrationState != null) {
                                    // Only the easyPay state is passed to jumpStandard, and this
                                    // screen finishes right after. If the reply is not OK or has
                                    // no data, nothing happens and the screen stays open.
                                    int allinPayState = payChannelRegistrationState.getAllinPayState();
                                    int easyPayState = payChannelRegistrationState.getEasyPayState();
                                    jumpStandard(easyPayState);
                                    finish();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }


            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
