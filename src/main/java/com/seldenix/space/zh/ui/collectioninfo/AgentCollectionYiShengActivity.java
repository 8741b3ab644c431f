/*
 * Collects a merchant's onboarding data for a payment channel in enterprise, individual-business
 * or personal mode, prefills it from the server, and sends it as a draft, a registration or a
 * resubmission. onCreate reads the isRegister extra, sets enterprise defaults and wires the
 * listeners. It then fetches the saved data, which updateData and updatePersonalData write into
 * both forms. Each image slot runs picker, onActivityResult, uploadPic, updatePicture and
 * ocrPicHandle, and its request code names the slot throughout; OCR replies refill the form. Draft
 * and submit first copy the views into the string fields, which checkData validates and the
 * payChannel methods serialize, and a successful submit ends in a state query that picks the next
 * screen.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.loading.dialog.IOSLoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelOcrBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.bean.collectioninfo.SearchBankHanghaoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.FileUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.ToastUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.Utils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.task.DownloadListener;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 易盛入网
 */
public class AgentCollectionYiShengActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    /**
     * Header blocks swapped by showCompanyUi and showPersonalUi: the company block is shown for
     * enterprise and individual business, the personal block only in personal mode.
     */
    @BindView(R.id.top_personal_layout)
    LinearLayout topPersonalLayout;
    @BindView(R.id.top_company_layout)
    LinearLayout topCompanyLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Row holding the personal-mode checkbox. updateData shows it only when the server's
     * isEnablePersonRegister is 1, and draft, submit and checkData treat personal mode as active
     * only while this row is visible and personalCb is checked.
     */
    @BindView(R.id.ll_personal_checkCb)
    LinearLayout llPersonalCheckCb;
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.ll_is_enable_cash_collect)
    LinearLayout llIsEnableCashCollect;
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    /**
     * The three business-type boxes behave as one radio group: each listener reacts only to a
     * check, and the status setter it calls unchecks the other two.
     */
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.personal_cb)
    CheckBox personalCb;
    @BindView(R.id.btn_draft_collection)
    TextView btnDraftCollection;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.upload_business_license_iv)
    ImageView uploadBusinessLicenseIv;
    @BindView(R.id.upload_business_license_close_iv)
    ImageView uploadBusinessLicenseCloseIv;
    @BindView(R.id.upload_business_license_ll)
    LinearLayout uploadBusinessLicenseLl;
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    /**
     * Licence validity display; tapping it opens the type 1 date picker, and timeChoose or licence
     * OCR writes the chosen range here as yyyy-MM-dd text.
     */
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;
    /**
     * Section title whose text is rewritten by showCompanyUi and showPersonalUi.
     */
    @BindView(R.id.tv_store_business_license_info_title)
    TextView tvStoreBusinessLicenseInfoTitle;
    @BindView(R.id.store_business_license_info_expend_iv)
    ImageView storeBusinessLicenseInfoExpendIv;
    /**
     * Header tap target and body of a collapsible section; initClickListener toggles the body with
     * AnimUtil and swaps the arrow icon.
     */
    @BindView(R.id.store_business_license_info_expend_ll)
    LinearLayout storeBusinessLicenseInfoExpendLl;
    @BindView(R.id.store_business_license_info_ll)
    LinearLayout storeBusinessLicenseInfoLl;
    @BindView(R.id.store_legal_info_expend_iv)
    ImageView storeLegalInfoExpendIv;
    @BindView(R.id.store_legal_info_expend_ll)
    LinearLayout storeLegalInfoExpendLl;
    @BindView(R.id.store_legal_info_ll)
    LinearLayout storeLegalInfoLl;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    /**
     * Legal ID validity display, opened as date type 2; its stored range is shared with the
     * personal ID validity field.
     */
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;
    @BindView(R.id.store_legal_phone_title_tv)
    TextView storeLegalPhoneTitleTv;
    @BindView(R.id.store_legal_phone_tv)
    EditText storeLegalPhoneTv;
    @BindView(R.id.store_settlement_info_expend_iv)
    ImageView storeSettlementInfoExpendIv;
    @BindView(R.id.store_settlement_info_expend_ll)
    LinearLayout storeSettlementInfoExpendLl;
    @BindView(R.id.upload_opening_permit_iv)
    ImageView uploadOpeningPermitIv;
    @BindView(R.id.upload_opening_permit_close_iv)
    ImageView uploadOpeningPermitCloseIv;
    @BindView(R.id.upload_opening_permit_ll)
    LinearLayout uploadOpeningPermitLl;
    @BindView(R.id.store_settlement_name_tv)
    EditText storeSettlementNameTv;
    /**
     * Public and private settlement boxes, kept mutually exclusive by their listeners; the checked
     * one decides merchantSettlementType.
     */
    @BindView(R.id.store_settlement_public_cb)
    CheckBox storeSettlementPublicCb;
    @BindView(R.id.store_settlement_private_cb)
    CheckBox storeSettlementPrivateCb;
    @BindView(R.id.tv_operate_guide)
    TextView tvOperateGuide;
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;
    @BindView(R.id.store_settlement_bank_num_tv)
    EditText storeSettlementBankNumTv;
    @BindView(R.id.store_settlement_bank_name_tv)
    EditText storeSettlementBankNameTv;
    @BindView(R.id.store_settlement_info)
    LinearLayout storeSettlementInfo;
    @BindView(R.id.store_legal_info)
    LinearLayout storeLegalInfo;
    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettlementBankCardPhoneLl;
    @BindView(R.id.store_settlement_info_ll)
    LinearLayout storeSettlementInfoLl;
    @BindView(R.id.store_settlement_bank_card_phone_tv)
    EditText storeSettlementBankCardPhoneTv;
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.upload_bank_card_ll)
    LinearLayout uploadBankCardLl;
    @BindView(R.id.store_no_legal_person_settlement_private_ll)
    LinearLayout storeNoLegalPersonSettlementPrivateLl;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonSettlementPrivateCb;
    /**
     * Personal-form bank lookup link and bank card slot; this card slot shares bankCardUrl with
     * the company bank card slot.
     */
    @BindView(R.id.personal_tv_queryHanghao)
    TextView personalQueryHanghaoTv;
    @BindView(R.id.personal_upload_bank_card_iv)
    ImageView personal_uploadBankCardIv;
    @BindView(R.id.personal_upload_bank_card_close_iv)
    ImageView personal_uploadBankCardCloseIv;

    /**
     * Personal-form inputs, read by getPersonalInputData and filled by updatePersonalData,
     * setOrcData and the bank lookups.
     */
    @BindView(R.id.account_name_et)
    EditText accountNameEt;
    @BindView(R.id.personal_card_number_et)
    EditText personalCardNumberEt;
    @BindView(R.id.personal_card_validity_date_et)
    TextView personalCardValidityDateEt;
    @BindView(R.id.personal_phone_number_et)
    EditText personalPhoneNumberEt;
    @BindView(R.id.bank_card_et)
    EditText bankCardEt;
    @BindView(R.id.bank_hang_no_et)
    EditText bankHangNoEt;
    @BindView(R.id.settle_bank_name_et)
    EditText settleBankNameEt;
    @BindView(R.id.not_legal_person_store_legal_card_num_tv)
    EditText notLegalPersonStoreLegalCardNumTv;
    @BindView(R.id.not_legal_person_card_positive_camera_iv)
    ImageView notLegalPersonCardPositiveCameraIv;
    @BindView(R.id.not_legal_person_card_positive_camera_close_iv)
    ImageView notLegalPersonCardPositiveCameraCloseIv;
    @BindView(R.id.not_legal_person_card_positive_iv)
    ImageView notLegalPersonCardPositiveIv;
    @BindView(R.id.not_legal_person_card_positive_rl)
    RelativeLayout notLegalPersonCardPositiveRl;
    @BindView(R.id.not_legal_person_card_side_camera_iv)
    ImageView notLegalPersonCardSideCameraIv;
    @BindView(R.id.not_legal_person_card_side_camera_close_iv)
    ImageView notLegalPersonCardSideCameraCloseIv;
    @BindView(R.id.not_legal_person_card_side_iv)
    ImageView notLegalPersonCardSideIv;
    @BindView(R.id.not_legal_person_card_side_rl)
    RelativeLayout notLegalPersonCardSideRl;
    @BindView(R.id.upload_confirm_letter_iv)
    ImageView uploadConfirmLetterIv;
    @BindView(R.id.upload_confirm_letter_close_iv)
    ImageView uploadConfirmLetterCloseIv;
    @BindView(R.id.upload_handle_confirm_letter_iv)
    ImageView uploadHandleLetterIv;
    @BindView(R.id.upload_handle_confirm_letter_close_iv)
    ImageView upLoadHandleLetterCloseIv;
    @BindView(R.id.personal_card_positive_camera_iv)
    ImageView personal_cardPositiveCameraIv;
    @BindView(R.id.personal_card_positive_camera_close_iv)
    ImageView personal_cardPositiveCameraCloseIv;
    @BindView(R.id.personal_card_positive_iv)
    ImageView personal_cardPositiveIv;
    @BindView(R.id.personal_card_positive_rl)
    RelativeLayout personal_cardPositiveRl;
    @BindView(R.id.personal_card_side_camera_iv)
    ImageView personal_cardSideCameraIv;
    @BindView(R.id.personal_card_side_camera_close_iv)
    ImageView personal_cardSideCameraCloseIv;
    @BindView(R.id.personal_card_side_iv)
    ImageView personal_cardSideIv;
    @BindView(R.id.personal_card_side_rl)
    RelativeLayout personal_cardSideRl;
    /**
     * Corporate account row, shown for enterprise merchants with private settlement; checkData
     * reads corpCardNoEt only while this row is visible.
     */
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    @BindView(R.id.confirm_store_legal_phone_tv)
    EditText confirmStoreLegalPhoneTv;
    @BindView(R.id.confirm_store_legal_phone_title_tv)
    TextView confirmStoreLegalPhoneTitleTv;
    /**
     * Link that downloads the confirmation letter template and then offers it for sharing through
     * WeChat.
     */
    @BindView(R.id.tv_confirm_template_down)
    TextView tvConfirmTemplateDown;
    @BindView(R.id.iv_upload_handle_settle_authority_tip)
    ImageView ivUploadHandleSettleAuthorityTip;
    @BindView(R.id.ll_upload_handle_settle_authority_tip)
    LinearLayout llUploadHandleSettleAuthorityTip;
    @BindView(R.id.tv_settle_authority_template_down)
    TextView tvSettleAuthorityTemplateDown;
    @BindView(R.id.upload_settle_authority_iv)
    ImageView uploadSettleAuthorityIv;
    @BindView(R.id.upload_settle_authority_close_iv)
    ImageView uploadSettleAuthorityCloseIv;
    @BindView(R.id.upload_settle_authority_ll)
    LinearLayout uploadSettleAuthorityLl;
    @BindView(R.id.ll_handle_settle_authority_block)
    LinearLayout llHandleSettleAuthorityBlock;
    @BindView(R.id.upload_handle_settle_authority_iv)
    ImageView uploadHandleSettleAuthorityIv;
    @BindView(R.id.upload_handle_settle_authority_close_iv)
    ImageView uploadHandleSettleAuthorityCloseIv;
    @BindView(R.id.ll_not_legal_person_card_info)
    LinearLayout llNotLegalPersonCardInfo;
    @BindView(R.id.upload_store_top_iv)
    ImageView uploadStoreTopIv;
    @BindView(R.id.upload_store_top_close_iv)
    ImageView uploadStoreTopCloseIv;
    @BindView(R.id.upload_store_top_ll)
    LinearLayout uploadStoreTopLl;

    /**
     * Submit-wait dialog, set by showCommitDialog and cleared by hideCommitDialog; a non-null
     * value stops a second dialog from being created.
     */
    private IOSLoadingDialog iosLoadingDialog;

    /**
     * Fetched on first use by hindSoftInput and reused afterward.
     */
    private InputMethodManager imm;
    /**
     * Expanded state of the three collapsible sections. Each header click flips its flag, so taps
     * alternate between collapse and expand.
     */
    private boolean businessLicenseExpend = true;
    private boolean storeLegalExpend = true;
    private boolean storeSettlementExpend = true;
    private String businessLicenseImageUrl;//营业执照图片
    private String bankCardUrl;//银行卡图片链接
    private String openingPermitImageUrl;//开户许可证图片链接
    private String cardPositiveImageUrl;//法人身份证正面图片链接
    private String cardSideImageUrl;//法人身份证反面图片链接
    /**
     * Sent as memberType. Personal mode also sets 3, so the virtualType value in the payload, not
     * this field, tells personal mode from individual business.
     */
    private int businessAccessType = 2;//经营类型[2 - 企业， 3 - 个体]
    /**
     * Sent as accountType. It also decides whether the bank card, opening permit and corporate
     * account rows show. Only the settlement status setters, updateData and the reset branch in
     * getSupplierRegistrationInfo set it.
     */
    private int merchantSettlementType = 2;//商家结算账户类型[1 - 对公， 2 - 对私]
    /**
     * Snapshot fields filled by getInputData or getPersonalInputData just before checkData, and
     * read by the request builders. Both readers write the settlement, ID and phone fields, so
     * whichever ran last wins. updateData and updatePersonalData also fill them from the server.
     */
    private String businessLicenseCode;//营业执照号
    private String businessLicenseName;//营业执照名称
    private String storeLegalUserName;//存储法人姓名
    private String storeLegalCardNum;//存储法人身份证号
    private String storeLegalPhone;//存储法人电话号码
    private String storeSettlementName;//存储结算名字
    private String storeSettlementAccount;//存储结算卡号
    private String storeSettlementBankNum;//存储结算人行号
    private String storeSettlementBankName;//存储结算人银行
    /**
     * Holds the template URL when a download starts. On the non-copy sharing path it then holds
     * the downloaded file's absolute path.
     */
    private String mDownLoadPath;
    /**
     * Corporate account number. It comes from the server, from opening-permit OCR, from
     * corpCardNoEt while that row is visible, or from the settlement account when settlement is
     * public. It is sent only when non-empty.
     */
    private String corpCardNo;
    /**
     * Title for the shared template file, set when the download finishes.
     */
    private String mainTitle;
    private String confirmLetterImg;//确认函
    private String handleConfirmLetterImg;//手持法人身份证和确认函的照片
    /**
     * Registration kind reported by the server. updateData stores it, picks personal mode when it
     * is 2, and in that case skips the settlement default.
     */
    private int virtualType;//虚拟类型【1：企业注册 2：个人注册】

    /**
     * Request codes name an image slot end to end. They go to the picker as the activity request
     * code and come back through onActivityResult to uploadPic, updatePicture, ocrPicHandle and
     * orcUpload. They must stay distinct from each other and from REQEUEST_SEARCH_BANK_CODE,
     * because onActivityResult switches on them.
     */
    public static final int COLLECTION_REQUEST_BUSINESS_LICENSE = 1001;//营业执照
    public static final int COLLECTION_REQUEST_CARD_POSITIVE = 1002;//身份证正面
    public static final int COLLECTION_REQUEST_CARD_SIDE = 1003;//身份证反面
    public static final int COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO = 1004;//开户许可证
    public static final int COLLECTION_REQUEST_BANK_CARD_PHOTO = 1005;//结算人银行卡正面照片

    /**
     * Personal-form codes write the same URL fields as their company counterparts (bankCardUrl,
     * cardPositiveImageUrl, cardSideImageUrl) but refresh only the personal image views.
     */
    public static final int COLLECTION_REQUEST_PERSONAL_BANK_CARD = 5001;//个人结算人银行卡正面照片
    public static final int COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE = 5002;//个人身份证正面
    public static final int COLLECTION_REQUEST_PERSONAL_CARD_SIDE = 5003;//个人身份证反面
    public static final int COLLECTION_REQUEST_PERSONAL_CONFIRMLETTER = 5004;//个人确认函
    public static final int COLLECTION_REQUEST_PERSONAL_HANDLE_CONFIRMLETTER = 5005;//个人手持确认证件
    /**
     * Request code for the bank search screen, used by both the company and the personal lookup
     * link.
     */
    public static final int REQEUEST_SEARCH_BANK_CODE = 9027;
    /**
     * Which date field the next timeChoose callback fills: 1 is licence validity, 2 is legal ID
     * validity, 3 is personal ID validity. showDateDialog sets it before opening the picker.
     */
    private int currentTimeType;
    /**
     * WeChat API handle created in onCreate; used to check the installed version and to send the
     * template file share.
     */
    private IWXAPI api;

    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the views exist.
     * isRegister is read before initView, which uses it to show or hide the draft button.
     * Listeners are wired before getSupplierRegistrationInfo, so checkbox changes made by the
     * server reply run the status setters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_collection_yisheng);
        ButterKnife.bind(this);
        showIvMenu(true, false, "提交入网资料");
        setToolbarColor(R.color.color_fedb01);
        setStatusBarColor(this, R.color.color_fedb01);
        getTvTitle().setTypeface(Typeface.DEFAULT_BOLD);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        setNavBarColor(getWindow());

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // The preview library's image loader is set here, before showBigPic can open
        // ImageLookActivity.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        Bundle extras = getIntent().getExtras();
        // Only an explicit true extra turns on registration mode. Without it the screen edits an
        // existing registration and submits through payChannelResubmitRegistration.
        if (extras != null && extras.containsKey("isRegister")) {//是否是注册流程
            isRegister = extras.getBoolean("isRegister");
        }
        initView();
        initClickListener();
        getSupplierRegistrationInfo();
    }

    /**
     * Runs before initClickListener, so checking businessCompanyCb here fires no listener.
     * setBusinessCompanyStatus does not run, and merchantSettlementType keeps its field default of
     * 2 until the user or the server reply changes it.
     */
    private void initView() {
        businessAccessType = 2;
        businessCompanyCb.setChecked(true);
        businessPersonCb.setChecked(false);
        personalCb.setChecked(false);
        showCompanyUi();
        if (isRegister) {//注册情况下，可以保存草稿
            btnDraftCollection.setVisibility(View.VISIBLE);
        } else {//未注册情况下，只能修改
            btnDraftCollection.setVisibility(View.GONE);
        }
    }


    /**
     * Also decides what the submit confirmation sends: payChannelRegistration(2) when true,
     * payChannelResubmitRegistration otherwise. querySupplierRegistrationState turns it on by
     * starting a new instance with the extra set to true.
     */
    private boolean isRegister = false;//是否是注册流程，true表示是入网注册流程

    private void initClickListener() {
        // Registers this activity as the ITimeChoose callback, so the picker opened by
        // showDateDialog reports back to timeChoose.
        setTimeSelectListener(this);
        //营业执照信息展开隐藏
        storeBusinessLicenseInfoExpendLl.setOnClickListener(view -> {
            if (businessLicenseExpend) {
                businessLicenseExpend = false;
                AnimUtil.collapse(storeBusinessLicenseInfoLl);
                storeBusinessLicenseInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeBusinessLicenseInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                businessLicenseExpend = true;
                AnimUtil.expand(storeBusinessLicenseInfoLl);
            }
        });

        //法人信息展开隐藏
        storeLegalInfoExpendLl.setOnClickListener(view -> {
            if (storeLegalExpend) {
                storeLegalExpend = false;
                AnimUtil.collapse(storeLegalInfoLl);
                storeLegalInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeLegalInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                storeLegalExpend = true;
                AnimUtil.expand(storeLegalInfoLl);
            }
        });
        //结算信息展开隐藏
        storeSettlementInfoExpendLl.setOnClickListener(view -> {
            if (storeSettlementExpend) {
                storeSettlementExpend = false;
                AnimUtil.collapse(storeSettlementInfoLl);
                storeSettlementInfoExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                storeSettlementInfoExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                storeSettlementExpend = true;
                AnimUtil.expand(storeSettlementInfoLl);
            }
        });
        //营业方式
        businessPersonCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setBusinessPersonStatus();
                showCompanyUi();
            }
        });

        businessCompanyCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setBusinessCompanyStatus();
                showCompanyUi();
            }
        });
        // Personal mode switches to the personal layout, which hides the legal-person and
        // settlement sections.
        personalCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setPersonalStatus();
                showPersonalUi();
            }
        });

        //营业执照有效期
        businessLicenseValidityTv.setOnClickListener(view -> {
            // Type 1 targets the business licence range held in mBusinessLicenseStartTime and
            // mBusinessLicenseEndTime.
            showDateDialog(1);
        });

        //法人有效期
        storeLegalCardValidityTv.setOnClickListener(view -> {
            // Type 2 targets the legal ID range, which shares mLegalCardStartTime and
            // mLegalCardEndTime with the personal ID range.
            showDateDialog(2);
        });
        //对公账户
        storeSettlementPublicCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking one settlement box makes its status setter uncheck the other. That uncheck
            // reaches the other box's listener with false and is ignored.
            if (isChecked) {
                setStoreSettlementPublicStatus();
            }
        });
        //对私账户
        storeSettlementPrivateCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setStoreSettlementPrivateStatus();
            }
        });

        tvQueryHanghao.setOnClickListener(v -> {
            // Opens the bank search for a result. onActivityResult writes the chosen bank name and
            // number into the company fields or the personal fields, depending on which type box
            // is checked.
            gotoActivity(this, SearchBankNameActivity.class, true, REQEUEST_SEARCH_BANK_CODE);
        });
        //点击上传营业执照
        uploadBusinessLicenseIv.setOnClickListener(v -> {
            // A slot that already has a URL opens the preview instead of the picker, so the user
            // must clear it with the close icon before choosing a new image.
            if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                showBigPic(businessLicenseImageUrl, uploadBusinessLicenseIv);
            } else {
                photo(COLLECTION_REQUEST_BUSINESS_LICENSE);
            }
        });

        //点击清除营业执照
        uploadBusinessLicenseCloseIv.setOnClickListener(v -> {
            // Clearing sets the URL to an empty string. The next tap then opens the picker, and
            // payChannelRegistration leaves businessLicenseImg out. Text already filled by OCR
            // stays in place.
            businessLicenseImageUrl = "";
            uploadBusinessLicenseCloseIv.setVisibility(View.GONE);
            uploadBusinessLicenseIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        uploadBankCardIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl, uploadBankCardIv);
            } else {
                photo(COLLECTION_REQUEST_BANK_CARD_PHOTO);
            }
        });
        // Clearing this slot also empties the URL behind the personal bank card slot, since both
        // use bankCardUrl, but the personal image view keeps its picture.
        uploadBankCardCloseIv.setOnClickListener(v -> {
            bankCardUrl = "";
            uploadBankCardCloseIv.setVisibility(View.GONE);
            uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        //点击开户许可证
        uploadOpeningPermitIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                showBigPic(openingPermitImageUrl, uploadOpeningPermitIv);
            } else {
                photo(COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO);
            }
        });
        // Clearing the opening permit leaves corpCardNo and the settlement account as an earlier
        // OCR filled them.
        uploadOpeningPermitCloseIv.setOnClickListener(v -> {
            openingPermitImageUrl = "";
            uploadOpeningPermitCloseIv.setVisibility(View.GONE);
            uploadOpeningPermitIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        //点击拍照法人正面
        cardPositiveRl.setOnClickListener(v -> {
            // The whole card frame is the tap target. The preview zooms from cardPositiveIv's
            // on-screen bounds.
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            } else {
                photo(COLLECTION_REQUEST_CARD_POSITIVE);
            }

        });

        //点击拍照法人反面
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl, cardSideIv);
            } else {
                photo(COLLECTION_REQUEST_CARD_SIDE);
            }
        });
        //清空法人照片并显示摄像头相关
        cardPositiveCameraCloseIv.setOnClickListener(view -> {
            // Restores the camera overlay and the default card art so the slot looks empty again.
            // The matching personal slot keeps its image, although it shares the URL field.
            cardPositiveImageUrl = "";
            cardPositiveCameraIv.setVisibility(View.VISIBLE);
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
            cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        cardSideCameraCloseIv.setOnClickListener(view -> {
            cardSideImageUrl = "";
            cardSideCameraIv.setVisibility(View.VISIBLE);
            cardSideCameraCloseIv.setVisibility(View.GONE);
            cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        //初始化个人身份监听
        initPersonalListener();
        //草稿
        btnDraftCollection.setOnClickListener(v -> {
            // The personal reader runs only when personal mode is both visible and chosen;
            // otherwise the company reader runs. checkData(true) then saves without validation.
            if (llPersonalCheckCb.getVisibility() == View.VISIBLE && personalCb.isChecked()) {
                getPersonalInputData();
            } else {
                getInputData();
            }

            checkData(true);
        });

        //注册
        btnSubmitCollection.setOnClickListener(v -> {
            // Same reader choice as the draft button, followed by full validation in
            // checkData(false).
            if (llPersonalCheckCb.getVisibility() == View.VISIBLE && personalCb.isChecked()) {
                getPersonalInputData();
            } else {
                getInputData();
            }
            checkData(false);
        });
    }

    private void initPersonalListener() {
        // Every focus loss looks up the bank number from the current text, even when that text is
        // empty or unchanged. The reply overwrites bankHangNoEt.
        settleBankNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {//失去焦点时查询行号
            @Override
            public void onFocusChange(View view, boolean hasFocus) { //hasFocus 焦点有无标识  false,失去焦点
                if (!hasFocus) {
                    String bankName = settleBankNameEt.getText().toString().trim();
                    payChannelBankNo(bankName);
                }
            }
        });
        //点击上传银行卡
        personal_uploadBankCardIv.setOnClickListener(v -> {
            // Shares bankCardUrl with the company bank card slot, so a card uploaded in either
            // mode makes this tap open the preview.
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl, personal_uploadBankCardIv);
            } else {
                photo(COLLECTION_REQUEST_PERSONAL_BANK_CARD);
            }
        });

        //点击清除银行卡
        personal_uploadBankCardCloseIv.setOnClickListener(v -> {
            bankCardUrl = "";
            personal_uploadBankCardCloseIv.setVisibility(View.GONE);
            personal_uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        //点击拍照法人正面
        personal_cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl, personal_cardPositiveIv);
            } else {
                photo(COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE);
            }

        });

        //点击拍照法人反面
        personal_cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl, personal_cardSideIv);
            } else {
                photo(COLLECTION_REQUEST_PERSONAL_CARD_SIDE);
            }
        });
        //清空法人照片并显示摄像头相关
        personal_cardPositiveCameraCloseIv.setOnClickListener(view -> {
            // Personal copies of the ID clear handlers. They reset the shared URL fields but only
            // the personal views.
            cardPositiveImageUrl = "";
            personal_cardPositiveCameraIv.setVisibility(View.VISIBLE);
            personal_cardPositiveCameraCloseIv.setVisibility(View.GONE);
            personal_cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        personal_cardSideCameraCloseIv.setOnClickListener(view -> {
            cardSideImageUrl = "";
            personal_cardSideCameraIv.setVisibility(View.VISIBLE);
            personal_cardSideCameraCloseIv.setVisibility(View.GONE);
            personal_cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        //确认函
        uploadConfirmLetterIv.setOnClickListener(v -> {
            // Confirmation letter slots are never sent to OCR, because ocrPicHandle has no case
            // for their codes.
            if (!TextUtils.isEmpty(confirmLetterImg)) {
                showBigPic(confirmLetterImg, uploadConfirmLetterIv);
            } else {
                photo(COLLECTION_REQUEST_PERSONAL_CONFIRMLETTER);
            }
        });
        uploadConfirmLetterCloseIv.setOnClickListener(v -> {
            confirmLetterImg = "";
            uploadConfirmLetterCloseIv.setVisibility(View.GONE);
            uploadConfirmLetterIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        //点击经营人手持确认函
        uploadHandleLetterIv.setOnClickListener(v -> {
            // Photo of the operator holding the confirmation letter; checkData requires it in
            // personal mode.
            if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
                showBigPic(handleConfirmLetterImg, uploadHandleLetterIv);
            } else {
                photo(COLLECTION_REQUEST_PERSONAL_HANDLE_CONFIRMLETTER);
            }
        });

        personalQueryHanghaoTv.setOnClickListener(v -> {
            // Same bank search as the company link; the result lands in the personal fields when
            // personalCb is checked.
            gotoActivity(this, SearchBankNameActivity.class, true, REQEUEST_SEARCH_BANK_CODE);
        });

        //清除经验人手持确认函
        upLoadHandleLetterCloseIv.setOnClickListener(v -> {
            handleConfirmLetterImg = "";
            upLoadHandleLetterCloseIv.setVisibility(View.GONE);
            uploadHandleLetterIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        personalCardValidityDateEt.setOnClickListener(v -> {
            // Type 3 writes the shared legal ID range and shows it in the personal date field.
            showDateDialog(3);
        });
        tvConfirmTemplateDown.setOnClickListener(v -> {
            String url = "https://downloads.example/test/%E7%A1%AE%E8%AE%A4%E5%87%BD.doc";
            // mDownLoadPath keeps this URL until the download finishes and the listener may
            // replace it with the local file path.
            mDownLoadPath = url;
            dowloadAudioFile(url, this);
        });
    }




    /**
     * Used for enterprise and individual business alike. It does not touch the settlement
     * checkboxes, so rows shown or hidden by the status setters keep their visibility.
     */
    private void showCompanyUi() {
        tvStoreBusinessLicenseInfoTitle.setText("商户营业执照信息");
        topCompanyLayout.setVisibility(View.VISIBLE);
        topPersonalLayout.setVisibility(View.GONE);
        storeSettlementInfo.setVisibility(View.VISIBLE);
        storeLegalInfo.setVisibility(View.VISIBLE);

    }

    /**
     * Only hides sections; values already typed into the company form stay in their views.
     */
    private void showPersonalUi() {
        tvStoreBusinessLicenseInfoTitle.setText("商户入网信息");
        topCompanyLayout.setVisibility(View.GONE);
        topPersonalLayout.setVisibility(View.VISIBLE);
        storeSettlementInfo.setVisibility(View.GONE);
        storeLegalInfo.setVisibility(View.GONE);

    }

    /**
     * 获取企业/个体输入的数据
     */
    private void getInputData() {
        //营业执照信息
        businessLicenseCode = businessLicenseCodeEt.getText().toString().trim();
        // Values are trimmed and cached here because checkData and the request builders read these
        // fields, not the views.
        businessLicenseName = businessLicenseNameEt.getText().toString().trim();
        //法人信息
        storeLegalUserName = storeLegalUserNameTv.getText().toString().trim();
        storeLegalCardNum = storeLegalCardNumTv.getText().toString().trim();
        storeLegalPhone = storeLegalPhoneTv.getText().toString().trim();
        //结算信息
        storeSettlementName = storeSettlementNameTv.getText().toString().trim();
        storeSettlementAccount = storeSettlementAccountTv.getText().toString().trim();
        storeSettlementBankNum = storeSettlementBankNumTv.getText().toString().trim();
        storeSettlementBankName = storeSettlementBankNameTv.getText().toString().trim();
    }

    /**
     * Writes the same fields as getInputData. The licence fields and storeLegalUserName are left
     * as they were, so values cached earlier still go into the payload when non-empty.
     */
    private void getPersonalInputData() {
        storeSettlementName = accountNameEt.getText().toString().trim();
        storeLegalCardNum = personalCardNumberEt.getText().toString().trim();
        storeLegalPhone = personalPhoneNumberEt.getText().toString().trim();
        storeSettlementAccount = bankCardEt.getText().toString().trim();
        storeSettlementBankNum = bankHangNoEt.getText().toString().trim();
        storeSettlementBankName = settleBankNameEt.getText().toString().trim();

    }

    /**
     * 草稿，或者注册提交的主要校验点，区分isSubmit
     *
     * @param isSubmit true: 草稿 false:提交注册
     */
    private void checkData(boolean isSubmit) {
        // isSubmit true means draft: there is no validation and payChannelRegistration(1) is sent
        // at once. False runs the checks below, stops at the first failure with a toast, and then
        // asks for confirmation.
        if (!isSubmit) {
            // All three boxes can be unchecked, because tapping a checked box clears it and no
            // listener restores it.
            if (!businessCompanyCb.isChecked() && !businessPersonCb.isChecked() && !personalCb.isChecked()) {
                ToastUtil.show(this, "请选择经营类型！");
                return;
            }
            // Company and individual-business checks run in this order: licence image, number,
            // name, validity, settlement type, settlement name, account, bank number, bank name,
            // legal name, ID number, ID validity, phone.
            if (businessCompanyCb.isChecked() || businessPersonCb.isChecked()) {//不是个人情况下才进行以下校验
                if (TextUtils.isEmpty(businessLicenseImageUrl)) {
                    ToastUtil.show(this, "请上传营业执照！");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseCode)) {
                    ToastUtil.show(this, "请输入营业执照号！");
                    return;
                }
                if (TextUtils.isEmpty(businessLicenseName)) {
                    ToastUtil.show(this, "请输入商户注册名称！");
                    return;
                }
                // The date fields start as empty strings, so an untouched range fails here.
                // timeChoose, OCR or the server reply set them.
                if (TextUtils.isEmpty(mBusinessLicenseStartTime) || TextUtils.isEmpty(mBusinessLicenseEndTime)) {
                    ToastUtil.show(this, "请选择营业执照有效期！");
                    return;
                }

                if (!storeSettlementPrivateCb.isChecked() && !storeSettlementPublicCb.isChecked()) {
                    ToastUtil.show(this, "请选择结算账户类型！");
                    return;
                }

                if (TextUtils.isEmpty(storeSettlementName)) {
                    ToastUtil.show(this, "请输入结算户名！");
                    return;
                }
                if (TextUtils.isEmpty(storeSettlementAccount)) {
                    ToastUtil.show(this, "请输入结算账号！");
                    return;
                }
                if (TextUtils.isEmpty(storeSettlementBankNum)) {
                    ToastUtil.show(this, "请输入结算行号！");
                    return;
                }
                if (TextUtils.isEmpty(storeSettlementBankName)) {
                    ToastUtil.show(this, "请输入结算银行！");
                    return;
                }
                if (TextUtils.isEmpty(storeLegalUserName)) {
                    ToastUtil.show(this, "请输入法人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(storeLegalCardNum)) {
                    ToastUtil.show(this, "请输入法人身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)) {
                    ToastUtil.show(this, "请选择法人身份证有效期！");
                    return;
                }
                if (TextUtils.isEmpty(storeLegalPhone)) {
                    ToastUtil.show(this, "请输入手机号！");
                    return;
                }
                // The corporate account is read from its view only at this point, and only while
                // the row is visible.
                if (corpCardNoLl.getVisibility() == View.VISIBLE) {
                    corpCardNo = corpCardNoEt.getText().toString().trim();
                    if (TextUtils.isEmpty(corpCardNo)) {
                        ToastUtil.show(this, "请填写企业对公账号！");
                        return;
                    }
                }
                // For public settlement the corporate account equals the settlement account. With
                // account 123456, corpCardNo becomes 123456 and is sent as both accountCardNo and
                // corpCardNo, replacing any OCR or server value.
                if (merchantSettlementType == 1) {
                    corpCardNo = storeSettlementAccount;
                }
            }

            // Personal checks require name, card number, bank name, bank number, ID number, ID
            // validity, phone and both confirmation letter photos. The ID card and bank card
            // photos are not checked here.
            if (llPersonalCheckCb.getVisibility() == View.VISIBLE && personalCb.isChecked()) {
                if (TextUtils.isEmpty(storeSettlementName)) {
                    ToastUtil.show(this, "请输入姓名！");
                    return;
                }
                if (TextUtils.isEmpty(storeSettlementAccount)) {
                    ToastUtil.show(this, "请输入银行卡号！");
                    return;
                }

                if (TextUtils.isEmpty(storeSettlementBankName)) {
                    ToastUtil.show(this, "请输入结算银行！");
                    return;
                }
                if (TextUtils.isEmpty(storeSettlementBankNum)) {
                    ToastUtil.show(this, "请输入结算行号！");
                    return;
                }
                if (TextUtils.isEmpty(storeLegalCardNum)) {
                    ToastUtil.show(this, "请输入身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)) {
                    ToastUtil.show(this, "请选择法人身份证有效期！");
                    return;
                }
                if (TextUtils.isEmpty(storeLegalPhone)) {
                    ToastUtil.show(this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(confirmLetterImg)) {
                    ToastUtil.show(this, "请上传确认函！");
                    return;
                }
                if (TextUtils.isEmpty(handleConfirmLetterImg)) {
                    ToastUtil.show(this, "请上传经营人手持确认函照片！");
                    return;
                }
            }
            // Sending waits for confirmation. The cancel button only closes the dialog and leaves
            // the cached fields as they were read.
            SelectDialog.show(this, "提交确认", "请仔细核对入网信息与证件是否相符",
                    "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Registration mode sends operateType 2; edit mode uses the resubmit
                            // endpoint, which has no draft variant.
                            if (isRegister) {//注册
                                payChannelRegistration(2);
                            } else {//修改
                                payChannelResubmitRegistration();
                            }
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            // Draft path: whatever was cached is sent, and payChannelRegistration leaves out the
            // empty fields.
            payChannelRegistration(1);
        }

    }

    //个体户类型
    private void setBusinessPersonStatus() {
        // Individual business defaults to private settlement. setChecked(true) on an unchecked
        // private box fires its listener at once, so setStoreSettlementPrivateStatus runs before
        // the test below: it clears the account fields and copies in the legal name. If the box
        // was already checked, nothing fires and the fields are kept.
        businessAccessType = 3;
        businessCompanyCb.setChecked(false);
        personalCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
            uploadOpeningPermitLl.setVisibility(View.GONE);
        }
    }

    /**
     * Personal mode also uses member type 3. personalCb is already checked when this runs from its
     * listener, so that call fires nothing.
     */
    private void setPersonalStatus() {
        businessAccessType = 3;
        businessCompanyCb.setChecked(false);
        personalCb.setChecked(true);
        businessPersonCb.setChecked(false);
    }

    /**
     * Checking the public box runs setStoreSettlementPublicStatus synchronously when the box was
     * unchecked, which sets merchantSettlementType to 1 before the test below. The test then shows
     * or hides the bank card and corporate account rows by the current type.
     */
    private void setBusinessCompanyStatus() {

        businessAccessType = 2;
        businessPersonCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);
        personalCb.setChecked(false);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
            corpCardNoLl.setVisibility(View.VISIBLE);
        } else {
            uploadBankCardLl.setVisibility(View.GONE);
            corpCardNoLl.setVisibility(View.GONE);
        }
    }

    //对公账户
    private void setStoreSettlementPublicStatus() {
        // Copies the untrimmed licence name into the settlement name and clears the account, bank
        // name and bank number. If an opening permit is already uploaded, ocrPicHandle re-runs its
        // OCR, and setOrcData then writes the permit's corporate account into the settlement
        // account field.
        merchantSettlementType = 1;
        storeSettlementPrivateCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        uploadBankCardLl.setVisibility(View.GONE);
        String businessName = businessLicenseNameEt.getText().toString();
        storeSettlementNameTv.setText(businessName);
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");
        ocrPicHandle(COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO);
        storeLegalPhoneTitleTv.setText("法人手机号");
        storeLegalPhoneTv.setHint("请输入法人手机号");
        // An enterprise settling publicly needs no separate corporate account row, since checkData
        // copies the settlement account into corpCardNo.
        if (businessAccessType == 2) {
            corpCardNoLl.setVisibility(View.GONE);
        }
    }

    //对私账户
    private void setStoreSettlementPrivateStatus() {
        // Copies the untrimmed legal name into the settlement name and clears the account fields.
        // The corporate account row is hidden here; setOrcData shows it again for private
        // settlement after a permit OCR, and updateData shows it for enterprise private.
        merchantSettlementType = 2;
        storeSettlementPublicCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        uploadBankCardLl.setVisibility(View.VISIBLE);
        corpCardNoLl.setVisibility(View.GONE);
        String legalName = storeLegalUserNameTv.getText().toString();
        storeSettlementNameTv.setText(legalName);
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");
        //企业对私账户法人手机号显示银行预留手机号
        storeLegalPhoneTitleTv.setText("手机号(银行卡预留手机号)");
        storeLegalPhoneTv.setHint("请输入银行卡预留手机号");
    }

    /**
     * @param type 1为营业执照有效期，2为法人身份证有效期，3为个人身份证有效期
     */
    private void showDateDialog(int type) {
        // Hides the keyboard first so it does not cover the picker, and records the target in
        // currentTimeType for timeChoose. The picker is seeded with the stored range converted
        // from yyyyMMdd to yyyy-MM-dd, or with today for both ends when either stored date is
        // empty.
        hindSoftInput();
        if (type == 1) {
            currentTimeType = type;
            if (!TextUtils.isEmpty(mBusinessLicenseStartTime) && !TextUtils.isEmpty(mBusinessLicenseEndTime)) {
                //初始化传值年月日日期
                initCustomTimePicker9(DateUtils.parseServerTime(mBusinessLicenseStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mBusinessLicenseEndTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            } else {
                // Today's date, built from the current epoch seconds as a string and formatted by
                // timeStamp2Date.
                String beginTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                //初始化传值年月日日期
                initCustomTimePicker9(DateUtils.parseServerTime(beginTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            }
        } else if (type == 2 || type == 3) {
            currentTimeType = type;
            if (!TextUtils.isEmpty(mLegalCardStartTime) && !TextUtils.isEmpty(mLegalCardEndTime)) {
                //初始化传值年月日日期
                initCustomTimePicker9(DateUtils.parseServerTime(mLegalCardStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mLegalCardEndTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            } else {
                String beginTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                //初始化传值年月日日期
                initCustomTimePicker9(DateUtils.parseServerTime(beginTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            }
        }
    }


    /**
     * 拍照
     */
    private void photo(int requestCode) {
        // Hides the keyboard, then offers camera (index 0) or gallery (index 1). The request code
        // passes through unchanged so the result reaches the right slot.
        hindSoftInput();
        BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, (text, index) -> {
            if (index == 0) {
                choosePic(true, requestCode);
            } else if (index == 1) {
                choosePic(false, requestCode);
            }
        }, true);


    }


    private void choosePic(boolean isCamera, int requestCode) {
        // Camera and storage permissions are asked for together. The picker opens only when they
        // are granted, and both denial paths show the same toast.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                // Single-image selection with compression on. onActivityResult reads
                // getCompressPath, so compression must stay enabled. isReturnEmpty lets the picker
                // finish with no image, which onActivityResult treats as nothing chosen.
                PictureSelector.create(AgentCollectionYiShengActivity.this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).theme(R.style.picture_default_style).isWeChatStyle(false).isUseCustomCamera(false).isPageStrategy(true).isWithVideoImage(true).isMaxSelectEnabledMask(true).maxSelectNum(1).minSelectNum(1).imageSpanCount(4).isReturnEmpty(true).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isOriginalImageControl(false).selectionMode(PictureConfig.SINGLE).previewImage(true).isCamera(isCamera).isZoomAnim(true).enableCrop(false).compress(true).synOrAsy(true).withAspectRatio(16, 9).freeStyleCropEnabled(false).showCropFrame(false).showCropGrid(false).openClickSound(true).cutOutQuality(90).minimumCompressSize(100).forResult(requestCode);
            }

            @Override
            public void onDenied() {
                Toasty.normal(AgentCollectionYiShengActivity.this, "拍照权限没有开启，请去设置开启相应的权限").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(AgentCollectionYiShengActivity.this, "拍照权限没有开启，请去设置开启相应的权限").show();
            }
        });
    }


    /**
     * Wraps the one URL in a list for the preview library and gives it the view's on-screen
     * rectangle, so the viewer can zoom out of the thumbnail. Without a URL it only shows a toast.
     */
    private void showBigPic(String picUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(picUrl)) {
            List<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(picUrl);
            thumbViewInfoList.add(thumbViewInfo);

            // The list holds exactly one entry here, so the bounds loop runs once.
            if (thumbViewInfoList.size() > 0) {
                for (int i = 0; i < thumbViewInfoList.size(); i++) {
                    Rect bounds = new Rect();
                    if (null != imageView) {
                        imageView.getGlobalVisibleRect(bounds);
                        thumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }

            if (thumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(this).to(ImageLookActivity.class).setData(thumbViewInfoList).setCurrentIndex(0).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Dot).start();
            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hindSoftInput() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (null == imm) {
            imm = (InputMethodManager) AgentCollectionYiShengActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm.isActive() && AgentCollectionYiShengActivity.this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(AgentCollectionYiShengActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 照片上传
     */
    private void uploadPic(String imagePathStr, int requestCode) {
        // The suffix runs from the last dot: /a/IMG_1.JPEG gives .jpeg, which is normalized to
        // .jpg. .jpg and .jpeg match in any letter case, .png only in lower case. Any other suffix
        // sends an empty fileBase64 and an empty fileSuffix.
        String fileSuffix = imagePathStr.substring(imagePathStr.lastIndexOf("."), imagePathStr.length()).toLowerCase();
        String fileBase64 = "";
        if (fileSuffix.equals(".jpg") || imagePathStr.substring(imagePathStr.lastIndexOf("."), imagePathStr.length()).toLowerCase().equals(".jpeg")) {
            fileSuffix = ".jpg";
            Bitmap bitmap = BitmapFactory.decodeFile(imagePathStr);
            // The bitmap is scaled by BitmapUtil before Base64 encoding, so the upload does not
            // carry the file's original bytes.
            bitmap = BitmapUtil.scaleImageZeroEight(bitmap);
            fileBase64 = BitmapUtil.bitmapToBase64(bitmap);
        } else if (imagePathStr.substring(imagePathStr.lastIndexOf("."), imagePathStr.length()).equals(".png")) {
            fileSuffix = ".png";
            Bitmap bitmap = BitmapFactory.decodeFile(imagePathStr);
            bitmap = BitmapUtil.scaleImageZeroEight(bitmap);
            fileBase64 = BitmapUtil.bitmapToBase64(bitmap);
        } else {
            fileSuffix = "";
        }
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject dataObject = new JSONObject();
        dataObject.put("fileBase64", fileBase64);
        dataObject.put("fileSuffix", fileSuffix);

        paramsMap.put("data", dataObject);

        // The signature is computed while paramsMap holds only data, so sign must be added after
        // data and is not part of its own input. It uses type 1 and an empty token, while the
        // registration calls pass the access token.
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 1, "", true));
        String s = JSON.toJSONString(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The progress dialog opens before the request; success and error both close it.
        showProgressDialog();
        UrlUtils URL = new UrlUtils();
        OkGo.<String>post(UrlUtils.API_certificatesUpload, true, true, this).tag(UrlUtils.API_certificatesUpload).paramsObject(paramsMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = gatewayReturnBean.getData();
                    // A non-OK status, empty data or a missing imagePath ends silently: the slot
                    // stays empty and no OCR runs.
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK") || TextUtils.isEmpty(data)) {
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    if (null == jsonObject || !jsonObject.containsKey("imagePath")) {
                        return;
                    }
                    String imagePath = jsonObject.getString("imagePath");
                    if (TextUtils.isEmpty(imagePath)) {
                        return;
                    }
                    // updatePicture must run first. It stores the server path in the slot's URL
                    // field, and ocrPicHandle checks those fields before asking for OCR.
                    updatePicture(imagePath, requestCode);
                    ocrPicHandle(requestCode);
                } catch (Exception e) {
                    // Parse failures are printed and otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 商户入网与更新详情查询
     */
    private void getSupplierRegistrationInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();

        // Agents are identified by organId and sent to the organisation endpoint; other users are
        // identified by businessCode and sent to the housing endpoint. Every registration request
        // in this class uses the same split.
        if (CommonUtils.currentUserIsAgent()) {
            data.put("organId", getMechanismOrganSysNo());
        } else {
            data.put("businessCode", getOrganid());
        }

        paramsMap.put("data", data);
        // Signed with type 2 and the access token, after data is already in the map.
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true));

        UrlUtils URL = new UrlUtils();
        String url = "";
        if (CommonUtils.currentUserIsAgent()) {
            url = UrlUtils.API_organRegistrationDetail;
        } else {
            url = UrlUtils.API_housingRegistrationDetail;
        }
        // onStart shows the progress dialog, and onSuccess or onError closes it.
        OkGo.<String>post(url, true, true, this).tag(url).paramsObject(paramsMap).upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean obj = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String msg = obj.getMessage();
                int code = obj.getCode();
                // Code 2000 is then split by status: OK fills the form, and ERROR shows the
                // message and closes this screen on confirm. 99204 is treated as an expired login.
                // Any other code shows the server message.
                if (code == 2000) {
                    String loginDataJson = obj.getData();
                    if (obj.getStatus().equals("OK")) {
                        if (!StringUtils.isEmpty(loginDataJson)) {
                            RegistrationInfoDataBean.RegistrationInfoBean registrationInfoBean = JSON.parseObject(loginDataJson, RegistrationInfoDataBean.RegistrationInfoBean.class);
                            if (null != registrationInfoBean) {
                                int isEnablePersonRegister = registrationInfoBean.getIsEnablePersonRegister();
                                int virtualType = registrationInfoBean.getVirtualType();
                                // When personal registration is off and the stored kind is
                                // personal, the saved data is not shown. The form resets to
                                // enterprise with public settlement, and the personal row is
                                // hidden. These setChecked calls fire listeners only for boxes
                                // that change state, so setStoreSettlementPublicStatus runs only
                                // if public was unchecked.
                                if (isEnablePersonRegister == 0 && virtualType == 2) {//不允许个人入网时按企业处理
                                    businessAccessType = 2;//默认企业
                                    merchantSettlementType = 1;//默认对公账户
                                    businessCompanyCb.setChecked(true);
                                    businessPersonCb.setChecked(false);
                                    personalCb.setChecked(false);
                                    storeSettlementPublicCb.setChecked(true);
                                    llPersonalCheckCb.setVisibility(View.GONE);
                                    showCompanyUi();
                                } else {//回显注册信息
                                    // Otherwise every saved value, including one from a draft, is
                                    // written into the form.
                                    updateData(registrationInfoBean);
                                }
                            }
                        }
                    } else if (obj.getStatus().equals("ERROR")) {
                        MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n" + obj.getMessage(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AgentCollectionYiShengActivity.this.finish();
                            }
                        });
                    }
                } else if (code == 99204) {
                    WaitDialog.dismiss();
                    // On confirm: clears the login flag, closes all activities and opens the login
                    // screen.
                    MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);//清空登录状态
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(AgentCollectionYiShengActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else {
                    WaitDialog.dismiss();
                    MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }

    /**
     * 商户入网注册
     *
     * @param operateType 注册类型，1：草稿; 2：提交
     **/
    private void payChannelRegistration(int operateType) {
        // Each optional field is added only when non-empty, so a draft carries just what was
        // filled in. memberType, accountType, the two registration flags and operateType are
        // always sent.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();
        if (CommonUtils.currentUserIsAgent()) {
            data.put("organId", getMechanismOrganSysNo());
        } else {
            data.put("businessCode", getOrganid());
        }

        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            data.put("businessLicenseImg", businessLicenseImageUrl);//经营执照照片
        }

        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            data.put("faceImg", cardPositiveImageUrl);//法人身份证正面地址
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            data.put("backImg", cardSideImageUrl);//法人身份证反面地址
        }

        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            data.put("identityNo", storeLegalCardNum);//法人身份证号
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            data.put("startDate", mLegalCardStartTime);//法人身份证有效期开始时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            data.put("endDate", mLegalCardEndTime);//法人身份证有效期结束时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            data.put("establishDate", mBusinessLicenseStartTime);//营业执照有效期开始时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            data.put("validPeriod", mBusinessLicenseEndTime);//营业执照有效期结束时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(businessLicenseCode)) {
            data.put("licenseNo", businessLicenseCode);//营业执照编号
        }

        if (!TextUtils.isEmpty(businessLicenseName)) {
            data.put("companyName", businessLicenseName);//注册商户名称
        }

        if (!TextUtils.isEmpty(storeLegalUserName)) {
            data.put("legalPerson", storeLegalUserName);//法人名称
        }

        //经营类型商户会员类型[2 - 企业，3 - 个体]
        data.put("memberType", businessAccessType);
        if (!TextUtils.isEmpty(storeLegalPhone)) {
            data.put("legalPhone", storeLegalPhone);//法人手机号码
        }


        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            data.put("accountImg", openingPermitImageUrl);//开户许可证照片访问地址

        }
        if (!TextUtils.isEmpty(storeSettlementName)) {
            data.put("accountName", storeSettlementName);//结算户名
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            data.put("accountCardNo", storeSettlementAccount);//结算账号
        }
        if (!TextUtils.isEmpty(corpCardNo)) {
            data.put("corpCardNo", corpCardNo);//对公账号
        }

        // The bank card image key is added for private settlement or personal mode even when
        // bankCardUrl is empty or null.
        if (merchantSettlementType == 2 || personalCb.isChecked()) {
            data.put("accountCardImg", bankCardUrl);//个人结算卡照片访问地址
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            data.put("accountBankName", storeSettlementBankName);//开户行名称
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            data.put("accountBankNo", storeSettlementBankNum);//银行行号
        }


        //商户结算账户类型[1 - 对公， 2 - 对私]
        data.put("accountType", merchantSettlementType);

        // Both flags are sent as the fixed string 2 on every registration.
        data.put("registType", "2");
        data.put("registAccountType", "2");
        // The business-type boxes are exclusive, so at most one of these puts virtualType: 2 for
        // personal, 1 for enterprise or individual business. With no box checked, which only a
        // draft can reach, virtualType is left out.
        if (personalCb.isChecked()) {
            data.put("virtualType", "2");
        }
        if (businessCompanyCb.isChecked() || businessPersonCb.isChecked()) {
            data.put("virtualType", "1");
        }

        if (!TextUtils.isEmpty(confirmLetterImg)) {
            data.put("confirmLetterImg", confirmLetterImg);//个人入网确认函照片地址
        }

        if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
            data.put("holdConfirmLetterImg", handleConfirmLetterImg);//个人入网手持确认函照片地址
        }

        //提交或草稿 1：草稿; 2：提交
        data.put("operateType", operateType);

        paramsMap.put("data", data);
        // Signed after the payload is complete; a field put into data after this call would not be
        // covered by the signature.
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils URL = new UrlUtils();
        String url = "";
        if (CommonUtils.currentUserIsAgent()) {
            url = UrlUtils.API_organRegister;
        } else {
            url = UrlUtils.API_housingRegister;
        }
        // mapToBody builds the request body from the signed map, while uploadPic and orcUpload
        // serialize it themselves.
        OkGo.<String>post(url, true, true, this).tag(url).paramsObject(paramsMap).upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog follows operateType: a submit shows the commit dialog, a draft the
                // ordinary progress dialog. onStart, onSuccess and onError branch the same way, so
                // the dialog that opened is the one closed.
                if (operateType == 2) {//注册，修改
                    hideCommitDialog();
                } else {//草稿
                    dismissProgressDialog();
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String msg = gatewayReturnBean.getMessage();
                String status = gatewayReturnBean.getStatus();

                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    String loginDataJson = gatewayReturnBean.getData();
                    // Code 2000 with a non-OK status is a rejection. Its message is shown, and the
                    // screen stays open for corrections.
                    if (StringUtils.isEmpty(status) || !status.equals("OK")) {
                        MessageDialog.show(AgentCollectionYiShengActivity.this, "提示", msg, "确定", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        return;
                    }
                    // A saved draft closes the screen. An accepted submission shows the server
                    // message and queries the registration state, which decides the next screen.
                    if (operateType == 1) {
                        Toasty.normal(AgentCollectionYiShengActivity.this, "保存成功").show();
                        finish();
                    } else {
                        Toasty.normal(AgentCollectionYiShengActivity.this, msg).show();
                        querySupplierRegistrationState();
                    }

                } else if (code == 99204) {
                    MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);//清空登录状态
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(AgentCollectionYiShengActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else {
                    MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (operateType == 2) {
                    showCommitDialog();
                } else {
                    showProgressDialog();
                }

            }
        });
    }

    /**
     * Builds the same payload as payChannelRegistration, but with resubmitType instead of
     * registType and without operateType, and always uses the commit dialog. checkData chooses it
     * when isRegister is false.
     */
    private void payChannelResubmitRegistration() {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();

        if (CommonUtils.currentUserIsAgent()) {
            data.put("organId", getMechanismOrganSysNo());
        } else {
            data.put("businessCode", getOrganid());
        }
        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            data.put("businessLicenseImg", businessLicenseImageUrl);//经营执照照片
        }

        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            data.put("faceImg", cardPositiveImageUrl);//法人身份证正面地址
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            data.put("backImg", cardSideImageUrl);//法人身份证反面地址
        }

        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            data.put("identityNo", storeLegalCardNum);//法人身份证号
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            data.put("startDate", mLegalCardStartTime);//法人身份证有效期开始时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            data.put("endDate", mLegalCardEndTime);//法人身份证有效期结束时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            data.put("establishDate", mBusinessLicenseStartTime);//营业执照有效期开始时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            data.put("validPeriod", mBusinessLicenseEndTime);//营业执照有效期结束时间 yyyyMMdd
        }

        if (!TextUtils.isEmpty(businessLicenseCode)) {
            data.put("licenseNo", businessLicenseCode);//营业执照编号
        }

        if (!TextUtils.isEmpty(businessLicenseName)) {
            data.put("companyName", businessLicenseName);//注册商户名称
        }

        if (!TextUtils.isEmpty(storeLegalUserName)) {
            data.put("legalPerson", storeLegalUserName);//法人名称
        }

        //经营类型商户会员类型[2 - 企业，3 - 个体]
        data.put("memberType", businessAccessType);
        if (!TextUtils.isEmpty(storeLegalPhone)) {
            data.put("legalPhone", storeLegalPhone);//法人手机号码
        }


        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            data.put("accountImg", openingPermitImageUrl);//开户许可证照片访问地址

        }
        if (!TextUtils.isEmpty(storeSettlementName)) {
            data.put("accountName", storeSettlementName);//结算户名
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            data.put("accountCardNo", storeSettlementAccount);//结算账号
        }
        if (!TextUtils.isEmpty(corpCardNo)) {
            data.put("corpCardNo", corpCardNo);//对公账号
        }

        if (merchantSettlementType == 2 || personalCb.isChecked()) {
            data.put("accountCardImg", bankCardUrl);//个人结算卡照片访问地址
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            data.put("accountBankName", storeSettlementBankName);//开户行名称
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            data.put("accountBankNo", storeSettlementBankNum);//银行行号
        }


        //商户结算账户类型[1 - 对公， 2 - 对私]
        data.put("accountType", merchantSettlementType);
        // Fixed resubmission flags, sent as strings.
        data.put("resubmitType", "2");
        data.put("registAccountType", "2");
        if (personalCb.isChecked()) {
            data.put("virtualType", "2");
        }
        if (businessCompanyCb.isChecked() || businessPersonCb.isChecked()) {
            data.put("virtualType", "1");
        }

        if (!TextUtils.isEmpty(confirmLetterImg)) {
            data.put("confirmLetterImg", confirmLetterImg);//个人入网确认函照片地址
        }

        if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
            data.put("holdConfirmLetterImg", handleConfirmLetterImg);//个人入网手持确认函照片地址
        }

        paramsMap.put("data", data);
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true));
        UrlUtils URL = new UrlUtils();
        String url = "";
        if (CommonUtils.currentUserIsAgent()) {
            url = UrlUtils.API_organRegisterResubmit;
        } else {
            url = UrlUtils.API_housingRegisterResubmit;
        }
        OkGo.<String>post(url, true, true, this).tag(url).paramsObject(paramsMap).upRequestBody(mapToBody(paramsMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The commit dialog is closed before parsing, so it is gone even if parsing then
                // throws.
                hideCommitDialog();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String msg = gatewayReturnBean.getMessage();
                String status = gatewayReturnBean.getStatus();

                int code = gatewayReturnBean.getCode();
                if (code == 2000) {
                    String loginDataJson = gatewayReturnBean.getData();
                    if (StringUtils.isEmpty(status) || !status.equals("OK")) {
                        MessageDialog.show(AgentCollectionYiShengActivity.this, "提示", msg, "确定", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        return;
                    }
                    Toasty.normal(AgentCollectionYiShengActivity.this, msg).show();
                    // Success hands routing to the state query, as after a first registration.
                    querySupplierRegistrationState();

                } else if (code == 99204) {
                    MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);//清空登录状态
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(AgentCollectionYiShengActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else {
                    MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideCommitDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showCommitDialog();

            }
        });
    }


    /**
     * 商户入网与更新状态查询
     */
    private void querySupplierRegistrationState() {

        // Builds the JSON body here and sends sys-id, the access token and the user token as
        // explicit headers, instead of going through paramsObject and mapToBody.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();
        if (CommonUtils.currentUserIsAgent()) {
            data.put("organId", getMechanismOrganSysNo());
        } else {
            data.put("businessCode", getOrganid());
        }
        paramsMap.put("data", data);
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 2, getAuthorizationAccessToken(), true));

        String jsonData = JSON.toJSONString(paramsMap);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonData);

        UrlUtils URL = new UrlUtils();
        String url = "";
        if (CommonUtils.currentUserIsAgent()) {
            url = UrlUtils.API_getOrganRegistrationState;
        } else {
            url = UrlUtils.API_housingRegistrationState;
        }
        OkGo.<String>post(url, true, true, this).tag(url).upRequestBody(requestBody).headers("sys-id", "2017").headers("Authorization-accessToken", getAuthorizationAccessToken()).headers("user-token", OkGo.getuserToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                // Any exception in this block is swallowed without a message, leaving the user on
                // this screen.
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = gatewayReturnBean.getCode();
                    String msg = gatewayReturnBean.getMessage();
                    if (code == 2000) {
                        if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                            MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n" + msg);
                            return;
                        }

                        String data = gatewayReturnBean.getData();
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }

                        JSONObject object = JSONObject.parseObject(data);

                        if (null == object || !object.containsKey("easyPayVirtualState"))
                            return;
                        // State 0 starts a new instance of this screen in registration mode
                        // without finishing this one. State 4 opens the info screen and finishes
                        // this one. Other values leave the screen as it is.
                        int easyPayVirtualState = object.getInteger("easyPayVirtualState");
                        if (easyPayVirtualState == 0) {//未注册，进入注册流程
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isRegister", true);
                            gotoActivity(AgentCollectionYiShengActivity.this, AgentCollectionYiShengActivity.class, bundle);
                        } else if (easyPayVirtualState == 4) {//进入入网查看页面
                            gotoActivity(AgentCollectionYiShengActivity.this, AgentCollectionYishengInfoActivity.class);
                            AgentCollectionYiShengActivity.this.finish();
                        }
                    } else if (code == 99204) {
                        MessageDialog.show(AgentCollectionYiShengActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);//清空登录状态
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(AgentCollectionYiShengActivity.this, LoginMechanismActivity.class);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissProgressDialog();
                SelectDialog.show(AgentCollectionYiShengActivity.this, "", "\n网络连接超时！", "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry repeats the state query. Cancel
                        // logs out and returns to login.
                        dialog.dismiss();
                        querySupplierRegistrationState();

                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);//清空登录状态
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(AgentCollectionYiShengActivity.this, LoginMechanismActivity.class);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }
        });
    }


    /**
     * 回显 服务器获取的商户入网信息
     *
     * @param registrationInfoBean
     */
    private void updateData(RegistrationInfoDataBean.RegistrationInfoBean registrationInfoBean) {//更新注册信息界面
        // Checkbox changes come first because their listeners run the status setters, which clear
        // the settlement views. The saved text values are written afterward, so those clears do
        // not erase them.
        int isEnablePersonRegister = registrationInfoBean.getIsEnablePersonRegister();
        // Only an explicit 1 shows the personal row. Any other value hides it, which also makes
        // draft and submit use the company reader.
        llPersonalCheckCb.setVisibility(isEnablePersonRegister == 1 ? View.VISIBLE : View.GONE);
        virtualType = registrationInfoBean.getVirtualType();
        if (virtualType == 2) {//个人
            businessAccessType = 3;
            personalCb.setChecked(true);
            businessCompanyCb.setChecked(false);
            businessPersonCb.setChecked(false);
            showPersonalUi();
        } else {
            //经营类型商户会员类型[2 - 企业，3 - 个体]
            String memberType = registrationInfoBean.getMemberType();
            // Empty or 0 means no type was saved and falls back to enterprise: memberType 3 gives
            // individual business, while an empty string gives 2.
            if (!TextUtils.isEmpty(memberType) && !memberType.equals("0")) {
                businessAccessType = Integer.valueOf(memberType);
            } else {
                businessAccessType = 2;
            }
            // Values other than 2 and 3 leave all three boxes as they were but are still sent as
            // memberType.
            if (businessAccessType == 2) {//没有经营信息默认企业
                businessCompanyCb.setChecked(true);
                businessPersonCb.setChecked(false);
                personalCb.setChecked(false);
            } else if (businessAccessType == 3) {
                businessPersonCb.setChecked(true);
                businessCompanyCb.setChecked(false);
                personalCb.setChecked(false);
            }
            showCompanyUi();
        }

        //更新营业执照图片地址
        String businessLicenseImg = registrationInfoBean.getBusinessLicenseImg();
        if (!TextUtils.isEmpty(businessLicenseImg)) {
            businessLicenseImageUrl = businessLicenseImg;
            updatePicture(businessLicenseImg, COLLECTION_REQUEST_BUSINESS_LICENSE);
        }
        //更新营业执照编号
        String licenseNo = registrationInfoBean.getLicenseNo();
        if (!TextUtils.isEmpty(licenseNo)) {
            businessLicenseCode = licenseNo;
            businessLicenseCodeEt.setText(businessLicenseCode);
        }
        //更新注册商户名称
        String companyName = registrationInfoBean.getCompanyName();
        if (!TextUtils.isEmpty(companyName)) {
            businessLicenseName = companyName;
            businessLicenseNameEt.setText(businessLicenseName);
        }

        //更新营业执照有效期
        String establishDate = registrationInfoBean.getEstablishDate();
        String validPeriod = registrationInfoBean.getValidPeriod();
        // A range is taken only when both ends are present. Dates stay in yyyyMMdd for sending and
        // are displayed as yyyy-MM-dd: 20200101 and 20300101 show as 2020-01-01 至 2030-01-01.
        if (!TextUtils.isEmpty(establishDate) && !TextUtils.isEmpty(validPeriod)) {
            mBusinessLicenseStartTime = registrationInfoBean.getEstablishDate();
            mBusinessLicenseEndTime = registrationInfoBean.getValidPeriod();
            String mLegalCardStart = DateUtils.parseServerTime(registrationInfoBean.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd");
            String mLegalCardEnd = DateUtils.parseServerTime(registrationInfoBean.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd");
            businessLicenseValidityTv.setText(mLegalCardStart + " 至 " + mLegalCardEnd);
        }

        //法人身份证正面图片地址
        String faceImg = registrationInfoBean.getFaceImg();
        if (!TextUtils.isEmpty(faceImg)) {
            cardPositiveImageUrl = faceImg;
            updatePicture(cardPositiveImageUrl, COLLECTION_REQUEST_CARD_POSITIVE);
        }
        //法人身份证反面图片地址
        String backImg = registrationInfoBean.getBackImg();
        if (!TextUtils.isEmpty(backImg)) {
            cardSideImageUrl = backImg;
            updatePicture(cardSideImageUrl, COLLECTION_REQUEST_CARD_SIDE);
        }

        //更新法人姓名
        if (!TextUtils.isEmpty(registrationInfoBean.getLegalPerson())) {
            storeLegalUserName = registrationInfoBean.getLegalPerson();
            storeLegalUserNameTv.setText(storeLegalUserName);

        }
        //法人身份证号
        if (!TextUtils.isEmpty(registrationInfoBean.getIdentityNo())) {
            storeLegalCardNum = registrationInfoBean.getIdentityNo();
            storeLegalCardNumTv.setText(storeLegalCardNum);
        }

        String legalCardStartDate = registrationInfoBean.getStartDate();
        String legalCardEndDate = registrationInfoBean.getEndDate();

        if (!TextUtils.isEmpty(legalCardStartDate) && !TextUtils.isEmpty(legalCardEndDate)) {
            mLegalCardStartTime = registrationInfoBean.getStartDate();
            mLegalCardEndTime = registrationInfoBean.getEndDate();
            String mLegalCardStart = DateUtils.parseServerTime(registrationInfoBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String mLegalCardEnd = DateUtils.parseServerTime(registrationInfoBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            storeLegalCardValidityTv.setText(mLegalCardStart + " 至 " + mLegalCardEnd);
        }
        //法人手机号
        if (!TextUtils.isEmpty(registrationInfoBean.getLegalPhone())) {
            storeLegalPhone = registrationInfoBean.getLegalPhone();
            storeLegalPhoneTv.setText(storeLegalPhone);
        }

        //商户结算账户类型[1 - 对公， 2 - 对私]
        if (registrationInfoBean.getAccountType() != null) {
            merchantSettlementType = registrationInfoBean.getAccountType();
            if (registrationInfoBean.getAccountType() == 1) {//1对公 2 对私
                storeSettlementPublicCb.setChecked(true);
            } else if (registrationInfoBean.getAccountType() == 2) {
                storeSettlementPrivateCb.setChecked(true);
            }
        } else {//用户没有提交过注册信息接口 返回null
            if (businessAccessType == 2) {//企业默认结算账户类型是对公
                merchantSettlementType = 1;
                storeSettlementPublicCb.setChecked(true);
            } else if (businessAccessType == 3 && virtualType != 2) {//个体户默认对私账户，个人不需要结算账户信息
                merchantSettlementType = 2;
                storeSettlementPrivateCb.setChecked(true);
            }

        }
        // Shows the company bank card row for private settlement; nothing in updateData hides it.
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
        }
        //更新结算账户名称
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountName())) {
            storeSettlementName = registrationInfoBean.getAccountName();
            storeSettlementNameTv.setText(storeSettlementName);
        }

        //更新结算账户号
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountCardNo())) {
            storeSettlementAccount = registrationInfoBean.getAccountCardNo();
            storeSettlementAccountTv.setText(storeSettlementAccount);
        }
        //更新结算账户行号
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountBankNo())) {
            storeSettlementBankNum = registrationInfoBean.getAccountBankNo();
            storeSettlementBankNumTv.setText(storeSettlementBankNum);
        }
        //更新开户银行
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountBankName())) {
            storeSettlementBankName = registrationInfoBean.getAccountBankName();
            storeSettlementBankNameTv.setText(storeSettlementBankName);
        }
        //更新开户许可证
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountImg())) {
            // The opening permit row is made visible whenever a permit image exists, whatever the
            // settlement type.
            openingPermitImageUrl = registrationInfoBean.getAccountImg();
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
            updatePicture(openingPermitImageUrl, COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO);
        }

        // Shown in the company bank card slot; updatePersonalData shows the same image in the
        // personal slot.
        String corpCardImg = registrationInfoBean.getAccountCardImg();
        if (!TextUtils.isEmpty(corpCardImg)) {
            bankCardUrl = corpCardImg;
            updatePicture(corpCardImg, COLLECTION_REQUEST_BANK_CARD_PHOTO);
        }

        corpCardNo = registrationInfoBean.getCorpCardNo();//对公账号
        // The corporate account row is shown only for enterprise with private settlement, filled
        // with the saved number or left blank.
        if (businessAccessType == 2 && merchantSettlementType == 2) {//只有企业对私需要对公账号显示
            corpCardNoLl.setVisibility(View.VISIBLE);
            corpCardNoEt.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
        } else {
            corpCardNoLl.setVisibility(View.GONE);
        }
        // Always called, so the personal views mirror the saved data even in company mode, just as
        // the company views do in personal mode.
        updatePersonalData(registrationInfoBean);
    }

    /**
     * Writes the same saved values into the personal views and into the shared fields again. The
     * card number field is the only one cleared when the server has no value.
     */
    private void updatePersonalData(RegistrationInfoDataBean.RegistrationInfoBean registrationInfoBean) {

        //个人姓名
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountName())) {
            storeSettlementName = registrationInfoBean.getAccountName();
            accountNameEt.setText(storeSettlementName);
        }

        //个人结算卡号
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountCardNo())) {
            storeSettlementAccount = registrationInfoBean.getAccountCardNo();
            bankCardEt.setText(storeSettlementAccount);
        } else {
            bankCardEt.setText("");
        }

        //个人结算开户行
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountBankName())) {
            storeSettlementBankName = registrationInfoBean.getAccountBankName();
            settleBankNameEt.setText(storeSettlementBankName);
        }

        //个人结算行号
        if (!TextUtils.isEmpty(registrationInfoBean.getAccountBankNo())) {
            storeSettlementBankNum = registrationInfoBean.getAccountBankNo();
            bankHangNoEt.setText(storeSettlementBankNum);
        }

        //个人身份证号
        if (!TextUtils.isEmpty(registrationInfoBean.getIdentityNo())) {
            storeLegalCardNum = registrationInfoBean.getIdentityNo();
            personalCardNumberEt.setText(storeLegalCardNum);
        }

        //个人有效期
        String legalCardStartDate = registrationInfoBean.getStartDate();
        String legalCardEndDate = registrationInfoBean.getEndDate();

        // Repeats the shared legal ID range, so both validity displays show the same dates.
        if (!TextUtils.isEmpty(legalCardStartDate) && !TextUtils.isEmpty(legalCardEndDate)) {
            mLegalCardStartTime = registrationInfoBean.getStartDate();
            mLegalCardEndTime = registrationInfoBean.getEndDate();
            String mLegalCardStart = DateUtils.parseServerTime(registrationInfoBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String mLegalCardEnd = DateUtils.parseServerTime(registrationInfoBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            personalCardValidityDateEt.setText(mLegalCardStart + " 至 " + mLegalCardEnd);
        }

        //法人手机号
        if (!TextUtils.isEmpty(registrationInfoBean.getLegalPhone())) {
            storeLegalPhone = registrationInfoBean.getLegalPhone();
            personalPhoneNumberEt.setText(storeLegalPhone);
        }

        //个人结算卡图片
        String personCorpCardImg = registrationInfoBean.getAccountCardImg();
        if (!TextUtils.isEmpty(personCorpCardImg)) {
            bankCardUrl = personCorpCardImg;
            updatePicture(personCorpCardImg, COLLECTION_REQUEST_PERSONAL_BANK_CARD);
        }

        //法人身份证正面图片地址
        String faceImg = registrationInfoBean.getFaceImg();
        if (!TextUtils.isEmpty(faceImg)) {
            cardPositiveImageUrl = faceImg;
            updatePicture(cardPositiveImageUrl, COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE);
        }
        //法人身份证反面图片地址
        String backImg = registrationInfoBean.getBackImg();
        if (!TextUtils.isEmpty(backImg)) {
            cardSideImageUrl = backImg;
            updatePicture(cardSideImageUrl, COLLECTION_REQUEST_PERSONAL_CARD_SIDE);
        }

        //确认函
        String confirmLetter = registrationInfoBean.getConfirmLetterImg();
        if (!TextUtils.isEmpty(confirmLetter)) {
            confirmLetterImg = confirmLetter;
            updatePicture(confirmLetterImg, COLLECTION_REQUEST_PERSONAL_CONFIRMLETTER);
        }

        //经营人手持确认函
        String holdConfirmLetter = registrationInfoBean.getHoldConfirmLetterImg();
        if (!TextUtils.isEmpty(holdConfirmLetter)) {
            handleConfirmLetterImg = holdConfirmLetter;
            updatePicture(handleConfirmLetterImg, COLLECTION_REQUEST_PERSONAL_HANDLE_CONFIRMLETTER);
        }
    }


    /**
     * 已上传图片的 OCR 识别
     */
    private void orcUpload(int requestCodeTag) {
        // Each tag sends only its own image: one image for the licence, permit and bank cards, and
        // both faces for either ID tag, which ocrPicHandle only sends once both are present.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();

        if (requestCodeTag == COLLECTION_REQUEST_BUSINESS_LICENSE) {
            data.put("businessLicenseImg", businessLicenseImageUrl);
        }

        if (requestCodeTag == COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO) {
            data.put("accountImg", openingPermitImageUrl);
        }

        if (requestCodeTag == COLLECTION_REQUEST_BANK_CARD_PHOTO) {
            data.put("accountCardImg", bankCardUrl);
        }

        if (requestCodeTag == COLLECTION_REQUEST_CARD_POSITIVE || requestCodeTag == COLLECTION_REQUEST_CARD_SIDE) {
            data.put("faceImg", cardPositiveImageUrl);
            data.put("backImg", cardSideImageUrl);
        }
        if (requestCodeTag == COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE || requestCodeTag == COLLECTION_REQUEST_PERSONAL_CARD_SIDE) {
            data.put("faceImg", cardPositiveImageUrl);
            data.put("backImg", cardSideImageUrl);
        }
        if (requestCodeTag == COLLECTION_REQUEST_PERSONAL_BANK_CARD) {
            data.put("accountCardImg", bankCardUrl);
        }

        paramsMap.put("data", data);
        // Signed like uploadPic, with type 1 and no access token.
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 1, "", true));
        String requestStr = JSON.toJSONString(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        // The dialog opens here rather than in onStart; success and error close it.
        showProgressDialog();
        UrlUtils URL = new UrlUtils();
        OkGo.<String>post(UrlUtils.api_payChannelOcr, true, true, this).tag(UrlUtils.api_payChannelOcr).paramsObject(paramsMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String loginDataJson = gatewayReturnBean.getData();
                    String msg = gatewayReturnBean.getMessage();
                    // A non-OK status shows the server message as a toast and changes no field.
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                        Toasty.normal(AgentCollectionYiShengActivity.this, msg).show();
                        return;
                    }
                    PayChannelOcrBean payChannelOcrBean = JSON.parseObject(loginDataJson, PayChannelOcrBean.class);
                    if (null != payChannelOcrBean) {
                        setOrcData(payChannelOcrBean, requestCodeTag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * 回填 OCR 识别结果
     *
     * @param payChannelOcrBean：服务器返回结果
     * @param requestCodeTag
     */
    private void setOrcData(PayChannelOcrBean payChannelOcrBean, int requestCodeTag) {
        // Fills the views, not the cached strings; getInputData copies them at draft or submit
        // time. The date range is the exception and goes straight into the stored fields, because
        // its view only displays it.
        if (requestCodeTag == COLLECTION_REQUEST_BUSINESS_LICENSE) {//营业执照
            if (!TextUtils.isEmpty(payChannelOcrBean.getCompanyName())) {
                businessLicenseNameEt.setText(payChannelOcrBean.getCompanyName());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getLicenseNo())) {
                businessLicenseCodeEt.setText(payChannelOcrBean.getLicenseNo());
            }
            // Both dates must be present to change the range; a single date is ignored.
            if (!TextUtils.isEmpty(payChannelOcrBean.getEstablishDate()) && !TextUtils.isEmpty(payChannelOcrBean.getValidPeriod())) {
                String mLegalCardStart = DateUtils.parseServerTime(payChannelOcrBean.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd");
                String mLegalCardEnd = DateUtils.parseServerTime(payChannelOcrBean.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd");
                businessLicenseValidityTv.setText(mLegalCardStart + " 至 " + mLegalCardEnd);
                mBusinessLicenseStartTime = payChannelOcrBean.getEstablishDate();
                mBusinessLicenseEndTime = payChannelOcrBean.getValidPeriod();
            }
            // The legal person's name is taken from the licence OCR, not from the ID card OCR.
            if (!TextUtils.isEmpty(payChannelOcrBean.getLegalPerson())) {
                storeLegalUserNameTv.setText(payChannelOcrBean.getLegalPerson());
            }
        }

        if (requestCodeTag == COLLECTION_REQUEST_CARD_POSITIVE || requestCodeTag == COLLECTION_REQUEST_CARD_SIDE) {//身份证
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityNo())) {
                storeLegalCardNumTv.setText(payChannelOcrBean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getStartDate()) && !TextUtils.isEmpty(payChannelOcrBean.getEndDate())) {
                mLegalCardStartTime = payChannelOcrBean.getStartDate();
                //长期有效的证件按 20991231 处理
                if (payChannelOcrBean.getEndDate().contains("永久") || payChannelOcrBean.getEndDate().contains("长期") || payChannelOcrBean.getEndDate() == null) {
                    storeLegalCardValidityTv.setText(DateUtils.parseServerTime(payChannelOcrBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd") + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = "20991231";
                } else {
                    storeLegalCardValidityTv.setText(DateUtils.parseServerTime(payChannelOcrBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd") + " 至 " + DateUtils.parseServerTime(payChannelOcrBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = payChannelOcrBean.getEndDate();
                }
            }
        }

        if (requestCodeTag == COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO) {//开户许可证
            // The permit's corporate account always replaces corpCardNo, even when OCR returns
            // none.
            corpCardNo = payChannelOcrBean.getCorpCardNo();
            // Private settlement shows the number in its own row. Public settlement writes it into
            // the settlement account instead: OCR 123456 becomes account 123456.
            if (merchantSettlementType == 2) {//企业对私
                corpCardNoLl.setVisibility(View.VISIBLE);
                corpCardNoEt.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
            } else if (merchantSettlementType == 1) {//结算账户类型为对公则对公账号和结算账号相同
                storeSettlementAccountTv.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
                corpCardNoLl.setVisibility(View.GONE);
            }

        }

        // Personal ID OCR also fills the account name from the ID name.
        if (requestCodeTag == COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE || requestCodeTag == COLLECTION_REQUEST_PERSONAL_CARD_SIDE) {//个人身份证
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityName())) {
                accountNameEt.setText(payChannelOcrBean.getIdentityName());
            }

            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityNo())) {
                personalCardNumberEt.setText(payChannelOcrBean.getIdentityNo());
            }

            if (!TextUtils.isEmpty(payChannelOcrBean.getStartDate()) && !TextUtils.isEmpty(payChannelOcrBean.getEndDate())) {
                mLegalCardStartTime = payChannelOcrBean.getStartDate();
                //长期有效的证件按 20991231 处理
                if (payChannelOcrBean.getEndDate().contains("永久") || payChannelOcrBean.getEndDate().contains("长期") || payChannelOcrBean.getEndDate() == null) {
                    personalCardValidityDateEt.setText(DateUtils.parseServerTime(payChannelOcrBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd") + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = "20991231";
                } else {
                    personalCardValidityDateEt.setText(DateUtils.parseServerTime(payChannelOcrBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd") + " 至 " + DateUtils.parseServerTime(payChannelOcrBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = payChannelOcrBean.getEndDate();
                }
            }
        }

        // Personal bank card OCR fills only the card number; bank name and bank number are left to
        // the user and the lookups.
        if (requestCodeTag == COLLECTION_REQUEST_PERSONAL_BANK_CARD) {//个人结算银行卡
            if (!TextUtils.isEmpty(payChannelOcrBean.getAccountCardNo())) {
                bankCardEt.setText(payChannelOcrBean.getAccountCardNo());
            }
        }
    }

    /**
     * 图片加载
     *
     * @param cameraUrl
     * @param requestCodeTag
     */
    private void updatePicture(String cameraUrl, int requestCodeTag) {
        // Stores the URL in the slot's field, loads it into the slot's view and shows the clear
        // icon; ID slots also hide the camera overlay. Company and personal codes for the same
        // document write the same field but refresh only their own views. Codes without a case are
        // ignored.
        switch (requestCodeTag) {
            case COLLECTION_REQUEST_BUSINESS_LICENSE://营业执照
                businessLicenseImageUrl = cameraUrl;
                refreshPic(cameraUrl, uploadBusinessLicenseIv);
                uploadBusinessLicenseCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_CARD_POSITIVE://正面身份证
                cardPositiveImageUrl = cameraUrl;
                refreshPic(cameraUrl, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_CARD_SIDE://反面身份证
                cardSideImageUrl = cameraUrl;
                refreshPic(cameraUrl, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO://开户许可证
                openingPermitImageUrl = cameraUrl;
                refreshPic(cameraUrl, uploadOpeningPermitIv);
                uploadOpeningPermitCloseIv.setVisibility(View.VISIBLE);
                break;
            case COLLECTION_REQUEST_BANK_CARD_PHOTO:
                bankCardUrl = cameraUrl;
                refreshPic(cameraUrl, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_PERSONAL_BANK_CARD://个人结算卡图片
                bankCardUrl = cameraUrl;
                refreshPic(cameraUrl, personal_uploadBankCardIv);
                personal_uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE://个人正面身份证
                cardPositiveImageUrl = cameraUrl;
                refreshPic(cameraUrl, personal_cardPositiveIv);
                personal_cardPositiveCameraIv.setVisibility(View.GONE);
                personal_cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_PERSONAL_CARD_SIDE://个人反面身份证
                cardSideImageUrl = cameraUrl;
                refreshPic(cameraUrl, personal_cardSideIv);
                personal_cardSideCameraIv.setVisibility(View.GONE);
                personal_cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_PERSONAL_CONFIRMLETTER://个人确认函
                confirmLetterImg = cameraUrl;
                refreshPic(cameraUrl, uploadConfirmLetterIv);
                uploadConfirmLetterCloseIv.setVisibility(View.VISIBLE);
                break;

            case COLLECTION_REQUEST_PERSONAL_HANDLE_CONFIRMLETTER://经营人手持确认函
                handleConfirmLetterImg = cameraUrl;
                refreshPic(cameraUrl, uploadHandleLetterIv);
                upLoadHandleLetterCloseIv.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * OCR runs only when the slot's URL is set, and ID cards need both faces. Uploading the front
     * first does nothing; the later back upload then sends both. Confirmation letters have no case
     * here.
     */
    private void ocrPicHandle(int requestCodeTag) {
        switch (requestCodeTag) {
            case COLLECTION_REQUEST_BUSINESS_LICENSE://营业执照
                if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                    orcUpload(requestCodeTag);
                }
                break;
            case COLLECTION_REQUEST_CARD_POSITIVE:
            case COLLECTION_REQUEST_CARD_SIDE:
                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)) {
                    orcUpload(requestCodeTag);
                }
                break;
            case COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO:
                if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                    orcUpload(requestCodeTag);
                }
                break;

            case COLLECTION_REQUEST_BANK_CARD_PHOTO:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    orcUpload(requestCodeTag);
                }

                break;

            case COLLECTION_REQUEST_PERSONAL_BANK_CARD:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    orcUpload(requestCodeTag);
                }

                break;

            case COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE:
            case COLLECTION_REQUEST_PERSONAL_CARD_SIDE:
                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)) {
                    orcUpload(requestCodeTag);
                }

                break;
        }
    }

    /**
     * 图片刷新与加载
     *
     * @param picUrl
     * @param imageView
     */
    private void refreshPic(String picUrl, ImageView imageView) {
        // Glide refuses to load into a destroyed activity, and upload or server replies can arrive
        // after destruction, so those late results are dropped.
        if (isDestroyed())
            return;
        Glide.with(this).load(picUrl).apply(options).into(imageView);
    }

    /**
     * The placeholder and error image are the same icon, so a failed load looks like one still
     * loading; fitCenter keeps the whole document visible.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).priority(Priority.HIGH).fitCenter();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker or bank search leaves every field
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQEUEST_SEARCH_BANK_CODE://查询银行行号

                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (null != bundle && bundle.containsKey("bankInfoBean")) {
                            SearchBankHanghaoBean searchBankHanghaoBean = (SearchBankHanghaoBean) bundle.getSerializable("bankInfoBean");
                            if (null != searchBankHanghaoBean) {
                                String bankName = searchBankHanghaoBean.getBankName();
                                String bankNo = searchBankHanghaoBean.getBankNo();
                                // The chosen bank goes into whichever form matches the checked
                                // type box.
                                if (businessCompanyCb.isChecked() || businessPersonCb.isChecked()) {
                                    storeSettlementBankNameTv.setText(bankName);
                                    storeSettlementBankNumTv.setText(bankNo);
                                }
                                if (personalCb.isChecked()) {
                                    settleBankNameEt.setText(bankName);
                                    bankHangNoEt.setText(bankNo);
                                }
                            }
                        }


                    }
                    break;
                case COLLECTION_REQUEST_BUSINESS_LICENSE://营业执照
                case COLLECTION_REQUEST_CARD_POSITIVE://正面身份证
                case COLLECTION_REQUEST_CARD_SIDE://反面身份证
                case COLLECTION_REQUEST_ACCOUNT_OPEN_LICENSE_PHOTO://开户许可证
                case COLLECTION_REQUEST_BANK_CARD_PHOTO:
                case COLLECTION_REQUEST_PERSONAL_BANK_CARD://个人结算卡图片
                case COLLECTION_REQUEST_PERSONAL_CARD_POSITIVE://个人正面身份证
                case COLLECTION_REQUEST_PERSONAL_CARD_SIDE://个人反面身份证
                case COLLECTION_REQUEST_PERSONAL_CONFIRMLETTER://个人确认函
                case COLLECTION_REQUEST_PERSONAL_HANDLE_CONFIRMLETTER://经营人手持确认函
                    // Only the first selected item is used, and only its compressed path. An empty
                    // path shows a toast and uploads nothing.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.isEmpty()) {
                        break;
                    }
                    String choosePicPathStr = selectList.get(0).getCompressPath();
                    if (!StringUtils.isEmpty(choosePicPathStr)) {
                        Log.e("fxg", "choosePicPathStr:" + choosePicPathStr);
                        // The picker's request code is passed on so the upload result lands in the
                        // right slot.
                        uploadPic(choosePicPathStr, requestCode);
                    } else {
                        Toasty.normal(this, "图片路径为空了").show();
                    }
                    break;
            }
        }
    }

    /**
     * 显示提交等待dialog
     */
    public void showCommitDialog() {
        // The null check keeps to one dialog at a time. Touches outside do not close it, so the
        // user waits for the reply.
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog().setOnTouchOutside(false);//设置状态
            iosLoadingDialog.setHintMsg("正在等待支付渠道接收中，请勿关闭本页面");
            iosLoadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        }
    }

    /**
     * 关闭dialog
     */
    public void hideCommitDialog() {
        // Clearing the reference lets the next showCommitDialog create a fresh dialog.
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
            iosLoadingDialog = null;
        }
    }

    /**
     * 根据银行名称查询行号
     */
    private void payChannelBankNo(String bankName) {
        // Looks up a bank number by name and writes it only into the personal bank number field. A
        // reply whose bankNo is empty clears that field; a reply without the key leaves it alone.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("bankName", bankName);
        paramsMap.put("data", data);
        paramsMap.put("sign", ApiSignGateway.getSignAll(paramsMap, this, 1, "", true));
        String requestStr = JSON.toJSONString(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        showProgressDialog();
        // Uses the shorter post overload. The dialog is opened both before the call and in
        // onStart; success or error closes it.
        OkGo.<String>post(UrlUtils.api_payChannelBankNo, true).tag(UrlUtils.api_payChannelBankNo).paramsObject(paramsMap).upRequestBody(requestBody).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String msg = gatewayReturnBean.getMessage();
                    if (StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !gatewayReturnBean.getStatus().equals("OK")) {
                        Toasty.normal(AgentCollectionYiShengActivity.this, msg).show();
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(gatewayReturnBean.getData());
                    if (null != jsonObject && jsonObject.containsKey("bankNo")) {
                        String bankNo = jsonObject.getString("bankNo");
                        bankHangNoEt.setText(TextUtils.isEmpty(bankNo) ? "" : bankNo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Dates stored as yyyyMMdd strings and sent unchanged; an empty string means unset. The legal
     * and personal ID ranges share the second pair.
     */
    private String mBusinessLicenseStartTime = "", mBusinessLicenseEndTime = "";
    private String mLegalCardStartTime = "", mLegalCardEndTime = "";

    /**
     * 时间选择返回
     *
     * @param startTime
     * @param endTime
     */
    @Override
    public void timeChoose(String startTime, String endTime) {

        try {
            // A start after the end is rejected with a toast, and the old range is kept. If
            // dateToStamp1 throws, the check is skipped and the range is stored anyway.
            if (DateUtils.dateToStamp1(startTime) > DateUtils.dateToStamp1(endTime)) {
                Toasty.normal(AgentCollectionYiShengActivity.this, "开始时间不能大于结束时间").show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //营业时间有效期
        if (currentTimeType == 1) {
            // Picker dates arrive as yyyy-MM-dd and are stored as yyyyMMdd, so 2021-03-05 becomes
            // 20210305. The view shows the picker's own text.
            mBusinessLicenseStartTime = DateUtils.parseServerTime(startTime, "yyyy-MM-dd", "yyyyMMdd");
            mBusinessLicenseEndTime = DateUtils.parseServerTime(endTime, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
                businessLicenseValidityTv.setText(startTime + " 至 " + endTime);
            } else {
                businessLicenseValidityTv.setText("- 至 -");
            }

            //法人有效期
        } else if (currentTimeType == 2) {
            mLegalCardStartTime = DateUtils.parseServerTime(startTime, "yyyy-MM-dd", "yyyyMMdd");
            mLegalCardEndTime = DateUtils.parseServerTime(endTime, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
                storeLegalCardValidityTv.setText(startTime + " 至 " + endTime);
            } else {
                storeLegalCardValidityTv.setText("- 至 -");
            }

        } else if (currentTimeType == 3) {

            mLegalCardStartTime = DateUtils.parseServerTime(startTime, "yyyy-MM-dd", "yyyyMMdd");
            mLegalCardEndTime = DateUtils.parseServerTime(endTime, "yyyy-MM-dd", "yyyyMMdd");

            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
                personalCardValidityDateEt.setText(startTime + " 至 " + endTime);
            } else {
                personalCardValidityDateEt.setText("- 至 -");
            }
        }
    }

    /**
     * Interface callbacks this screen does not use.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Closes the screen without saving the form.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Downloads into the external cache folder. The task is keyed by the URL, saved by OkDownload
     * and reports to Mp3DownloadListener.
     */
    private void dowloadAudioFile(String filePath, Context context) {
        GetRequest<File> request = OkGo.get(filePath);
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        OkDownload.request(filePath, request).save().register(new Mp3DownloadListener()).start();
    }

    /**
     * Listener for the template download; only the error and finish callbacks do anything.
     */
    class Mp3DownloadListener extends DownloadListener {

        public Mp3DownloadListener() {
            super("TemplateDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
            // Failures are only printed; the user gets no message.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Sets the share title before either share path runs.
            mainTitle = "确认函模板";
            Log.e("fxg", "下载文件大小：" + file.length());
            //保存到共享文件夹
            if (Utils.checkVersionValid(AgentCollectionYiShengActivity.this, api) && Utils.checkAndroidNotBelowN()) {
                String shareDataParentPath = AgentCollectionYiShengActivity.this.getExternalFilesDir(null) + "/shareData/";
                //保存上传文件到共享目录下面
                String parentPath_cpy = shareDataParentPath + file.getName();
                boolean b = FileUtils.fileCpy(file.getPath(), parentPath_cpy, true);
                if (b) {
                    file = new File(parentPath_cpy);
                    String shareData = Utils.getFileUri(AgentCollectionYiShengActivity.this, file);
                    ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, mainTitle, secondTitle, shareData);
                }
            } else {
                mDownLoadPath = file.getAbsolutePath();
                ShareFileToWeiXin(SendMessageToWX.Req.WXSceneSession, mainTitle, secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    //标题拼接
    private String secondTitle = "";

    /**
     * Sends a file share to the scene passed in, with a 10 MB limit (1024 * 1024 * 10 = 10485760
     * bytes). The title is mainTitle, a newline and secondTitle, with .docx appended unless it is
     * already there. With an empty secondTitle it becomes the main title, a newline and .docx.
     */
    private void ShareFileToWeiXin(int flag, String mainTitle, String secondTitle, String shareDataParentPath) {
        WXFileObject fileObject = new WXFileObject();
        fileObject.setContentLengthLimit(1024 * 1024 * 10);
        fileObject.setFilePath(shareDataParentPath);
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = mainTitle + "\n" + secondTitle;
        if (!msg.title.endsWith(".docx")) {
            msg.title = msg.title + ".docx";
        }
        msg.description = secondTitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tells one share
        // request from another.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }
}
