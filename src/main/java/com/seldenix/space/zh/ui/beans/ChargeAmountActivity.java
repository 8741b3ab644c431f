/*
 * Shows the amount chosen for a recharge and, when the Alipay row is tapped, asks the server for a
 * payment string and hands it to the Alipay SDK. recharge posts a signed body holding the
 * organisation number and the amount. A non-empty message in the reply goes to payV2, which runs
 * PayTask.payV2 on a new thread and posts the result map to mPayHandler. On the main thread the
 * handler opens ChargeSuccessActivity or ChargeFailActivity depending on resultStatus, then
 * finishes this screen. chargeValue and chargeBeanValue come from the launching intent and are
 * forwarded to the success screen.
 */
package com.seldenix.space.zh.ui.beans;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.PayResult;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.AppData;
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

public class ChargeAmountActivity extends NormalActivity {
    @BindView(R.id.tv_charge_amount)
    TextView tv_charge_amount;
    @BindView(R.id.rl_alipay)
    RelativeLayout rl_alipay;

    /**
     * Whole recharge amount read from the int extra "chargeValue"; it defaults to -1 when the
     * extra is absent.
     */
    private int chargeValue;
    /**
     * Bean-count text computed by ChargeBeansActivity, passed through unchanged to the success
     * screen.
     */
    private String chargeBeanValue;

    /**
     * Value of Message.what that lets PayHandler recognise a payment result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_amount);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "充值", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        Intent intent = getIntent();
        chargeValue = intent.getIntExtra("chargeValue", -1);
        chargeBeanValue = intent.getStringExtra("chargeBeanValue");
        initView();
    }

    private void initView()    {
        // Converting to a String first matters, because setText(int) would treat the number as a
        // string resource id.
        tv_charge_amount.setText("" + chargeValue);

        rl_alipay.setOnClickListener(v -> recharge());
    }

    private void recharge() {
        Map<String, Object> objectMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("organSysNo", getMechanismOrganSysNo());
        // The amount is sent as text, so a chargeValue of 50 goes out as "50".
        data.put("amount", "" + chargeValue);
        objectMap.put("data", data);

        // The signature is computed over a map that holds only "data", and "sign" is added
        // afterwards, so the signature never covers itself; keep this order.
        String sign = ApiSignGateway.getSignAll(objectMap, this,
                2, getAuthorizationAccessToken(), true);
        objectMap.put("sign", sign);

        String url = UrlUtils.api_recharge;
        PostRequest<String> request = OkGo.post(url, true, true, this);
        request.tag(url);
        request.upRequestBody(mapToBody(objectMap));

        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String content = response.body();

                // The reply's message field carries the payment string that the Alipay SDK
                // consumes.
                NetJavaApi3 netApi = JSON.parseObject(content, NetJavaApi3.class);
                String payInfo = netApi.getMessage();

                // StringUtils.isEmpty is true for both null and "", and both cases end in the
                // failure dialog instead of a payment attempt.
                if (!StringUtils.isEmpty(payInfo)) {
                    payV2(payInfo);
                } else {
                    MessageDialog.show(ChargeAmountActivity.this, "充值提示", "充值失败，请稍后再试");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only dismisses the wait dialog; no message is shown to the user.
                WaitDialog.dismiss();
            }


        });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on its own thread. The result
     * reaches the UI only through mPayHandler.
     */
    public void payV2(String payStr) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeAmountActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);

                // The result map is handed over as a Message because the UI changes in PayHandler
                // must happen on the main thread, not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void backFinish() {
        // Closes the screen without any payment bookkeeping.
        finish();
    }

    /**
     * Empty overrides required by NormalActivity; this screen has no right menu, save or cancel
     * action.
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

    /**
     * Created while the activity is being instantiated on the main thread, so the handler is bound
     * to the main looper and handleMessage runs there.
     */
    PayHandler mPayHandler = new PayHandler();
    @SuppressLint("HandlerLeak")
    class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in payV2; PayResult wraps it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     *对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    // Only resultStatus decides the branch below; any other status, such as a
                    // cancelled payment, goes to ChargeFailActivity.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        // Stored as a double even though it arrived as an int, so the receiver
                        // must read it with getDouble (50 becomes 50.0).
                        bundle.putDouble("chargeValue", chargeValue);
                        bundle.putString("chargeBeanValue", chargeBeanValue);
                        gotoActivity(ChargeAmountActivity.this, ChargeSuccessActivity.class, bundle);

                        // Raises the shared flag AppData.NEED_REFRESH_AGENTMINE_DATA, so any code
                        // that checks it knows the data changed.
                        AppData.NEED_REFRESH_AGENTMINE_DATA = true;
                        Toasty.success(ChargeAmountActivity.this, "支付成功").show();
                        // Finishing after starting the next screen keeps this payment screen off
                        // the back stack; the failure branch below does the same.
                        ChargeAmountActivity.this.finish();
                    } else {
                        // 支付失败
                        gotoActivity(ChargeAmountActivity.this, ChargeFailActivity.class, null);
                        Toasty.success(ChargeAmountActivity.this, "支付失败").show();
                        ChargeAmountActivity.this.finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
