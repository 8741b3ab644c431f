/*
 * Lets a user look up a store member's balance accounts by phone number and SMS code. Tapping the
 * send button checks the phone and shows a captcha dialog. When the captcha succeeds, the server
 * is asked to send the SMS code, and a one-second timer then counts down while a handler redraws
 * the send button. Tapping query checks the inputs and posts the phone, code and store id. A
 * non-empty account list is handed to StoreBalanceAccountActivity and this screen closes. The
 * countdown value and the timer are static, so every instance of this activity shares them.
 */
package com.seldenix.space.zh.ui.storebalance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.storebalance.StoreAccountBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.dx.Profiles;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.dx.CaptchaDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class StoreBalanceActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_verification_code)
    EditText et_login_verification_code;
    @BindView(R.id.btn_bing_send)
    TextView btn_bing_send;
    @BindView(R.id.btn_query)
    Button btnQuery;
    DXCaptchaView mDxCaptchaView = null;//图形验证
    /**
     * Seconds left in the countdown. startCountdown resets it to 60, and the timer thread sends it
     * to the handler as the message code and then lowers it on each tick.
     */
    static int CURR_COUNT = 60;//倒计时倒数
    /**
     * Built during construction with no looper argument, so it delivers messages on the thread
     * that created the activity, where button updates must run.
     */
    private final CodeHandler handler = new CodeHandler(this);
    /**
     * Null whenever no countdown is running, because the handler cancels and clears it when the
     * count reaches zero.
     */
    static Timer countdownTimer;
    /**
     * Holds the activity only weakly, so queued countdown messages do not keep a closed screen in
     * memory; a message that arrives after the activity is collected is dropped.
     */
    private static class CodeHandler extends Handler {
        private final WeakReference<StoreBalanceActivity> storeBalanceActivityWeakReference;

        public CodeHandler(StoreBalanceActivity activity){
            storeBalanceActivityWeakReference = new WeakReference<StoreBalanceActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StoreBalanceActivity activity = this.storeBalanceActivityWeakReference.get();
            if (activity == null){
                return;
            }
            // A value of 0 ends the countdown; starting from 60, that is the 61st message, about
            // 60 seconds after the first. The timer is cancelled and nulled so that the next
            // startCountdown creates a new one, and the send button gets back its label, color and
            // enabled state.
            if ( msg.what <= 0){
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                activity.btn_bing_send.setText("获取验证码");
                activity.btn_bing_send.setTextColor(Color.parseColor("#333333"));
                activity.btn_bing_send.setEnabled(true);
            } else{
                // 倒计时中，显示剩余秒数并禁用按钮
                String verificationCodeText = msg.what + "s";
                activity.btn_bing_send.setText(verificationCodeText);
                activity.btn_bing_send.setEnabled(false);
                activity.btn_bing_send.setTextColor(activity.getResources().getColor(R.color.login_hit_color_tv));
            }
        }
    }
    private String storeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_balance);
        // Binding has to follow setContentView, because the binding looks the views up in the
        // decor view and throws if any of them is missing.
        ButterKnife.bind(this);
        showIvMenuHasBack(true,false, "余额查询", R.color.base_theme_color);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(StoreBalanceActivity.this,R.color.merchanism_main_title);
        // Null if the launching intent has no storeId extra; the value is sent as-is in the query
        // and passed on to the account screen.
        storeId = getIntent().getStringExtra("storeId");
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        btnQuery.setOnClickListener(this);
        btn_bing_send.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {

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

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons check the phone the same way: after trimming, it must be non-empty and
        // exactly 11 characters. For example, a 10-character "1380000000" is rejected with a
        // toast, and no request or captcha follows.
        switch (v.getId()) {
            case R.id.btn_query:
                String authCode = et_login_verification_code.getText().toString().trim();
                String phone = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }
                if (phone.length() != 11) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }
                // The code is checked last, so a missing or malformed phone is reported before a
                // missing code.
                if (StringUtils.isEmpty(authCode)) {
                    Toasty.warning(this, "请输入验证码!").show();
                    return;
                }
                accountInfo(authCode,phone);


                break;
            case R.id.btn_bing_send:
                String loginPhone1 = et_login_phone.getText().toString().trim();
                if (StringUtils.isEmpty(loginPhone1)) {
                    Toasty.warning(this, "请输入手机号码!").show();
                    return;
                }
                if (loginPhone1.length() != 11) {
                    Toasty.warning(this, "请输入正确的手机号码").show();
                    return;
                }
                // Sending the code goes through the captcha first; the SMS request is made only
                // from the dialog's success event.
                showDialog();
                break;
        }
    }

    /**
     * Posts the member lookup and sends the reply either to the account screen or to a message
     * dialog. The body is a map with the JSON params under "data" and a signature under "sign".
     */
    private void accountInfo(String authCode,String phone) {
        Map<String,Object> data=new HashMap<>();
        JSONObject params=new JSONObject();
        params.put("accountType","STORE_VIP_MEMBER_ACCOUNT");
        params.put("vipPhone",phone);
        params.put("storeId",storeId);
        // From onClick this is always true, because an empty code is rejected before the call.
        if(!TextUtils.isEmpty(authCode)){
            params.put("msgAuthCode",authCode);
        }
        data.put("data",params);
        // The signature is computed once "data" is in the map and before "sign" itself is added.
        data.put("sign", ApiSignGateway.getSignAll(data,this,1,"",true));
        String url= UrlUtils.API_vip_listAccountInfo;
        showProgressDialog();
        OkGo.<String>post(url,true,true,this).tag(url).upRequestBody(mapToBody(data))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog is closed before parsing, so it does not stay up if
                        // parsing throws below.
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean bean= JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // Status "OK" with data like "[{...}]" opens the account screen. "[]"
                            // shows the no-purchase message, while an empty string or "{}" shows
                            // the empty-data message. Any other status shows the server's message.
                            // Checking for "{}" keeps a JSON object from reaching parseArray.
                            if(!StringUtils.isEmpty(bean.getStatus())&&bean.getStatus().equals("OK")){
                                String datas=bean.getData();
                                if(!StringUtils.isEmpty(datas)&&!datas.equals("{}")){
                                    JSONArray jsonObjs= JSONArray.parseArray(datas);
                                    if(jsonObjs!=null&&jsonObjs.size()>0){
                                        // The same text is parsed again into typed beans; the
                                        // untyped array above was only used to count the entries.
                                        ArrayList<StoreAccountBean> storeAccountBeans = JSON.parseObject(datas,new TypeReference<ArrayList<StoreAccountBean>>(){});
                                        Bundle bundle=new Bundle();
                                        bundle.putSerializable("storeAccountBeanList",storeAccountBeans);
                                        bundle.putString("storeId",storeId);
                                        gotoActivity(StoreBalanceActivity.this, StoreBalanceAccountActivity.class, bundle);
                                        // This screen finishes after starting the account screen,
                                        // so it is no longer in the back stack below it.
                                        finish();

                                    }else{
                                        MessageDialog.show(StoreBalanceActivity.this,"","\n"+"该用户没有在当前商户买现金券或充值");
                                    }
                                }else{
                                    MessageDialog.show(StoreBalanceActivity.this,"","\n"+"数据为空");
                                }

                            }else{
                                MessageDialog.show(StoreBalanceActivity.this,"","\n"+bean.getMessage());
                            }
                        } catch (Exception e) {
                            // Malformed JSON and other exceptions are only printed; the user sees
                            // no message.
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
                        // Besides the base callback's handling, only the progress dialog is
                        // closed; no message is shown.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }

    /**
     * Shows the captcha and reacts to its events; only the "success" event leads to an SMS
     * request. mainHandler runs the delayed dismiss on the main thread.
     */
    public void showDialog() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        mCaptDialog.setListener(new DXCaptchaListener() {
            // Stays false unless a "passByServer" event arrives before "success" in this dialog;
            // each showDialog call creates a new listener with a fresh flag.
            boolean passByServer;

            @Override
            public void handleEvent(final WebView view, String dxCaptchaEvent, Map<String, String> params) {
                Log.e("handleEvent", "dxCaptchaEvent:" + dxCaptchaEvent); // 实时打印验证事件
                switch (dxCaptchaEvent) {
                    case "passByServer":
                        // 记录由服务端判定通过
                        passByServer = true;
                        break;

                    case "onCaptchaJsLoaded":
                        break;

                    case "onCaptchaJsLoadFail":
                        // 验证码js加载失败，提示用户重试
                        Toast.makeText(getApplicationContext(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;

                    case "success":
                        // 验证通过后，携带token请求短信验证码，由业务后台做二次验证
                        String token = params.get("token");
                        // The phone is read from the field again at this moment, so the request
                        // uses whatever the field holds when the captcha succeeds.
                        String loginPhone1 = et_login_phone.getText().toString();
                        getVerification(loginPhone1, token);
                        if (passByServer) {
                            // 服务端判定通过时延迟关闭弹窗
                            mainHandler.postDelayed(mCaptDialog::dismiss, 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                }
            }
        });
        // 初始化验证码配置
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        // 显示验证码弹窗
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }

    }

    /**
     * Requests the SMS code for the phone and captcha token, sending the fixed source, type and
     * customer values as given. A reply code of 2000 starts the countdown; any other code shows
     * the server's message and leaves the button enabled.
     */
    private void getVerification(String loginPhone, String token) {
        WaitDialog.show(this, "");
        Map<String,Object> data=new HashMap<>();
        JSONObject params=new JSONObject();
        params.put("messageSource","224");
        params.put("phone",loginPhone);
        params.put("token",token);
        params.put("authCodeType","286");
        params.put("customerType","ZHKJ_MALL");
        data.put("data",params);
        data.put("sign", ApiSignGateway.getSignAll(data,this,1,"",true));
        String functionUrl= UrlUtils.getMsgAuthCode;
        OkGo.<String>post(functionUrl,true,false,this).tag(functionUrl).upRequestBody(mapToBody(data))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // The reply is judged by its numeric code here, while accountInfo judges
                        // its reply by the status string.
                        GatewayReturnBean bean= JSONObject.parseObject(response.body(), GatewayReturnBean.class);
                        if(bean.getCode()==2000){
                            startCountdown();
                            Toasty.success(StoreBalanceActivity.this,"验证码已发送，请注意查收！").show();
                        }else{
                            Toasty.error(StoreBalanceActivity.this,bean.getMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The wait dialog is dismissed here as well as in onSuccess, so it also
                        // closes after an error, where onError adds nothing.
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }
    /**
     * Reuses the shared timer if one exists, resets the count to 60 and schedules a task with no
     * initial delay and a 1000 ms period. The button therefore shows "60s" at once, "59s" a second
     * later, and so on down to 0.
     */
    public void startCountdown() {
        if (countdownTimer == null) {
            // 没有计时器时新建一个
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;

        // 定义一个任务，间隔1s发送消息
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement sends the current value and then lowers it. This runs on the
                // timer thread, so the handler carries the update over to the UI thread.
                msg.what = CURR_COUNT--; // 发送剩余秒数，方便于UI界面使用
                handler.sendMessage(msg);
            }
        };
        countdownTimer.schedule(mTimerTask, 0, 1000);
    }
}
