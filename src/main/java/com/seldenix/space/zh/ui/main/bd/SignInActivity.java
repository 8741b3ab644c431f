/*
 * Collects a sign-in. onCreate reads the role, store and task extras, fills the header texts,
 * wires two photo grids and starts a single location fix. Each photo chosen for either grid is
 * uploaded on its own, and the returned URL reaches mPicUrls or mDineInPicUrls through that grid's
 * adapter. guideSign then posts the role, the ids, the shown address and coordinates, and both URL
 * lists joined by commas; on success it returns RESULT_OK and closes the screen. onDestroy
 * releases the location client.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 签到：显示签到人、时间、店铺和当前位置，拍摄门店照片（及堂食照片）后提交签到。
 * ROLE_TYPE_TAG：1 导购（带 WORKE_ID_TAG 任务编号），2 驻店，3 代理商。
 */
public class SignInActivity extends NormalActivity {

    public static final String ROLE_TYPE_TAG = "ROLE_TYPE_TAG";//1导购 2驻店 3代理商
    /**
     * Extra keys that the two gotoActivity overloads write and onCreate reads back.
     */
    public static final String SOTROE_ID_TAG = "SOTROE_ID_TAG";
    public static final String SOTROE_NAME_TAG = "SOTROE_NAME_TAG";
    public static final String SOTROE_ADDRESS_TAG = "SOTROE_ADDRESS_TAG";
    public static final String WORKE_ID_TAG = "WORKE_ID_TAG";

    /**
     * Request codes passed to the picker; onActivityResult uses them to choose which grid gets the
     * uploads.
     */
    private static final int PIC_REQUEST = 188;
    private static final int DINE_IN_PIC_REQUEST = 189;

    TextView mTxtName;
    TextView mTxtTime;
    LinearLayout mLlSignInTime;
    TextView mTxtInShop;
    TextView mTxtShopAddress;
    TextView mTxtLocalAddress;
    ShapeButton mBtnCommit;
    ImageView mImgAdd;
    RecyclerView pictureRecycler;
    ImageView img_sigin_dineIn_pic_img;
    RecyclerView dineIn_recycler;

    /**
     * Stays 2 when no extras arrive or the key is missing.
     */
    private int mRoleType = 2;
    private String mStoreId = "";
    private String mStoreName = "";
    private String mStoreAddress = "";
    /**
     * Task id. Only the first gotoActivity overload sets it; otherwise it is sent as an empty
     * string.
     */
    private String mWorkId = "";
    /**
     * Coordinates of the successful fix. They stay 0.0 if location fails or has not returned by
     * the time the user submits.
     */
    private double mLongitude;
    private double mLatitude;
    /**
     * URL lists sent on submit. Each is shared with its adapter, which adds to it, and final keeps
     * the shared object from being replaced.
     */
    private final List<String> mPicUrls = new ArrayList<>();
    private final List<String> mDineInPicUrls = new ArrayList<>();
    private PosAgreementVerifyAdapter mPicAdapter;
    private PosAgreementVerifyAdapter mDineInPicAdapter;
    private RxPermissions mRxPermissions;
    private AMapLocationClient mlocationClient;

    /**
     * 导购签到
     */
    public static void gotoActivity(Context context, int roleType, String workId, String storeId) {
        Intent intent = new Intent(context, SignInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ROLE_TYPE_TAG, roleType);
        bundle.putString(WORKE_ID_TAG, workId);
        bundle.putString(SOTROE_ID_TAG, storeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 驻店/代理商签到
     */
    public static void gotoActivity(Context context, int roleType, String storeId, String storeName, String storeAddress) {
        Intent intent = new Intent(context, SignInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ROLE_TYPE_TAG, roleType);
        bundle.putString(SOTROE_ID_TAG, storeId);
        bundle.putString(SOTROE_NAME_TAG, storeName);
        bundle.putString(SOTROE_ADDRESS_TAG, storeAddress);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // Created before initView and initAMap, because both use it to request permissions.
        mRxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to role 2 and empty strings, so none of these fields is null
            // after this block.
            mRoleType = bundle.getInt(ROLE_TYPE_TAG, 2);
            mStoreId = bundle.getString(SOTROE_ID_TAG, "");
            mStoreName = bundle.getString(SOTROE_NAME_TAG, "");
            mStoreAddress = bundle.getString(SOTROE_ADDRESS_TAG, "");
            mWorkId = bundle.getString(WORKE_ID_TAG, "");
        }
        initView();
        initAMap();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "签到", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        mTxtName.setText(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName());
        // Shows the time the screen opened, not the time of submitting; the request itself carries
        // no time.
        mTxtTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        mTxtInShop.setText(mStoreName);
        mTxtShopAddress.setText(mStoreAddress);

        // Both grids show three images per row.
        pictureRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mPicAdapter = new PosAgreementVerifyAdapter(this, mPicUrls);
        pictureRecycler.setAdapter(mPicAdapter);
        dineIn_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mDineInPicAdapter = new PosAgreementVerifyAdapter(this, mDineInPicUrls);
        dineIn_recycler.setAdapter(mDineInPicAdapter);

        // Each add button passes its own request code, and that code later sends the uploads to
        // the matching grid.
        mImgAdd.setOnClickListener(v -> choosePic(PIC_REQUEST));
        img_sigin_dineIn_pic_img.setOnClickListener(v -> choosePic(DINE_IN_PIC_REQUEST));
        mBtnCommit.setOnClickListener(v -> guideSign());
    }

    /**
     * The gallery, with camera, opens only after camera and storage permissions are granted. Each
     * pick allows 1 to 3 images, compressed.
     */
    private void choosePic(int requestCode) {
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            PictureSelector.create(SignInActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing was selected, so the method returns without uploading.
        if (data == null) return;
        if (requestCode == PIC_REQUEST || requestCode == DINE_IN_PIC_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            for (LocalMedia media : selectList) {
                // The compressed file is preferred. The original path is used only when there is
                // no compressed path, and media with neither path is skipped.
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                if (path != null) {
                    // Each selected image starts its own upload.
                    upFile(path, requestCode == PIC_REQUEST ? mPicAdapter : mDineInPicAdapter);
                }
            }
        }
    }

    /**
     * 图片上传到 OSS 后加入对应的图片列表
     */
    private void upFile(String filePath, PosAgreementVerifyAdapter adapter) {
        // The callback wraps the single URL in a list because addUrls takes a list.
        OssUploadUtils.upFile(this, filePath, "images/", url -> {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            adapter.addUrls(urls);
        });
    }

    private void initAMap() {
        // Location starts only after the permissions are granted. If creating the client throws,
        // the exception is printed and the address text is left unset.
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            try {
                mlocationClient = new AMapLocationClient(SignInActivity.this);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // A one-time fix, so the listener sets the coordinates and the address only once.
                option.setOnceLocation(true);
                mlocationClient.setLocationOption(option);
                mlocationClient.setLocationListener(amapLocationListener);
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
        // On failure the address text becomes 定位失败, and guideSign submits that text as the address
        // with the coordinates left at 0.0.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mLongitude = amapLocation.getLongitude();
            mLatitude = amapLocation.getLatitude();
            mTxtLocalAddress.setText(amapLocation.getAddress());
        } else {
            mTxtLocalAddress.setText("定位失败");
        }
    };

    private String join(List<String> list) {
        // Joins with commas and no spaces. An empty list gives an empty string, which is what
        // dineInImages sends when no dine-in photos were added.
        return TextUtils.join(",", list);
    }

    /**
     * 提交签到
     */
    private void guideSign() {
        // Only the store photos are required; the dine-in photos may be empty.
        if (mPicUrls.size() == 0) {
            Toasty.normal(this, "请上传门店照片").show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("roleType", mRoleType);
        jsonObject.put("storeId", mStoreId);
        jsonObject.put("workId", mWorkId);
        jsonObject.put("signType", 1);//1签到 2签退
        // The address is read back from the text view, so whatever it shows at submit time is
        // sent, including the failure text.
        jsonObject.put("address", mTxtLocalAddress.getText().toString());
        jsonObject.put("longitude", mLongitude);
        jsonObject.put("latitude", mLatitude);
        jsonObject.put("images", join(mPicUrls));
        jsonObject.put("dineInImages", join(mDineInPicUrls));
        map.put("data", jsonObject);
        // The sign is computed over the map while it holds only data, then added to it.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_guideSign;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SignInActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Closed before parsing, so the dialog is gone even if the body then fails to
                // parse.
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                if (code == 99204) {
                    MessageDialog.show(SignInActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(SignInActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    // The status check relies on equals against the literal, so a null status
                    // counts as failure.
                    Toasty.normal(SignInActivity.this, "签到成功").show();
                    // RESULT_OK reaches only a caller that started this screen for a result;
                    // gotoActivity uses startActivity, so its callers receive nothing.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageDialog.show(SignInActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure closes the dialog and keeps the screen open with its photos,
                // so the user can submit again.
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client is null when permission was refused or creating it failed.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Title-bar hooks the base class requires; this screen has no right-menu, save or cancel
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
}
