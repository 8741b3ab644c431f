/*
 * Shows who is signing in for a scanned sign code, then completes the sign-in with an SMS
 * verification code. onCreate reads the code from the "scannerInfo" extra and calls getHeYanInfo.
 * Its reply fills the applicant, phone, city, work unit, referrer phone and time views. The send
 * button posts the displayed phone to request an SMS and starts a 60-second countdown on itself;
 * the sign-in button posts the sign code with the typed code and closes the screen on success.
 * Each request adds a sign computed from its other parameters, shows a wait dialog while it runs,
 * and reports failures in a message dialog.
 */
package com.seldenix.space.zh.ui.tools.sign;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.SignBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class SignActivity extends NormalActivity implements View.OnClickListener, OnRefreshListener{


    @BindView(R.id.tv_shenqignren)
    TextView tvShenqignren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_commpany)
    TextView tvCommpany;
    @BindView(R.id.tv_commpany_addr)
    TextView tvCommpanyAddr;
    @BindView(R.id.tv_yaoqingren_phone)
    TextView tvYaoqingrenPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_msg_phone_show_tip)
    TextView tvMsgPhoneShowTip;
    @BindView(R.id.et_phone_msg)
    EditText etPhoneMsg;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    @BindView(R.id.swipe_target)
    LinearLayout swipeTarget;
    @BindView(R.id.scrll_view)
    ScrollView scrllView;

    /**
     * Sign code taken from the launching intent. It stays empty when the extra is missing; then no
     * details are loaded, and signIn sends an empty signCode.
     */
    private String scannerInfo = "";
    /**
     * Created along with the activity on the main thread, so countdown messages sent from the
     * timer thread are handled on the main thread, where the button may be changed.
     */
    private MsgHanlder handler = new MsgHanlder();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Must follow setContentView, because binding looks up the required views in the content
        // just set and throws if they are not there yet.
        ButterKnife.bind(this);
        showIvMenu(true, false, "签到");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.sign_tittle);
        setToolbarColor(R.color.sign_tittle);

        Bundle bundle = getIntent().getExtras();
        // getString with a "" default returns "" for a missing key or a null value, so scannerInfo
        // never becomes null.
        if (bundle != null && bundle.containsKey("scannerInfo")) {
            scannerInfo = bundle.getString("scannerInfo", "");
        }

        setNavBarColor(getWindow());

        btnSendMsg.setOnClickListener(this);
        btSignIn.setOnClickListener(this);
        // Details are requested only when a code was passed; otherwise the views keep their layout
        // text.
        if (!StringUtils.isEmpty(scannerInfo)) {
            getHeYanInfo(scannerInfo);
        }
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
    public void backFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in onCreate send clicks here; any other id falls through
        // to default.
        switch (v.getId()) {
            case R.id.btn_send_msg:
                // The phone number is read from the view that getHeYanInfo fills, so a code can be
                // requested only after the details have loaded with a phone number.
                String cellPhone = tvPhone.getText().toString().trim();
                if (!StringUtils.isEmpty(cellPhone)) {
                    sendMsg(cellPhone);
                } else {
                    Toasty.normal(this, "手机号码为空").show();
                }
                break;
            case R.id.bt_sign_in:
                // trim() means a code made only of spaces counts as empty and is rejected before
                // any request is sent.
                String msgAuthCode = etPhoneMsg.getText().toString().trim();
                if (StringUtils.isEmpty(msgAuthCode)) {
                    Toasty.normal(this, "请输入验证码").show();
                } else {
                    signIn(msgAuthCode);
                }
                break;
            default:
                break;
        }
    }

    private void sendMsg(final String cellPhone) {
        // The sign is computed before it is added to the map, so it covers only cellPhone.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cellPhone", cellPhone);
        String sign = ApiSign.getSign(paramsMap, "YOUR_SIGN_KEY");
        paramsMap.put("sign", sign);
        // The same map is sent both as request params and as the body built by mapToBody.
        OkGo.<String>post(UrlUtils.API_send_msg)
                .params(paramsMap)
                .upRequestBody(mapToBody(paramsMap))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SignActivity.this, "发送中...");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        // JSON.parseObject yields null for an empty or null body, and that case is
                        // reported as a backend error.
                        if (netJavaApi == null) {
                            MessageDialog.show(SignActivity.this, "获取验证码提示", "\n后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        String dataStatus = netJavaApi.getStatus();
                        String dataMessage = netJavaApi.getMessage();
                        if ("OK".equals(dataStatus)) {
                            // The countdown and the masked hint appear only when the status is
                            // exactly "OK"; any other status shows the server's message.
                            startCountdown();
                            // The hint masks the middle of the number by keeping the first three
                            // and last four characters: 12345678901 becomes 123****8901.
                            Toasty.success(SignActivity.this, dataMessage).show();
                            //掩码展示短信
                            tvMsgPhoneShowTip.setText("短信验证码已经发送至" + cellPhone.substring(0, 3) + "****" + cellPhone.substring(cellPhone.length() - 4, cellPhone.length()) + "的手机");

                        } else {
                            MessageDialog.show(SignActivity.this, "获取验证码提示", "\n" + dataMessage);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // Every failed request is reported as a timeout, whatever the cause.
                        MessageDialog.show(SignActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }




    /**
     * Static, so one timer is shared by every SignActivity instance; it is null whenever no
     * countdown is running.
     */
    static Timer countdownTimer;
    /**
     * 倒计时
     */
    static int CURR_COUNT = 60;

    public class MsgHanlder extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A value of 0 marks the end: the timer is cancelled and cleared so the next
            // startCountdown creates a new one, and the button is enabled again.
            if (msg.what == 0) {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
                btnSendMsg.setText("获取验证码");
                btnSendMsg.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
                btnSendMsg.setEnabled(true);
            } else {
                // Any other value is the number of seconds left, shown as for example "42s", and
                // the button stays disabled.
                btnSendMsg.setText(msg.what + "s");
                btnSendMsg.setEnabled(false);
                btnSendMsg.setTextColor(getResources().getColor(R.color.login_hit_color_tv));
            }
            super.handleMessage(msg);
        }
    }

    public void startCountdown() {

        // Reuses the timer if one is still set.
        if (countdownTimer == null)
            countdownTimer = new Timer();
        CURR_COUNT = 60;
        // The first tick runs at delay 0, sends 60 and leaves 59. Ticks every 1000 ms then send 60
        // down to 1, and the 61st tick, about 60 s later, sends 0, which stops the timer in
        // handleMessage.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs off the main thread, so button updates go through handler
                // rather than being made here.
                Message message = new Message();
                message.what = CURR_COUNT--;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }

    /**
     * 获取核验信息人名的信息
     */

    private void getHeYanInfo(String scannCode) {
        // The sign covers only signCode, because it is computed before being added.
        Map<String, String> params = new HashMap<>();
        params.put("signCode", scannCode);
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);

        OkGo.<String>post(UrlUtils.API_get_heyan_info)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SignActivity.this, "加载中");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String result = response.body();
                        // An empty body is caught here, before parsing.
                        if (StringUtils.isEmpty(result)) {
                            MessageDialog.show(SignActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // The status value picks one of three branches below: "OK", "ERROR", or
                        // anything else.
                        NetJavaApi3 netJavaApi = JSON.parseObject(result, NetJavaApi3.class);
                        String dataStatus = netJavaApi.getStatus();
                        String dataMessage = netJavaApi.getMessage();

                        if (dataStatus.equals("OK")) {
                            // On "OK" the message field holds the details as a JSON string, which
                            // is parsed into SignBean.
                            SignBean signBean = JSON.parseObject(dataMessage, new TypeReference<SignBean>() {});

                            if (null != signBean) {
                                //设置视图
                                String userName = signBean.getUserName();//  申请人
                                // An empty field sets "" rather than being skipped, so a reload
                                // through onRefresh does not leave values from an earlier reply.
                                if (!StringUtils.isEmpty(userName)) {
                                    tvShenqignren.setText(userName);
                                } else {
                                    tvShenqignren.setText("");
                                }
                                String cellPhone = signBean.getCellPhone();
                                if (!StringUtils.isEmpty(cellPhone)) {
                                    tvPhone.setText(cellPhone);
                                } else {
                                    tvPhone.setText("");
                                }
                                String cityName = signBean.getCityName();
                                if (!StringUtils.isEmpty(cityName)) {
                                    tvCity.setText(cityName);
                                } else {
                                    tvCity.setText("");
                                }
                                String workUnit = signBean.getWorkUnit();
                                if (!StringUtils.isEmpty(workUnit)) {
                                    tvCommpany.setText(workUnit);
                                } else {
                                    tvCommpany.setText("");
                                }

                                String referCellPhone = signBean.getReferCellPhone();
                                if (!StringUtils.isEmpty(referCellPhone)) {
                                    tvYaoqingrenPhone.setText(referCellPhone);
                                } else {
                                    tvYaoqingrenPhone.setText("");
                                }
                                String createDate = signBean.getCreateDate();
                                if (!StringUtils.isEmpty(createDate)) {
                                    tvTime.setText(createDate);
                                } else {
                                    tvTime.setText("");
                                }

                            }
                        } else if (dataStatus.equals("ERROR")) {
                            // Only the ERROR branch puts in a default text when the message is
                            // empty; both non-OK branches call finish() when the dialog's confirm
                            // button is pressed.
                            if (StringUtils.isEmpty(dataMessage)) {
                                dataMessage = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(SignActivity.this, "", "\n" + dataMessage, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                        else {
                            MessageDialog.show(SignActivity.this, "", "\n" + dataMessage, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        // A network failure leaves the screen open with no details loaded.
                        MessageDialog.show(SignActivity.this, "", "\n网络不佳");

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 签到
     */
    private void signIn(final String msgAuthCode) {
        // Sends the scanned code together with the typed SMS code; the sign covers both values.
        Map<String, String> params = new HashMap<>();
        params.put("signCode", scannerInfo);
        params.put("authCode", msgAuthCode);
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        OkGo.<String>post(UrlUtils.API_sign)
                .params(params)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(SignActivity.this, "发送中...");

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                        if (netJavaApi == null) {
                            MessageDialog.show(SignActivity.this, "获取验证码提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        String dataStatus = netJavaApi.getStatus();
                        if ("OK".equals(dataStatus)) {
                            // On "OK" a success tip appears and the activity finishes 800 ms
                            // later, so the tip is visible briefly before the screen closes.
                            TipDialog.show(SignActivity.this,  "签到成功", 2);
                            // This local Handler hides the handler field; it is used only to delay
                            // finish().
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            };
                            handler.postDelayed(runnable, 800);
                        } else {
                            String dataMessage = netJavaApi.getMessage();
                            // Appending "" turns a null message into the text "null" rather than
                            // passing null to the dialog.
                            MessageDialog.show(SignActivity.this, "获取验证码提示", dataMessage + "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(SignActivity.this, "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }

    @Override
    public void onRefresh() {
        // Same guard as in onCreate: without a code there is nothing to reload.
        if (!StringUtils.isEmpty(scannerInfo)) {
            getHeYanInfo(scannerInfo);
        }
    }
}
