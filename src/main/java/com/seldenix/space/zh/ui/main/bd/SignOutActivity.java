/*
 * Runs a sign-out form for one store work record, or shows an earlier record read-only when isLook
 * is set. gotoActivity packs the role, user type, store, work id and sign-in time into the intent,
 * and onCreate reads them back with the same defaults. onCreate then builds the screen in initView
 * and picks one of two paths: view mode fetches the saved record through selectGuideWorkDetail,
 * and edit mode starts a single location fix. In edit mode, gallery picks are uploaded one file at
 * a time into two photo grids, and recordings come back from another screen. guideSignOut then
 * sends everything as one signed request. Both network calls read the gateway reply the same way.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.view.View;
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
import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 签退：填写当日营业额、成交数、桌数、堂食人数、导购业绩、培训/反馈/优化建议与备注，上传门店照片、
 * 收银台照片和洽谈录音后提交签退。ISLOOK 为 true 时只查看这次签到签退的详情。
 * ROLE_TYPE_TAG：1 导购，2 驻店，3 代理商；USETR_TYYE_TAG：身份 5 网点，2 校园，3 平台。
 */
public class SignOutActivity extends NormalActivity {

    /**
     * Intent extra keys. gotoActivity writes them and onCreate reads them, so both sides must keep
     * these exact strings, spelling included.
     */
    public static final String ROLE_TYPE_TAG = "ROLE_TYPE_TAG";//1导购 2驻店 3代理商
    public static final String USETR_TYYE_TAG = "USETR_TYYE_TAG";//身份5:网点  2：校园 3:平台
    public static final String SOTROE_ID_TAG = "SOTROE_ID_TAG";
    public static final String SOTROE_NAME_TAG = "SOTROE_NAME_TAG";
    public static final String SOTROE_ADDRESS_TAG = "SOTROE_ADDRESS_TAG";
    public static final String WORKE_ID_TAG = "WORKE_ID_TAG";
    public static final String SOTROE_TIME_TAG = "SOTROE_TIME_TAG";
    public static final String ISLOOK = "ISLOOK";

    /**
     * Request codes that tell onActivityResult which screen answered: the store photo picker, the
     * cashier photo picker or the recording picker.
     */
    private static final int PIC_REQUEST = 188;
    private static final int CASHIER_PIC_REQUEST = 189;
    private static final int RECORDING_REQUEST = 292;

    /**
     * Form views. text() reads them at submit and setDetail writes them in view mode. initView
     * calls methods on them directly, so each one must be set before initView runs.
     */
    LinearLayout mLlZhuoNum;
    EditText mEdtZhuoNum;
    LinearLayout mLlXianTuiShop;
    EditText mEdtXianDui;
    LinearLayout mLlDaoGaoYeJi;
    EditText mEdtXiaoFeiAmount;
    EditText mEdtChongZhiAmount;
    TextView mTxtName;
    TextView mTxtSiginOutTime;
    TextView mTxtStoreName;
    EditText mEdtYingYeAmount;
    EditText mEdtPeiXunContent;
    EditText mEdtFanKuiContent;
    EditText mEdtYouHuaContent;
    EditText mEdtBeiZhu;
    ImageView mImgAdd;
    ShapeButton mBtnCommit;
    LinearLayout mLlSiginOutTime;
    RecyclerView pictureRecycler;
    RecyclerView videoRecycler;
    TextView tvUploadSoundRecording;
    LinearLayout llSignOutLuyinAdd;
    LinearLayout ll_sign_out_deal_num_et;
    EditText edt_sign_out_deal_num;
    RecyclerView video_replenish_recycler;
    RecyclerView video_clean_recycler;
    ImageView img_dine_cashier_iv;
    RecyclerView dine_cashier_recycler;
    LinearLayout ll_dine_ins_et;
    EditText edt_dine_ins_num;

    /**
     * Used as they are when the intent has no extras; onCreate falls back to the same 2 and empty
     * strings when a single key is missing.
     */
    private int mRoleType = 2;
    private int mUserType = 2;
    private String mStoreId = "";
    private String mStoreName = "";
    private String mStoreAddress = "";
    private String mWorkId = "";
    private String mSignInTime = "";
    private boolean mIsLook = false;
    /**
     * Set only by the location listener after a successful fix. Until then, or if the fix never
     * succeeds, guideSignOut sends 0.0, 0.0 and an empty address.
     */
    private double mLongitude;
    private double mLatitude;
    private String mAddress = "";
    /**
     * Store and cashier photo URLs, given to the two grid adapters in initView. guideSignOut
     * comma-joins both lists and refuses to submit while mPicUrls is empty.
     */
    private final List<String> mPicUrls = new ArrayList<>();
    private final List<String> mCashierPicUrls = new ArrayList<>();
    /**
     * Replaced as a whole by the list the recording picker returns, and sent back to that picker
     * as the current selection the next time it opens.
     */
    private ArrayList<StoreSaleAudioBean> mAudioList = new ArrayList<>();
    private PosAgreementVerifyAdapter mPicAdapter;
    private PosAgreementVerifyAdapter mCashierPicAdapter;
    private RxPermissions mRxPermissions;
    /**
     * Created only in edit mode, and only after location permission is granted. It stays null
     * otherwise, which is why onDestroy checks it.
     */
    private AMapLocationClient mlocationClient;

    /**
     * Opens this screen with every value passed as an extra. isLook true opens the read-only
     * detail, and false opens the editable form.
     */
    public static void gotoActivity(Context context, int roleType, int userType, String storeId, String storeName,
                                    String storeAddress, String workId, String signInTime, boolean isLook) {
        Intent intent = new Intent(context, SignOutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ROLE_TYPE_TAG, roleType);
        bundle.putInt(USETR_TYYE_TAG, userType);
        bundle.putString(SOTROE_ID_TAG, storeId);
        bundle.putString(SOTROE_NAME_TAG, storeName);
        bundle.putString(SOTROE_ADDRESS_TAG, storeAddress);
        bundle.putString(WORKE_ID_TAG, workId);
        bundle.putString(SOTROE_TIME_TAG, signInTime);
        bundle.putBoolean(ISLOOK, isLook);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_out);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        // With no extras at all, every field keeps the default from its declaration.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mRoleType = bundle.getInt(ROLE_TYPE_TAG, 2);
            mUserType = bundle.getInt(USETR_TYYE_TAG, 2);
            mStoreId = bundle.getString(SOTROE_ID_TAG, "");
            mStoreName = bundle.getString(SOTROE_NAME_TAG, "");
            mStoreAddress = bundle.getString(SOTROE_ADDRESS_TAG, "");
            mWorkId = bundle.getString(WORKE_ID_TAG, "");
            mSignInTime = bundle.getString(SOTROE_TIME_TAG, "");
            mIsLook = bundle.getBoolean(ISLOOK, false);
        }
        initView();
        // View mode loads the saved record and never asks for location. Edit mode starts the
        // one-shot fix whose result guideSignOut sends later.
        if (mIsLook) {
            selectGuideWorkDetail();
        } else {
            initAMap();
        }
    }

    private void initView() {
        showIvMenuHasBack(true, false, mIsLook ? "签退详情" : "签退", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        mTxtName.setText(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName());
        mTxtStoreName.setText(mStoreName);
        // Shows the passed sign-in time when one is given, otherwise the current time as
        // yyyy-MM-dd HH:mm in the device locale.
        mTxtSiginOutTime.setText(TextUtils.isEmpty(mSignInTime)
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()) : mSignInTime);
        // 导购业绩只有导购填写
        mLlDaoGaoYeJi.setVisibility(mRoleType == 1 ? View.VISIBLE : View.GONE);

        // Every grid has three columns. Only the two photo grids get adapters over the URL lists;
        // the three video grids get just a layout manager here.
        pictureRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mPicAdapter = new PosAgreementVerifyAdapter(this, mPicUrls);
        pictureRecycler.setAdapter(mPicAdapter);
        dine_cashier_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mCashierPicAdapter = new PosAgreementVerifyAdapter(this, mCashierPicUrls);
        dine_cashier_recycler.setAdapter(mCashierPicAdapter);
        videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        video_replenish_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        video_clean_recycler.setLayoutManager(new GridLayoutManager(this, 3));

        // Read-only mode hides the add, upload and submit controls and disables all eleven inputs.
        // It then returns before any click listener is attached, so nothing on this screen can
        // start an upload or a submit.
        if (mIsLook) {
            mBtnCommit.setVisibility(View.GONE);
            mImgAdd.setVisibility(View.GONE);
            img_dine_cashier_iv.setVisibility(View.GONE);
            tvUploadSoundRecording.setVisibility(View.GONE);
            for (EditText editText : new EditText[]{mEdtZhuoNum, mEdtXianDui, mEdtXiaoFeiAmount, mEdtChongZhiAmount,
                    mEdtYingYeAmount, mEdtPeiXunContent, mEdtFanKuiContent, mEdtYouHuaContent, mEdtBeiZhu,
                    edt_sign_out_deal_num, edt_dine_ins_num}) {
                editText.setEnabled(false);
            }
            return;
        }
        mImgAdd.setOnClickListener(v -> choosePic(PIC_REQUEST));
        img_dine_cashier_iv.setOnClickListener(v -> choosePic(CASHIER_PIC_REQUEST));
        // Passes the current selection under "data", and the reply comes back to onActivityResult
        // under RECORDING_REQUEST.
        tvUploadSoundRecording.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseMyRecordingActivity.class);
            intent.putExtra("data", mAudioList);
            startActivityForResult(intent, RECORDING_REQUEST);
        });
        mBtnCommit.setOnClickListener(v -> guideSignOut());
    }

    /**
     * Opens the gallery only after camera and storage permissions are granted. It allows 1 to 3
     * images, with compression and the camera enabled, and answers under the given request code so
     * the result reaches the right grid.
     */
    private void choosePic(int requestCode) {
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            PictureSelector.create(SignOutActivity.this)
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
        // A cancelled picker can return no intent, and in that case nothing changes.
        if (data == null) return;
        // A recording reply counts only when the result code also equals RECORDING_REQUEST. A
        // RESULT_OK or cancelled reply from that screen is ignored.
        if (requestCode == RECORDING_REQUEST && resultCode == RECORDING_REQUEST) {
            Serializable serializable = data.getSerializableExtra("data");
            // Any payload that is not an ArrayList leaves the previous selection and its titles as
            // they were.
            if (serializable instanceof ArrayList) {
                mAudioList = (ArrayList<StoreSaleAudioBean>) serializable;
                showAudioList();
            }
        } else if (requestCode == PIC_REQUEST || requestCode == CASHIER_PIC_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            for (LocalMedia media : selectList) {
                // Uses the compressed copy when there is one and falls back to the original path.
                // An item with neither path is skipped.
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                if (path != null) {
                    // Each chosen image is uploaded on its own, so picking three images starts
                    // three uploads into the grid that matches the request code.
                    upFile(path, requestCode == PIC_REQUEST ? mPicAdapter : mCashierPicAdapter);
                }
            }
        }
    }

    /**
     * 显示已选的洽谈录音标题
     */
    private void showAudioList() {
        // Clears the old rows first, so a new selection replaces the listed titles instead of
        // adding to them.
        llSignOutLuyinAdd.removeAllViews();
        for (StoreSaleAudioBean audioBean : mAudioList) {
            TextView textView = new TextView(this);
            textView.setText(audioBean.getTitle());
            textView.setPadding(0, 10, 0, 10);
            llSignOutLuyinAdd.addView(textView);
        }
    }

    /**
     * 图片上传到 OSS 后加入对应的图片列表
     */
    private void upFile(String filePath, PosAgreementVerifyAdapter adapter) {
        // Uploads under the images/ prefix. The callback wraps the one returned URL in a list
        // because addUrls takes a list.
        OssUploadUtils.upFile(this, filePath, "images/", url -> {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            adapter.addUrls(urls);
        });
    }

    private void initAMap() {
        // Runs only once both location permissions are granted. setOnceLocation(true) asks for a
        // single fix, and any exception while creating the client is printed and then ignored.
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            try {
                mlocationClient = new AMapLocationClient(SignOutActivity.this);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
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
        // A null result or any error code other than success keeps the previous values, so a
        // failed fix leaves 0, 0 and an empty address.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mLongitude = amapLocation.getLongitude();
            mLatitude = amapLocation.getLatitude();
            mAddress = amapLocation.getAddress();
        }
    };

    /**
     * Joins the items with commas, so [a, b] becomes "a,b" and an empty list becomes an empty
     * string.
     */
    private String join(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * Returns the trimmed text, so " 12 " is sent as "12" and blank input as an empty string.
     */
    private String text(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 提交签退
     */
    private void guideSignOut() {
        // The store photo is the only required item; every text field may be sent empty.
        if (mPicUrls.size() == 0) {
            Toasty.normal(this, "请上传门店照片").show();
            return;
        }
        // Only the audio ids are sent, comma-joined in the order they were selected.
        List<String> audioIds = new ArrayList<>();
        for (StoreSaleAudioBean audioBean : mAudioList) {
            audioIds.add(audioBean.getAudioId());
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("roleType", mRoleType);
        jsonObject.put("userType", mUserType);
        jsonObject.put("storeId", mStoreId);
        jsonObject.put("workId", mWorkId);
        jsonObject.put("signType", 2);//1签到 2签退
        // The location fields carry whatever the one-shot fix stored, or the zero defaults if it
        // never arrived.
        jsonObject.put("address", mAddress);
        jsonObject.put("longitude", mLongitude);
        jsonObject.put("latitude", mLatitude);
        jsonObject.put("turnover", text(mEdtYingYeAmount));
        jsonObject.put("dealNum", text(edt_sign_out_deal_num));
        jsonObject.put("tableNum", text(mEdtZhuoNum));
        jsonObject.put("dineInNum", text(edt_dine_ins_num));
        jsonObject.put("pushShop", text(mEdtXianDui));
        jsonObject.put("consumeAmount", text(mEdtXiaoFeiAmount));
        jsonObject.put("chargeAmount", text(mEdtChongZhiAmount));
        jsonObject.put("trainContent", text(mEdtPeiXunContent));
        jsonObject.put("feedback", text(mEdtFanKuiContent));
        jsonObject.put("suggest", text(mEdtYouHuaContent));
        jsonObject.put("remarks", text(mEdtBeiZhu));
        jsonObject.put("images", join(mPicUrls));
        jsonObject.put("cashierImages", join(mCashierPicUrls));
        jsonObject.put("audioIds", join(audioIds));
        // The signature is computed over the map while it holds only "data", because the argument
        // is evaluated before "sign" is put. Adding another key after this point would leave it
        // out of the signature.
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_guideSign;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SignOutActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                // The gateway reply decides the outcome. Code 99204 leads to the login-expired
                // dialog, code 2000 with status "OK" counts as success, and anything else shows
                // the server message.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(SignOutActivity.this, "签退成功").show();
                    // RESULT_OK tells the screen that opened this one that the sign-out went
                    // through, before this screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MessageDialog.show(SignOutActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the wait dialog. The form stays filled in, so the
                // user can submit again.
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * 查看签到签退详情
     */
    private void selectGuideWorkDetail() {
        // Signs the same way as guideSignOut, but the payload holds only the user code, work id
        // and store id.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("workId", mWorkId);
        jsonObject.put("storeId", mStoreId);
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_selectGuideWorkDetail;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(SignOutActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    // An empty data string shows nothing, and the screen keeps the values that
                    // initView set.
                    if (!TextUtils.isEmpty(gatewayReturnBean.getData())) {
                        setDetail(JSON.parseObject(gatewayReturnBean.getData()));
                    }
                } else {
                    MessageDialog.show(SignOutActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    private void setDetail(JSONObject detail) {
        // Store name and time replace the initial values only when they are present. Every other
        // field is always overwritten, and a missing key leaves that field empty.
        if (detail == null) return;
        if (!TextUtils.isEmpty(detail.getString("storeName"))) {
            mTxtStoreName.setText(detail.getString("storeName"));
        }
        if (!TextUtils.isEmpty(detail.getString("signOutTime"))) {
            mTxtSiginOutTime.setText(detail.getString("signOutTime"));
        }
        mEdtYingYeAmount.setText(detail.getString("turnover"));
        edt_sign_out_deal_num.setText(detail.getString("dealNum"));
        mEdtZhuoNum.setText(detail.getString("tableNum"));
        edt_dine_ins_num.setText(detail.getString("dineInNum"));
        mEdtXianDui.setText(detail.getString("pushShop"));
        mEdtXiaoFeiAmount.setText(detail.getString("consumeAmount"));
        mEdtChongZhiAmount.setText(detail.getString("chargeAmount"));
        mEdtPeiXunContent.setText(detail.getString("trainContent"));
        mEdtFanKuiContent.setText(detail.getString("feedback"));
        mEdtYouHuaContent.setText(detail.getString("suggest"));
        mEdtBeiZhu.setText(detail.getString("remarks"));
        // Stored as comma-joined URLs, the same form that join builds, so "a,b" becomes two grid
        // entries.
        String images = detail.getString("images");
        if (!TextUtils.isEmpty(images)) {
            List<String> urls = new ArrayList<>();
            for (String image : images.split(",")) {
                urls.add(image);
            }
            mPicAdapter.addUrls(urls);
        }
        String cashierImages = detail.getString("cashierImages");
        if (!TextUtils.isEmpty(cashierImages)) {
            List<String> urls = new ArrayList<>();
            for (String image : cashierImages.split(",")) {
                urls.add(image);
            }
            mCashierPicAdapter.addUrls(urls);
        }
    }

    private void showLoginInvalid() {
        // Confirming marks the user as logged out, finishes the open activities through AppManager
        // and then starts the login screen.
        MessageDialog.show(SignOutActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                AppManager.getAppManager().finishAllActivity();
                gotoActivity(SignOutActivity.this, LoginMechanismActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null in view mode, or when location permission was refused, because only initAMap
        // creates the client.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Back from the title bar closes the screen without saving or sending anything typed.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Title-bar callbacks declared by the base class; this screen leaves them empty.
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
