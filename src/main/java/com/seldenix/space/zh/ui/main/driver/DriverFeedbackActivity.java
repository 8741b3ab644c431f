/*
 * Lets a driver report whether an installation at a store is finished, with a reason when it is
 * not, plus shelf type, installer, materials, a note, the current address, up to three images and
 * one video. On entry it requests the existing feedback for the store and record id, then fills
 * the form with it. Picked media goes through the gallery picker, is uploaded to OSS, and the
 * returned URLs are kept in mPicUrls and mVideoUrl. Submitting reads the radio buttons, the text
 * views and those URLs, and builds a signed JSON request from them.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.adapter.bd.PosAgreementVerifyAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.InstallFeedbackBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.PermissionRequestUtils;
import com.seldenix.space.zh.utils.OssUploadUtils;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 安装反馈：是否安装完成（未完成时填写原因）、货架、安装人员、物料情况、备注、当前位置、
 * 最多 3 张图片和 1 个视频，提交到安装反馈确认接口。进入时先查询已有的反馈并回填。
 */
public class DriverFeedbackActivity extends NormalActivity {

    /**
     * Extra keys shared by gotoActivity and onCreate; the store id, store name and record id
     * travel under these names.
     */
    public static final String STORE_SYS_NO_TAG = "STORE_SYS_NO_TAG";
    public static final String STORE_NAME_TAG = "STORE_NAME_TAG";
    public static final String INFORMATION_ID_TAG = "INFORMATION_ID_TAG";

    /**
     * Request codes for the picker; onActivityResult uses them to tell image results from video
     * results.
     */
    private static final int PIC_REQUEST = 188;
    private static final int VIDEO_REQUEST = 189;
    /**
     * Caps the image count both when opening the picker and when filling the three image slots on
     * submit.
     */
    private static final int MAX_PIC = 3;

    TextView mTxtStoreName;
    RadioButton mRbtIsInstall1;
    RadioButton mRbtIsInstall2;
    LinearLayout mLlReson;
    RadioButton mRbtGoodsShelves1;
    RadioButton mRbtGoodsShelves2;
    RadioButton mRbtInstallerer1;
    RadioButton mRbtInstallerer2;
    RadioButton mRbtMateriel1;
    RadioButton mRbtMateriel2;
    EditText mEdtInput;
    TextView mTxtLocalAddress;
    ImageView mAddImgPic;
    RecyclerView mRcyPicShow;
    ImageView mImgViod;
    JzvdStd mJzShow;
    TextView mTxtConfigmDeliverSure;
    TextView mTxtFeedBackReson;

    private String mStoreSysNo = "";
    private String mStoreName = "";
    private String mInformationId = "";
    /**
     * The same list instance is handed to the image adapter, and submission reads image1Oss to
     * image3Oss from it by index.
     */
    private final List<String> mPicUrls = new ArrayList<>();
    /**
     * An empty string means no video; each video upload or a loaded record replaces it, so only
     * the last one is sent.
     */
    private String mVideoUrl = "";
    private PosAgreementVerifyAdapter mPicAdapter;
    private RxPermissions mRxPermissions;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Packs the three ids into extras; a missing value arrives in onCreate as an empty string
     * because of the "" defaults there.
     */
    public static void gotoActivity(Context context, String storeSysNo, String storeName, String informationId) {
        Intent intent = new Intent(context, DriverFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(STORE_SYS_NO_TAG, storeSysNo);
        bundle.putString(STORE_NAME_TAG, storeName);
        bundle.putString(INFORMATION_ID_TAG, informationId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the title layout type is already in place when the base
        // class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the views are bound and initView touches them.
        setContentView(R.layout.activity_driver_feedback);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreSysNo = bundle.getString(STORE_SYS_NO_TAG, "");
            mStoreName = bundle.getString(STORE_NAME_TAG, "");
            mInformationId = bundle.getString(INFORMATION_ID_TAG, "");
        }
        // initView sets the default answers first, so a later installFeedbackDetail response can
        // overwrite them; the location request and the detail query start independently.
        initView();
        initAMap();
        installFeedbackDetail();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "安装反馈", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        mTxtStoreName.setText(mStoreName);

        // The first radio of each pair is the default (installed, shelf type 1, installer 1, no
        // missing materials), and the reason row stays hidden until "not installed" is picked.
        mRbtIsInstall1.setChecked(true);
        mRbtGoodsShelves1.setChecked(true);
        mRbtInstallerer1.setChecked(true);
        mRbtMateriel1.setChecked(true);
        mLlReson.setVisibility(View.GONE);
        mRbtIsInstall1.setOnClickListener(v -> mLlReson.setVisibility(View.GONE));
        mRbtIsInstall2.setOnClickListener(v -> mLlReson.setVisibility(View.VISIBLE));

        mRcyPicShow.setLayoutManager(new GridLayoutManager(this, 3));
        mPicAdapter = new PosAgreementVerifyAdapter(this, mPicUrls);
        mRcyPicShow.setAdapter(mPicAdapter);

        // The remaining capacity is worked out when the picker opens; for example, with one image
        // already present the picker allows 3 - 1 = 2 more.
        mAddImgPic.setOnClickListener(v -> {
            if (mPicUrls.size() >= MAX_PIC) {
                Toasty.normal(this, "最多上传" + MAX_PIC + "张图片").show();
                return;
            }
            choose(PictureMimeType.ofImage(), MAX_PIC - mPicUrls.size(), PIC_REQUEST);
        });
        mImgViod.setOnClickListener(v -> choose(PictureMimeType.ofVideo(), 1, VIDEO_REQUEST));
        mTxtConfigmDeliverSure.setOnClickListener(v -> installFeedbackConfirm());
    }

    /**
     * Opens the gallery only after the camera and storage permissions are granted. With maxSelect
     * above 1 it uses multiple selection, otherwise single, so two free slots gives MULTIPLE and
     * one gives SINGLE. At least one item must be picked.
     */
    private void choose(int mimeType, int maxSelect, int requestCode) {
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            PictureSelector.create(DriverFeedbackActivity.this)
                    .openGallery(mimeType)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(maxSelect)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(maxSelect > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a cancelled picker returning no Intent stops here, and so
        // does any request that carries no data.
        if (data == null) return;
        if (requestCode == PIC_REQUEST || requestCode == VIDEO_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            for (LocalMedia media : selectList) {
                // Images use the compressed file when the picker made one, falling back to the
                // original path; videos always use the original path.
                String path = requestCode == PIC_REQUEST && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                if (path != null) {
                    // Each selected file is uploaded on its own, so picking two images starts two
                    // uploads, and each one adds its own URL when it finishes.
                    upFile(path, requestCode == VIDEO_REQUEST);
                }
            }
        }
    }

    /**
     * 上传到 OSS，图片加入图片列表，视频替换当前视频
     */
    private void upFile(String filePath, boolean isVideo) {
        // The second argument picks the OSS folder prefix, "video/" or "images/". The callback
        // receives the uploaded file's URL.
        OssUploadUtils.upFile(this, filePath, isVideo ? "video/" : "images/", url -> {
            if (isVideo) {
                mVideoUrl = url;
                mJzShow.setVisibility(View.VISIBLE);
                mJzShow.setUp(url, "");
            } else {
                // Wraps the single URL in a list because the adapter's addUrls takes a list.
                List<String> urls = new ArrayList<>();
                urls.add(url);
                mPicAdapter.addUrls(urls);
            }
        });
    }

    /**
     * Requests a single high-accuracy fix after the location permissions are granted. The client
     * is created once and reused. The option and listener are set only the first time, inside the
     * same null check. Exceptions from client setup are printed and otherwise ignored, so the
     * address text stays as it was.
     */
    private void initAMap() {
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            try {
                if (mlocationClient == null) {
                    mlocationClient = new AMapLocationClient(DriverFeedbackActivity.this);
                }
                if (mLocationOption == null) {
                    mLocationOption = new AMapLocationClientOption();
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    mLocationOption.setOnceLocation(true);
                    mlocationClient.setLocationOption(mLocationOption);
                    mlocationClient.setLocationListener(amapLocationListener);
                }
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 定位监听
     */
    private final AMapLocationListener amapLocationListener = amapLocation -> {
        // A null result or any non-success error code shows the failure text. Whatever this text
        // view holds is later sent as createAddress.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mTxtLocalAddress.setText(amapLocation.getAddress());
        } else {
            mTxtLocalAddress.setText("定位失败");
        }
    };

    /**
     * 查询已有的安装反馈并回填
     */
    private void installFeedbackDetail() {
        // The sign is computed from the map after "data" is put in and before "sign" is added.
        // Both this request and the submit request follow that order.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sysNo", mInformationId);
        jsonObject.put("storeSysNo", mStoreSysNo);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_installFeedbackDetail;
        // Only onSuccess is handled; on a network error the form keeps its defaults.
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                // Code 99204 goes to the re-login dialog and nothing is filled in.
                if (gatewayReturnBean.getCode() == 99204) {
                    showLoginInvalid();
                    return;
                }
                // The form is filled only when the code is 2000, the status is "OK" and the data
                // string is non-empty; any other response leaves the defaults in place.
                if (gatewayReturnBean.getCode() == 2000 && "OK".equals(gatewayReturnBean.getStatus())
                        && !StringUtils.isEmpty(gatewayReturnBean.getData())) {
                    InstallFeedbackBean bean = JSON.parseObject(gatewayReturnBean.getData(), InstallFeedbackBean.class);
                    if (bean != null) {
                        setData(bean);
                    }
                }
            }
        });
    }

    /**
     * Copies a stored record into the form, using the same encodings installFeedbackConfirm
     * writes, so a loaded record can be submitted again unchanged.
     */
    private void setData(InstallFeedbackBean bean) {
        if (!TextUtils.isEmpty(bean.getStoreName())) {
            mTxtStoreName.setText(bean.getStoreName());
        }
        // Only finish == 0 switches to "not installed" and shows the reason row; any other value
        // keeps the default "installed" choice.
        if (bean.getFinish() == 0) {
            mRbtIsInstall2.setChecked(true);
            mLlReson.setVisibility(View.VISIBLE);
            mTxtFeedBackReson.setText(bean.getNoFinishReason());
        }
        // Each pair is set so exactly one button is checked: standType 2 or roleType 2 selects the
        // second button, and isLackGoods 1 selects the second materials button.
        mRbtGoodsShelves2.setChecked(bean.getStandType() == 2);
        mRbtGoodsShelves1.setChecked(bean.getStandType() != 2);
        mRbtInstallerer2.setChecked(bean.getRoleType() == 2);
        mRbtInstallerer1.setChecked(bean.getRoleType() != 2);
        mRbtMateriel2.setChecked(bean.getIsLackGoods() == 1);
        mRbtMateriel1.setChecked(bean.getIsLackGoods() != 1);
        mEdtInput.setText(bean.getMark());
        List<String> urls = new ArrayList<>();
        // Empty image slots are skipped, so a record with image1 and image3 shows two images, in
        // that order.
        for (String url : new String[]{bean.getImage1Oss(), bean.getImage2Oss(), bean.getImage3Oss()}) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        mPicAdapter.addUrls(urls);
        if (!TextUtils.isEmpty(bean.getVideoUrlOss())) {
            mVideoUrl = bean.getVideoUrlOss();
            mJzShow.setVisibility(View.VISIBLE);
            mJzShow.setUp(mVideoUrl, "");
        }
    }

    /**
     * 提交安装反馈
     */
    private void installFeedbackConfirm() {
        // "Installed" is true exactly when the first radio is checked; the reason is read from
        // mTxtFeedBackReson.
        boolean finish = mRbtIsInstall1.isChecked();
        String reason = mTxtFeedBackReson.getText().toString();
        // The reason is required only when "not installed" is chosen; it is sent as an empty
        // string when installed.
        if (!finish && TextUtils.isEmpty(reason)) {
            Toasty.normal(this, "请填写未安装原因").show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sysNo", mInformationId);
        jsonObject.put("storeSysNo", mStoreSysNo);
        jsonObject.put("storeName", mStoreName);
        jsonObject.put("finish", finish ? 1 : 0);
        jsonObject.put("noFinishReason", finish ? "" : reason);
        // Radio choices become codes that mirror setData: standType 2 or 1, roleType 2 or 1,
        // isLackGoods 1 or 0.
        jsonObject.put("standType", mRbtGoodsShelves2.isChecked() ? 2 : 1);
        jsonObject.put("roleType", mRbtInstallerer2.isChecked() ? 2 : 1);
        jsonObject.put("isLackGoods", mRbtMateriel2.isChecked() ? 1 : 0);
        jsonObject.put("mark", mEdtInput.getText().toString());
        jsonObject.put("createAddress", mTxtLocalAddress.getText().toString());
        // Images fill the three slots in list order, and missing ones become empty strings; with
        // two images image3Oss is "".
        jsonObject.put("image1Oss", mPicUrls.size() > 0 ? mPicUrls.get(0) : "");
        jsonObject.put("image2Oss", mPicUrls.size() > 1 ? mPicUrls.get(1) : "");
        jsonObject.put("image3Oss", mPicUrls.size() > 2 ? mPicUrls.get(2) : "");
        jsonObject.put("videoUrlOss", mVideoUrl);
        // The user code comes from the application's mechanism info at submit time, not from the
        // intent extras.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_installFeedbackConfirm;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts and is closed in both onSuccess
                // and onError, so it is never left open.
                WaitDialog.show(DriverFeedbackActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(DriverFeedbackActivity.this, "提交成功").show();
                    // RESULT_OK tells the calling screen the feedback was saved before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Any other code shows the gateway's message in a dialog and keeps the form
                    // open for another attempt.
                    MessageDialog.show(DriverFeedbackActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * After confirmation the login flag is cleared, every activity is finished and the login
     * screen opens, in that order, so the user cannot go back into this screen.
     */
    private void showLoginInvalid() {
        MessageDialog.show(DriverFeedbackActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                AppManager.getAppManager().finishAllActivity();
                gotoActivity(DriverFeedbackActivity.this, LoginMechanismActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The location client exists only if the permission callback ran, hence the null check
        // before releasing it ahead of super.onDestroy.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The title bar's back action just closes the screen. The right-menu, save and cancel hooks
     * below do nothing here.
     */
    @Override
    public void backFinish() {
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
