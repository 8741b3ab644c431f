/*
 * Lets a user type a pickup code on an on-screen digit keypad and, once the code entry widget
 * reports the code complete, opens the order-detail screen with that code. The keypad's clicks
 * feed digits and backspace into the entry widget, which then calls onInputFinished. Leaving by
 * the hardware back key or the back menu finishes the activity with result code 110. A signed JSON
 * POST sets an order's state to 15 and, on an OK reply, finishes with result code 189 once the
 * user dismisses the confirmation dialog.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.Keyboard;
import com.seldenix.space.zh.view.PayInputCodeEditText;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class InputCodeActivity extends NormalActivity implements PayInputCodeEditText.OnInputFinishedListener {


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.pay_edittext_pay)
    PayInputCodeEditText payEdittextPay;
    @BindView(R.id.keyboard_view_pay)
    Keyboard keyboardViewPay;
    /**
     * Read from the launching intent's extras under "orderId"; stays 0 when the extras or that key
     * are absent.
     */
    private int orderId;//订单号

    /**
     * 数字键盘数据.
     */
    private static final String[] KEY = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "<<", "0","完成"
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code_reg);
        // The three annotated view fields stay null until this call, so initEvent has to run after
        // it.
        ButterKnife.bind(this);

        showIvMenu(true,false,"输入提货码");
        getTvTitle().setTextColor(getResources().getColor(com.just.agentweb.R.color.white)); //标题字体颜色设置为白色
        AppManager.getAppManager().addActivity(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getInt("orderId");
            }
        }
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchant_main_title);
        setToolbarColor(R.color.merchant_main_title);

        initEvent();
    }

    @Override
    public void rightMenu() {
    }
    @Override
    public void backFinish() {
        // Uses the same result code as the hardware back path in onKeyDown, so the caller gets one
        // code for either way of leaving.
        setResult(110);
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键 时的操作
            setResult(110);
            AppManager.getAppManager().finishActivity(this);
        }
        // The event still reaches the superclass after the activity is finished, so its default
        // back handling also runs.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

    private void initEvent() {
        payEdittextPay.setOnInputFinishedListener(this);

        keyboardViewPay.setKeyboardKeys(KEY);
        keyboardViewPay.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Taking position as an index into KEY, this matches 0–8 and 10, which are the
                // digit keys. Position 11, the finish key, falls through both branches and does
                // nothing here.
                if (position < 11 && position != 9) { //点击0～9按钮
                    payEdittextPay.add(value);
                } else if (position == 9) { //点击退格键
                    payEdittextPay.remove();
                }
            }
        });
    }

    @Override
    public void onInputFinished(String pwd) {
        // An empty or null code is ignored, so no screen opens.
        if (!StringUtils.isEmpty(pwd)) {    //提货码输入完成后跳转到订单详情
            SwapSpaceApplication application = (SwapSpaceApplication) this.getApplication();
            getUserId_2();

            Bundle bundle = new Bundle();
            // Only the entered code is passed on, under "scannerInfo"; orderId is not included in
            // the bundle.
            bundle.putString("scannerInfo", pwd);
            gotoActivity(InputCodeActivity.this, RegOrderDetailedNewActivity.class, bundle);

        }
    }
    /**
     * Builds a map of user code, order id, target state "15" and goods code, signs it, stores the
     * signature under "sign", and posts the whole map as a JSON body. The wait dialog opened in
     * onStart is closed in onSuccess or onError.
     */
    private void modifyOrderState(String usercode, int orderid, String goodscode) {
        Map<String, Object> map = new HashMap<>();
        map.put("userCode",usercode);
        map.put("orderId",orderid);
        map.put("orderState",15+"");
        map.put("goodsCode",goodscode);//码
        // The signature is computed before "sign" is put into the map, so it covers only the four
        // fields above.
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);
        String requestJson = JSON.toJSONString(map);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, requestJson);

        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_SOPHOUSINGORDER_MODIFYORDERSTATE).upRequestBody(requestBody);

        request.execute(new StringCallback() {
            /**
             * 操作成功
             */
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String netReturn = "后台异常，未返回任何数据，\n请联系相关人员！";

                // A blank body shows the fallback text and returns before any JSON parsing.
                boolean empty = StringUtils.isEmpty(response.body().toString());
                if (empty) {
                    MessageDialog.show(InputCodeActivity.this, "温馨提示", netReturn);
                    return;
                }
                NetJavaApi3 retMesg = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = retMesg.getStatus();
                String message = retMesg.getMessage();
                // Only "OK" and "ERROR" lead to a dialog; any other status leaves the screen as it
                // is once the wait dialog has closed.
                if (status.equals("OK")) {
                    MessageDialog.show(InputCodeActivity.this, "", "\n验码成功！", "返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            {

                                // The activity finishes with result code 189 only after the user
                                // taps the dialog's button, not when the reply arrives.
                                setResult(189);
                                AppManager.getAppManager().finishActivity(InputCodeActivity.this);
                            }
                        }
                    });

                } else if (status.equals("ERROR")) {
                    // Uses the generic text when the server sends no message.
                    netReturn = !StringUtils.isEmpty(message) ? message : netReturn;
                    MessageDialog.show(InputCodeActivity.this, "", "\n" + netReturn);
                }

            }

            /**
             * 操作失败
             */
            @Override
            public void onError(Response<String> response) {
                // Every request failure gets the same fixed network text; nothing from the
                // response is shown.
                WaitDialog.dismiss();
                MessageDialog.show(InputCodeActivity.this, "网络提示", "网络不佳");
            }

            /**
             * 请求结束
             */
            @Override
            public void onFinish() {
                super.onFinish();
            }

            /**
             * 操作初始化
             */
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opened when the request starts and closed in onSuccess or onError.
                WaitDialog.show(InputCodeActivity.this, "加载中");
            }
        });

    }
}
