package com.seldenix.space.zh.ui.collectioninfo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.loading.dialog.IOSLoadingDialog;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.utils.EditFourMoneyInputFilter;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Screen for filling in and submitting the account-opening data: business licence, legal person,
 * settlement account, contact person and up to three beneficiaries. It also acts as the
 * time-picker callback through SkiActivity.ITimeChoose.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.upload_store_top_ll)
    LinearLayout uploadStoreTopLl;
    @BindView(R.id.upload_store_top_iv)
    ImageView uploadStoreTopIv;
    @BindView(R.id.upload_store_top_close_iv)
    ImageView uploadStoreTopCloseIv;
    @BindView(R.id.store_top_xing)
    TextView storeTopPhotoXing;
    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;
    @BindView(R.id.upload_business_license_ll)
    LinearLayout uploadBusinessLicenseLl;
    @BindView(R.id.upload_business_license_iv)
    ImageView uploadBusinessLicenseIv;
    @BindView(R.id.upload_business_license_close_iv)
    ImageView uploadBusinessLicenseCloseIv;
    @BindView(R.id.business_license_photo_xing)
    TextView busniessLicensePhotoXing;//营业执照*
    @BindView(R.id.upload_opening_permit_ll)
    LinearLayout uploadOpeningPermitLl;
    @BindView(R.id.upload_opening_permit_iv)
    ImageView uploadOpeningPermitIv;
    @BindView(R.id.upload_opening_permit_close_iv)
    ImageView uploadOpeningPermitCloseIv;
    @BindView(R.id.opening_permit_xing)
    TextView openingPermitXing;
    @BindView(R.id.store_business_license_info_ll)
    LinearLayout storeBusinessLicenseInfoLl;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.store_business_license_info_expend_ll)
    LinearLayout storeBusinessLicenseInfoExpendLl;
    @BindView(R.id.store_business_license_info_expend_iv)
    ImageView storeBusinessLicenseInfoExpendIv;
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;
    @BindView(R.id.legal_card_photo_xing)
    TextView legalCardPhotoXing;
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
    @BindView(R.id.store_legal_phone_tv)
    EditText storeLegalPhoneTv;
    @BindView(R.id.store_legal_phone_title_tv)
    TextView storeLegalPhoneTitleTv;
    @BindView(R.id.confirm_store_legal_phone_tv)
    EditText confirmStoreLegalPhoneTv;
    @BindView(R.id.confirm_store_legal_phone_title_tv)
    TextView confirmStoreLegalPhoneTitleTv;
    @BindView(R.id.store_legal_info_expend_ll)
    LinearLayout storeLegalInfoExpendLl;
    @BindView(R.id.store_legal_info_expend_iv)
    ImageView storeLegalInfoExpendIv;
    @BindView(R.id.store_legal_info_ll)
    LinearLayout storeLegalInfoLl;
    @BindView(R.id.legal_person_receive_msg_info_ll)
    LinearLayout legalPersonReceiveMsgInfoLl;
    @BindView(R.id.legal_person_receive_msg_info_title_ll)
    LinearLayout legalPersonReceiveMsgInfoTitleLl;
    @BindView(R.id.legal_person_receive_msg_info_title_expend_iv)
    ImageView legalPersonReceiveMsgInfoTitleExpendIv;
    @BindView(R.id.legal_person_receive_msg_info_content_ll)
    LinearLayout legalPersonReceiveMsgInfoContentLl;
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
    @BindView(R.id.collection_show_name_et)
    EditText collectionShowNameEt;
    @BindView(R.id.collection_show_name_ll)
    LinearLayout collectionShowNameLl;
    @BindView(R.id.store_settlement_private_cb)
    CheckBox storeSettlementPrivateCb;
    @BindView(R.id.store_settlement_public_cb)
    CheckBox storeSettlementPublicCb;
    @BindView(R.id.store_settlement_name_tv)
    EditText storeSettlementNameTv;
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;
    @BindView(R.id.store_settlement_bank_name_tv)
    EditText storeSettlementBankNameTv;
    @BindView(R.id.store_settlement_bank_num_tv)
    EditText storeSettlementBankNumTv;
    @BindView(R.id.upload_bank_card_ll)
    LinearLayout uploadBankCardLl;
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.bank_card_xing)
    TextView bankCardXing;
    @BindView(R.id.store_settlement_info_expend_ll)
    LinearLayout storeSettlementInfoExpendLl;
    @BindView(R.id.store_settlement_info_expend_iv)
    ImageView storeSettlementInfoExpendIv;
    @BindView(R.id.store_settlement_info_ll)
    LinearLayout storeSettlementInfoLl;
    @BindView(R.id.contacts_name_tv)
    EditText contactsNameTv;
    @BindView(R.id.contacts_phone_title_tv)
    TextView contactsPhoneTitleTv;
    @BindView(R.id.contacts_phone_tv)
    EditText contactsPhoneTv;
    @BindView(R.id.contacts_card_num_tv)
    EditText contactsCardNumTv;
    @BindView(R.id.contacts_card_validity_tv)
    TextView contactsCardValidityTv;
    @BindView(R.id.contacts_card_positive_camera_iv)
    ImageView contactsCardPositiveCameraIv;
    @BindView(R.id.contacts_card_positive_camera_close_iv)
    ImageView contactsCardPositiveCameraCloseIv;
    @BindView(R.id.contacts_card_positive_iv)
    ImageView contactsCardPositiveIv;
    @BindView(R.id.contacts_card_positive_rl)
    RelativeLayout contactsCardPositiveRl;
    @BindView(R.id.contacts_card_side_camera_iv)
    ImageView contactsCardSideCameraIv;
    @BindView(R.id.contacts_card_side_camera_close_iv)
    ImageView contactsCardSideCameraCloseIv;
    @BindView(R.id.contacts_card_side_iv)
    ImageView contactsCardSideIv;
    @BindView(R.id.contacts_card_side_rl)
    RelativeLayout contactsCardSideRl;
    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;
    @BindView(R.id.btn_draft_collection)
    TextView btnDraftCollection;
    @BindView(R.id.business_license_address_xing)
    TextView businessLicenseAddressXing;
    @BindView(R.id.store_settlement_bank_card_phone_tv)
    EditText storeSettleBankCardPhoneTv;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonPrivateCb;
    @BindView(R.id.store_no_legal_person_settlement_private_ll)
    LinearLayout storeNoLegalPersonSettlementPrivateLl;
    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettleBankCardPhoneLl;
    @BindView(R.id.upload_settle_authority_iv)
    ImageView upLoadSettleAuthorityIv;
    @BindView(R.id.ll_is_enable_cash_collect)
    LinearLayout llIsEnableCahsCollect;
    @BindView(R.id.ll_legal_person_receive_msg)
    LinearLayout llLegalPersonReceiveMsg;
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;
    @BindView(R.id.upload_settle_authority_ll)
    LinearLayout uploadSettleAuthorityLl;
    @BindView(R.id.upload_settle_authority_close_iv)
    ImageView uploadSettleAuthorityCloseIv;
    @BindView(R.id.tv_operate_guide)
    TextView tvOperateGuide;
    @BindView(R.id.tv_settle_authority_template_down)
    TextView tvSettleAuthorityTemplateDown;
    @BindView(R.id.ll_not_legal_person_card_info)
    LinearLayout llNotLegalPersonCardInfo;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    @BindView(R.id.benefitInfo_layout)
    LinearLayout benefitInfoLayout;
    @BindView(R.id.benefitInfo_no_cb)
    CheckBox benefitInfoNoCb;
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;

    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;//注册资本
    @BindView(R.id.register_capital_xing)
    TextView registerCapitalXing;//注册资本*

    @BindView(R.id.ll_handle_settle_authority_block)
    LinearLayout llHandleSettleAuthorityBlock;//办理授权书布局
    @BindView(R.id.upload_handle_settle_authority_iv)
    ImageView uploadHandleSettleAuthIv;
    @BindView(R.id.upload_handle_settle_authority_close_iv)
    ImageView uploadHandleSettleAuthCloseIv;
    @BindView(R.id.ll_upload_handle_settle_authority_tip)
    LinearLayout llUploadHandleSettleAuthTip;


    /**
     * Every section starts expanded. Each flag records whether its section is currently open.
     */
    private boolean businessLicenseExpend = true;//营业执照授权信息是否展开
    private boolean storeLegalExpend = true;//法人信息是否展开
    private boolean storeSettlementExpend = true;//门店结算信息是否展开
    private boolean contactPersonExpend = true;//负责人信息是否展开
    private boolean benefitPersonFirstExpend = true;//受益人1信息是否展开
    private boolean benefitPersonSecondExpend = true;//受益人2信息是否展开
    private boolean benefitPersonThirdExpend = true;//受益人3信息是否展开

    /**
     * Defaults are access type 2 and settlement type 2, following the codes listed on each line.
     */
    private int businessAccessType = 2;//通卡接入类型 1：APP扫码 2：托牌
    private int merchantSettlementType = 2;//通卡接入结算账号类型 1：法人私户和同名账户 2：仅同名账户（适用于非法人私户类行业);
    private int storeLegalPrivateType = 1;//门店法人是开私户选项


    private String businessLicenseCode;//营业执照编号
    private String businessLicenseName;//营业执照名字
    private String registerAddress;//注册地址
    private String businessLicenseImageUrl;//营业执照照片连接
    private String openingPermitImageUrl;//开户许可证照片链接
    private String storeTopImageUrl;//门店招牌照片链接
    private String mDownLoadPath;//下载地址

    private String mCapital;//注册资本
    private String corpCardNo;

    /**
     * The dates start as empty strings rather than null, so an unpicked date reads as "" instead
     * of null.
     */
    private String mBusinessLicenseStartTime = "", mBusinessLicenseEndTime = "";//营业执照开始时间，结束时间
    /**
     * The industry code starts at "02" until another industry is chosen.
     */
    private String mIndustryCode = "02"; //营业执照行业码

    private String handleSettleAuthorityUrl;//办理结算授权书URL
    private String settleAuthorityUrl;//通联提供结算授权书URL
    private int isEnableNonLegalSettlement;//是否设置非法人汇款打款

    /**
     * These are empty until the legal person's ID validity dates are picked.
     */
    private String mLegalCardStartTime = "", mLegalCardEndTime = "";//法人身份证开始时间，结束时间
    private String storeLegalUserName;//法人姓名
    private String storeLegalCardNum;//法人身份证号码
    private String storeLegalPhone;//法人手机号
    private String confirmStoreLegalPhone;
    private String cardPositiveImageUrl;//身份证正面照片链接
    private String cardSideImageUrl;//身份证反面照片链接


    private String notLegalPersonCardNo;//非法人身份证号码
    private String notLegalBankCardPhone;//银行卡绑定手机号
    private String notLegalPersonPositiveUrl;//非法人身份证正面链接
    private String notLegalPersonSideUrl;//非法人身份证反面链接

    private String mShowGroupName;//门店收款展示名称
    private String mainTitle;//门店层级
    /**
     * Unlike mainTitle, this starts as an empty string rather than null.
     */
    private String secondTitle = "";

    private String storeSettlementName;//门店结算开户名
    private String storeSettlementAccount;//门店结算账号
    private String storeSettlementBankName;//门店结算银行名称
    private String storeSettlementBankNum;//门店结算银行号


    private String bankCardUrl;//银行卡照片链接

    private String mContactPersonName;//授权联系人姓名
    private String mContactPersonCardNum;//授权联系人身份证号码
    private String mContactPersonPhone;//授权联系人手机号

    /**
     * These are empty until the contact person's ID validity dates are picked.
     */
    private String mContactPersonStartTime = "", mContactPersonEndTime = "";//授权联系人身份证开始时间，结束时间

    private String contactPositiveUrl;//授权联系人身份证正面链接
    private String contactSideUrl;//授权联系人身份证反面链接


    /**
     * The first beneficiary's views are not bound by ButterKnife. They stay null until the
     * included layout is set up.
     */
    private EditText firstBenefitNameEt;
    private EditText firstBenefitCardNumEt;
    private TextView firstBenefitCardValidityTv;//第一受益人信息身份证有效期
    private EditText firstBenefitAddressEt;
    private EditText firstBenefitRateEt;//受益人第一股权
    private ImageView firstBenefitPersonCardPositiveIv;
    private ImageView firstBenefitPersonCardCameraPositiveIv;
    private RelativeLayout firstBenefitPersonCardPositiveRl;
    private ImageView firstBenefitPersonPositiveCloseIv;
    private ImageView firstBenefitPersonCardSideIv;
    private ImageView firstBenefitPersonCardCameraSideIv;
    private RelativeLayout firstBenefitPersonCardSideRl;
    private ImageView firstBenefitPersonSideCloseIv;
    private ImageView firstItemTitleExpendIv;
    private LinearLayout firstBenefitInfoItemTitleLl;
    private LinearLayout firstBenefitInfoItemContentLl;
    private TextView firstItemTitleTv;
    LinearLayout firstBenefitPersonAdd;
    LinearLayout firstBenefitPersonDelete;
    RelativeLayout benefitPersonFirstLayout;


    /**
     * The second beneficiary's views follow the same pattern as the first and are also unbound
     * until then.
     */
    private EditText secondBenefitNameEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;
    private EditText secondBenefitAddressEt;
    private EditText secondBenefitRateEt;

    private ImageView secondBenefitPersonCardPositiveIv;
    private ImageView secondBenefitPersonCardCameraPositiveIv;
    private RelativeLayout secondBenefitPersonCardPositiveRl;
    private ImageView secondBenefitPersonPositiveCloseIv;
    private ImageView secondBenefitPersonCardSideIv;
    private ImageView secondBenefitPersonCardCameraSideIv;
    private RelativeLayout secondBenefitPersonCardSideRl;
    private ImageView secondBenefitPersonSideCloseIv;
    private ImageView secondItemTitleExpendIv;
    private LinearLayout secondBenefitInfoItemTitleLl;
    private LinearLayout secondBenefitInfoItemContentLl;
    private TextView secondItemTitleTv;
    LinearLayout secondBenefitPersonAdd;
    LinearLayout secondBenefitPersonDelete;
    RelativeLayout benefitPersonSecondLayout;


    /**
     * The third beneficiary's views follow the same pattern.
     */
    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;
    private EditText thirdBenefitAddressEt;
    private EditText thirdBenefitRateEt;
    private ImageView thirdBenefitPersonCardPositiveIv;
    private ImageView thirdBenefitPersonCardCameraPositiveIv;
    private RelativeLayout thirdBenefitPersonCardPositiveRl;
    private ImageView thirdBenefitPersonPositiveCloseIv;
    private ImageView thirdBenefitPersonCardSideIv;
    private ImageView thirdBenefitPersonCardCameraSideIv;
    private RelativeLayout thirdBenefitPersonCardSideRl;
    private ImageView thirdBenefitPersonSideCloseIv;
    private ImageView thirdItemTitleExpendIv;
    private LinearLayout thirdBenefitInfoItemTitleLl;
    private LinearLayout thirdBenefitInfoItemContentLl;
    private TextView thirdItemTitleTv;
    private LinearLayout thirdBenefitPersonAdd;
    private LinearLayout thirdBenefitPersonDelete;
    RelativeLayout benefitPersonThirdLayout;


    private String firstBenefitPositiveUrl;//授权人第一身份证正面照片链接
    private String firstBenefitSideUrl;//授权人第一身份证反面照片链接
    private String secondBenefitPositiveUrl;//授权人第二身份证正面照片链接
    private String secondBenefitSideUrl;//授权人第二身份证反面照片链接
    private String thirdBenefitPositiveUrl;//授权人第三身份证正面照片链接
    private String thirdBenefitSideUrl;//授权人第三身份证反面照片链接


    /**
     * All three beneficiaries' ID dates start empty, so an unfilled beneficiary carries "" dates.
     */
    private String mFirstBenefitPersonStartTime = "", mFirstBenefitPersonEndTime = "";//第一受益人身份证开始时间，结束时间
    private String mSecondBenefitPersonStartTime = "", mSecondBenefitPersonEndTime = "";//第二受益人身份证开始时间，结束时间
    private String mThirdBenefitPersonStartTime = "", mThirdBenefitPersonEndTime = "";//第三受益人身份证开始时间，结束时间
    /**
     * This records which date field the pending time-picker result should fill. The int default of
     * 0 applies until it is set.
     */
    private int currentTimeType;

    /**
     * One filter array is shared. Any EditText given these filters uses the same
     * EditFourMoneyInputFilter instance.
     */
    InputFilter[] filters = {new EditFourMoneyInputFilter()};

    /**
     * The placeholder and the error image are the same icon, so an image that failed to load looks
     * the same as one still loading. Loads run at high priority and are scaled with fitCenter.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
            .priority(Priority.HIGH).fitCenter();

    private IOSLoadingDialog iosLoadingDialog;

    private InputMethodManager imm;
    //表示注册接口 和 重新提交接口一样的参数
    public static final int ALL_REGISTER = 1;//通联注册合并收款
    public static final int ALLINPAY_REGISTER_ESAY_CHANGE = 2;//通联注册轻享变更
    public static final int ALL_CHANGE = 3;//通联变更合并收款
    public static final int ALLINPAY_CHANGE_ESAY_REGISTER = 4;//通联变更轻享注册
    /**
     * Request code used to match the result returned from the bank-code search screen.
     */
    public static final int REQEUEST_SEARCH_BANK_CODE = 9027;
    /**
     * Registration and resubmission both default to code 2 unless changed elsewhere.
     */
    private int registType = ALLINPAY_REGISTER_ESAY_CHANGE;//通联注册轻享变更
    private int resubmitType = ALLINPAY_REGISTER_ESAY_CHANGE;//通联重新提交轻享变更
    private int childMerchantRegistAccountType;//创建子级商户注册的类型
    /**
     * This starts at ALL_CHANGE and is overwritten in onCreate only when at least one cash-collect
     * flag equals 1.
     */
    private int registAccountType = ALL_CHANGE;//创建子级商户注册开通类型
    private int groupResubmitType = ALL_CHANGE;//集团子商户重新提交类型


    private IWXAPI api;



    /**
     * 状态1 单独开通易生支付 状态2 第一次轻享 状态3 轻享补充资料 状态4 轻享提交资料 状态5 单独开通补充资料 状态6 单独开通提交资料
     */
    private int jumpState = 1;
    /**
     * This is stored as an int flag where 1 means enabled, matching how onCreate compares it.
     */
    private int mIsEnableCashCollect;//是否开通云闪付扫码收款 是否开通通联现金码收款 1:开通
    private int mIsIndependentDeploy;//通联账户是否独立部署
    private int mIsEnableNonIndependentCashCollect;//是否开通通联非独立部署现金码收款 1 为开通
    /**
     * This boolean starts false and is not derived from mIsEnableCashCollect in onCreate.
     */
    private boolean isCashCollect = false;//是否开通现金码
    private int mEasyPayState;
    private int mEasyPayVirtualState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the title layout type is already set when the base
        // class's onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_single_submit);
        // Binding must follow setContentView, because ButterKnife looks the @BindView ids up in
        // the inflated layout. If it runs earlier, those fields get no views.
        ButterKnife.bind(this);
        showIvMenu(true, false, "提交入网资料");
        setToolbarColor(R.color.color_fedb01);
        setStatusBarColor(this, R.color.color_fedb01);
        getTvTitle().setTypeface(Typeface.DEFAULT_BOLD);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        setNavBarColor(this.getWindow());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The preview library is given an image loader on every onCreate, before any zoomed image
        // preview is opened from this screen.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        Intent intent = getIntent();
        // A missing extra yields 0, not the field's initial 1, so the initializer never survives
        // onCreate. A value of 0 lies outside the states 1 to 6 described above.
        jumpState = intent.getIntExtra("jumpState", 0);
        // This is the raw value from the caller, 0 when absent. It is kept apart from
        // registAccountType, which is derived below from the cash-collect flags rather than read
        // directly.
        childMerchantRegistAccountType = intent.getIntExtra("registAccountType", 0);
        mIsEnableCashCollect = intent.getIntExtra("isEnableCashCollect", 0);
        // The value is stored but plays no part in the registAccountType derivation below.
        mIsIndependentDeploy = intent.getIntExtra("isIndependentDeploy", 0);
        mIsEnableNonIndependentCashCollect = intent.getIntExtra("isEnableNonIndependentCashCollect", 0);
        // Derives registAccountType from the two cash-collect flags. Both flags equal to 1 gives
        // 3. Only isEnableCashCollect gives 2. Only isEnableNonIndependentCashCollect gives 1. If
        // neither is 1, the field keeps its initial ALL_CHANGE (3), the same value as when both
        // are on. Only an exact 1 counts as on; any other value, including the 0 default for a
        // missing extra, counts as off.
        if(mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1){
            registAccountType = 3;
        }else{
            // Inside this else branch at most one flag can be 1, so the order of these two ifs
            // does not change the result.
            if(mIsEnableCashCollect == 1){
                registAccountType = 2;
            }
            if(mIsEnableNonIndependentCashCollect == 1){
                registAccountType = 1;
            }
        }
        // The order matters. Views are set up before listeners are attached to them. The
        // beneficiary views are plain fields, not @BindView, so they stay null until
        // initIncludeView assigns them, and initIncludeViewListener has to run after it.
        initView();
        initListener();
        initIncludeView();
        initIncludeViewListener();
    }

}
