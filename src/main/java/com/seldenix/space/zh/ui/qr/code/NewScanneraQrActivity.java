/*
 * Runs a QR scanning screen that decodes codes either live from the camera, through a zxing
 * CaptureFragment placed in fl_zxing_container, or from one image picked in the gallery, then acts
 * on the decoded text. Camera text carrying "codeType" goes to newCheckCode, which checks a
 * permission and asks the server for the pick-up order before opening its details. Other camera
 * text is handled only when the caller passed isReturn: it is checked against scanQrCodeType and
 * then either returned under "scannerInfo", or, for type 4, sent to the server as a product to
 * add. The shared hasAddGood flag records a successful add so that leaving the screen reports
 * NEWCOMERSCANRESULT, and the captureFragment field must be set before any callback calls
 * reStartScan.
 */
package com.seldenix.space.zh.ui.qr.code;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.adapter.goodorder.ExchangeOrderDetailsActivity;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.goodorder.OrderByPickUpCodeDetailBean;
import com.seldenix.space.zh.permission.PermissionPointManager;
import com.seldenix.space.zh.ui.newcomers.NewcomersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.goodorder.MechanismGoodOrdersRecordActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class NewScanneraQrActivity extends NormalActivity {

    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;

    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(com.seldenix.space.zh3721.organization.R.id.btn_scan_cancle)
    Button btnScanCancle;
    @BindView(com.seldenix.space.zh3721.organization.R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(com.seldenix.space.zh3721.organization.R.id.btn_choose2)
    Button btnChoose2;
    @BindView(com.seldenix.space.zh3721.organization.R.id.btn_scan_cancle2)
    Button btnScanCancle2;
    @BindView(com.seldenix.space.zh3721.organization.R.id.ll_bottom2)
    LinearLayout llBottom2;
    @BindView(com.seldenix.space.zh3721.organization.R.id.main_content)
    RelativeLayout mainContent;

    /**
     * 是否已经添加了商品
     */
    private boolean hasAddGood;
    /**
     * 是否返回扫码结果
     */
    private boolean isReturn = false;

    /**
     * 是否是众包扫码
     */
    private boolean isHeYan = false;

    private boolean isScanner, isUnbindQrCode;
    public static boolean isOpen = false;

    /**
     * 二维码扫描类型
     */
    private int scanQrCodeType;

    /**
     * 门店Id
     */
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(com.seldenix.space.zh3721.organization.R.layout.activity_zxing_scan);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Every extra is optional; a missing key leaves the field default, so isReturn, isHeYan,
        // isScanner and isUnbindQrCode stay false, scanQrCodeType stays 0 and storeId stays null.
        if (extras != null) {
            if (extras.containsKey("isReturn")) {
                isReturn = extras.getBoolean("isReturn");
            }
            if (extras.containsKey("isHeYan")) {
                isHeYan = extras.getBoolean("isHeYan", false);
            }
            if (extras.containsKey("isScanner")) {
                isScanner = extras.getBoolean("isScanner", false);
            }
            if (extras.containsKey("isUnBindQrCode")) {
                isUnbindQrCode = extras.getBoolean("isUnBindQrCode", false);
            }

            if (extras.containsKey("scanQrCodeType")) {
                scanQrCodeType = extras.getInt("scanQrCodeType", 0);
            }

            if (extras.containsKey("storeId")) {
                storeId = extras.getString("storeId");
            }
        }
        // Exactly one of three title and button layouts is chosen, with isScanner checked before
        // isHeYan; llBottom2 is hidden in all three branches, and only the plain verification mode
        // shows llBottom.
        if (isScanner) {
            showIvMenuHasBack(true, false, "扫码", com.seldenix.space.zh3721.organization.R.color.base_theme_color);
            btnScanCancle.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llBottom2.setVisibility(View.GONE);
        } else {
            if (isHeYan) {
                showIvMenuHasBack(true, false, "众包核验", com.seldenix.space.zh3721.organization.R.color.base_theme_color);
                llBottom.setVisibility(View.GONE);
                llBottom2.setVisibility(View.GONE);

            } else {
                showIvMenuHasBack(true, false, "核销", com.seldenix.space.zh3721.organization.R.color.base_theme_color);
                llBottom.setVisibility(View.VISIBLE);
                llBottom2.setVisibility(View.GONE);
            }
        }

        setNavBarColor(getWindow());
        // The gallery button asks for the storage permission first; only a granted result opens
        // the picker, and the chosen image comes back through onActivityResult under
        // CHOOSE_REQUEST.
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(NewScanneraQrActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // compress(true) matters here because onActivityResult decodes
                                    // from getCompressPath, and that path is what it tests for
                                    // emptiness.
                                    PictureSelector.create(NewScanneraQrActivity.this)
                                            .openGallery(PictureMimeType.ofAll())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)         // 最大图片选择数量
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .isCamera(true)
                                            .imageFormat(".JPEG")
                                            .isZoomAnim(true)  // 图片列表点击 缩放效果
                                            .compress(true)  //是否压缩
                                            .isDragFrame(false)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    Toast.makeText(NewScanneraQrActivity.this, getString(com.seldenix.space.zh3721.organization.R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        // Same permission and picker flow as btnChoose, bound to the second bottom bar.
        btnChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(NewScanneraQrActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    PictureSelector.create(NewScanneraQrActivity.this)
                                            .openGallery(PictureMimeType.ofAll())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .maxSelectNum(1)         // 最大图片选择数量
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .isCamera(true)
                                            .imageFormat(".JPEG")
                                            .isZoomAnim(true)  // 图片列表点击 缩放效果
                                            .compress(true)  //是否压缩
                                            .isDragFrame(false)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    Toast.makeText(NewScanneraQrActivity.this, getString(com.seldenix.space.zh3721.organization.R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

        // In scanner mode the screen simply closes; in every other mode the records screen is
        // opened on top and this activity stays in the stack.
        btnScanCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isScanner) {
                    finish();
                } else {
                    gotoActivity(NewScanneraQrActivity.this, MechanismGoodOrdersRecordActivity.class);
                }
            }
        });

        // Closes the screen only in scanner mode; in any other mode the tap has no effect.
        btnScanCancle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isScanner) {
                    finish();
                }
            }
        });

        // Camera decoding results arrive in analyzeCallback, which has to be attached before the
        // fragment is committed.
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换扫描控件
         */
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        // The local variable shadows the field, so this copy is what lets the callbacks and
        // dialogs call captureFragment.reStartScan later; without it they would work on null.
        this.captureFragment = captureFragment;
    }

    /**
     * The result code is set only when at least one product was added in this session, which tells
     * the caller whether anything changed.
     */
    @Override
    public void backFinish() {
        if (hasAddGood) {
            setResult(NewcomersActivity.NEWCOMERSCANRESULT);
        }
        finish();
    }

    /**
     * Applies the same hasAddGood rule as backFinish to the hardware back key before the key is
     * passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasAddGood) {
                setResult(NewcomersActivity.NEWCOMERSCANRESULT);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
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


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        // Routing order matters: "codeType" text wins over every mode flag, text containing
        // "webapp" is dropped with no message and no restart, and all remaining text is ignored
        // unless isReturn is set.
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.e("fxg", "result:" + result);
            if (result.contains("codeType")) {
                newCheckCode(result);
            } else if (!result.contains("webapp")) {
                if (isReturn) {
                    // Returnable text must contain "/"; for example "abc" is rejected with a toast
                    // and decoding restarts 3000 ms later, which gives the toast time to show
                    // before the next read.
                    if (!result.contains("/")) {
                        Toasty.normal(NewScanneraQrActivity.this, "无法识别二维码,请重新扫码").show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                captureFragment.reStartScan();
                            }
                        }, 3000);
                        return;
                    }

                    // Type 5188 rejects text that has "/" but no "&"; for example "a/b" is refused
                    // while "a/b&c" continues on.
                    if (scanQrCodeType == 5188 && result.contains("/") && !result.contains("&")) {
                        Toasty.normal(NewScanneraQrActivity.this, "当前二维码核销二维码，请尝试重新扫码").show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                captureFragment.reStartScan();
                            }
                        }, 3000);
                        return;
                    }

                    //商品二维码扫描
                    if (scanQrCodeType == 4) {
                        if (result.contains("/") || result.contains("&")) {
                            // An empty id means no ProductSysNo could be found; the error dialog
                            // restarts scanning when the user confirms it.
                            String qrCodeProductId = getQrCodeProductId(result);
                            if (!TextUtils.isEmpty(qrCodeProductId)) {
                                operateNewUserSpecialForApp(qrCodeProductId);
                            } else {
                                showErrorDialog("无法识别该二维码，请重新扫码商品二维码！");
                            }
                        } else {
                            showErrorDialog("无法识别该二维码，请重新扫码商品二维码！");
                        }
                        // Product scans never return the text to the caller, so the screen stays
                        // open and the user can add several products in a row.
                        return;
                    }
                    // For every other type the raw decoded text goes back to the caller under
                    // "scannerInfo" with result code 10066, and the screen closes.
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("scannerInfo", result);//二维码扫描得到的信息
                    resultIntent.putExtras(bundle);
                    setResult(10066, resultIntent);
                    finish();
                }
            }
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
        }
    };

    CaptureFragment captureFragment = null;

    /**
     * Only a successful gallery pick is handled; get(0) takes the single image allowed by SINGLE
     * mode, and exceptions from analyzeBitmap are caught and printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            String path = null;
            LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);

            path = media.getCompressPath();
            if (!StringUtils.isEmpty(path)) {
                try {
                    CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, final String result) {
                            // Gallery decoding applies its own checks: text with "codeType" is not
                            // sent to newCheckCode here, and types 4 and 5188 get no special
                            // handling, so their text is returned as is.
                            if (!result.contains("webapp")) {
                                if (isReturn) {
                                    // Type 1 rejects any text containing "&"; for example "x&y" is
                                    // refused while "x/y" is returned.
                                    if (scanQrCodeType == 1 && result.contains("&")) {
                                        Toasty.normal(NewScanneraQrActivity.this, "当前二维码不是买单付款码，请尝试重新扫码").show();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                captureFragment.reStartScan();
                                            }
                                        }, 3000);
                                        return;
                                    }

                                    // Type 2 rejects text that has "/" but no "&"; the camera
                                    // decoder is restarted after 3000 ms even though this result
                                    // came from an image.
                                    if (scanQrCodeType == 2 && result.contains("/") && !result.contains("&")) {
                                        Toasty.normal(NewScanneraQrActivity.this, "当前二维码不是现金券付款码，请尝试重新扫码").show();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                captureFragment.reStartScan();
                                            }
                                        }, 3000);
                                        return;
                                    }

                                    Intent resultIntent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("scannerInfo", result);
                                    resultIntent.putExtras(bundle);
                                    setResult(10066, resultIntent);
                                    finish();
                                }

                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(NewScanneraQrActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toasty.warning(this, "图片路径为空了").show();
            }
        }

    }

    /**
     * 对扫码到的字段信息进行检测
     *
     * @param result
     */
    private void newCheckCode(String result) {
        // Expects text of the form "code=<pick-up code>#codeType=<type>"; for example
        // "code=ABC#codeType=1" gives pickUpCodeStr "ABC" and type "1", while text without "#"
        // splits into one piece and nothing happens.
        String[] newStr = result.split("#");
        if (newStr.length > 1) {
            String clientStr = newStr[0];
            String qrCodeType = newStr[1];

            String pickUpCodeStr = clientStr.replace("code=", "");
            String returnQrCodeType = qrCodeType.replace("codeType=", "");

            // Only type "1" is handled; any other type ends the method silently and the scanner is
            // not restarted.
            switch (returnQrCodeType) {
                case "1": //现货商品的消费码
                    // The allowed permission points are derived from the menu ids of the current
                    // mechanism, and without point "48" the order lookup never starts.
                    List<String> thisMechanismPermissionList = PermissionPointManager.
                            getPermissionPointList(SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds());

                    if (!thisMechanismPermissionList.contains("48")) {//不包含扫码交易（现兑）权限
                        ToastManage.s(NewScanneraQrActivity.this, "没有现兑核销权限，请联系商务运营");
                        return;
                    }

                    queryOrderByPickUpCodeDetail(pickUpCodeStr);

                    break;
            }
        }
    }

    /**
     * 调用服务器接口查询此二维码编号信息
     */
    private void queryOrderByPickUpCodeDetail(String pickUpCode) {
        String url = UrlUtils.API_bigStoreOrder_queryOrderByPickUpCodeDetail;
        Map<String, String> parameter = new HashMap<>();
        // Common parameters are stamped with the current time, and the signature is computed over
        // them plus pickUpCode before "sign" itself is added, so the sign field is never part of
        // its own signature.
        parameter.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        parameter.put("pickUpCode", pickUpCode);
        String sign = ApiSign.getSign(parameter, "YOUR_SIGN_SECRET");
        parameter.put("sign", sign);

        // The signed map, sign included, is sent as one JSON object in the request body.
        String pickUpCodeString = JSON.toJSONString(parameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pickUpCodeString);
        showProgressDialog();
        PostRequest postRequest = OkGo.post(url)
                .upRequestBody(requestBody);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // Returning early on a destroyed activity keeps the code from showing dialogs or
                // starting screens on a context that is no longer alive.
                if (NewScanneraQrActivity.this == null || NewScanneraQrActivity.this.isDestroyed()) {
                    return;
                }

                String body = response.body();
                dismissProgressDialog();
                NetJavaApi3 netJavaApi3 = JSON.parseObject(body, NetJavaApi3.class);
                String messageString = netJavaApi3.getMessage();
                // On "OK" the message field holds the order detail as JSON, which is parsed a
                // second time; its orderCode opens ExchangeOrderDetailsActivity and this screen
                // closes.
                if (netJavaApi3.getStatus().equals("OK")) {
                    //跳转到这个订单的基本详情页面
                    OrderByPickUpCodeDetailBean orderByPickUpCodeDetailBean = JSON.parseObject(netJavaApi3.getMessage(), OrderByPickUpCodeDetailBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderByPickUpCodeDetailBean.getOrderCode());
                    NewScanneraQrActivity.this.gotoActivity(NewScanneraQrActivity.this, ExchangeOrderDetailsActivity.class, bundle);

                    finish();

                } else {
                    // Any other status shows the server message, and confirming it closes the
                    // scanner instead of restarting it.
                    MessageDialog.show(NewScanneraQrActivity.this, "", "\n" + messageString, "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                }

            }

            @Override
            public void onError(Response<String> response) {

                // A network failure leaves the screen open with the scanner not restarted and only
                // the "poor network" dialog shown.
                if (NewScanneraQrActivity.this == null || NewScanneraQrActivity.this.isDestroyed()) {
                    return;
                }

                dismissProgressDialog();
                MessageDialog.show(NewScanneraQrActivity.this, "", "\n网络不佳!");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Besides the progress dialog shown before execute, a WaitDialog is shown when the
                // request starts.
                WaitDialog.show(NewScanneraQrActivity.this, "加载中");

            }
        });
    }

    /**
     * Shows a message whose confirm button restarts camera decoding, so the user can scan again
     * without leaving the screen.
     */
    private void showErrorDialog(String message) {
        MessageDialog.show(NewScanneraQrActivity.this, "", "\n" + message, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        captureFragment.reStartScan();
                    }
                });
    }

    /**
     * 获取商品id
     *
     * @param qrCode
     * @return
     */
    private String getQrCodeProductId(String qrCode) {
        // With exactly two "&" parts the second part is taken whatever its key, so
        // "a/b&ProductSysNo=12" gives "12" and "a/b&c" gives "c"; with any other count the first
        // part containing "ProductSysNo=" wins, so "a&b&ProductSysNo=9" gives "9", and if none
        // matches the result is "".
        String productId = "";
        String[] split = qrCode.split("&");
        if (split.length == 2) {
            productId = split[1].replace("ProductSysNo=", "");
        } else {

            for (int i = 0; i < split.length; i++) {
                String part = split[i];
                if (part.contains("ProductSysNo=")) {
                    productId = part.replace("ProductSysNo=", "");
                    break;
                }
            }
        }
        return productId;
    }


    /**
     * 二维码识别成功，开始请求服务器，将对应的二维码编号的商品添加到新用户专享的活动区域
     *
     * @param productIds
     */
    private void operateNewUserSpecialForApp(String productIds) {
        // The request fields are nested under "data", type "1" means add, and storeId may be null
        // when the caller did not pass it.
        Map<String, Object> map = new HashMap<>();
        JSONObject dataMap = new JSONObject();
        dataMap.put("storeId", storeId);
        dataMap.put("productIds", productIds);//商品id
        dataMap.put("userName", getReallyUserId());
        dataMap.put("type", "1");//类型：1 增加

        map.put("data", dataMap);

        // The gateway signature covers the whole map built so far, using the mechanism access
        // token, and is added under "sign" only afterwards.
        String signAll = ApiSignGateway.getSignAll(map, NewScanneraQrActivity.this, 2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        map.put("sign", signAll);
        String url = UrlUtils.API_operateNewUserSpecialForApp;
        showProgressDialog();
        // The request is tagged with its url, and the map is turned into the request body by
        // mapToBody.
        PostRequest postRequest = OkGo.post(url, true, true, NewScanneraQrActivity.this)
                .tag(url);
        postRequest.upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                if (NewScanneraQrActivity.this == null || NewScanneraQrActivity.this.isDestroyed()) {
                    return;
                }

                dismissProgressDialog();

                // An empty body is reported as a server fault before any JSON parsing is
                // attempted.
                boolean empty = StringUtils.isEmpty(response.body().toString());

                if (empty) {
                    MessageDialog.show(NewScanneraQrActivity.this,
                            "温馨提示",
                            "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String message = gatewayReturnBean.getMessage();
                // A missing or non-"OK" status falls through to the error dialog; only "OK" sets
                // hasAddGood.
                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                    hasAddGood = true;
                    // "Continue" restarts decoding for the next product, while "Cancel" reports
                    // NEWCOMERSCANRESULT at once and closes, which matches what backFinish would
                    // do now that hasAddGood is true.
                    SelectDialog.show(NewScanneraQrActivity.this, "温馨提示", "该商品已加入，请继续扫描下一个商品的二维码吧!", "继续扫描",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //回调成功
                                    captureFragment.reStartScan();

                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setResult(NewcomersActivity.NEWCOMERSCANRESULT);
                                    finish();
                                }
                            });
                } else {
                    // The server message is shown when present; otherwise the fixed "no data
                    // returned" text is used.
                    String tipMsg = "后台异常，未返回任何数据，\n请联系相关人员！";
                    if (!StringUtils.isEmpty(message)) {
                        tipMsg = message;
                    }
                    MessageDialog.show(NewScanneraQrActivity.this, "", "\n" + tipMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {

                // Failure leaves the screen open, with no restart of the scanner and hasAddGood
                // unchanged.
                if (NewScanneraQrActivity.this == null || NewScanneraQrActivity.this.isDestroyed()) {
                    return;
                }

                MessageDialog.show(NewScanneraQrActivity.this, "网络提示", "网络不佳");
                dismissProgressDialog();
            }

        });
    }

}
