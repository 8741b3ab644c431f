/*
 * Drives an SMS-code check for a phone number. The number arrives as the "legalPhone" intent extra
 * and is shown on screen. The send button asks the server to text a code to that number, and the
 * done button submits the typed code. Both requests follow the same path: a data object holding
 * the organ id is signed, the signed map is POSTed as JSON, and the reply is parsed into a
 * GatewayReturnBean. Its status then chooses between a toast and a dialog. A submit that gets any
 * non-empty reply closes the screen, whether it succeeded or failed.
 */
package com.seldenix.space.zh.ui.allinpay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CountDownTimerUtils;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信验证码确认页面
 */
public class ChannelOneSendCodeActivity extends NormalActivity {
    @BindView(R.id.tv_sendCodeTv)
    TextView tvSendCodeTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_done)
    TextView tvDone;

    //法人手机号码
    private String legalPhone;
    /**
     * The back action just closes the screen; the other three base-class hooks below do nothing
     * here.
     */
    @Override
    public void backFinish() {
        this.finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_one_sendcode);
        // Binding must follow setContentView, because the binder looks the views up in the
        // window's decor view. Each view is required, so binding earlier would throw.
        ButterKnife.bind(this);
        showIvMenu(true, false, "短信验证码确认");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
        // If the extra is missing, legalPhone stays null and the phone label keeps its layout
        // text. A later send then passes null as the phone.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("legalPhone")) {
                legalPhone = bundle.getString("legalPhone");
                tvPhone.setText(legalPhone);
            }
        }
        initView();

    }

    /**
     * This only attaches listeners; nothing is sent until the user taps.
     */
    private void initView() {
        tvSendCodeTv.setOnClickListener(v -> {
            getOrganRegisterSMS(legalPhone);
        });
        tvDone.setOnClickListener(v -> {
            String smsCode = etSmsCode.getText().toString();
            // An empty field is rejected on the device with a toast, so no request is made.
            if (TextUtils.isEmpty(smsCode)){
                Toasty.normal(this,"验证码不能为空").show();
            }else {
                submitOrganRegisterSMS(smsCode);
            }
        });
    }

    /**
     * Asks the server to send an SMS code to the given phone for the current organ. On an OK reply
     * it starts a 60-second countdown on the send button.
     */
    private void getOrganRegisterSMS(String phone) {
        Map<String, Object> map = new HashMap<>();
        JSONObject row = new JSONObject();
        row.put("organId", getMechanismOrganSysNo());
        row.put("sendPhone", phone);
        map.put("data", row);
        // The sign is computed while the map holds only the "data" entry, and is added after. This
        // way the signed content does not include the sign itself.
        String openSign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", openSign);
        String json = JSON.toJSONString(map);
        // The same map, now with its sign, is both set as params and serialized as the JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_getOrganRegisterSMS, true, true)//
                .tag(UrlUtils.api_getOrganRegisterSMS)//
                .paramsObject(map)//
                .upRequestBody(requestBody)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        // An empty body is checked before parsing, because parsing null or empty
                        // text would give no bean to read.
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneSendCodeActivity.this, "温馨提示", errorMsg);
                            return;
                        }
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        bean.getData();
                        String message = bean.getMessage();
                        String status = bean.getStatus();
                        // The match is exact and case-sensitive, and it is null-safe because the
                        // literal is on the left. Any other status, including null, counts as
                        // failure.
                        if ("OK".equals(status)) {
                            Toasty.normal(ChannelOneSendCodeActivity.this, message).show();
                            // The timer gets the send button, a total of 60000 ms and a step of
                            // 1000 ms, which is sixty one-second ticks.
                            new CountDownTimerUtils(tvSendCodeTv, 60000, 1000).start();
                        } else {
                            // The server's message replaces the stock error text only when it is
                            // non-empty.
                            if (!StringUtils.isEmpty(message)) {
                                errorMsg = message;
                            }
                            MessageDialog.show(ChannelOneSendCodeActivity.this, "", "\n" + errorMsg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only dismisses the progress dialog, so the screen is
                        // usable again; no message is shown.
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
     * Submits the typed code for the current organ. The request is built and signed exactly like
     * the send request, with smsCode in place of sendPhone.
     */
    private void submitOrganRegisterSMS(String code) {
        Map<String, Object> map = new HashMap<>();
        JSONObject row = new JSONObject();
        row.put("organId", getMechanismOrganSysNo());
        row.put("smsCode", code);
        map.put("data", row);
        String openSign = ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true);
        map.put("sign", openSign);
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        OkGo.<String>post(UrlUtils.api_submitOrganRegisterSMS, true, true)//
                .tag(UrlUtils.api_submitOrganRegisterSMS)//
                .paramsObject(map)//
                .upRequestBody(requestBody)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        String errorMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(ChannelOneSendCodeActivity.this, "温馨提示", errorMsg);
                            return;
                        }
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        bean.getData();
                        String message = bean.getMessage();
                        String status = bean.getStatus();
                        // Finishing on success returns to the screen that opened this one.
                        if ("OK".equals(status)) {
                            Toasty.normal(ChannelOneSendCodeActivity.this, message).show();
                            finish();

                        } else {
                            if (!StringUtils.isEmpty(message)) {
                                errorMsg = message;
                            }
                            // On failure the message is shown, and confirming the dialog also
                            // finishes the activity. Only an empty reply or a network error leaves
                            // the screen open.
                            MessageDialog.show(ChannelOneSendCodeActivity.this, "", "\n" + errorMsg, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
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
}
