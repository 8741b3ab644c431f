/*
 * Records a location check-in for a merchant or property visit and posts it to the gateway. The
 * merchant type picked in a dialog decides which of two form sections is visible, and later which
 * set of fields goes into the request. Photos are picked in two groups and uploaded one by one,
 * with each returned URL passed to the adapter built over mProjectImages or mShelfImages.
 * Recordings come back from ChooseMyRecordingActivity as a list, and a one-shot location fix fills
 * the address label and the coordinates. fixedSign reads all of this state only at submit time, so
 * whatever the widgets and lists hold at that moment is what gets sent.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定位签到（商户洽谈记录）：选择商户类型后填写商户或物业的洽谈信息，附上照片和洽谈录音，
 * 连同当前定位地址一起提交。
 */
public class LocationCheckInActivity extends NormalActivity {

    /**
     * Extra key for the entry mode. onCreate reads it into mType, and fixedSign sends it as
     * checkInType.
     */
    public static final String TYPE_TAG = "TYPE_TAG";

    /**
     * Request codes for the two photo groups. onActivityResult uses them to decide which adapter
     * receives the uploaded URLs.
     */
    private static final int REQUEST_PROPERTY_PRODUCT_PIC = 185;
    private static final int REQUEST_RACK_LOCATION_PIC = 186;
    /**
     * Used as the request code for the recording chooser, and also expected back as its result
     * code.
     */
    private static final int REQUEST_RECORDING = 292;

    /**
     * 商户类型：名称与编号（0 大商户，4 物业商户，5 小商户，8 网点商户，9 物业缴费商户）
     */
    private static final String[] STORE_TYPE_NAMES = {"大商户", "小商户", "网点商户", "物业商户", "物业缴费商户"};
    /**
     * Parallel to STORE_TYPE_NAMES by index, so the two arrays must keep the same order. For
     * example, picking index 1 ("小商户") stores type 5.
     */
    private static final int[] STORE_TYPES = {0, 5, 8, 4, 9};

    ConstraintLayout mMerchantType;
    LinearLayout mLlMerchant;
    LinearLayout mLlProperty;
    TextView mTxtMerchantType;
    EditText mEdtMerchantName;
    EditText mEdtIndustry;
    EditText mEdtErchantAddress;
    EditText mEdtnegotiator;
    EditText mEdtPosition;
    EditText mEdtContact;
    EditText mEdtBossName;
    EditText mEdtBossContract;
    RadioButton mRbtNatureMobai;
    RadioButton mRbtNatureIntro;
    RadioButton mRbtSourceAll;
    RadioButton mRbtSourceSign;
    RadioButton mRbScale1;
    RadioButton mRbScale2;
    RadioButton mRbScale3;
    EditText mEdtAre;
    EditText mEdtOther;
    EditText mEdtResult;
    TextView mTxtRecordingUp;
    TextView mTxtLocal;
    EditText mEdtPropertyProductName;
    RadioButton mRbtPropertyIndustry1;
    RadioButton mRbtPropertyIndustry2;
    EditText mPropertyProductAddress;
    ImageView mImgPropertyProductAdd;
    RecyclerView mRcyPropertyProductAdd;
    EditText mEdtPropertyNegotiator;
    EditText mEdtPropertyPostion;
    EditText mEdtPropertyContract;
    EditText mEdtPropertyUserNum;
    ImageView mImgPropertyAddRackLocation;
    RecyclerView mRcyPropertLocationAdd;
    RadioButton mRbtPropertySourceMobai;
    EditText mEdtCooperarionNum;
    RadioButton mRbtPropertySourceIntro;
    EditText mEdtPropertyContent;
    ConstraintLayout mInstallationRackLocation;
    RadioButton mRdbInstall;
    RadioGroup mRbgInstallingShelves;
    LinearLayout llCheckInLocal;
    TextView mTxtSure;
    RadioGroup mRbgStoreInSettled;
    RadioButton mRbtStoreInYes;
    RadioButton mRbtStoreInNo;
    RadioButton mRbtIsBossYes;
    RadioButton mRbtIsBossNo;
    ConstraintLayout mConstTrainsInShow;
    LinearLayout mLlYuYinAdd;
    TextView tvAgainLocation;

    /**
     * Entry mode from the launching intent. It stays 0 when there are no extras or the key is
     * absent.
     */
    private int mType;
    /**
     * A value of -1 means no type has been chosen yet, and fixedSign refuses to submit while this
     * is negative.
     */
    private int mStoreType = -1;
    /**
     * The coordinates stay 0.0 until the first successful fix. A later failed fix leaves the
     * previous values in place.
     */
    private double mLongitude;
    private double mLatitude;
    /**
     * These lists back the two photo grids, and fixedSign joins them with commas into
     * projectImages and shelfImages.
     */
    private final List<String> mProjectImages = new ArrayList<>();
    private final List<String> mShelfImages = new ArrayList<>();
    /**
     * Not final because a chooser result replaces it. The current list is also handed to the
     * chooser each time it opens.
     */
    private ArrayList<StoreSaleAudioBean> mAudioList = new ArrayList<>();
    private PosAgreementVerifyAdapter mProjectImagesAdapter;
    private PosAgreementVerifyAdapter mShelfImagesAdapter;
    private RxPermissions mRxPermissions;
    /**
     * Created lazily on the first call after permission is granted, then reused by every
     * relocation. It is still null if permission was never granted.
     */
    private AMapLocationClient mlocationClient;

    /**
     * @param type 进入方式，随签到一起提交
     */
    public static void gotoActivity(Context context, int type) {
        // Puts the entry mode into the extras under TYPE_TAG, where onCreate reads it back.
        Intent intent = new Intent(context, LocationCheckInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_TAG, type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_check_in);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Supplies 0 as the default when the bundle exists but lacks the key.
            mType = bundle.getInt(TYPE_TAG, 0);
        }
        initView();
        // Starts locating as soon as the screen opens, so an address is usually ready before
        // submit.
        initAMap();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "定位签到", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // Both sections stay hidden until a merchant type is chosen.
        mLlMerchant.setVisibility(View.GONE);
        mLlProperty.setVisibility(View.GONE);
        mMerchantType.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("选择商户类型")
                .setItems(STORE_TYPE_NAMES, (dialog, which) -> {
                    // The dialog index selects from both arrays. For example, which=3 gives type
                    // 4, so isProperty is true: the property section shows and the merchant
                    // section hides.
                    mStoreType = STORE_TYPES[which];
                    mTxtMerchantType.setText(STORE_TYPE_NAMES[which]);
                    boolean isProperty = mStoreType == 4 || mStoreType == 9;
                    mLlMerchant.setVisibility(isProperty ? View.GONE : View.VISIBLE);
                    mLlProperty.setVisibility(isProperty ? View.VISIBLE : View.GONE);
                })
                .show());

        // Both photo groups show as three-column grids.
        mRcyPropertyProductAdd.setLayoutManager(new GridLayoutManager(this, 3));
        mProjectImagesAdapter = new PosAgreementVerifyAdapter(this, mProjectImages);
        mRcyPropertyProductAdd.setAdapter(mProjectImagesAdapter);
        mRcyPropertLocationAdd.setLayoutManager(new GridLayoutManager(this, 3));
        mShelfImagesAdapter = new PosAgreementVerifyAdapter(this, mShelfImages);
        mRcyPropertLocationAdd.setAdapter(mShelfImagesAdapter);
        mImgPropertyProductAdd.setOnClickListener(v -> choosePic(REQUEST_PROPERTY_PRODUCT_PIC));
        mImgPropertyAddRackLocation.setOnClickListener(v -> choosePic(REQUEST_RACK_LOCATION_PIC));

        // 安装货架时才填写货架位置
        mInstallationRackLocation.setVisibility(mRdbInstall.isChecked() ? View.VISIBLE : View.GONE);
        // The initial visibility above comes from the current check state, and this listener keeps
        // it in step with later changes.
        mRbgInstallingShelves.setOnCheckedChangeListener((group, checkedId) ->
                mInstallationRackLocation.setVisibility(mRdbInstall.isChecked() ? View.VISIBLE : View.GONE));

        mTxtRecordingUp.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChooseMyRecordingActivity.class);
            // Passes the current selection so the chooser can start from it.
            intent.putExtra("data", mAudioList);
            startActivityForResult(intent, REQUEST_RECORDING);
        });
        // Runs initAMap again, which reuses the existing client and requests one more fix.
        tvAgainLocation.setOnClickListener(v -> initAMap());
        mTxtSure.setOnClickListener(v -> fixedSign());
    }

    /**
     * The request code travels through the picker and back to onActivityResult to choose the
     * target list. The picker opens only after camera and storage permissions are granted, and it
     * allows one to three images per pick, camera shots included, with compression on.
     */
    private void choosePic(int requestCode) {
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            PictureSelector.create(LocationCheckInActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need data, so a picker closed without returning anything is ignored.
        if (data == null) return;
        // The recording result counts only when the chooser returns the same code as its result
        // code; any other result leaves the previous selection untouched.
        if (requestCode == REQUEST_RECORDING && resultCode == REQUEST_RECORDING) {
            Serializable serializable = data.getSerializableExtra("data");
            // The type check guards the unchecked cast. A missing or non-list extra keeps the old
            // list and its views.
            if (serializable instanceof ArrayList) {
                mAudioList = (ArrayList<StoreSaleAudioBean>) serializable;
                // Rebuilds the title rows from scratch so choosing again does not duplicate them.
                mLlYuYinAdd.removeAllViews();
                for (StoreSaleAudioBean audioBean : mAudioList) {
                    TextView textView = new TextView(this);
                    textView.setText(audioBean.getTitle());
                    textView.setPadding(0, 10, 0, 10);
                    mLlYuYinAdd.addView(textView);
                }
            }
        } else if (requestCode == REQUEST_PROPERTY_PRODUCT_PIC || requestCode == REQUEST_RACK_LOCATION_PIC) {
            // A null result list ends the method without uploading anything.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) return;
            for (LocalMedia media : selectList) {
                // Prefers the compressed file, since the picker compresses, and falls back to the
                // original path when none was produced.
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                if (path != null) {
                    // Each image is uploaded separately, so URLs reach the adapter asynchronously,
                    // in upload completion order rather than pick order.
                    upFile(path, requestCode == REQUEST_PROPERTY_PRODUCT_PIC ? mProjectImagesAdapter : mShelfImagesAdapter);
                }
            }
        }
    }

    /**
     * 图片上传到 OSS 后加入对应的图片列表
     */
    private void upFile(String filePath, PosAgreementVerifyAdapter adapter) {
        // Uploads under the "images/" prefix. The single returned URL is wrapped in a list because
        // addUrls takes a list.
        OssUploadUtils.upFile(this, filePath, "images/", url -> {
            List<String> urls = new ArrayList<>();
            urls.add(url);
            adapter.addUrls(urls);
        });
    }

    private void initAMap() {
        // This status text stays until the listener replaces it with an address or with "定位失败".
        mTxtLocal.setText("定位中...");
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            try {
                // The client and its options are built only once; later calls only start it again.
                if (mlocationClient == null) {
                    mlocationClient = new AMapLocationClient(LocationCheckInActivity.this);
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // One fix per startLocation, so the address does not update on its own; a
                    // refresh needs the relocate button.
                    option.setOnceLocation(true);
                    mlocationClient.setLocationOption(option);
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
        // On failure only the label changes, so coordinates from an earlier success remain and
        // would be submitted with the failure text.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mLongitude = amapLocation.getLongitude();
            mLatitude = amapLocation.getLatitude();
            mTxtLocal.setText(amapLocation.getAddress());
        } else {
            mTxtLocal.setText("定位失败");
        }
    };

    /**
     * Every form value is read trimmed, so input made only of spaces counts as empty.
     */
    private String text(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 提交定位签到
     */
    private void fixedSign() {
        // Only the type and the name are checked; every other field may be sent as an empty
        // string.
        if (mStoreType < 0) {
            Toasty.normal(this, "请选择商户类型").show();
            return;
        }
        // Uses the same rule as the type dialog: types 4 and 9 use the property section.
        boolean isProperty = mStoreType == 4 || mStoreType == 9;
        // The name comes from whichever section is visible for the chosen type.
        String storeName = isProperty ? text(mEdtPropertyProductName) : text(mEdtMerchantName);
        if (TextUtils.isEmpty(storeName)) {
            Toasty.normal(this, isProperty ? "请输入物业名称" : "请输入商户名称").show();
            return;
        }
        List<String> audioIds = new ArrayList<>();
        for (StoreSaleAudioBean audioBean : mAudioList) {
            audioIds.add(audioBean.getAudioId());
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("checkInType", mType);
        // The form kind is 2 for the property section and 1 for the merchant section.
        jsonObject.put("type", isProperty ? 2 : 1);
        jsonObject.put("storeType", mStoreType);
        jsonObject.put("storeName", storeName);
        // Sends the label text, so a status message is sent here if no address was obtained.
        jsonObject.put("signAddress", text(mTxtLocal));
        jsonObject.put("longitude", mLongitude);
        jsonObject.put("latitude", mLatitude);
        // Recording ids are joined with commas, and an empty selection gives an empty string.
        jsonObject.put("audioIds", TextUtils.join(",", audioIds));
        if (isProperty) {
            // Sends the label of the checked option; the second option is used whenever the first
            // is not checked.
            jsonObject.put("storeTrade", mRbtPropertyIndustry1.isChecked() ? text(mRbtPropertyIndustry1) : text(mRbtPropertyIndustry2));
            jsonObject.put("storeAddress", text(mPropertyProductAddress));
            jsonObject.put("userName", text(mEdtPropertyNegotiator));
            jsonObject.put("userPosition", text(mEdtPropertyPostion));
            jsonObject.put("contactWay", text(mEdtPropertyContract));
            jsonObject.put("houseCount", text(mEdtPropertyUserNum));
            // Radio pairs are encoded as 1 when the first option is checked and 2 otherwise.
            jsonObject.put("storeSource", mRbtPropertySourceMobai.isChecked() ? 1 : 2);
            jsonObject.put("pointsCount", text(mEdtCooperarionNum));
            jsonObject.put("result", text(mEdtPropertyContent));
            // Shelf images are sent whether or not installation is chosen.
            jsonObject.put("isInstallShelf", mRdbInstall.isChecked() ? 1 : 0);
            jsonObject.put("projectImages", TextUtils.join(",", mProjectImages));
            jsonObject.put("shelfImages", TextUtils.join(",", mShelfImages));
        } else {
            jsonObject.put("storeTrade", text(mEdtIndustry));
            jsonObject.put("storeAddress", text(mEdtErchantAddress));
            jsonObject.put("userName", text(mEdtnegotiator));
            jsonObject.put("userPosition", text(mEdtPosition));
            jsonObject.put("contactWay", text(mEdtContact));
            jsonObject.put("storeBoss", text(mEdtBossName));
            jsonObject.put("storeBossContact", text(mEdtBossContract));
            jsonObject.put("storeNature", mRbtNatureMobai.isChecked() ? 1 : 2);
            jsonObject.put("storeSource", mRbtSourceAll.isChecked() ? 1 : 2);
            // Gives 1 or 2 for the first two buttons, and 3 when neither of them is checked.
            jsonObject.put("storeScale", mRbScale1.isChecked() ? 1 : mRbScale2.isChecked() ? 2 : 3);
            jsonObject.put("storeArea", text(mEdtAre));
            jsonObject.put("other", text(mEdtOther));
            jsonObject.put("result", text(mEdtResult));
            // The yes/no pairs are sent as 1 when "yes" is checked and 0 otherwise.
            jsonObject.put("isStoreIn", mRbtStoreInYes.isChecked() ? 1 : 0);
            jsonObject.put("isBoss", mRbtIsBossYes.isChecked() ? 1 : 0);
        }
        // The data object must be in the map before signing, because the signature is computed
        // over the map's contents.
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_fixedSign;
        // The request is tagged with its URL.
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The waiting dialog opens when the request starts and is dismissed in both
                // success and error.
                WaitDialog.show(LocationCheckInActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                // Code 99204 leads to re-login. Success needs both code 2000 and status "OK";
                // anything else shows the server's message and keeps the form.
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(LocationCheckInActivity.this, "签到成功").show();
                    // Closes the screen only after the check-in is accepted.
                    finish();
                } else {
                    MessageDialog.show(LocationCheckInActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the dialog closes, and the form stays filled for another
                // try.
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * After confirmation this clears the login flag, finishes every tracked activity and opens the
     * login screen.
     */
    private void showLoginInvalid() {
        MessageDialog.show(LocationCheckInActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                AppManager.getAppManager().finishAllActivity();
                gotoActivity(LocationCheckInActivity.this, LoginMechanismActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The client exists only if locating was started at least once.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void backFinish() {
        // The back button simply finishes the activity.
        finish();
    }

    /**
     * These title bar hooks are empty on this screen.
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
