/*
 * Records a supervisor's activity inspection of a store. The supervisor picks one of the stores
 * bound to their account. A photo is taken or picked, stamped with the time, date and current
 * address, saved and uploaded to Alibaba Cloud OSS. On submit, the server confirms the device is
 * within the store's range before the patrol is posted. A continuous AMap location listener keeps
 * the coordinates and address fields current, and the picker, upload and location callbacks feed
 * the shared fields the submit path reads. Submitting needs a chosen store, a result text and a
 * finished upload.
 */
package com.seldenix.space.zh.ui.main.supervision;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.supervision.StoreListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.Constants;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.WaterMaskUtil;
import com.seldenix.space.zh.view.WaterMaskView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ActivityInspectionActivity extends NormalActivity {

    @BindView(R.id.txt_activity_inspection_choose_img)
    TextView mChooseImg;
    @BindView(R.id.ll_activity_inspection_community_name)
    LinearLayout mLLChooseName;
    @BindView(R.id.txt_activity_inspection_community_name)
    TextView mTxtCommonuityName;
    @BindView(R.id.ll_activity_inspection_community_address)
    LinearLayout mLlChooseAddress;
    @BindView(R.id.txt_activity_inspection_community_address)
    TextView mTxtCommonuityAddress;
    @BindView(R.id.img_activity_inspection_show)
    ImageView mImgShow;
    @BindView(R.id.txt_activity_inspection_address)
    TextView mTxtLoadAddress;
    @BindView(R.id.edt_activity_inspection_result)
    EditText mEdtResult;
    @BindView(R.id.txt_driver_inspection_commint)
    TextView mTxtCommint;  //提交按钮


    /**
     * One permission requester serves both the location prompt and the storage/camera prompt; it
     * must exist before initAMap runs, which is why onCreate builds it first.
     */
    private RxPermissions mRxPermissions;           //权限请求

    /**
     * Rendered watermark strip, rescaled in saveWaterMask to the photo's width; recycled in
     * onDestroy.
     */
    private Bitmap waterBitmap;
    /**
     * Never added to the layout: it is only filled with text and rendered to a bitmap, and each
     * successful location fix also rewrites its address line.
     */
    private WaterMaskView waterMaskView;

    //高德定位
    private AMapLocationClient mlocationClient;
    /**
     * Built on the first granted permission result only; the null check in initAMap keeps the
     * option and listener from being set up twice, and onDestroy clears it.
     */
    private AMapLocationClientOption mLocationOption = null;

    private String mCameraPath = "";
    /**
     * The stamped photo; activityPatrol treats a null value as "no image yet", together with an
     * empty mImagePath.
     */
    private Bitmap watermarkBitmap;
    /**
     * Public URL of the uploaded photo, empty until an upload succeeds; it is sent as patrolImage
     * and opened by the preview tap.
     */
    private String mImagePath = "";
    //设置定位经纬度
    private double mLongitude = 0.0;
    private double mLatitude = 0.0;


    /**
     * Set only by the store picker; while null, both checkRange and activityPatrol stop with a
     * prompt.
     */
    private StoreListBean mChooseStoreListBean; //选中的商店
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_inspection);
        // Binding must come before initView, since every listener there is attached to a bound
        // view that would otherwise still be null.
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);

        //初始化View
        initView();

        //初始化高德定位
        initAMap();

    }

    private void initView() {
        showIvMenuHasBack(true, false, "活动巡查", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        //构造水印视图
        waterMaskView = new WaterMaskView(this);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        waterMaskView.setLayoutParams(layoutParam);

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        //小区名称
        mLLChooseName.setOnClickListener(view -> {
            // The store list is fetched from the gateway on every tap rather than kept from a
            // previous request.
            getStoreByDuDao();
        });

        //choose img
        mChooseImg.setOnClickListener(view -> {
            // Permission request first, then the picker; the chosen image comes back through
            // onActivityResult with OPEN_CAMERA.
            startOpenCamera();
        });


        //图片显示点击
        mImgShow.setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<String>();
            // Before any successful upload mImagePath is "", so the viewer receives a one-element
            // list holding an empty string.
            list.add(mImagePath);
            PhotoViewActivity.gotoPhotoViewActivity(this, 0, list);
        });

        //提交  判断范围，范围提交信息 返回
        mTxtCommint.setOnClickListener(view -> {
            // Values come from the latest fix, e.g. 121.47 becomes "121.47"; activityPatrol runs
            // only if this range check succeeds.
            checkRange(String.valueOf(mLongitude), String.valueOf(mLatitude));
        });
    }

    /**
     * 获取定位权限
     * <p>
     * 初始化定位
     */
    private void initAMap() {
        // A false result shows a refusal toast and no location client is created, so coordinates
        // stay at 0.0 and the address stays empty.
        mRxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (null == mlocationClient) {
                                mlocationClient = new AMapLocationClient(ActivityInspectionActivity.this);
                            }
                            if (null == mLocationOption) {
                                mLocationOption = new AMapLocationClientOption();
                                // Continuous mode with a 5000 ms interval: the listener keeps
                                // firing about every five seconds until onDestroy destroys the
                                // client.
                                mLocationOption.setOnceLocation(false);
                                mLocationOption.setInterval(5000);
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                mlocationClient.setLocationOption(mLocationOption);
                                //设置定位监听回调
                                mlocationClient.setLocationListener(aMapLocation -> {
                                    if (null != aMapLocation) {
                                        // Any result but a successful fix keeps the previous
                                        // address and coordinates.
                                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                            //获取地址信息，前端进行输出
                                            String address = aMapLocation.getAddress();
                                            // Keeping the watermark view current means a photo
                                            // taken later carries the latest address;
                                            // saveWaterMask copies the address from the text view
                                            // again anyway.
                                            waterMaskView.setInfAdressText(address);
                                            mTxtLoadAddress.setText(address);
                                            mLongitude = aMapLocation.getLongitude();
                                            mLatitude = aMapLocation.getLatitude();
                                        }
                                    }
                                });
                            }
                            // Runs on every granted emission, including when the client already
                            // existed.
                            mlocationClient.startLocation();
                        } else {
                            ToastManage.s(ActivityInspectionActivity.this, "获取权限被拒绝");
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

    private void chooseCommunityName(List<StoreListBean> finalListStoreNames) {
        // Cancel and submit text both use this black color from the dialog library's resources,
        // while the title bar uses the app's theme color.
        int mColorGray = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int mColorTheme = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        // Only the first column index is used; it indexes straight into the list that was passed
        // in, so the list must not change while the picker is open.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
           mChooseStoreListBean = finalListStoreNames.get(options1);
           mTxtCommonuityName.setText(mChooseStoreListBean.getStoreName());
           mTxtCommonuityAddress.setText(mChooseStoreListBean.getStoreAddress());
        }).setSelectOptions(0).setTitleBgColor(mColorTheme).setCancelColor(mColorGray).setSubmitColor(mColorGray).build();
        // One column only: the second and third option lists are null.
        pvOptions.setNPicker(finalListStoreNames, null, null);
        pvOptions.setTitleText("选择小区");
        pvOptions.show();
    }

    /**
     * 获取督导绑定的商户
     */
    private void getStoreByDuDao() {
        // Request envelope: the payload goes under "data", and the signature is added under "sign"
        // afterwards.
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        params.put("data", jsonObject);
        // The signature is computed while the map holds only "data"; putting "sign" before this
        // call would make it part of the signed content.
        String paramStr = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);
        params.put("sign", paramStr);
        String api_name = UrlUtils.API_gateway_getStoreByDuDao;
        PostRequest postRequest = OkGo.post(api_name, true, true, this).tag(api_name);
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every gateway reply is parsed into the same bean: a numeric code, a status, a
                // message and a data string holding JSON.
                GatewayReturnBean responseData = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = responseData.getCode();
                String msg = responseData.getMessage();
                // Code 99204 is handled as an expired login: confirming the dialog clears the
                // login flag, finishes every activity through AppManager and opens the login
                // screen.
                if (code == 99204) {
                    //设置dialog
                    MessageDialog.show(ActivityInspectionActivity.this, "", "\n登录已失效，请重新登录！",  "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                            applicationContext.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(ActivityInspectionActivity.this, LoginMechanismActivity.class);
                            return;
                        }
                    });
                    return;
                }
                // Success needs both code 2000 and a status of exactly "OK"; code 2000 with any
                // other or empty status still shows the server message.
                if (code == 2000) {
                    if (StringUtils.isEmpty(responseData.getStatus()) || !"OK".equals(responseData.getStatus())){
                        MessageDialog.show(ActivityInspectionActivity.this, "", "\n" + msg);
                        return;
                    }
                    String data = responseData.getData();
                    // Empty data or the literal "[]" means no bound store and shows a toast. A
                    // non-empty string that parses to an empty list returns silently.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<StoreListBean> allStoreDatas = JSON.parseObject(data, new TypeReference<List<StoreListBean>>() {});
                        if (null == allStoreDatas || allStoreDatas.size() <= 0){
                            return;
                        }
                        chooseCommunityName(allStoreDatas);
                    } else {
                        Toasty.error(ActivityInspectionActivity.this, "无绑定商户").show();
                    }
                } else {
                    // Any other code shows the server message in a dialog.
                    MessageDialog.show(ActivityInspectionActivity.this, "", "\n" + msg);
                }
            }

            // Only the base behaviour runs here, so unlike checkRange this request shows no wait
            // dialog.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void upFile(File file) {
        // If the saved photo file is missing, a toast is shown and no upload or progress dialog
        // starts.
        if (!file.exists()){
            Toasty.error(this, "文件不存在").show();
            return;
        }
        // Connect timeout 15 s; socket timeout 8 h (8*60*60*1000 = 28,800,000 ms); at most 5
        // concurrent requests and 2 retries after a failure.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(8 * 60 * 60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        BackendStandInInterceptor.apply(conf);

        OSSCustomSignerCredentialProvider credentialProvider;
        // The OSS SDK passes each string-to-sign to this provider, which signs it on the device
        // with OSSUtils.sign.
        credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign(
                        "YOUR_ACCESS_KEY_ID",
                        "YOUR_ACCESS_KEY_SECRET",
                        content);
            }
        };

        // A new client is created for every upload, against the Shanghai region endpoint.
        OSS mOss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider, conf);
        //开启日志
        OSSLog.enableLog();
        // The object key reuses the local file name, e.g. "images/<millis>_iamge.jpg", so each
        // upload gets its own key.
        String fileSource = "images/" + file.getName();
        //上传带水印的图片
        PutObjectRequest putObjectRequest = new PutObjectRequest("zhkjappupload", fileSource, file.getPath());
        //显示进度
        showProgressDialog();
        // OSS completion callbacks arrive on an SDK worker thread, which is why both branches
        // switch to the UI thread before touching toasts, dialogs or views.
        mOss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // mImagePath is set only here, to a presigned public URL for the uploaded object,
                // and the preview loads from that URL, so it shows the uploaded copy rather than
                // the local file.
                runOnUiThread(() -> {
                    Toasty.success(SwapSpaceApplication.getInstance(), "文件上传成功").show();
                    //关闭
                    dismissProgressDialog();
                    //获取上传后的图片地址
                    mImagePath = mOss.presignPublicObjectURL("zhkjappupload", fileSource);
                    //显示图片
                    GlideUtils.INSTANCE.loadImg(ActivityInspectionActivity.this, mImagePath, mImgShow);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload leaves mImagePath unchanged, so an earlier successful upload is
                // still what a later submit sends.
                runOnUiThread(() -> {
                    // 请求异常。
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }

    //商店活动巡逻
    private void activityPatrol() {
        // Both values are read at submit time; the address is whatever the last successful fix
        // wrote, or empty if there was none.
        String resu = mEdtResult.getText().toString();
        String address = mTxtLoadAddress.getText().toString();
        if (null == mChooseStoreListBean) {
            Toasty.normal(this, "请选择小区名称").show();
            return;
        }
        if (TextUtils.isEmpty(resu)) {
            Toasty.normal(this, "请输入本小区活动的巡查结果").show();
            return;
        }
        // watermarkBitmap is set before the upload starts and mImagePath only after it succeeds,
        // so a first upload that fails still blocks submission here.
        if (TextUtils.isEmpty(mImagePath) || null == watermarkBitmap) {
            Toasty.normal(this, "请上传站点活动图").show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Payload: who patrolled (code and account name), which store, where (the displayed
        // address), the photo URL and the result text.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("userName", SwapSpaceApplication.getInstance().getMechanismInfo().getAccountName());
        jsonObject.put("storeId", mChooseStoreListBean.getStoreId());
        jsonObject.put("patrolAddress", address); //巡查地址
        jsonObject.put("patrolImage", mImagePath);
        jsonObject.put("patrolResult", resu);
        params.put("data", jsonObject);

        // Signed the same way as the store-list request: the signature is computed over "data"
        // before "sign" is added.
        String paramStr = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);
        params.put("sign", paramStr);
        String api_name = UrlUtils.API_gateway_activityPatrol;
        PostRequest postRequest = OkGo.post(api_name, true, true, this).tag(api_name);
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean responseData = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = responseData.getCode();
                String msg = responseData.getMessage();
                if (code == 99204) {
                    // The wait dialog was already dismissed by checkRange's success handler; this
                    // repeat only matters on the expired-login path.
                    WaitDialog.dismiss();
                    //设置dialog
                    MessageDialog.show(ActivityInspectionActivity.this, "", "\n登录已失效，请重新登录！",  "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                            applicationContext.imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(ActivityInspectionActivity.this, LoginMechanismActivity.class);
                            return;
                        }
                    });
                    return;
                }
                if (code == 2000) {
                    if (StringUtils.isEmpty(responseData.getStatus()) || !"OK".equals(responseData.getStatus())){
                        MessageDialog.show(ActivityInspectionActivity.this, "", "\n" + msg);
                        return;
                    }
                    // On success the activity closes itself, so nothing is reset for another
                    // patrol.
                    Toasty.success(ActivityInspectionActivity.this, "签到提交成功").show();
                    finish();
                } else {
                    MessageDialog.show(ActivityInspectionActivity.this, "", "\n" + msg);
                }
            }
        });
    }


    /**
     * 拍照/选图请求码
     */
    private static final int OPEN_CAMERA = 909;

    /**
     * Asks for storage and camera permissions, then opens a single-choice image gallery with a
     * camera entry; a refusal only shows a toast.
     */
    public void startOpenCamera() {
        mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // compress(true) is required here: onActivityResult decodes the
                            // compressed path, not the original one.
                            PictureSelector.create(ActivityInspectionActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .minSelectNum(1)
                                    .imageSpanCount(4)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(true)
                                    .imageFormat(".JPEG")
                                    .isZoomAnim(true)
                                    .compress(true)
                                    .isDragFrame(false)
                                    .forResult(OPEN_CAMERA);
                        } else {
                            ToastManage.s(ActivityInspectionActivity.this, "获取权限被拒绝");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results tagged OPEN_CAMERA are handled; all others go only to the base class.
        super.onActivityResult(requestCode, resultCode, data);
        //只有是拍照发的通知
        if (OPEN_CAMERA == requestCode) {
            // A null intent, as when the picker is closed without a choice, ends handling without
            // touching any fields.
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                // Only the first selection is used; if the compressed file cannot be decoded, the
                // method returns silently and no watermark or upload happens.
                Bitmap bitmap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                if (null == bitmap) {
                    return;
                }
                saveWaterMask(bitmap);
            }
        }
    }

    /**
     * The time (HH:mm) goes into the view's company slot and the date (yyyy.MM.dd) into its info
     * slot; the address is copied from the on-screen text.
     */
    private void saveWaterMask(Bitmap bitmap) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Dashes become dots, so a yyyy-MM-dd date is shown as yyyy.MM.dd.
        String dateString = df.format(curDate).replaceAll("-", ".");
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        waterMaskView.setCompanyText(format.format(curDate));
        waterMaskView.setInfoText(dateString);
        waterMaskView.setInfAdressText(mTxtLoadAddress.getText().toString());
        // The view is rendered into a bitmap before scaling; each new photo replaces waterBitmap
        // without recycling the previous one.
        waterBitmap = WaterMaskUtil.convertViewToBitmap(waterMaskView);
        float w = (float) bitmap.getWidth();
        float h = (float) bitmap.getHeight();
        // Width-over-height aspect ratio of the photo.
        float h1 = w / h;
        // The bands are about 16:9 and 4:3. Ratios inside the band and ratios below it (e.g.
        // portrait 3000x4000, ratio 0.75) get a strip the photo's width by height/5: 3000 x 800.
        // Ratios above 16:9 (e.g. 3000x1500, ratio 2.0) get width x width*3/20: 3000 x 450. The
        // int cast applies before dividing.
        if (1.7777778f >= h1 && h1 >= 1.3333334f) {
            waterBitmap = WaterMaskUtil.zoomBitmap(waterBitmap, (int) w, (int) h / 5);
        } else if (h1 > 1.7777778f) {
            waterBitmap = WaterMaskUtil.zoomBitmap(waterBitmap, (int) w, (int) w * 3 / 20);
        } else if (h1 < 1.3333334f) {
            waterBitmap = WaterMaskUtil.zoomBitmap(waterBitmap, (int) w, (int) h / 5);
        }

        // The strip is drawn over the photo at the top-left corner, offset 0,0.
        watermarkBitmap = WaterMaskUtil.createWaterMaskLeftTop(this, bitmap, waterBitmap, 0, 0);

        //上传到阿里云
        String imageFile = Constants.IMAGE_FILE;
        // The file name is the current millisecond count plus "_iamge.jpg", so photos saved in
        // different milliseconds never overwrite each other.
        String downName = System.currentTimeMillis() + "_iamge.jpg";
        // The stamped photo is written under Constants.IMAGE_FILE and then uploaded; upFile checks
        // whether the file exists.
        File file = BitmapUtil.saveFile(watermarkBitmap, imageFile, downName);
        upFile(file);
    }


    //校验当前位置是否在商店范围内，通过后提交巡查
    private void checkRange(String longitude, String latitude) {
        if (null == mChooseStoreListBean) {
            Toasty.normal(this, "请选择小区名称").show();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The coordinates travel as strings, next to the chosen store's id.
        jsonObject.put("storeId", mChooseStoreListBean.getStoreId());
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        params.put("data", jsonObject);

        String paramStr = ApiSignGateway.getSignAll(params, this, 2, this.getAuthorizationAccessToken(), true);
        params.put("sign", paramStr);
        String api_name = UrlUtils.API_geteway_checkRange;
        PostRequest postRequest = OkGo.post(api_name, true, true, this).tag(api_name);
        postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean responseData = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = responseData.getCode();
                // The wait dialog is closed before any branch, so every parsed reply, success or
                // not, removes it.
                WaitDialog.dismiss();
                String msg = responseData.getMessage();
                if (code == 99204) {
                    //设置dialog
                    MessageDialog.show(ActivityInspectionActivity.this, "", "\n登录已失效，请重新登录！",  "确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getApplicationContext();
                        applicationContext.imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(ActivityInspectionActivity.this, LoginMechanismActivity.class);
                        return;
                    });
                    return;
                }
                if (code == 2000) {
                    if (StringUtils.isEmpty(responseData.getStatus()) || !"OK".equals(responseData.getStatus())){
                        MessageDialog.show(ActivityInspectionActivity.this, "", "\n" + msg);
                        return;
                    }
                    // The submit button is recolored and enabled before the patrol is posted;
                    // activityPatrol still runs its own field checks and may stop with a prompt.
                    mTxtCommint.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
                    mTxtCommint.setEnabled(true);
                    activityPatrol();
                } else {
                    MessageDialog.show(ActivityInspectionActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The "查询中" wait dialog covers the range check and is closed in onSuccess or
                // onError.
                WaitDialog.show(ActivityInspectionActivity.this, "查询中");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only closes the dialog; no patrol is posted.
                WaitDialog.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Releases both bitmaps and stops location updates; nulling the option means a new
        // activity instance builds everything again.
        super.onDestroy();
        if (watermarkBitmap != null){
            watermarkBitmap.recycle();
            watermarkBitmap = null;
        }
        if (waterBitmap != null){
            waterBitmap.recycle();
            waterBitmap = null;
        }
        if (null != mlocationClient) {
            // Destroying the client stops the five-second updates, so the listener no longer
            // writes to this activity's views.
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
    }

    @Override
    public void backFinish() {
        // The title bar's back action simply closes the screen, discarding the chosen store, the
        // photo and the result text.
        finish();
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
}
