/*
 * Collects a dispatch application for a single store and posts it to the gateway. onCreate reads
 * the store context from the intent extras. initView then registers every text input and check box
 * in two ordered maps and wires the time pickers, image pickers and submit button. Each chosen
 * picture is routed by its request code through onActivityResult to upFile, and the uploaded URL
 * is kept per request code in mPicUrls. submitsStoreInformation checks three fields, builds one
 * JSON object from fixed values, both maps and the four image URLs, signs it and posts it; both
 * network calls handle code 99204 the same way.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 申请派单：填写店铺、店主与负责人、开户与充值、优惠活动、货架与物料、安装/培训/开业时间，
 * 上传资料、营业执照、银行卡和法人身份证照片后提交审批。
 * 从查单进入时带店铺（SYS_NO_TAG 申请 id、STORE_SYS_NO_TAG、STORE_SYS_NAME_TAG、STORE_TYPE_TAG、
 * IS_SHOW_AGIN_TAG 再次派单）；从“我的”进入时在店铺名称处选择当天待申请的店铺。
 */
public class ApplyDispatchActivity extends NormalActivity {

    /**
     * Intent extra keys read once in onCreate; every one is optional and falls back to 0, false or
     * an empty string.
     */
    public static final String SYS_NO_TAG = "SYS_NO_TAG";
    public static final String STORE_SYS_NO_TAG = "STORE_SYS_NO_TAG";
    public static final String IS_SHOW_AGIN_TAG = "IS_SHOW_AGIN_TAG";
    public static final String STORE_SYS_NAME_TAG = "STORE_SYS_NAME_TAG";
    public static final String STORE_TYPE_TAG = "STORE_TYPE_TAG";

    /**
     * Picture request codes; onActivityResult maps each back to its ImageView and mPicUrls is
     * keyed by them, so the four values must stay distinct.
     */
    private static final int REQUEST_UPLOAD_DATA = 181;
    private static final int REQUEST_UPLOAD_LICENSE = 182;
    private static final int REQUEST_BANK_CARD = 183;
    private static final int REQUEST_IDENTITY_CARD = 184;

    /**
     * Form widgets. Text inputs and check boxes reach the request through mTextParams and
     * mCheckParams, while the open-account and container radio buttons are read directly into
     * isOpenAccount and containerType.
     */
    LinearLayout llOpenAccount;
    EditText etOpenAccount;
    TextView etOperateStyle;
    EditText etRechargeValue;
    TextView etStoreName;
    TextView etStoreRegion;
    RadioButton rbtOpenYes;
    RadioButton rbtOpenNo;
    EditText etStoreAddress;
    EditText etShopKeeperName;
    EditText etShopKeeperPhone;
    EditText etLeaderName;
    EditText etLeaderPhone;
    EditText etConsumeDiscountActivity;
    CheckBox rbtConsumeDiscountActivity;
    TextView etConsumeActivityNum;
    EditText etRechargeDiscountActivity;
    CheckBox rbtRechargeDiscountActivity;
    TextView etRechargeDiscountActivityNum;
    EditText etConsumeActExplain;
    EditText etRechargeActExplain;
    EditText etShelveSizeNum;
    LinearLayout llShelveSizeNum;
    RadioButton rbtContrainerTypeIntelligence;
    RadioButton rbtContrainerTypeOpen;
    RadioGroup rgPShelfMaterial;
    TextView tvShelfMaterial;
    CheckBox rchJoinBody;
    EditText etJoinBodySize;
    CheckBox rbtSplitTopBodyNum;
    EditText etSplitTopBodyNum;
    EditText etSplitBottomBodyNum;
    EditText etSplitBottomEndNum;
    EditText etKtHeight;
    EditText etKtOther;
    TextView etInstallTime;
    EditText etTaikaNum;
    CheckBox rbtTaikaNum;
    EditText evHaibaoNum;
    CheckBox rbtHaibaoNum;
    EditText etHaibaoSpec;
    EditText etDitiehaibao;
    CheckBox rbtDitiehaibao;
    EditText etLoutitie;
    CheckBox rbtLoutitie;
    EditText etDiaoqi;
    CheckBox rbtDaoqi;
    EditText etZhuotieNum;
    CheckBox rbtZhuotieNum;
    EditText etServiceCard;
    CheckBox rbtServiceCard;
    EditText etTiaoka;
    CheckBox rbtTiaoka;
    EditText etTagCard;
    CheckBox rbtTagCard;
    EditText etCebanka;
    CheckBox rbtCebanka;
    CheckBox rbtCebanKt;
    EditText etCebanKt;
    EditText etOtherWuliaoName;
    EditText etOtherWuliaoNum;
    EditText etOtherWuliaoSpec;
    TextView tvOtherWuliaoExplain;
    TextView etTrainTime;
    EditText etTrainPersonNum;
    TextView etStartTime;
    ImageView ivUploadData;
    ImageView ivUploadLicense;
    ImageView ivBankCard;
    TextView tvApplySubmit;
    ImageView ivIdentiyCard;
    CheckBox chZhuanZhuan;
    EditText edtZhuanZhuan;
    CheckBox cbDuiTou;
    EditText edtDuiTou;
    CheckBox onlineCashcouponDiscountActivity;
    EditText etOnlineCashcouponDiscountActivity;
    TextView etOnlineCashcouponActivityNum;
    CheckBox offlineCashcouponDiscountActivity;
    EditText etOfflineCashcouponDiscountActivity;
    TextView etOfflineCashcouponActivityNum;
    EditText etOnlineCashcouponExplain;
    EditText etStoreCashcouponExplain;

    /**
     * Application id from SYS_NO_TAG, sent as sysNo; it stays 0 when the extra is absent.
     */
    private int mSysNo;
    /**
     * Stays 0 when no store was passed in, which is what enables the store picker; choosing a
     * store there overwrites it.
     */
    private int mStoreSysNo;
    private int mStoreType;
    /**
     * Chooses the title text and is sent as isAgain, 1 when true and 0 otherwise.
     */
    private boolean mIsShowAgin;
    /**
     * Shown in the store-name field; also replaced when a store is picked from the list.
     */
    private String mStoreName = "";
    /**
     * 参数名 -> 输入框，提交时按这个表取值
     */
    private final Map<String, TextView> mTextParams = new LinkedHashMap<>();
    /**
     * Parameter name to check box; at submit a checked box is sent as 1 and an unchecked one as 0.
     */
    private final Map<String, CheckBox> mCheckParams = new LinkedHashMap<>();
    /**
     * 请求码 -> 已上传图片地址
     */
    private final Map<Integer, String> mPicUrls = new HashMap<>();
    /**
     * Created in onCreate and passed to PermissionRequestUtils each time a picture is chosen.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_dispatch);
        ButterKnife.bind(this);
        mRxPermissions = new RxPermissions(this);
        // Extras must be read before initView, because initView uses mIsShowAgin for the title and
        // mStoreSysNo and mStoreName for the store field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSysNo = bundle.getInt(SYS_NO_TAG, 0);
            mStoreSysNo = bundle.getInt(STORE_SYS_NO_TAG, 0);
            mIsShowAgin = bundle.getBoolean(IS_SHOW_AGIN_TAG, false);
            mStoreName = bundle.getString(STORE_SYS_NAME_TAG, "");
            mStoreType = bundle.getInt(STORE_TYPE_TAG, 0);
        }
        initView();
    }

    private void initView() {
        // The title reads 再次派单 when the activity is opened for a repeat dispatch, otherwise 申请派单.
        showIvMenuHasBack(true, false, mIsShowAgin ? "再次派单" : "申请派单", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // The keys are the request parameter names. Adding a form field means one put here, and
        // submitsStoreInformation picks it up with no other change. The LinkedHashMap keeps the
        // registration order while iterating.
        mTextParams.put("openAccount", etOpenAccount);
        mTextParams.put("operateStyle", etOperateStyle);
        mTextParams.put("rechargeValue", etRechargeValue);
        mTextParams.put("storeName", etStoreName);
        mTextParams.put("storeAddress", etStoreAddress);
        mTextParams.put("shopKeeperName", etShopKeeperName);
        mTextParams.put("shopKeeperPhone", etShopKeeperPhone);
        mTextParams.put("leaderName", etLeaderName);
        mTextParams.put("leaderPhone", etLeaderPhone);
        mTextParams.put("consumeDiscountActivity", etConsumeDiscountActivity);
        mTextParams.put("consumeActivityNum", etConsumeActivityNum);
        mTextParams.put("rechargeDiscountActivity", etRechargeDiscountActivity);
        mTextParams.put("rechargeDiscountActivityNum", etRechargeDiscountActivityNum);
        mTextParams.put("consumeActExplain", etConsumeActExplain);
        mTextParams.put("rechargeActExplain", etRechargeActExplain);
        mTextParams.put("shelveSizeNum", etShelveSizeNum);
        mTextParams.put("joinBodySize", etJoinBodySize);
        mTextParams.put("splitTopBodyNum", etSplitTopBodyNum);
        mTextParams.put("splitBottomBodyNum", etSplitBottomBodyNum);
        mTextParams.put("splitBottomEndNum", etSplitBottomEndNum);
        mTextParams.put("ktHeight", etKtHeight);
        mTextParams.put("ktOther", etKtOther);
        mTextParams.put("installTime", etInstallTime);
        mTextParams.put("taikaNum", etTaikaNum);
        mTextParams.put("haibaoNum", evHaibaoNum);
        mTextParams.put("haibaoSpec", etHaibaoSpec);
        mTextParams.put("ditiehaibao", etDitiehaibao);
        mTextParams.put("loutitie", etLoutitie);
        mTextParams.put("diaoqi", etDiaoqi);
        mTextParams.put("zhuotieNum", etZhuotieNum);
        mTextParams.put("serviceCard", etServiceCard);
        mTextParams.put("tiaoka", etTiaoka);
        mTextParams.put("tagCard", etTagCard);
        mTextParams.put("cebanka", etCebanka);
        mTextParams.put("cebanKt", etCebanKt);
        mTextParams.put("otherWuliaoName", etOtherWuliaoName);
        mTextParams.put("otherWuliaoNum", etOtherWuliaoNum);
        mTextParams.put("otherWuliaoSpec", etOtherWuliaoSpec);
        mTextParams.put("trainTime", etTrainTime);
        mTextParams.put("trainPersonNum", etTrainPersonNum);
        mTextParams.put("startTime", etStartTime);
        mTextParams.put("zhuanZhuan", edtZhuanZhuan);
        mTextParams.put("duiTou", edtDuiTou);
        mTextParams.put("onlineCashcouponDiscountActivity", etOnlineCashcouponDiscountActivity);
        mTextParams.put("onlineCashcouponActivityNum", etOnlineCashcouponActivityNum);
        mTextParams.put("offlineCashcouponDiscountActivity", etOfflineCashcouponDiscountActivity);
        mTextParams.put("offlineCashcouponActivityNum", etOfflineCashcouponActivityNum);
        mTextParams.put("onlineCashcouponExplain", etOnlineCashcouponExplain);
        mTextParams.put("storeCashcouponExplain", etStoreCashcouponExplain);
        // Check-box parameters, sent as 1 or 0. Pairs such as isTaikaNum with taikaNum are sent as
        // two separate keys, and the amount is sent whether or not its box is ticked.
        mCheckParams.put("isConsumeDiscountActivity", rbtConsumeDiscountActivity);
        mCheckParams.put("isRechargeDiscountActivity", rbtRechargeDiscountActivity);
        mCheckParams.put("isJoinBody", rchJoinBody);
        mCheckParams.put("isSplitTopBodyNum", rbtSplitTopBodyNum);
        mCheckParams.put("isTaikaNum", rbtTaikaNum);
        mCheckParams.put("isHaibaoNum", rbtHaibaoNum);
        mCheckParams.put("isDitiehaibao", rbtDitiehaibao);
        mCheckParams.put("isLoutitie", rbtLoutitie);
        mCheckParams.put("isDaoqi", rbtDaoqi);
        mCheckParams.put("isZhuotieNum", rbtZhuotieNum);
        mCheckParams.put("isServiceCard", rbtServiceCard);
        mCheckParams.put("isTiaoka", rbtTiaoka);
        mCheckParams.put("isTagCard", rbtTagCard);
        mCheckParams.put("isCebanka", rbtCebanka);
        mCheckParams.put("isCebanKt", rbtCebanKt);
        mCheckParams.put("isZhuanZhuan", chZhuanZhuan);
        mCheckParams.put("isDuiTou", cbDuiTou);
        mCheckParams.put("isOnlineCashcouponDiscountActivity", onlineCashcouponDiscountActivity);
        mCheckParams.put("isOfflineCashcouponDiscountActivity", offlineCashcouponDiscountActivity);

        // A store name passed in is shown as fixed text; with no extra the field starts empty.
        etStoreName.setText(mStoreName);
        // The picker is attached only when no store id arrived, so a store handed over by the
        // caller cannot be changed here.
        if (mStoreSysNo == 0) {
            etStoreName.setOnClickListener(v -> getStoreListBySeller());
        }
        // Open-account defaults to No with its section hidden, and the two buttons only toggle
        // visibility. Values typed into the hidden section are still submitted, because submit
        // reads every mapped field.
        rbtOpenNo.setChecked(true);
        llOpenAccount.setVisibility(View.GONE);
        rbtOpenYes.setOnClickListener(v -> llOpenAccount.setVisibility(View.VISIBLE));
        rbtOpenNo.setOnClickListener(v -> llOpenAccount.setVisibility(View.GONE));
        // Container type defaults to open. Choosing intelligent hides the shelf-size row and
        // choosing open shows it again; the row starts with whatever visibility the layout gives
        // it.
        rbtContrainerTypeOpen.setChecked(true);
        rbtContrainerTypeIntelligence.setOnClickListener(v -> llShelveSizeNum.setVisibility(View.GONE));
        rbtContrainerTypeOpen.setOnClickListener(v -> llShelveSizeNum.setVisibility(View.VISIBLE));

        // All three time fields are filled only through the picker and read back as plain text at
        // submit.
        etInstallTime.setOnClickListener(v -> showTimeDialog(etInstallTime));
        etTrainTime.setOnClickListener(v -> showTimeDialog(etTrainTime));
        etStartTime.setOnClickListener(v -> showTimeDialog(etStartTime));

        // Each image slot starts the picker with its own request code, so the result lands in the
        // matching slot.
        ivUploadData.setOnClickListener(v -> choosePic(REQUEST_UPLOAD_DATA));
        ivUploadLicense.setOnClickListener(v -> choosePic(REQUEST_UPLOAD_LICENSE));
        ivBankCard.setOnClickListener(v -> choosePic(REQUEST_BANK_CARD));
        ivIdentiyCard.setOnClickListener(v -> choosePic(REQUEST_IDENTITY_CARD));

        tvApplySubmit.setOnClickListener(v -> submitsStoreInformation());
    }

    /**
     * The picker starts at the current moment and allows dates up to one year ahead. The type
     * flags show year, month, day, hour and minute but not seconds. The chosen date is written
     * into target as yyyy-MM-dd HH:mm.
     */
    private void showTimeDialog(TextView target) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) ->
                target.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)))
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }

    /**
     * 选择当天待申请派单的店铺
     */
    private void getStoreListBySeller() {
        // The body carries data holding only userCode, plus a sign. The sign is put in after data,
        // so the map handed to getSignAll already contains the data entry.
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_getStoreListBySeller;
        // The request is tagged with its own URL.
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opened here is dismissed first thing in both onSuccess and
                // onError, so it cannot be left showing.
                WaitDialog.show(ApplyDispatchActivity.this, "查询中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                // Code 99204 shows the login-expired dialog and stops any further handling.
                if (code == 99204) {
                    showLoginInvalid();
                    return;
                }
                // Success needs both code 2000 and status OK; any other combination shows the
                // gateway message instead.
                if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    // An empty data string becomes null rather than being parsed, and both null
                    // and an empty list end in the 暂无待申请的店铺 toast.
                    List<JSONObject> stores = StringUtils.isEmpty(data) ? null
                            : JSON.parseObject(data, new TypeReference<List<JSONObject>>() {
                    });
                    if (stores == null || stores.size() == 0) {
                        Toasty.normal(ApplyDispatchActivity.this, "暂无待申请的店铺").show();
                        return;
                    }
                    // names is built in the same order as stores, so the dialog's which index
                    // selects the same store object.
                    String[] names = new String[stores.size()];
                    for (int i = 0; i < stores.size(); i++) {
                        names[i] = stores.get(i).getString("storeName");
                    }
                    new AlertDialog.Builder(ApplyDispatchActivity.this)
                            .setTitle("选择店铺")
                            .setItems(names, (dialog, which) -> {
                                JSONObject store = stores.get(which);
                                // getIntValue returns 0 when storeSysNo is missing, which leaves
                                // the id at 0 just as if no store had been chosen.
                                mStoreSysNo = store.getIntValue("storeSysNo");
                                mStoreName = store.getString("storeName");
                                etStoreName.setText(mStoreName);
                                // The address is overwritten only when the store carries one, so
                                // an address already typed survives when the store has none.
                                if (!TextUtils.isEmpty(store.getString("storeAddress"))) {
                                    etStoreAddress.setText(store.getString("storeAddress"));
                                }
                            })
                            .show();
                } else {
                    MessageDialog.show(ApplyDispatchActivity.this, "", "\n" + gatewayReturnBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the dialog is closed and nothing else changes; the user can
                // tap the store field again.
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * The picker is launched from the callback given to PermissionRequestUtils.request together
     * with the camera and storage permissions. It allows exactly one image, offers the camera and
     * compresses the result. Passing requestCode to forResult tells onActivityResult which slot it
     * is for.
     */
    private void choosePic(int requestCode) {
        PermissionRequestUtils.request(this, mRxPermissions, () -> {
            PictureSelector.create(ApplyDispatchActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .compress(true)
                    .forResult(requestCode);
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as from a cancelled pick, leaves the slot and its stored URL untouched.
        if (data == null) return;
        // Only the four picture codes map to a view; results for any other request code are
        // ignored.
        ImageView target = requestCode == REQUEST_UPLOAD_DATA ? ivUploadData
                : requestCode == REQUEST_UPLOAD_LICENSE ? ivUploadLicense
                : requestCode == REQUEST_BANK_CARD ? ivBankCard
                : requestCode == REQUEST_IDENTITY_CARD ? ivIdentiyCard : null;
        if (target == null) return;
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            // The compressed file is preferred, with the original path as fallback. With neither
            // path there is nothing to upload.
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            if (path != null) {
                upFile(path, requestCode, target);
            }
        }
    }

    /**
     * 图片上传到 OSS，成功后显示在对应位置并记下地址
     */
    private void upFile(String filePath, int requestCode, ImageView target) {
        // The URL is stored before the preview loads. Picking again for the same slot replaces its
        // entry; for example, two uploads for REQUEST_BANK_CARD leave only the second URL to be
        // sent as bankCardImg.
        OssUploadUtils.upFile(this, filePath, "images/", url -> {
            mPicUrls.put(requestCode, url);
            Glide.with(ApplyDispatchActivity.this).load(url).into(target);
        });
    }

    /**
     * A slot with no upload yields an empty string, so the request always carries all four image
     * keys.
     */
    private String picUrl(int requestCode) {
        String url = mPicUrls.get(requestCode);
        return url == null ? "" : url;
    }

    /**
     * 提交派单申请
     */
    private void submitsStoreInformation() {
        // The checks run in order: store name, then shopkeeper name and phone, then install time.
        // The first failure shows a toast and returns before any request is built. The store check
        // reads the field's text, so a name passed in through the extras satisfies it.
        if (TextUtils.isEmpty(etStoreName.getText().toString().trim())) {
            Toasty.normal(this, "请选择店铺").show();
            return;
        }
        if (TextUtils.isEmpty(etShopKeeperName.getText().toString().trim())
                || TextUtils.isEmpty(etShopKeeperPhone.getText().toString().trim())) {
            Toasty.normal(this, "请填写店主姓名和电话").show();
            return;
        }
        if (TextUtils.isEmpty(etInstallTime.getText().toString().trim())) {
            Toasty.normal(this, "请选择安装时间").show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // Values not kept in the maps are added first. Booleans are sent as 1 or 0, and
        // containerType is 1 only when the intelligent option is selected.
        jsonObject.put("sysNo", mSysNo);
        jsonObject.put("storeSysNo", mStoreSysNo);
        jsonObject.put("storeType", mStoreType);
        jsonObject.put("isAgain", mIsShowAgin ? 1 : 0);
        jsonObject.put("isOpenAccount", rbtOpenYes.isChecked() ? 1 : 0);
        jsonObject.put("containerType", rbtContrainerTypeIntelligence.isChecked() ? 1 : 0);
        // Every registered field is sent, trimmed, including fields in hidden sections; a blank
        // input is sent as an empty string.
        for (Map.Entry<String, TextView> entry : mTextParams.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue().getText().toString().trim());
        }
        for (Map.Entry<String, CheckBox> entry : mCheckParams.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue().isChecked() ? 1 : 0);
        }
        jsonObject.put("dataImg", picUrl(REQUEST_UPLOAD_DATA));
        jsonObject.put("licenseImg", picUrl(REQUEST_UPLOAD_LICENSE));
        jsonObject.put("bankCardImg", picUrl(REQUEST_BANK_CARD));
        jsonObject.put("identityCardImg", picUrl(REQUEST_IDENTITY_CARD));
        // The sign is computed last, after the whole data object is complete, so no field may be
        // added to jsonObject after this point.
        map.put("data", jsonObject);
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_submitsStoreInformation;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(mapToBody(map));
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ApplyDispatchActivity.this, "提交中");
            }

            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                if (code == 99204) {
                    showLoginInvalid();
                } else if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(ApplyDispatchActivity.this, "提交成功").show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Any other reply keeps the form open and its input intact, so the user can
                    // correct the fields and submit again.
                    MessageDialog.show(ApplyDispatchActivity.this, "", "\n" + gatewayReturnBean.getMessage());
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
     * Only the dialog's confirm button acts. It first marks the organisation session as logged
     * out, then finishes every activity through AppManager, and last opens the login screen.
     */
    private void showLoginInvalid() {
        MessageDialog.show(ApplyDispatchActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                AppManager.getAppManager().finishAllActivity();
                gotoActivity(ApplyDispatchActivity.this, LoginMechanismActivity.class);
            }
        });
    }

    /**
     * Going back only finishes, without calling setResult, so the caller gets Android's default
     * RESULT_CANCELED.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Left empty: this screen takes no action for the right menu, save or cancel hooks.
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
