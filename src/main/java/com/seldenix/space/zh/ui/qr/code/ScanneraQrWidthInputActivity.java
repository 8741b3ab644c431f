/*
 * Hosts a QR scanner that either hands the decoded text back to the calling screen or, when no
 * return is requested, posts it with the order group code to the server and reports the outcome.
 * onCreate reads the isReturn and orderGroupCode extras, wires the torch toggle and the
 * manual-entry button, and mounts a CaptureFragment whose analyzeCallback receives each decode.
 * Results leave through result codes: 10066 carries a scannerInfo string, which is empty on back.
 * 188 signals a verified code, either from the server reply or when the manual-entry screen
 * returns 189.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ScanneraQrWidthInputActivity extends NormalActivity {


    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;
    @BindView(com.seldenix.space.zh3721.organization.R.id.btn_scan_cancle)
    Button btnScanCancle;
    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(com.seldenix.space.zh3721.organization.R.id.main_content)
    LinearLayout mainContent;



    /**
     * When true, a decoded string is returned to the caller instead of being sent to the server;
     * it stays false if the extra is absent.
     */
    private boolean isReturn = false;
    /**
     * Sent as orderGroupCode in the verification request; stays null when the launching intent
     * does not supply it.
     */
    private String orderGroupCode;

    /*二维码扫描*/
    private CaptureFragment captureFragment = null;

    /**
     * Lets the single toggle button choose between openLight and closedLight; it starts false,
     * matching a torch that is off.
     */
    private boolean isOpen = false; //闪光类激活状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);//2代表 最小化布局
        super.onCreate(savedInstanceState);
        setContentView(com.seldenix.space.zh3721.organization.R.layout.activity_scanner_reg);
        ButterKnife.bind(this);
        showIvMenuHasBack(true, false, "扫码", com.seldenix.space.zh3721.organization.R.color.base_theme_color);
        setNavBarColor(getWindow());
        // Registering with AppManager lets the later finishActivity calls close this screen
        // through the same manager.
        AppManager.getAppManager().addActivity(this);

        // Extras are optional; missing keys leave isReturn false and orderGroupCode null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isReturn")){
                isReturn = bundle.getBoolean("isReturn");
            }
            if (bundle.containsKey("orderGroupCode")){
                orderGroupCode = bundle.getString("orderGroupCode");
            }
        }
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before each light call, so it always records the last state
                // requested of the fragment.
                if (captureFragment != null) {
                    if (!isOpen) {
                        isOpen = true;
                        captureFragment.openLight();
                    } else {
                        isOpen = false;
                        captureFragment.closedLight();
                    }
                }
            }
        });

        btnScanCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same launch extras to InputCodeActivity under request code 119; a
                // reply of 189 from that screen is handled in onActivityResult.
                ScanneraQrWidthInputActivity.this.gotoActivity(ScanneraQrWidthInputActivity.this, InputCodeActivity.class,bundle,true,119);
            }
        });

        // The callback is set before the fragment is committed, so every decode reaches
        // analyzeCallback; replace also removes anything already in the container.
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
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

    /**
     * Matches the hardware back handling in onKeyDown: the caller gets result 10066 with an empty
     * scannerInfo, which lets it tell a cancelled scan from a real one.
     */
    @Override
    public void backFinish() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("scannerInfo", "");
        resultIntent.putExtras(bundle);
        ScanneraQrWidthInputActivity.this.setResult(10066, resultIntent);
        AppManager.getAppManager().finishActivity(ScanneraQrWidthInputActivity.this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; the result is set before finishing so the caller
        // receives it, and the event is still passed to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("scannerInfo", "");
                resultIntent.putExtras(bundle);
                ScanneraQrWidthInputActivity.this.setResult(10066, resultIntent);
                AppManager.getAppManager().finishActivity(ScanneraQrWidthInputActivity.this);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * StringUtils.isEmpty treats both null and empty results as an expired code, and the screen
     * closes only after the dialog button is tapped.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, final String result) {
            if(!StringUtils.isEmpty(result)){
                // In return mode, scanning the text ABC finishes with result 10066 and scannerInfo
                // set to ABC.
                if (isReturn) {
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("scannerInfo", result);
                    resultIntent.putExtras(bundle);
                    ScanneraQrWidthInputActivity.this.setResult(10066, resultIntent);
                    AppManager.getAppManager().finishActivity(ScanneraQrWidthInputActivity.this);
                }else {
                    // Otherwise the scanned text becomes the pickUpCode sent to the server
                    // together with the current user id and the order group.
                    String userId = getUserId_2();
                    modifyOrderState( userId,  orderGroupCode,  result);
                }
            }else {
                MessageDialog.show(ScanneraQrWidthInputActivity.this, "", "\n二维码失效！", "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppManager.getAppManager().finishActivity(ScanneraQrWidthInputActivity.this);
                    }
                });
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Builds a bundle with result_type 2 and an empty result_string; it is not passed to
            // setResult here, so the screen stays open and the caller gets nothing.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
        }
    };

    /**
     * The signature is computed before it is added to the map, so it covers only userId,
     * orderGroupCode, pickUpCode and userName; the whole map, sign included, is then sent as one
     * JSON body.
     */
    private void modifyOrderState(String userId, String orderGroupCode, String pickUpCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderGroupCode", orderGroupCode);
        params.put("pickUpCode", pickUpCode);
        params.put("userName", getUserName());

        String sign = ApiSign.getSignObject(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);

        String json = JSON.toJSONString(params);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_getQrCodeGoods)//
                .upRequestBody(body);
        // onStart shows the wait dialog, and onSuccess and onError each dismiss it before showing
        // their own message.
        stringPostRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();

                // An empty body shows a contact-support message and leaves the screen open.
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(ScanneraQrWidthInputActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                } else {
                    NetJavaApi3 j = JSON.parseObject(response.body(), NetJavaApi3.class);

                    String status = j.getStatus();
                    String message = j.getMessage();
                    // Only OK and ERROR produce a dialog; any other status leaves the screen as it
                    // is.
                    if (status.equals("OK")) {
                        /*删除本地的订单数据*/
                        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                        // Slots 0 through 3 each get the value 1 before the success dialog
                        // appears, so the local state is updated even if the user never taps the
                        // button.
                        application.imdata.setRegBuyingOrder(0, 1);
                        application.imdata.setRegBuyingOrder(1, 1);
                        application.imdata.setRegBuyingOrder(2, 1);
                        application.imdata.setRegBuyingOrder(3, 1);


                        MessageDialog.show(ScanneraQrWidthInputActivity.this, "", "\n验码成功！", "返回", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Result 188 tells the caller the code was verified; the same
                                // value is sent when manual entry succeeds.
                                setResult(188);
                                AppManager.getAppManager().finishActivity(ScanneraQrWidthInputActivity.this);
                            }
                        });
                    } else if (status.equals("ERROR")) {
                        // Falls back to the generic backend message when the server reports ERROR
                        // without text.
                        if (StringUtils.isEmpty(message)) {
                            message = "后台异常，未返回任何数据，\n请联系相关人员！";
                        }
                        MessageDialog.show(ScanneraQrWidthInputActivity.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(ScanneraQrWidthInputActivity.this, "网络提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ScanneraQrWidthInputActivity.this, "加载中");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 189 from the manual-entry screen is passed upward as 188, so the caller sees one
        // success code however the code was entered; the request code itself is not checked.
        if(resultCode==189){
            setResult(188);
            AppManager.getAppManager().finishActivity(ScanneraQrWidthInputActivity.this);
        }
    }
}
