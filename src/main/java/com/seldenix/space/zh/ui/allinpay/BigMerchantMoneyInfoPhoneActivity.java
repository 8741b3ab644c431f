/*
 * Lets the user confirm a phone number by SMS code. The send button posts the number to the SMS
 * endpoint and, on an OK status, starts a once-per-second countdown that locks the button. The
 * submit button posts the number and code to the binding endpoint and closes the screen on an OK
 * status. Both requests build the same signed JSON envelope, show a progress dialog and report
 * failures with the same dialog text. A static Timer feeds countdown ticks to a main-thread
 * Handler, which is the only place the send button's label and enabled state change.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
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
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 验证手机号
 */
public class BigMerchantMoneyInfoPhoneActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.btn_bing_send)
    TextView btnBingSend;
    @BindView(R.id.et_register_verification_code)
    EditText etRegisterVerificationCode;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;
    @BindView(R.id.tv_reset_network)
    TextView tvResetNetwork;
    /**
     * Read from the "merchant_type" extra and stays 0 if the extra is absent; when it equals 2,
     * the delete key wipes the whole phone field.
     */
    private int merchant_type = 0;

    private String TAG = getClass().getName();

    /**
     * Taken from the "type" extra, falling back to 2 both when the key is absent and when getInt
     * finds no int under it.
     */
    private int type = 2;
    /**
     * Seconds left in the countdown. It is static, so it and the timer below are shared by every
     * instance of this activity rather than held per screen. The timer thread decrements it, and
     * the Handler only reads the value carried in each message.
     */
    static int CURR_COUNT = 60;
    static Timer countdownTimer;
    /**
     * Built during construction on the main thread, so the no-argument Handler binds to the main
     * Looper and handleMessage may touch views even though the ticks come from the Timer thread. A
     * Timer cannot schedule again after cancel(), which is why what == 0 also drops the reference
     * so the next startCountdown creates a fresh one. Any other value is shown as the remaining
     * seconds, with the button disabled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {//按钮
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnBingSend.setText("获取验证码");
                btnBingSend.setTextColor(getResources().getColor(R.color.login_bt_text));
                btnBingSend.setEnabled(true);
            } else {
                btnBingSend.setText(msg.what + "s");
                btnBingSend.setEnabled(false);
                btnBingSend.setTextColor(getResources().getColor(R.color.login_bt_text));
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Resets the count to 60 and schedules a tick with no initial delay, then one every 1000 ms.
     * Each tick posts the current value and then decrements it, so the button shows 60s, 59s, ...
     * 1s. The 61st tick carries 0 and restores the label about 60 seconds after the start. Called
     * only after the SMS request returns an OK status.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        BigMerchantMoneyInfoPhoneActivity.CURR_COUNT = 60;
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = BigMerchantMoneyInfoPhoneActivity.CURR_COUNT--;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_merchant_money_info_phone);
        // Must follow setContentView: the binding looks the fields up in the window's decor view
        // and throws if a required view is not in the inflated layout.
        ButterKnife.bind(this);
        showIvMenu(true, false, "验证手机号");
        setIvLeftMenuIcon();

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());

        btnRegisterNext.setOnClickListener(this);
        btnBingSend.setOnClickListener(this);
        tvResetNetwork.setOnClickListener(this);
        // Extras are null when the activity is started without any, hence the null check before
        // each read.
        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null && mBundle.containsKey("merchant_type")) {
            merchant_type = mBundle.getInt("merchant_type");
        }
        if (mBundle != null && mBundle.containsKey("type")) {
            type = mBundle.getInt("type", 2);
        }
        btnRegisterNext.setText("提交");


        // onKey fires for both key-down and key-up. Returning false lets the EditText still handle
        // the key, so when merchant_type is not 2, delete removes one character as usual.
        etRegisterPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 删除键清空整个手机号
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (merchant_type == 2) {
                        etRegisterPhone.setText("");
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_register_next) {//提交
            // Taps that isFastDoubleClick flags as too soon after the previous one are dropped
            // without any message.
            if (!DoubleUtils.isFastDoubleClick()) {
                //手机号
                String verPhone = etRegisterPhone.getText().toString().trim();
                // Inputs are trimmed before the check, so whitespace-only text counts as missing
                // and no request is sent.
                if (StringUtils.isEmpty(verPhone)) {
                    Toasty.error(this, "请输入手机号码！").show();
                    return;
                }

                String verCode = etRegisterVerificationCode.getText().toString().trim();
                if (StringUtils.isEmpty(verCode)) {
                    Toasty.error(this, "请输入短信验证码！").show();
                    return;
                }
                // Disabled before the request so a second submit cannot start while one is in
                // flight; the bind callback's onFinish turns it back on.
                btnRegisterNext.setEnabled(false);
                changeOrganRegisterBindPhone(verPhone, verCode);


            }
        } else if (v.getId() == R.id.btn_bing_send) {//发送验证码
            //手机号
            String verPhone = etRegisterPhone.getText().toString().trim();
            // Only the phone is required here. There is no double-click guard on this branch; once
            // an OK reply arrives, the countdown's disabled state blocks repeat sends.
            if (StringUtils.isEmpty(verPhone)) {
                Toasty.error(this, "请输入手机号码！").show();
                return;
            }
            getOrganRegisterSMS(verPhone);

        }
    }


    /**
     * 获取注册验证码
     *
     * @param phone
     */
    private void getOrganRegisterSMS(String phone) {
        // The envelope has two keys. "data" holds organId and sendPhone, and "sign" is computed
        // from the map while it still holds only "data", so the signature never covers itself. The
        // whole map, sign included, is then serialised as the JSON body.
        Map<String, Object> params = new HashMap<>();

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("sendPhone", phone);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String jsonStr = JSON.toJSONString(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        // Dismissed in both onSuccess and onError, so the dialog closes whatever the outcome.
        showProgressDialog();
        PostRequest request = OkGo.<String>post(UrlUtils.api_getOrganRegisterSMS, true, true)//
                .tag(UrlUtils.api_getOrganRegisterSMS)//
                .paramsObject(params).upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();

                // An empty body is reported with fallback text and returns before the parser is
                // reached.
                if (StringUtils.isEmpty(response.body())) {

                    MessageDialog.show(BigMerchantMoneyInfoPhoneActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                gatewayReturnBean.getData();


                String message = gatewayReturnBean.getMessage();
                // Comparing from the literal keeps a null status on the failure branch instead of
                // throwing; only an exact "OK" starts the countdown.
                if ("OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(BigMerchantMoneyInfoPhoneActivity.this, message).show();
                    startCountdown();

                } else {
                    // A failure with no message still shows text, using the same wording as the
                    // empty-body case.
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";

                    }
                    // The leading newline pads the message inside a dialog that is shown with an
                    // empty title.
                    MessageDialog.show(BigMerchantMoneyInfoPhoneActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });
    }

    /**
     * 机构注册后绑定短信验证码
     *
     * @param phone
     * @param smsCode
     */
    private void changeOrganRegisterBindPhone(String phone, String smsCode) {
        // Same signed envelope as the SMS request, but with bindPhone and smsCode in "data"; the
        // sign again sees only "data".
        Map<String, Object> params = new HashMap<>();

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("organId", getMechanismOrganSysNo());
        jsonObject.put("bindPhone", phone);
        jsonObject.put("smsCode", smsCode);
        params.put("data", jsonObject);
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String jsonStr = JSON.toJSONString(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        showProgressDialog();
        PostRequest request = OkGo.<String>post(UrlUtils.api_changeOrganRegisterBindPhone, true, true)//
                .tag(UrlUtils.api_changeOrganRegisterBindPhone)//
                .paramsObject(params).upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();

                if (StringUtils.isEmpty(response.body())) {

                    MessageDialog.show(BigMerchantMoneyInfoPhoneActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                gatewayReturnBean.getData();


                String message = gatewayReturnBean.getMessage();
                // On an exact "OK" the screen closes after the toast. Any other status keeps it
                // open, so the user can correct the code and resubmit once onFinish re-enables the
                // button.
                if ("OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(BigMerchantMoneyInfoPhoneActivity.this, message).show();
                    finish();

                } else {
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";

                    }
                    MessageDialog.show(BigMerchantMoneyInfoPhoneActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // 请求结束后允许再次提交
                btnRegisterNext.setEnabled(true);

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });
    }


}
