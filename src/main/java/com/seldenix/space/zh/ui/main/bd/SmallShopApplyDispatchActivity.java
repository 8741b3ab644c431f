/*
 * Collects a small-shop dispatch application and posts it, signed, to a gateway. onCreate reads
 * record and shop identifiers from the launching intent, fills the fixed shop-type list and loads
 * the area tree for a three-level address picker; when a nonzero record number was passed it also
 * requests the existing record. Each photo tap records which slot is being filled, asks for
 * permissions and opens a single-image picker. The compressed file is then uploaded to object
 * storage, and the upload callback stores the public URL in that slot. On submit, checkData copies
 * every input into member strings and stops at the first missing value, and smallStoreInfo builds
 * the JSON payload from those members.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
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
import com.seldenix.space.zh.bean.ProvinceListBean;
import com.seldenix.space.zh.bean.ProvinceSelectBean;
import com.seldenix.space.zh.bean.bd.SmallStoreTypeBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Form state lives in the String fields below. Selection handlers and upload callbacks write some
 * of them directly, and checkData overwrites the rest from the views just before each submission.
 */
public class SmallShopApplyDispatchActivity extends NormalActivity {

    @BindView(R.id.iv_shop_front)
    ImageView ivShopFront;
    @BindView(R.id.iv_shop_manager_cert)
    ImageView ivShopManagerCert;
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.et_shop_keeper_phone)
    EditText etShopKeeperPhone;
    @BindView(R.id.et_shop_keeper_name)
    EditText etShopKeeperName;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_address_detail)
    EditText etShopAddressDetail;
    @BindView(R.id.et_shop_address)
    TextView etShopAddress;
    @BindView(R.id.ll_yajin_yes)
    LinearLayout llYajinYes;
    @BindView(R.id.ll_yajin_no)
    LinearLayout llYajinNo;
    @BindView(R.id.et_yajin_input)
    EditText etYajinInput;
    @BindView(R.id.ll_yajin_input)
    LinearLayout llYajinInput;
    @BindView(R.id.ll_open_active_yes)
    LinearLayout llOpenActiveYes;
    @BindView(R.id.ll_open_active_no)
    LinearLayout llOpenActiveNo;
    @BindView(R.id.ll_account_input)
    LinearLayout llAccountInput;
    @BindView(R.id.et_account_input)
    EditText etAccountInput;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.et_zfb_name)
    EditText etZfbName;
    @BindView(R.id.ll_gua_shelve)
    LinearLayout llGuaShelve;
    @BindView(R.id.ll_luo_shelve)
    LinearLayout llLuoShelve;
    @BindView(R.id.ll_zhantie_shelve)
    LinearLayout llZhantieShelve;
    @BindView(R.id.ll_diaoding_shelve)
    LinearLayout llDiaodingShelve;
    @BindView(R.id.ll_other_shevles)
    LinearLayout llOtherShevles;
    @BindView(R.id.et_other_shevles)
    EditText etOtherShevles;
    @BindView(R.id.ll_poster)
    LinearLayout llPoster;
    @BindView(R.id.et_poster_num)
    EditText etPosterNum;
    @BindView(R.id.et_poster_spec)
    EditText etPosterSpec;
    @BindView(R.id.ll_taika)
    LinearLayout llTaika;
    @BindView(R.id.et_taika_num)
    EditText etTaikaNum;
    @BindView(R.id.ll_other_wuliao)
    LinearLayout llOtherWuliao;
    @BindView(R.id.et_other_wuliao_name)
    EditText etOtherWuliaoName;
    @BindView(R.id.et_other_wuliao_spec)
    EditText etOtherWuliaoSpec;
    @BindView(R.id.et_other_wuliao_num)
    EditText etOtherWuliaoNum;
    @BindView(R.id.tv_other_wuliao_explain)
    TextView tvOtherWuliaoExplain;
    @BindView(R.id.et_install_time)
    TextView etInstallTime;
    @BindView(R.id.et_install_time_remark)
    EditText etInstallTimeRemark;
    @BindView(R.id.iv_other_shop_photo)
    ImageView ivOtherShopPhoto;


    @BindView(R.id.iv_yajin_no)
    ImageView ivYajinNo;
    @BindView(R.id.iv_yajin_yes)
    ImageView ivYajinYes;
    @BindView(R.id.iv_open_active_no)
    ImageView ivOpenActiveNo;
    @BindView(R.id.iv_open_active_yes)
    ImageView ivOpenActiveYes;
    @BindView(R.id.iv_upload_data)
    ImageView ivUploadData;
    @BindView(R.id.iv_diaoding_shelve)
    ImageView ivDiaodingShelve;
    @BindView(R.id.iv_luo_shelve)
    ImageView ivLuoShelve;
    @BindView(R.id.iv_gua_shelve)
    ImageView ivGuaShelve;
    @BindView(R.id.iv_zhantie_shelve)
    ImageView ivZhantieShelve;
    @BindView(R.id.iv_other_shevles)
    ImageView ivOtherShevles;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.iv_taika)
    ImageView ivTaika;
    @BindView(R.id.iv_other_wuliao)
    ImageView ivOtherWuliao;
    @BindView(R.id.tv_apply_submit)
    TextView tvApplySubmit;
    @BindView(R.id.ll_kaihu_type)
    LinearLayout llKaihuType;
    @BindView(R.id.tv_kaihu)
    TextView tvKaihu;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_people_num)
    EditText etPeopleNum;
    @BindView(R.id.et_money_num)
    EditText etMoneyNum;
    @BindView(R.id.et_kt_num)
    EditText etKtNum;
    @BindView(R.id.et_kt_specs)
    EditText etKtSpecs;
    @BindView(R.id.et_kt_remark)
    EditText etKtRemark;

    //开户类型
    private String storeType;
    /**
     * Shop types in picker order. The index chosen in showStoreTypePickView indexes this list to
     * get the value sent as storeType.
     */
    private List<SmallStoreTypeBean> storeTypeBeans = new ArrayList<>();
    /**
     * Display labels, index-aligned with storeTypeBeans because initStoreTypeData fills both in
     * one pass. The picker shows this list.
     */
    private List<String> storeTypeNames = new ArrayList<>();
    //是否提交押金
    private String isDeposit;
    //押金金额
    private String depositAmount;
    //店内面积
    private String area;
    //日均人流量
    private String dailyHumanFlow;
    //日均首款金额
    private String dailyIncome;
    //商户名称
    private String storeName;
    //是否开户激活
    private String isActive;
    //开户账号
    private String bankAccount;
    //商户地址
    private String areaName;
    /**
     * District value taken from the third level of mProvinceListBeanList by the address picker. It
     * stays null when the chosen province or city has no child at the picked position.
     */
    private String areaSysNo;
    //详细地址
    private String address;
    //支付宝账号
    private String aliAccount;
    //支付宝姓名
    private String ailPayUserName;
    //店主姓名
    private String shopkeeper;
    //手机号
    private String contactPhone;
    //货架类型
    private String shelvesType;
    //其他货架类型
    private String otherShelvesType;
    //空调点流标准
    private String ktStandard;
    //空调点流投放数量
    private String ktAmount;
    //空调备注
    private String memo;
    //海报投放数量
    private String posterCount;
    //台卡投放数量
    private String taikaCount;
    //物料名称
    private String materielName;
    //其他物料投放数量
    private String materielCount;
    //其他物料规格
    private String materielStandard;
    //安装时间
    private String installationTime;
    //安装时间备注
    private String installationNote;
    //门头照照片
    private String storePhoto;
    //食品经营许可证照片
    private String licencePhoto;
    //店内实景照照片
    private String livePhoto;
    //其他照片
    private String otherPhoto;

    //开户商家ID
    private String storeSysNo;
    //业务员编号
    private String saleSysNo;
    //业务员名称
    private String saleUserName;
    private String status;
    /**
     * Read from the IS_SHOW_AGIN_TAG extra; Bundle.getBoolean yields false when the extra is
     * absent.
     */
    private boolean mIshowAgin;
    /**
     * Intent extra keys. onCreate reads the same four keys as string literals, so renaming a
     * constant here does not change what is read.
     */
    public static final String IS_SHOW_AGIN_TAG = "IS_SHOW_AGIN_TAG";
    public static final String SYS_NO_TAG = "SYS_NO_TAG";
    public static final String STORE_SYS_NO_TAG = "STORE_SYS_NO_TAG";
    public static final String STORE_SYS_NAME_TAG = "STORE_SYS_NAME_TAG";
    /**
     * Record number as text. It becomes "0" when the bundle exists but carries no SYS_NO_TAG int,
     * and it stays null when there is no bundle at all. Only other values trigger
     * getSmallInfoData, and the value is sent as sysNo on submit.
     */
    private String sysNo;

    /**
     * Created in onCreate and used by choosePic to request camera and storage permissions.
     */
    private RxPermissions mRxPermissions;
    private String mCameraPath = "";
    private final static int STOREPHOTO_TYPE = 1;//门头照照片
    private final static int lICENCEPHOTO_TYPE = 2;//食品经营许可证照片
    private final static int LIVEPHOTO_TYPE = 3;//店内实景照照片
    private final static int STOREOTHERPHOTO_TYPE = 4;//其他照片
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the base class already holds this value while its own
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smallshop_dispatch);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        Bundle bundledata = getIntent().getExtras();
        if (bundledata != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent record number turns into the
            // string "0", and the same holds for storeSysNo.
            this.sysNo = String.valueOf(bundledata.getInt("SYS_NO_TAG"));
            storeSysNo = String.valueOf(bundledata.getInt("STORE_SYS_NO_TAG"));
            this.mIshowAgin = bundledata.getBoolean("IS_SHOW_AGIN_TAG");
            storeName = bundledata.getString("STORE_SYS_NAME_TAG");
        }
        mRxPermissions = new RxPermissions(this);
        // Salesperson code and name come from the logged-in organization info and are sent
        // unchanged with the submission.
        saleSysNo = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        saleUserName =SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName();
        // The shop name comes from the launching intent and the field is locked. checkData still
        // reads it back from the view, so the intent value is what gets validated and sent.
        etShopName.setText(storeName);
        etShopName.setEnabled(false);
        initView();
        initStoreTypeData();
        // A nonzero record number points at an existing record, so its details are requested. A
        // new application, with "0" or null, skips this call.
        if (!TextUtils.isEmpty(sysNo)&&!sysNo.equals("0")) {
            getSmallInfoData();
        }
        // Area data is requested on every start. The address picker has nothing to show until
        // initData has run on the response.
        getData();
    }


    private void initView() {
        // Title text and left icon come from NormalActivity helpers. The merchant title color is
        // applied to the status bar and toolbar, and the navigation bar is styled through
        // setNavBarColor.
        showIvMenu(true, false, "申请派单");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        setNavBarColor(getWindow());
    }

    private void initStoreTypeData() {
        // The first argument is the value sent to the server and the second the label shown. The
        // last entry uses value "0" although it sits at index 16, so index and value differ.
        // Example: choosing the second label, index 1, sends "2".
        storeTypeBeans.add(new SmallStoreTypeBean("1", "麻辣烫"));
        storeTypeBeans.add(new SmallStoreTypeBean("2", "面馆"));
        storeTypeBeans.add(new SmallStoreTypeBean("3", "烤鱼"));
        storeTypeBeans.add(new SmallStoreTypeBean("4", "鸡公煲"));
        storeTypeBeans.add(new SmallStoreTypeBean("5", "炸鸡"));
        storeTypeBeans.add(new SmallStoreTypeBean("6", "菜饭"));
        storeTypeBeans.add(new SmallStoreTypeBean("7", "水饺"));
        storeTypeBeans.add(new SmallStoreTypeBean("8", "粉丝汤"));
        storeTypeBeans.add(new SmallStoreTypeBean("9", "菜饭骨头汤"));
        storeTypeBeans.add(new SmallStoreTypeBean("10", "沙县"));
        storeTypeBeans.add(new SmallStoreTypeBean("11", "冒菜"));
        storeTypeBeans.add(new SmallStoreTypeBean("12", "小火锅"));
        storeTypeBeans.add(new SmallStoreTypeBean("13", "炒菜馆"));
        storeTypeBeans.add(new SmallStoreTypeBean("14", "网吧"));
        storeTypeBeans.add(new SmallStoreTypeBean("15", "黄焖鸡"));
        storeTypeBeans.add(new SmallStoreTypeBean("16", "粥店"));
        storeTypeBeans.add(new SmallStoreTypeBean("0", "其它"));
        // Labels are copied in the same order, so one picker index fits both lists.
        for (int i = 0; i < storeTypeBeans.size(); i++) {
            storeTypeNames.add(storeTypeBeans.get(i).getStoreTypeName());
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @OnClick({R.id.et_install_time, R.id.et_shop_address, R.id.iv_other_shop_photo, R.id.iv_shop_front, R.id.iv_shop_manager_cert,
            R.id.iv_shop_photo, R.id.ll_diaoding_shelve, R.id.ll_gua_shelve, R.id.ll_luo_shelve, R.id.ll_open_active_no,
            R.id.ll_open_active_yes, R.id.ll_other_shevles, R.id.ll_other_wuliao, R.id.ll_poster, R.id.ll_taika, R.id.ll_yajin_no,
            R.id.ll_yajin_yes, R.id.ll_zhantie_shelve, R.id.tv_apply_submit, R.id.tv_kaihu})
    public void onClick(View view) {
        // Photo buttons set curSelectPhotoType before opening the chooser. upFile's callback reads
        // that field only when the upload finishes, so the URL lands in whichever slot was tapped
        // last.
        switch (view.getId()) {
            case R.id.iv_shop_front://门头照
                curSelectPhotoType = STOREPHOTO_TYPE;
                startOpenCamera();
                break;
            case R.id.iv_shop_manager_cert://食品经营许可证
                curSelectPhotoType = lICENCEPHOTO_TYPE;
                startOpenCamera();
                break;
            case R.id.iv_shop_photo://店内实景照
                curSelectPhotoType = LIVEPHOTO_TYPE;
                startOpenCamera();
                break;
            case R.id.iv_other_shop_photo://其他照片上传
                curSelectPhotoType = STOREOTHERPHOTO_TYPE;
                startOpenCamera();
                break;
            // Deposit and activation each use a yes/no pair. Each option sets its flag to "1" or
            // "0", marks one icon and shows or hides the extra input row. checkData requires the
            // amount or account only while that row is visible.
            case R.id.ll_yajin_yes://提交押金
                isDeposit = "1";
                ivYajinYes.setBackgroundResource(R.mipmap.icon_select_account);
                ivYajinNo.setBackgroundResource(R.mipmap.icon_unselect_account);
                llYajinInput.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_yajin_no://不交押金
                isDeposit = "0";
                ivYajinYes.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivYajinNo.setBackgroundResource(R.mipmap.icon_select_account);
                llYajinInput.setVisibility(View.GONE);
                break;
            case R.id.ll_open_active_yes://开户激活
                isActive = "1";
                llAccountInput.setVisibility(View.VISIBLE);
                ivOpenActiveYes.setBackgroundResource(R.mipmap.icon_select_account);
                ivOpenActiveNo.setBackgroundResource(R.mipmap.icon_unselect_account);
                break;
            case R.id.ll_open_active_no://不开户激活
                isActive = "0";
                llAccountInput.setVisibility(View.GONE);
                ivOpenActiveYes.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivOpenActiveNo.setBackgroundResource(R.mipmap.icon_select_account);
                break;
            // The five shelf options are exclusive. Each sets shelvesType ("1" to "4", or "0" for
            // the other option), marks its own icon and clears the other four.
            case R.id.ll_gua_shelve://挂架
                shelvesType = "1";
                ivGuaShelve.setBackgroundResource(R.mipmap.icon_select_account);
                ivLuoShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivZhantieShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivDiaodingShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivOtherShevles.setBackgroundResource(R.mipmap.icon_unselect_account);
                break;
            case R.id.ll_luo_shelve://落地架
                shelvesType = "2";
                ivGuaShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivLuoShelve.setBackgroundResource(R.mipmap.icon_select_account);
                ivZhantieShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivDiaodingShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivOtherShevles.setBackgroundResource(R.mipmap.icon_unselect_account);
                break;
            case R.id.ll_zhantie_shelve://粘贴架
                shelvesType = "3";
                ivGuaShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivLuoShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivZhantieShelve.setBackgroundResource(R.mipmap.icon_select_account);
                ivDiaodingShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivOtherShevles.setBackgroundResource(R.mipmap.icon_unselect_account);
                break;
            case R.id.ll_diaoding_shelve://吊顶架
                shelvesType = "4";
                ivGuaShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivLuoShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivZhantieShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivDiaodingShelve.setBackgroundResource(R.mipmap.icon_select_account);
                ivOtherShevles.setBackgroundResource(R.mipmap.icon_unselect_account);
                break;
            // Only this option makes checkData read the free-text shelf type; under the other four
            // options otherShelvesType is reset to null.
            case R.id.ll_other_shevles://其他
                shelvesType = "0";
                ivGuaShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivLuoShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivZhantieShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivDiaodingShelve.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivOtherShevles.setBackgroundResource(R.mipmap.icon_select_account);
                break;
            // These three only mark their icon; they never clear it or set a flag. The counts and
            // specs sent are read from their text fields whatever is marked.
            case R.id.ll_poster:
                ivPoster.setBackgroundResource(R.mipmap.icon_select_account);
                break;
            case R.id.ll_taika:
                ivTaika.setBackgroundResource(R.mipmap.icon_select_account);
                break;
            case R.id.ll_other_wuliao:
                ivOtherWuliao.setBackgroundResource(R.mipmap.icon_select_account);
                break;
            // checkData must run first, because it both validates the form and copies the view
            // contents into the fields that smallStoreInfo reads.
            case R.id.tv_apply_submit:
                if (checkData()) {
                    smallStoreInfo();
                }
                break;
            // If the area request has not finished yet, the picker's option lists are still empty.
            case R.id.et_shop_address:
                initOptionPicker();
                break;
            case R.id.tv_kaihu://开户类型
                // storeTypeNames is filled in onCreate, so this check normally passes.
                if (storeTypeNames != null && storeTypeNames.size() > 0) {
                    showStoreTypePickView(storeTypeNames);
                }
                break;
            case R.id.et_install_time://安装时间
                showTimeDialog();
                break;
        }
    }

    /**
     * Reads every input into its field, then checks the required values in a fixed order. It shows
     * a toast only for the first missing value and returns false. Some fields go through
     * StringUtil.trimAll and others are taken raw. The photo fields are not read here: only a
     * finished upload sets them, so a picture that is still uploading counts as missing.
     */
    private boolean checkData() {
        depositAmount = StringUtil.trimAll(etYajinInput.getText().toString());
        area = etArea.getText().toString();
        dailyHumanFlow = etPeopleNum.getText().toString();
        dailyIncome = etMoneyNum.getText().toString();
        storeName = StringUtil.trimAll(etShopName.getText().toString());
        areaName = etShopAddress.getText().toString();
        address = StringUtil.trimAll(etShopAddressDetail.getText().toString());
        bankAccount = StringUtil.trimAll(etAccountInput.getText().toString());
        aliAccount = StringUtil.trimAll(etZfbAccount.getText().toString());
        ailPayUserName = StringUtil.trimAll(etZfbName.getText().toString());
        shopkeeper = StringUtil.trimAll(etShopKeeperName.getText().toString());
        contactPhone = StringUtil.trimAll(etShopKeeperPhone.getText().toString());
        ktStandard = etKtSpecs.getText().toString();
        ktAmount = etKtNum.getText().toString();
        memo = StringUtil.trimAll(etKtRemark.getText().toString());
        posterCount = etPosterNum.getText().toString();
        taikaCount = etTaikaNum.getText().toString();
        materielName = StringUtil.trimAll(etOtherWuliaoName.getText().toString());
        materielCount = etOtherWuliaoNum.getText().toString();
        materielStandard = etOtherWuliaoSpec.getText().toString();
        installationTime = etInstallTime.getText().toString();
        installationNote = StringUtil.trimAll(etInstallTimeRemark.getText().toString());
        // A typed other-shelf name is kept only when the other option is selected; otherwise it
        // becomes null.
        otherShelvesType = "0".equals(shelvesType) ? StringUtil.trimAll(etOtherShevles.getText().toString()) : null;
        if (TextUtils.isEmpty(storeType)) {
            Toasty.normal(this, "请选择商户类型").show();
            return false;
        } else if (TextUtils.isEmpty(isDeposit)) {
            Toasty.normal(this, "请选择押金收取").show();
            return false;
        } else if (llYajinInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(depositAmount)) {
            Toasty.normal(this, "请输入押金").show();
            return false;
        } else if (TextUtils.isEmpty(area)) {
            Toasty.normal(this, "请输入店内面积").show();
            return false;
        } else if (TextUtils.isEmpty(dailyHumanFlow)) {
            Toasty.normal(this, "请输入日均人流量").show();
            return false;
        } else if (TextUtils.isEmpty(dailyIncome)) {
            Toasty.normal(this, "请输入日均首款额").show();
            return false;
        } else if (TextUtils.isEmpty(storeName)) {
            Toasty.normal(this, "请输入商户名称").show();
            return false;
        } else if (TextUtils.isEmpty(isActive)) {
            Toasty.normal(this, "请选择开户激活").show();
            return false;
        } else if (llAccountInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bankAccount)) {
            Toasty.normal(this, "请输入开户账号").show();
            return false;
        } else if (TextUtils.isEmpty(areaName)) {
            Toasty.normal(this, "请选择商户地址").show();
            return false;
        } else if (TextUtils.isEmpty(address)) {
            Toasty.normal(this, "请输入详细地址").show();
            return false;
        } else if (TextUtils.isEmpty(aliAccount)) {
            Toasty.normal(this, "请输入支付宝账号").show();
            return false;
        } else if (TextUtils.isEmpty(ailPayUserName)) {
            Toasty.normal(this, "请输入支付宝姓名").show();
            return false;
        } else if (TextUtils.isEmpty(shopkeeper)) {
            Toasty.normal(this, "请输入店主姓名").show();
            return false;
        } else if (TextUtils.isEmpty(contactPhone)) {
            Toasty.normal(this, "请输入手机号码").show();
            return false;
        } else if (contactPhone.length() < 11) {
            Toasty.normal(this, "输入手机号码格式不正确").show();
            return false;
        } else if (TextUtils.isEmpty(shelvesType)) {
            Toasty.normal(this, "请选择货架类型").show();
            return false;
        } else if (TextUtils.isEmpty(storePhoto)) {
            Toasty.normal(this, "请选择门头照照片").show();
            return false;
        } else if (TextUtils.isEmpty(licencePhoto)) {
            Toasty.normal(this, "请选择食品经营许可证照片").show();
            return false;
        } else if (TextUtils.isEmpty(livePhoto)) {
            Toasty.normal(this, "请选择店内实景照照片").show();
            return false;
        }
        return true;
    }

    /**
     * Single-column picker over the given labels, opening on the first entry. The selected index
     * is also applied to storeTypeBeans to get the value, so strings must be index-aligned with
     * it, as storeTypeNames is.
     */
    private void showStoreTypePickView(List<String> strings) {
        int btnColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (OnOptionsSelectListener) (options1, option2, options3, v) -> {
            String tx = strings.get(options1);

            storeType = storeTypeBeans.get(options1).getStoreTypeValue();
            tvKaihu.setText(tx);
            tvKaihu.setTextColor(getResources().getColor(R.color.black_333333));
        }).setSelectOptions(0).setCancelColor(btnColor).setSubmitColor(btnColor).setTitleBgColor(titleColor).build();
        // setNPicker is the non-linked form. With only the first list given, a single column
        // appears.
        pvOptions.setNPicker(strings, null, null);
        pvOptions.setTitleText("选择商户类型");
        pvOptions.show();
    }

    /**
     * The picker opens at the current moment, and the allowed range ends at that moment, so no
     * future time can be chosen. setType shows year, month, day, hour and minute but hides
     * seconds, matching the minute-precision format written to etInstallTime.
     */
    private void showTimeDialog() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero. This far-past moment is passed as the start of the
        // range to setRangDate, with the current time as the end.
        endDate.set(1900, 1, 1);
        int mColor = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int theme_color = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is kept only as display text; checkData later reads it back from
                // etInstallTime.
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String timeFormatter = time.format(date);
                etInstallTime.setText(timeFormatter);
            }
        }).setDate(selectedDate)
                .setTitleBgColor(theme_color)
                .setCancelColor(mColor)
                .setSubmitColor(mColor)
                .setRangDate(endDate, startDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(true)
                .build();
        pvTime.show();
    }

    /**
     * Menu index 0 opens the gallery with a camera tile and index 1 opens it without one. Both
     * lead to the same permission request and the same single-image picker.
     */
    public void startOpenCamera() {
        String[] items = new String[]{"拍照", "从相册选择"};
        BottomMenu.show(this, items, (tex, pos) -> {
            if (pos == 0) {
                choosePic(true);
            } else if (pos == 1) {
                choosePic(false);
            }
            return;
        }, true);
    }

    /**
     * Requests camera and storage permissions. When onNext delivers true, a single-image gallery
     * opens and its result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST. When it
     * delivers false, only a toast appears and no photo slot changes.
     */
    private void choosePic(boolean isShowCamera) {
        mRxPermissions.
                request(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // compress(true) matters here, because onActivityResult reads
                            // getCompressPath and drops the result when that path is empty.
                            PictureSelector.create(SmallShopApplyDispatchActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                    .isCamera(isShowCamera)
                                    .imageFormat(".JPEG")// 拍照保存图片格式后缀
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .compress(true)// 是否压缩
                                    .isDragFrame(false)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        } else {
                            Toast.makeText(SmallShopApplyDispatchActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    /**
     * Requests an existing dispatch record keyed by pdSysNo. The payload sits under "data", and
     * the signature is computed over the map before "sign" is added, so the map being signed holds
     * only "data".
     */
    private void getSmallInfoData() {
        Map<String, Object> params = new HashMap<>();
        JSONObject js = new JSONObject();
        js.put("pdSysNo", this.sysNo);
        params.put("data", js);
        String _sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", _sign);

        String getSmallStoreInfo = UrlUtils.getSmallStoreInfo;
        OkGo.<String>post(getSmallStoreInfo, true, true, this)
                .tag(getSmallStoreInfo).upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as GatewayReturnBean; only code, message and status
                        // are read from it.
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        // Code 99204 is treated as an expired login. The wait dialog closes, and
                        // pressing the button clears the login flag, finishes every activity
                        // tracked by AppManager and opens the login screen.
                        if (code == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(SmallShopApplyDispatchActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(SmallShopApplyDispatchActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        // Success requires code 2000 and a status of exactly "OK"; any other
                        // combination shows the gateway message.
                        if (code != 2000 || StringUtils.isEmpty(bean.getStatus()) || !"OK".equals(bean.getStatus())) {
                            MessageDialog.show(SmallShopApplyDispatchActivity.this, "", "\n" + msg);
                            return;
                        }
                        else {
                            return;
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Builds the submission from the fields checkData filled. Required values are put every time.
     * Optional ones are added only when non-empty, so the server sees a missing key rather than an
     * empty string. Identifiers from the intent, the salesperson and the area value come last,
     * then the map is signed the same way as in getSmallInfoData.
     */
    private void smallStoreInfo() {
        Map<String, Object> params = new HashMap<>();
        JSONObject js = new JSONObject();
        js.put("storeType", storeType);
        js.put("isDeposit", isDeposit);
        if (!TextUtils.isEmpty(depositAmount)) {
            js.put("depositAmount", depositAmount);
        }
        js.put("area", area);
        js.put("dailyHumanFlow", dailyHumanFlow);
        js.put("dailyIncome", dailyIncome);
        js.put("storeName", storeName);
        js.put("isActive", isActive);
        if (!TextUtils.isEmpty(bankAccount)) {
            js.put("bankAccount", bankAccount);
        }
        js.put("aliAccount", aliAccount);
        js.put("ailPayUserName", ailPayUserName);
        js.put("shopkeeper", shopkeeper);
        js.put("contactPhone", contactPhone);
        js.put("shelvesType", shelvesType);
        if (!TextUtils.isEmpty(otherShelvesType)) {
            js.put("otherShelvesType", otherShelvesType);
        }
        if (!TextUtils.isEmpty(ktStandard)) {
            js.put("ktStandard", ktStandard);
        }
        if (!TextUtils.isEmpty(ktAmount)) {
            js.put("ktAmount", ktAmount);
        }
        if (!TextUtils.isEmpty(memo)) {
            js.put("memo", memo);
        }
        if (!TextUtils.isEmpty(posterCount)) {
            js.put("posterCount", posterCount);
        }
        if (!TextUtils.isEmpty(taikaCount)) {
            js.put("taikaCount", taikaCount);
        }
        if (!TextUtils.isEmpty(materielName)) {
            js.put("materielName", materielName);
        }
        if (!TextUtils.isEmpty(materielCount)) {
            js.put("materielCount", materielCount);
        }
        if (!TextUtils.isEmpty(materielStandard)) {
            js.put("materielStandard", materielStandard);
        }
        if (!TextUtils.isEmpty(installationTime)) {
            js.put("installationTime", installationTime);
        }
        if (!TextUtils.isEmpty(installationNote)) {
            js.put("installationNote", installationNote);
        }
        js.put("storePhoto", storePhoto);
        js.put("licencePhoto", licencePhoto);
        js.put("livePhoto", livePhoto);
        if (!TextUtils.isEmpty(otherPhoto)) {
            js.put("otherPhoto", otherPhoto);
        }
        js.put("storeSysNo",storeSysNo);
        js.put("saleSysNo",saleSysNo);
        js.put("saleUserName",saleUserName);
        // sysNo is "0" for a new application, which the gateway receives as given.
        js.put("sysNo",this.sysNo);
        js.put("areaSysNo",areaSysNo);
        js.put("address",address);
        params.put("data", js);
        String _sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", _sign);

        String smallStoreInfo = UrlUtils.smallStoreInfo;
        OkGo.<String>post(smallStoreInfo, true, true, this)
                .tag(smallStoreInfo).upRequestBody(mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMessage();
                        // The expired-login and failure handling matches getSmallInfoData.
                        if (code == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(SmallShopApplyDispatchActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(SmallShopApplyDispatchActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        }
                        if (code != 2000 || StringUtils.isEmpty(bean.getStatus()) || !"OK".equals(bean.getStatus())) {
                            MessageDialog.show(SmallShopApplyDispatchActivity.this, "", "\n" + msg);
                            return;
                        }
                        // On success a toast appears and the screen closes, so the form is not
                        // shown again.
                        if (code ==2000&&bean.getStatus().equals("OK")) {
                            Toasty.success(SmallShopApplyDispatchActivity.this,"提交成功").show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Uploads one local file to object storage. When isImgShow is true, the callback stores the
     * resulting public URL in the slot named by curSelectPhotoType and shows the image. An empty
     * path or a missing file stops with a toast before any client is built. Each call creates its
     * own client.
     */
    private void upFile(String path, boolean isImgShow) {
        if (StrUtils.isEmpty(path)) {
            Toasty.error(this, "文件不存在").show();
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            Toasty.error(this, "文件不存在").show();
            return;
        }
        // 请求超时与失败重试设置
        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 1000 gives 15000 ms to connect. The socket timeout is 8 * 3600 * 1000 = 28,800,000
        // ms, eight hours, so a slow upload is not cut off mid-transfer. The client allows at most
        // 5 concurrent requests and 2 retries after an error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(8 * 3600 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        BackendStandInInterceptor.apply(conf);
        // Requests are signed on the device: the SDK hands each string to sign to signContent,
        // which signs it with OSSUtils.sign.
        OSSCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return OSSUtils.sign("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
            }
        };

        OSS mOss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider, conf);
        OSSLog.enableLog();
        // The key keeps only the file name under "images/". For example, a path ending in
        // IMG_1.jpg becomes images/IMG_1.jpg, so two files with the same name map to the same
        // object.
        String fileKey = "images/" + file.getName();
        PutObjectRequest put = new PutObjectRequest("zhkjappupload", fileKey, path);
        // The progress dialog shown here is dismissed in both the success and the failure
        // callback.
        showProgressDialog();
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The SDK calls back off the main thread, so the view and field updates are posted
                // to it.
                runOnUiThread(() -> {
                    Toasty.success(SwapSpaceApplication.getInstance(), "文件上传成功").show();
                    dismissProgressDialog();
                    // Builds a public URL from the bucket and the key. That URL, not the local
                    // path, is what the submission sends.
                    String url = mOss.presignPublicObjectURL("zhkjappupload", fileKey);
                    if (isImgShow) {
                        if (curSelectPhotoType == STOREPHOTO_TYPE) {//门头照
                            storePhoto = url;
                            // RequestOptions.frame takes microseconds, so 1000000 selects the
                            // frame one second in when the source is a video. centerCrop fills the
                            // view.
                            Glide.with(SmallShopApplyDispatchActivity.this).setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(1000000).centerCrop()
                            ).load(url).into(ivShopFront);
                        } else if (curSelectPhotoType == lICENCEPHOTO_TYPE) {//食品经营许可证
                            licencePhoto = url;
                            Glide.with(SmallShopApplyDispatchActivity.this).setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(1000000).centerCrop()
                            ).load(url).into(ivShopManagerCert);
                        } else if (curSelectPhotoType == LIVEPHOTO_TYPE) {//店内实景照
                            livePhoto = url;
                            Glide.with(SmallShopApplyDispatchActivity.this).setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(1000000).centerCrop()
                            ).load(url).into(ivShopPhoto);
                        } else if (curSelectPhotoType == STOREOTHERPHOTO_TYPE) {//其他照片
                         otherPhoto =url;
                            Glide.with(SmallShopApplyDispatchActivity.this).setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(1000000).centerCrop()
                            ).load(url).into(ivOtherShopPhoto);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure the slot keeps its earlier value, so a required photo that never
                // uploaded still fails checkData.
                runOnUiThread(() -> {
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }

    /**
     * Back in the title bar just closes the screen; nothing entered is kept.
     */
    @Override
    public void backFinish() {
        finish();
    }


    /**
     * Loads the area tree. The response text is cut after its first '=' and the rest is parsed as
     * a JSON list; for instance, a body "x=[...]" leaves "[...]". A body without '=' shows an
     * error, and the picker lists stay empty.
     */
    private void getData() {
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE)
                .tag(UrlUtils.API_GET_AREA_CODE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body().toString();
                        String data = "";
                        if (!StringUtils.isEmpty(body) && body.contains("=")) {
                            data = body.substring(body.indexOf("=") + 1, body.length());
                            // The TypeReference keeps the generic element type, so each entry is
                            // parsed as a ProvinceListBean rather than a raw JSON object.
                            mProvinceListBeanList = JSONObject.parseObject(data, new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                            initData();
                        } else {
                            MessageDialog.show(SmallShopApplyDispatchActivity.this, "", "\n返回数据异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(SmallShopApplyDispatchActivity.this, "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog opened here is closed in both onSuccess and onError.
                        WaitDialog.show(SmallShopApplyDispatchActivity.this, "加载中");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Parsed area tree. initData flattens it into the picker lists, and getAreaSysNo reads
     * district values from it using the same indices.
     */
    List<ProvinceListBean> mProvinceListBeanList = new ArrayList<>();

    /**
     * Flattens the tree into three lists indexed by province, city and district position. A
     * province without cities gets one "" city with one "" district, and a city without districts
     * gets one "" district. That way each level holds at least one entry, and picker indices line
     * up with the tree wherever it has data. A null district keeps its place as "". The method
     * appends without clearing, which fits the single getData call in onCreate.
     */
    private void initData() {
        for (int i = 0; i < mProvinceListBeanList.size(); i++) {
            // Only this bean's name is used below. Its id comes from Long.parseLong, so a
            // non-numeric value would throw NumberFormatException.
            ProvinceSelectBean ProvinceSelectBean = new ProvinceSelectBean();
            ProvinceSelectBean.setName(mProvinceListBeanList.get(i).getText());
            String value = mProvinceListBeanList.get(i).getValue();
            if (!StringUtils.isEmpty(value)) {
                ProvinceSelectBean.setId(Long.parseLong(value));
            } else {
                ProvinceSelectBean.setId(0L);
            }
            options1Items.add(ProvinceSelectBean.getName());
            ArrayList<String> options2Items_provinListBeans = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items_provinListBeans = new ArrayList<>();
            List<ProvinceListBean.ChildrenBeanX> children = mProvinceListBeanList.get(i).getChildren();
            if (children != null && children.size() > 0) {
                for (int j = 0; j < children.size(); j++) {
                    options2Items_provinListBeans.add(mProvinceListBeanList.get(i).getChildren().get(j).getText());
                    ArrayList<String> options3Items_provinListBeans1 = new ArrayList<>();
                    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> children1 = mProvinceListBeanList.get(i).getChildren().get(j).getChildren();
                    if (children1 != null && children1.size() > 0) {
                        for (int k = 0; k < children1.size(); k++) {
                            ProvinceListBean.ChildrenBeanX.ChildrenBean childrenBean = children1.get(k);
                            if (childrenBean != null) {
                                options3Items_provinListBeans1.add(childrenBean.getText());
                            } else {
                                options3Items_provinListBeans1.add("");
                            }
                        }
                    } else {
                        options3Items_provinListBeans1.add("");
                    }
                    options3Items_provinListBeans.add(options3Items_provinListBeans1);
                }
            } else {
                options2Items_provinListBeans.add("");
                ArrayList<String> options3Items_provinListBeans1 = new ArrayList<>();
                options3Items_provinListBeans1.add("");
                options3Items_provinListBeans.add(options3Items_provinListBeans1);
            }
            options2Items.add(options2Items_provinListBeans);
            options3Items.add(options3Items_provinListBeans);
        }
    }

    //城市
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * options2Items[p] holds the city names of province p, and options3Items[p][c] holds the
     * district names of city c. These are the linked lists given to setPicker.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Three-level linked picker over the lists built by initData. The selected labels are joined
     * without separators into the address text, and getAreaSysNo resolves the district value from
     * the same three indices.
     */
    private void initOptionPicker() {
        int btnColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        int titleColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx1 = options1Items.size() > 0 ? options1Items.get(options1) : "";
                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ? options2Items
                        .get(options1).get(option2) : "";
                // Each level falls back to "" when its list is empty, so a missing level drops out
                // of the joined text.
                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ? options3Items
                        .get(options1).get(option2).get(options3) : "";
                areaSysNo = getAreaSysNo(options1, option2, options3);
                // Example: picking province "A", city "B" and district "C" shows "ABC"; a ""
                // placeholder adds nothing.
                String tx = tx1 + tx2 + tx3;
                etShopAddress.setText(tx);
                etShopAddress.setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
            }
        }).setTitleText("城市选择")
                .setTitleBgColor(titleColor)
                .setSubmitColor(btnColor)
                .setCancelColor(btnColor)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Walks mProvinceListBeanList by the three picker indices and returns the district's value. It
     * returns null when any level is missing or an index is out of range. Example: (2, 0, 3)
     * returns the value of district 3 in city 0 of province 2. Picking the "" placeholder of a
     * province without cities yields null, because that province has no children.
     */
    private String getAreaSysNo(int options1, int option2, int options3) {
        if (mProvinceListBeanList == null || options1 < 0 || options1 >= mProvinceListBeanList.size()) {
            return null;
        }
        List<ProvinceListBean.ChildrenBeanX> children = mProvinceListBeanList.get(options1).getChildren();
        if (children == null || option2 < 0 || option2 >= children.size() || children.get(option2) == null) {
            return null;
        }
        List<ProvinceListBean.ChildrenBeanX.ChildrenBean> children1 = children.get(option2).getChildren();
        if (children1 == null || options3 < 0 || options3 >= children1.size() || children1.get(options3) == null) {
            return null;
        }
        return children1.get(options3).getValue();
    }

    /**
     * Set by the photo buttons in onClick and read in upFile's success callback. The start value 0
     * matches none of the four slot constants.
     */
    private int curSelectPhotoType = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an intent there is no selection to read.
        if (data == null) {
            return;
        }
        // CHOOSE_REQUEST is the request code passed to forResult in choosePic. Other results reaching this
        // activity are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Single selection mode makes the first entry the picked image. Its compressed path is
            // used, so an empty path ends here without any upload.
            String compressPath = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(compressPath)) {
                return;
            }
            // Passing true makes the upload callback store the URL in the current slot and show
            // the image.
            upFile(compressPath, true);
        }
    }
}
