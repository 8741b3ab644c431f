/*
 * Shows a merchant's submitted payment-channel registration data and its review status, and sends
 * the user to the next step that status allows. On each resume or pull-to-refresh, one of two
 * status queries runs: payChannelRegistrationGroupState for group stores,
 * payChannelRegistrationState for child or normal stores. Each stores progress and then either
 * loads the full registration detail or, when a polling timer fired it, hands over to
 * queryStateJumpPage. The detail callback fills the license, legal person, settlement, contact and
 * beneficiary sections, sets the status texts and the operate button, and starts the polling timer
 * while review is pending. On success it also requests the WeChat and Alipay merchant
 * identification images. The fields progress, easyPayVirtualState and the collect flags are
 * written by these callbacks and read later by the operate button's click handler.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationDetailBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationStateBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.bean.collectioninfo.WxMerchantInfoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.MaskNumberUtils;
import com.seldenix.space.zh.utils.ParseJsonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * function:展示易生提交结果信息页面
 */
public class YishengSubmitResultInfoActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Pull-to-refresh container; this activity is its listener, so a pull triggers onRefresh and
     * the status query chain. Only a successful detail response (getPayChannelRegistrationDetail's
     * onSuccess) calls setRefreshing(false) to stop the spinner.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.ll_vip_actionBar)
    LinearLayout llVipActionBar;
    /**
     * Created lazily in case 1 of the detail callback and never replaced while non-null. It is
     * cancelled and set back to null when a poll reaches progress 3 or 4 in queryStateJumpPage,
     * and again in onDestroy. Its task runs on the Timer's own thread and only issues status
     * requests with isEndDialog set to true.
     */
    private Timer timer; //刷新定时器

    /**
     * The six identification image views come in two layouts. "one" and "two" belong to the
     * two-channel layout and "single" to the independent-deployment layout, each for WeChat and,
     * with the Zfb suffix, for Alipay. Clicking one previews the URL field that
     * payChannelWxMerchantInfo filled for it.
     */
    @BindView(R.id.iv_identification_pic_one)
    ImageView ivIdentificationPicOne;
    @BindView(R.id.iv_identification_pic_two)
    ImageView ivIdentificationPicTwo;
    @BindView(R.id.iv_identification_pic_single)
    ImageView ivIdentificationPicSingle;
    @BindView(R.id.iv_identification_pic_one_zfb)
    ImageView ivIdentificationPicOneZfb;
    @BindView(R.id.iv_identification_pic_two_zfb)
    ImageView ivIdentificationPicTwoZfb;
    @BindView(R.id.iv_identification_pic_single_zfb)
    ImageView ivIdentificationPicSingleZfb;
    /**
     * Its text is chosen per progress value in the switch of the detail callback. A progress value
     * outside 0 to 4, or 0 while easyPayVirtualState is not 4, leaves the previous text in place.
     */
    @BindView(R.id.tv_audit_status)  //审核状态信息
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_time)  //审核时间信息
    TextView tvAuditTime;
    /**
     * Its visibility and label are set per progress in the detail callback, and its click handler
     * in initView branches on the same progress value. The label and the action taken on click
     * must therefore be changed together.
     */
    @BindView(R.id.tv_operate_status)  //操作状态信息
    TextView tvOperateStatus;
    //营业执照信息
    @BindView(R.id.rl_merchant_license_info_title)  //营业执照信息标题
    RelativeLayout rlMerchantLicenseInfoTitle;
    @BindView(R.id.iv_merchant_license_info_title)
    ImageView ivMerchantLicenseInfoTitle;
    /**
     * Body of the license section. The title row's click handler animates it open or closed and
     * flips isLicenceInfoExpand, which starts as false.
     */
    @BindView(R.id.ll_merchant_license_info)
    LinearLayout llMerchantLicenseInfo;
    @BindView(R.id.tv_merchant_register_name) //营业执照主体名称
    TextView tvMerchantRegisterName;
    @BindView(R.id.tv_merchant_network_type)  //商户入网类型
    TextView tvMerchantNetworkType;
    @BindView(R.id.tv_business_license_No)  //营业执照编号
    TextView tvBusinessLicenseNo;
    @BindView(R.id.tv_business_license_validity_time)   //营业执照有效期
    TextView tvBusinessLicenseValidityTime;
    /**
     * This row is only ever made visible, and only for group stores whose response carries a
     * non-empty short business name.
     */
    @BindView(R.id.ll_business_show_name)
    LinearLayout llBusinessShowName;
    @BindView(R.id.tv_business_show_name)  //营业执照主体简称
    TextView tvBusinessShowName;
    /**
     * Receives the capital with "万元" appended, or an empty string when capital is empty. For
     * example "50" becomes "50万元".
     */
    @BindView(R.id.tv_register_captial)  //注册资本
    TextView tvRegisterCaptial;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_business_address)  //营业地址
    TextView tvBusinessAddress;
    /**
     * Shows the industry name that getStoreCategoryName looks up for the store category code in
     * the bundled easyIndustry.json list.
     */
    @BindView(R.id.tv_industry)  //所属行业
    TextView tvIndustry;
    @BindView(R.id.iv_shop_front_photo)
    ImageView ivShopFrontPhoto;
    //法人信息
    @BindView(R.id.rl_merchant_legal_person_info_title)  //法人信息标题
    RelativeLayout rlMerchantLegalPersonInfoTitle;
    @BindView(R.id.iv_merchant_legal_person_info_title)
    ImageView ivMerchantLegalPersonInfoTitle;
    @BindView(R.id.ll_merchant_legal_person_info)
    LinearLayout llMerchantLegalPersonInfo;
    @BindView(R.id.tv_legal_person_name)  //法定代表人名字
    TextView tvLegalPersonName;
    @BindView(R.id.tv_legal_person_ID_card_No)  //法定代表人身份证号
    TextView tvLegalPersonIDCardNo;
    @BindView(R.id.tv_legal_person_ID_card_validity_time) //法定代表人身份证有效期
    TextView tvLegalPersonIDCardValidityTime;
    @BindView(R.id.tv_legal_person_phone)  //法定代表人手机号码
    TextView tvLegalPersonPhone;
    /**
     * Title text switched in the detail callback. memberType 2 with accountType "1" selects the
     * legal-person phone wording, and accountType "2" selects the bank-reserved phone wording.
     */
    @BindView(R.id.tv_legal_person_phone_title)
    TextView tvLegalPersonPhoneTitle;
    @BindView(R.id.iv_ID_card_front)
    ImageView ivIDCardFront;
    @BindView(R.id.iv_ID_card_back)
    ImageView ivIDCardBack;
    /**
     * Shown only when the detail carries a non-empty contactPhone; otherwise it is hidden.
     */
    @BindView(R.id.rl_contract_phone)
    RelativeLayout rlContractPhone;
    @BindView(R.id.tv_contract_phone)  //联系人手机号
    TextView tvContractPhone;
    //联系人信息
    @BindView(R.id.rl_contact_person_info_title)  //联系人信息标题
    RelativeLayout rlContactPersonInfoTitle;
    @BindView(R.id.tv_contact_person_info_title)
    TextView tvContactPersonInfoTitle;
    @BindView(R.id.iv_contact_person_info_title)
    ImageView ivContactPersonInfoTitle;
    @BindView(R.id.ll_contact_person_info)
    LinearLayout llContactPersonInfo;
    /**
     * Made visible when the contact name is non-empty. setContactAndBenefitInfoData then reads
     * this visibility to number the beneficiary titles from 5 rather than 4.
     */
    @BindView(R.id.ll_contact_person_info_block)
    LinearLayout llContactPersonInfoBlock;
    @BindView(R.id.tv_contact_person_name)  //联系人姓名
    TextView tvContactPersonName;
    @BindView(R.id.tv_contact_person_ID_card_No)  //联系人身份证号
    TextView tvContactPersonIDCardNo;
    @BindView(R.id.tv_contact_person_ID_card_validity_time)  //联系人身份证有效期
    TextView tvContactPersonIDCardValidityTime;
    @BindView(R.id.tv_contact_person_phone)  //联系人手机号
    TextView tvContactPersonPhone;
    @BindView(R.id.tv_contact_person_phone_title)
    TextView tvContactPersonPhoneTitle;
    @BindView(R.id.iv_contact_ID_card_front)
    ImageView ivContactIDCardFront;
    @BindView(R.id.iv_contact_ID_card_back)
    ImageView ivContactIDCardBack;
    //受益人信息
    private RelativeLayout benefitPersonFirstLayout;
    /**
     * The three beneficiary blocks are not bound by ButterKnife; initIncludeView finds them with
     * findViewById. The same child ids repeat inside each block, so every child lookup is scoped
     * to its own parent layout.
     */
    private RelativeLayout benefitPersonSecondLayout;
    private RelativeLayout benefitPersonThirdLayout;
    /**
     * The First, Second and Third widget groups have the same structure and are filled by
     * setFirstBenefitData, setSecondBenefitData and setThirdBenefitData, one per list entry.
     */
    private LinearLayout llBenefitPersonInfoFirst;  //受益人信息
    private TextView tvBenefitPersonInfoTitleFirst;  //受益人信息标题
    private ImageView ivBenefitPersonInfoTitleFirst;
    private RelativeLayout rlBenefitPersonInfoTitleFirst;
    private TextView tvBenefitPersonNameFirst;  //受益人姓名
    private TextView tvBenefitPersonIDCardNoFirst;  //受益人身份证号
    private TextView tvBenefitPersonIDCardValidityTimeFirst;  //受益人身份证有效期
    private TextView tvBenefitPersonRateTitleFirst;  //受益人分润比例标题
    private TextView tvBenefitPersonRateFirst;  //受益人分润比例
    private TextView tvBenefitPersonAddressFirst;  //受益人住址
    private ImageView ivBenefitIDCardFrontFirst;
    private ImageView ivBenefitIDCardBackFirst;

    private LinearLayout llBenefitPersonInfoSecond;  //受益人信息
    private TextView tvBenefitPersonInfoTitleSecond;  //受益人信息标题
    private ImageView ivBenefitPersonInfoTitleSecond;
    private RelativeLayout rlBenefitPersonInfoTitleSecond;
    private TextView tvBenefitPersonNameSecond;  //受益人姓名
    private TextView tvBenefitPersonIDCardNoSecond;  //受益人身份证号
    private TextView tvBenefitPersonIDCardValidityTimeSecond;  //受益人身份证有效期
    private TextView tvBenefitPersonRateTitleSecond;  //受益人分润比例标题
    private TextView tvBenefitPersonRateSecond;  //受益人分润比例
    private TextView tvBenefitPersonAddressSecond;  //受益人住址
    private ImageView ivBenefitIDCardFrontSecond;
    private ImageView ivBenefitIDCardBackSecond;

    private LinearLayout llBenefitPersonInfoThird;  //受益人信息
    private TextView tvBenefitPersonInfoTitleThird;  //受益人信息标题
    private ImageView ivBenefitPersonInfoTitleThird;
    private RelativeLayout rlBenefitPersonInfoTitleThird;
    private TextView tvBenefitPersonNameThird;  //受益人姓名
    private TextView tvBenefitPersonIDCardNoThird;  //受益人身份证号
    private TextView tvBenefitPersonIDCardValidityTimeThird;  //受益人身份证有效期
    private TextView tvBenefitPersonRateTitleThird;  //受益人分润比例标题
    private TextView tvBenefitPersonRateThird;  //受益人分润比例
    private TextView tvBenefitPersonAddressThird;  //受益人住址
    private ImageView ivBenefitIDCardFrontThird;
    private ImageView ivBenefitIDCardBackThird;

    /**
     * These URL fields hold whatever the latest responses returned. Click handlers read them at
     * click time, so a click before the data arrives, or on an empty URL, shows the "no picture"
     * toast from showBigPic.
     */
    private String businessLicenseImg;  //营业执照图片
    private String faceImg;  //法人身份证正面
    private String backImg;  //法人身份证反面
    private String contactFaceImg;  //联系人身份证正面
    private String contactBackImg;  //联系人身份证反面
    /**
     * Filled by payChannelWxMerchantInfo from the first and second WeChat entries, or from the
     * first entry only for the single-channel layout. The Zfb fields are filled the same way from
     * the Alipay entries.
     */
    private String supportOnePic;  //微信服务商标识图片一
    private String supportTwoPic;  //微信服务商标识图片二
    private String supportPicSingle;  //微信服务商标识图片单通道
    private String supportOnePicZfb;  //支付宝服务商标识图片一
    private String supportTwoPicZfb;  //支付宝服务商标识图片二
    private String supportPicSingleZfb;  //支付宝服务商标识图片单通道
    private String storePhotoImg;  //门店照片
    private String firstBenefitFaceImg;  //受益人正面
    /**
     * Back image of the first beneficiary, set in setFirstBenefitData and read by its click
     * handler.
     */
    private String fistBenefitBackImg;  //受益人反面
    private String secondBenefitFaceImg;  //受益人正面
    private String secondBenefitBackImg;  //受益人反面
    private String thirdBenefitFaceImg;  //受益人正面
    private String thirdBenefitBackImg;  //受益人反面
    /**
     * Set from the detail response; the value 2 displays "企业" and any other value "个体工商户".
     * payChannelWxMerchantInfo's callback also reads it for its captions. That request is issued
     * earlier in the same detail callback but answered later, so the assignment has already
     * happened by then.
     */
    private int memberType;
    //结算账户信息页面控件初始化
    @BindView(R.id.rl_merchant_settle_info_title)  //结算账户信息标题
    RelativeLayout rlMerchantSettleInfoTitle;
    @BindView(R.id.iv_merchant_settle_info_title)
    ImageView ivMerchantSettleInfoTitle;
    @BindView(R.id.ll_merchant_settle_info)
    LinearLayout llMerchantSettleInfo;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_No)  //开户账号
    TextView tvAccountNo;
    @BindView(R.id.tv_line_number)  //联行号
    TextView tvLineNumber;
    @BindView(R.id.tv_settle_bank_name)  //开户支行
    TextView tvSettleBankName;
    @BindView(R.id.tv_open_account_No)  //开通E生账户账号，企业对私结算时展示
    TextView tvOpenAccountNo;
    @BindView(R.id.rl_open_account_No)
    RelativeLayout rlOpenAccountNo;
    @BindView(R.id.iv_account_license)  //结算账户图片
    ImageView ivAccountLicense;
    @BindView(R.id.iv_bank_card_photo)  //银行卡照片
    ImageView ivBankCardPhoto;
    @BindView(R.id.iv_auth_letter_photo)  //授权书照片
    ImageView ivAuthLetterPhoto;
    @BindView(R.id.iv_hold_auth_letter_photo)  //经营者/负责人持证照片
    ImageView ivHoldAuthLetterPhoto;
    @BindView(R.id.ll_bank_card_photo)
    LinearLayout llBankCardPhoto;
    @BindView(R.id.ll_auth_letter_photo)
    LinearLayout llAuthLetterPhoto;
    @BindView(R.id.ll_hold_auth_letter_photo)
    LinearLayout llHoldAuthLetterPhoto;
    @BindView(R.id.ll_not_legal_card_info) //非法人ID card info
    LinearLayout llNotLegalCardInfo;
    @BindView(R.id.ll_settle_phone_bank_phone)
    LinearLayout llSettleBankCardPhone;
    @BindView(R.id.iv_not_legal_ID_card_front)
    ImageView ivNotLegalIDCardFront;
    @BindView(R.id.iv_not_legal_ID_card_back)
    ImageView ivNotLegalIDCardBack;
    @BindView(R.id.tv_not_legal_person_ID_card_No)//经营者/负责人身份证号码
    TextView tvNotLegalPersonIDCardNo;
    @BindView(R.id.tv_settle_phone_bank_phone)
    TextView tvSettleBankCardPhone;
    /**
     * Settlement-related image URLs from the detail response. They feed both the Glide loads and
     * the preview click handlers bound in initView.
     */
    private String accountImg;
    private String accountBankCardImg;
    private String accountFaceImg;
    private String accountBackImg;
    private String holdAuthorizationLetterImg;  //经营者/负责人持证照片
    private String authorizationLetterImg;  //授权书照片
    /**
     * Status that drives the status texts and the operate button. Child and normal stores take it
     * from the state query's easyPayState, and the detail callback may replace it with
     * childMerchantEasyPayVirtualState. Group stores take it from the combined rule in
     * payChannelRegistrationGroupState. queryStateJumpPage reads it after each poll.
     */
    private int progress;
    /**
     * Written only by payChannelRegistrationState. The detail callback uses it as progress for a
     * child store whose registAccountType is 2.
     */
    private int childMerchantEasyPayVirtualState;  //子商户独立部署支付状态（用于查询校验状态使用）
    /**
     * Both flags are copied from the detail response. The operate button combines them to choose
     * jumpState and passes them on to YishengSingleSubmitActivity.
     */
    int mIsEnableCashCollect;    //是否启用主扫收款(支付宝、微信),1:启用，0：禁用
    int mIsEnableNonIndependentCashCollect;  //是否启用独立部署二维码收款(支付宝、微信),1:启用，0：禁用
    /**
     * 1 makes payChannelWxMerchantInfo use the single-channel layout and read the first entry per
     * type; any other value uses the two-channel layout, which needs two entries per type. The
     * value is also passed to YishengVerificationCodeActivity.
     */
    int mIsIndependentDeploy; //是否独立部署二维码收款(支付宝、微信),1:独立部署，0：未独立部署
    /**
     * Copied from the detail response. For child stores the value 2 switches progress to
     * childMerchantEasyPayVirtualState. It is forwarded when resubmitting so the form can choose
     * its hint.
     */
    int registAccountType;   //虚拟账户开通方式，2为开通新的虚拟账户

    //微信服务商注册相关信息
    //微信服务商标识一
    @BindView(R.id.ll_wechat_authentication)
    LinearLayout llWechatAuthentication;
    @BindView(R.id.tv_support_pic_one_type_name)
    TextView tvSupportPicOneTypeName;
    @BindView(R.id.tv_support_account_type)
    TextView tvSupportAccountType;
    @BindView(R.id.tv_store_number_one)
    TextView tvStoreNumberOne;
    //微信服务商标识二
    @BindView(R.id.tv_support_pic_two_type_name)
    TextView tvSupportPicTwoTypeName;
    @BindView(R.id.tv_store_number_two)
    TextView tvStoreNumberTwo;
    //微信单通道
    @BindView(R.id.tv_support_pic_one_type_name_single)
    TextView tvSupportPicOneTypeNameSingle;
    /**
     * WeChat single-channel block, made visible only when independent deployment is on and at
     * least one WeChat entry is returned.
     */
    @BindView(R.id.ll_wechat_authentication_single)
    LinearLayout llWechatAuthenticationSingle;
    @BindView(R.id.tv_support_pic_two_type_name_single)
    TextView tvSupportPicTwoTypeNameSingle;
    @BindView(R.id.tv_support_account_type_single)
    TextView tvSupportAccountTypeSingle;
    @BindView(R.id.tv_store_number_single)
    TextView tvStoreNumberSingle;

    //支付宝独立部署相关信息
    //支付宝服务商标识一
    @BindView(R.id.ll_zhifubao_authentication)
    LinearLayout llZhifubaoAuthentication;
    @BindView(R.id.tv_support_pic_one_type_name_zfb)
    TextView tvSupportPicOneTypeNameZfb;
    @BindView(R.id.tv_support_account_type_zfb)
    TextView tvSupportAccountTypeZfb;
    @BindView(R.id.tv_store_number_one_zfb)
    TextView tvStoreNumberOneZfb;
    //支付宝服务商标识二
    @BindView(R.id.tv_support_pic_two_type_name_zfb)
    TextView tvSupportPicTwoTypeNameZfb;
    @BindView(R.id.tv_store_number_two_zfb)
    TextView tvStoreNumberTwoZfb;
    //支付宝单通道
    @BindView(R.id.ll_zhifubao_authentication_single)
    LinearLayout llZhifubaoAuthenticationSingle;
    @BindView(R.id.tv_support_pic_one_type_name_single_zfb)
    TextView tvSupportPicOneTypeNameSingleZfb;
    @BindView(R.id.tv_support_pic_two_type_name_single_zfb)
    TextView tvSupportPicTwoTypeNameSingleZfb;
    @BindView(R.id.tv_support_account_type_single_zfb)
    TextView tvSupportAccountTypeSingleZfb;
    @BindView(R.id.tv_store_number_single_zfb)
    TextView tvStoreNumberSingleZfb;
    //微信和支付宝业务选择
    @BindView(R.id.ll_merchant_identification)
    LinearLayout LLMerchantIdentification;
    @BindView(R.id.tv_wechat_identification)
    TextView tvWechatIdentification;
    /**
     * Content of the WeChat tab. The tab label clicks in initView and the merchant-info callback
     * toggle it against rlZhifubaoAuthentication so that only one is visible.
     */
    @BindView(R.id.rl_wechat_authentication)
    RelativeLayout rlWechatAuthentication;
    @BindView(R.id.tv_zhifubao_identification)
    TextView tvZhifubaoIdentification;
    @BindView(R.id.rl_zhifubao_authentication)
    RelativeLayout rlZhifubaoAuthentication;

    //判断是否展开相关信息标识
    private boolean isMerchantSettleInfoExpand = false;
    private boolean isLicenceInfoExpand = false;
    private boolean isLegalPersonInfoExpand = false;
    private boolean isFirstBenefitExpand = false;
    private boolean isSecondBenefitExpand = false;
    private boolean isThirdBenefitExpand = false;
    private boolean isContactInfoExpand = false;
    /**
     * Remembers an Alipay tab choice so that a later merchant-info reload, which shows WeChat by
     * default, switches back to Alipay.
     */
    private boolean isSelectZhifubaoAuthentication = false;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)  //收款信息
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)  //查询按钮
    TextView tvRightBtn;

    /**
     * Written only by payChannelRegistrationGroupState, so for child and normal stores it keeps
     * its default of 0. The checks for 4 in case 0 and on the operate button therefore only act
     * for group stores.
     */
    private int easyPayVirtualState;  //集团商户易生收款状态（用于查询校验状态使用）

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ll_account_license)
    LinearLayout llAccountLicense;

    /**
     * setContentView must come before ButterKnife.bind, because the bound ids are resolved in the
     * inflated layout. initIncludeView must also come after it. No data is loaded here; onResume
     * starts the first status query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_submit_result_info);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.base_theme_color);
        getToolbar().setVisibility(View.GONE);
        //自定义图片加载器
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        initView();
        initIncludeView();
    }

    /**
     * Wires every static click handler once. The handlers read fields that the network callbacks
     * fill later, so they always act on the latest response.
     */
    private void initView() {
        swipeToLoadLayout.setOnRefreshListener(this);
        ivBack.setOnClickListener(v -> finish());
        // Opens CheckChannelTwoInfoActivity. The button is only visible when the detail reports a
        // preregistration and progress is not 4.
        tvRightBtn.setOnClickListener(v -> {
            //跳转到查询收款资料页面
            gotoActivity(YishengSubmitResultInfoActivity.this, CheckChannelTwoInfoActivity.class);
        });
        //跳转到大图显示界面
        ivIdentificationPicOne.setOnClickListener(v -> {
            // Each preview lambda passes the URL field as it stands at click time, together with
            // the clicked view, whose on-screen bounds seed the preview animation.
            showBigPic(supportOnePic, ivIdentificationPicOne);
        });
        ivIdentificationPicTwo.setOnClickListener(v -> {
            showBigPic(supportTwoPic, ivIdentificationPicTwo);
        });
        ivIdentificationPicSingle.setOnClickListener(v -> {
            showBigPic(supportPicSingle, ivIdentificationPicSingle);
        });
        ivIdentificationPicOneZfb.setOnClickListener(v -> {
            showBigPic(supportOnePicZfb, ivIdentificationPicOneZfb);
        });
        ivIdentificationPicTwoZfb.setOnClickListener(v -> {
            showBigPic(supportTwoPicZfb, ivIdentificationPicTwoZfb);
        });
        ivIdentificationPicSingleZfb.setOnClickListener(v -> {
            showBigPic(supportPicSingleZfb, ivIdentificationPicSingleZfb);
        });
        ivBusinessLicense.setOnClickListener(v -> {
            showBigPic(businessLicenseImg, ivBusinessLicense);
        });
        ivShopFrontPhoto.setOnClickListener(v -> {
            showBigPic(storePhotoImg, ivShopFrontPhoto);
        });
        ivAccountLicense.setOnClickListener(v -> {
            showBigPic(accountImg, ivAccountLicense);
        });
        ivIDCardFront.setOnClickListener(v -> {
            showBigPic(faceImg, ivIDCardFront);
        });
        ivIDCardBack.setOnClickListener(v -> {
            showBigPic(backImg, ivIDCardBack);
        });
        ivBankCardPhoto.setOnClickListener(v -> {
            showBigPic(accountBankCardImg, ivBankCardPhoto);
        });
        ivAuthLetterPhoto.setOnClickListener(v -> {
            showBigPic(authorizationLetterImg, ivAuthLetterPhoto);
        });
        ivHoldAuthLetterPhoto.setOnClickListener(v -> {
            showBigPic(holdAuthorizationLetterImg, ivHoldAuthLetterPhoto);
        });
        ivNotLegalIDCardFront.setOnClickListener(v -> {
            showBigPic(accountFaceImg, ivNotLegalIDCardFront);
        });
        ivNotLegalIDCardBack.setOnClickListener(v -> {
            showBigPic(accountBackImg, ivNotLegalIDCardBack);
        });

        //展开收缩营业执照信息
        rlMerchantLicenseInfoTitle.setOnClickListener(v -> {
            // When the section is expanded, this shows the right arrow and collapses it; otherwise
            // it shows the down arrow and expands it. The same pattern is used for the legal
            // person, settlement, contact and beneficiary sections.
            if (isLicenceInfoExpand) {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                //收缩信息
                AnimUtil.collapse(llMerchantLicenseInfo);
            } else {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                //展开信息
                AnimUtil.expand(llMerchantLicenseInfo);
            }
            // The flip happens after the animation call, so the next tap takes the opposite
            // branch.
            isLicenceInfoExpand = !isLicenceInfoExpand;
        });
        //展开收缩法人信息
        rlMerchantLegalPersonInfoTitle.setOnClickListener(v -> {
            if (isLegalPersonInfoExpand) {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                //收缩信息
                AnimUtil.collapse(llMerchantLegalPersonInfo);
            } else {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                //展开信息
                AnimUtil.expand(llMerchantLegalPersonInfo);
            }
            isLegalPersonInfoExpand = !isLegalPersonInfoExpand;
        });
        //展开收缩结算账户信息
        rlMerchantSettleInfoTitle.setOnClickListener(v -> {
            if (isMerchantSettleInfoExpand) {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantSettleInfo);
            } else {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantSettleInfo);
            }
            isMerchantSettleInfoExpand = !isMerchantSettleInfoExpand;
        });
        //业务操作按钮
        tvOperateStatus.setOnClickListener(v -> {
            // Logs the two values the branches below depend on.
            Log.e("fxg", "progress:" + progress);
            Log.e("fxg", "easyPayVirtualState:" + easyPayVirtualState);
            //跳转到相关页面
            if (progress == 0) {
                // For group stores with easyPayVirtualState 4, this opens the submit page. Both
                // collect flags equal to 1 give jumpState 4. Otherwise only one flag can be 1:
                // cash collect alone gives 3, and non-independent collect alone gives 1. With
                // neither flag set, no jumpState is put into the bundle.
                if (easyPayVirtualState == 4) {
                    Log.e("fxg", "progress == 0 easyPayVirtualState == 4");
                    Bundle bundle = new Bundle();
                    bundle.putInt("isEnableCashCollect", mIsEnableCashCollect);
                    bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                    bundle.putInt("isEnableNonIndependentCashCollect", mIsEnableNonIndependentCashCollect);
                    //根据收款开通情况确定跳转状态
                    if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                        bundle.putInt("jumpState", 4);
                    } else {
                        if (mIsEnableCashCollect == 1) {
                            bundle.putInt("jumpState", 3);
                        }
                        if (mIsEnableNonIndependentCashCollect == 1) {
                            bundle.putInt("jumpState", 1);
                        }
                    }
                    // finish() after the navigation removes this page from the back stack, so
                    // returning from the next page does not show stale status. The same pairing
                    // appears in every branch.
                    gotoActivity(YishengSubmitResultInfoActivity.this, YishengSingleSubmitActivity.class, bundle);
                    finish();
                }
                //重新提交资料
                if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
                    // Resubmission path for child and normal stores. easyPayVirtualState stays 0
                    // for them, so the group block above does not also start an activity.
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpState", 1);
                    bundle.putInt("registAccountType", registAccountType);  //告诉收款资料填写页面，展示复用还是新开通提示信息
                    gotoActivity(YishengSubmitResultInfoActivity.this, YishengSingleSubmitActivity.class, bundle);
                    finish();
                }
            } else if (progress == 2) {
                // Rejected child or normal store: the submit page opens with jumpState 3.
                if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpState", 3);  //跳转失败微信通道页面
                    gotoActivity(YishengSubmitResultInfoActivity.this, YishengSingleSubmitActivity.class, bundle);
                    finish();
                }
                // For group stores, easyPayVirtualState decides between the full resubmission
                // mapping (0) and a direct jumpState 3 (4). Any other value does nothing on click.
                if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                    if (easyPayVirtualState == 0) {
                        //跳转到微信通道页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("isEnableCashCollect", mIsEnableCashCollect);
                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                        bundle.putInt("isEnableNonIndependentCashCollect", mIsEnableNonIndependentCashCollect);
                        //根据收款开通情况确定跳转状态
                        if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                            // This mapping differs from the progress 0 one. Both flags equal to 1
                            // give 2, non-independent collect alone gives 3, and cash collect
                            // alone gives 1. With neither flag set, no jumpState is written.
                            bundle.putInt("jumpState", 2);
                        } else {
                            if (mIsEnableNonIndependentCashCollect == 1) {
                                bundle.putInt("jumpState", 3);
                            }
                            if (mIsEnableCashCollect == 1) {
                                bundle.putInt("jumpState", 1);
                            }
                        }
                        gotoActivity(YishengSubmitResultInfoActivity.this, YishengSingleSubmitActivity.class, bundle);
                        finish();
                    } else if (easyPayVirtualState == 4) {
                        //跳转到独立部署页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("isEnableCashCollect", mIsEnableCashCollect);
                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                        bundle.putInt("isEnableNonIndependentCashCollect", mIsEnableNonIndependentCashCollect);
                        bundle.putInt("jumpState", 3);  //跳转失败微信通道页面
                        gotoActivity(YishengSubmitResultInfoActivity.this, YishengSingleSubmitActivity.class, bundle);
                        finish();
                    }
                }
            } else if (progress == 3) {
                //跳转到短信验证页面
                Bundle bundle = new Bundle();
                // From progress 3, the SMS verification page opens and receives only the
                // independent-deployment flag.
                bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                gotoActivity(YishengSubmitResultInfoActivity.this, YishengVerificationCodeActivity.class, bundle);
                finish();
            } else if (progress == 4) {
                //变更收款信息
                if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
                    // For child and normal stores the change is confirmed in a dialog. The "确认变更"
                    // and "暂不变更" buttons are handled by DialogOkResult and DialogCancleResult.
                    SelectDialog.show(YishengSubmitResultInfoActivity.this, false, "温馨提示", "确认变更后，在变更待审核阶段和审核不通过时，使用最近一次已入网成功的账号进行收款和提现；变更信息审核通过后，才使用变更后的收款信息。\n 您确认要批量变更入网信息吗？",
                            "确认变更", new YishengSubmitResultInfoActivity.DialogOkResult(),
                            "暂不变更", new YishengSubmitResultInfoActivity.DialogCancleResult());
                }
                if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                    // Group stores with easyPayVirtualState 0 go straight to the submit page,
                    // using the same jumpState mapping as progress 2. With 4, they get the
                    // confirmation dialog with the group listeners instead.
                    if (easyPayVirtualState == 0) {
                        //跳转微信通道页面
                        Bundle bundle = new Bundle();
                        bundle.putInt("isEnableCashCollect", mIsEnableCashCollect);
                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                        bundle.putInt("isEnableNonIndependentCashCollect", mIsEnableNonIndependentCashCollect);
                        //根据收款开通情况确定跳转状态
                        if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                            bundle.putInt("jumpState", 2);
                        } else {
                            if (mIsEnableNonIndependentCashCollect == 1) {
                                bundle.putInt("jumpState", 3);
                            }
                            if (mIsEnableCashCollect == 1) {
                                bundle.putInt("jumpState", 1);
                            }
                        }
                        gotoActivity(YishengSubmitResultInfoActivity.this, YishengSingleSubmitActivity.class, bundle);
                        finish();
                    } else if (easyPayVirtualState == 4) {
                        SelectDialog.show(YishengSubmitResultInfoActivity.this, false, "温馨提示", "确认变更后，在变更待审核阶段和审核不通过时，使用最近一次已入网成功的账号进行收款和提现；变更信息审核通过后，才使用变更后的收款信息。\n 您确认要批量变更入网信息吗？",
                                "确认变更", new YishengSubmitResultInfoActivity.DialogOkGroupResult(),
                                "暂不变更", new YishengSubmitResultInfoActivity.DialogCancleGroupResult());
                    }
                }
            }
        });
        // Switching tabs shows one authentication panel, hides the other and bolds the chosen
        // label. The choice is stored so that payChannelWxMerchantInfo can restore the Alipay tab
        // after a reload.
        tvWechatIdentification.setOnClickListener(v -> {
            isSelectZhifubaoAuthentication = false;
            rlWechatAuthentication.setVisibility(View.VISIBLE);
            rlZhifubaoAuthentication.setVisibility(View.GONE);
            tvWechatIdentification.setTypeface(Typeface.DEFAULT_BOLD);
            tvZhifubaoIdentification.setTypeface(Typeface.DEFAULT);
        });
        tvZhifubaoIdentification.setOnClickListener(v -> {
            isSelectZhifubaoAuthentication = true;
            rlWechatAuthentication.setVisibility(View.GONE);
            rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
            tvWechatIdentification.setTypeface(Typeface.DEFAULT);
            tvZhifubaoIdentification.setTypeface(Typeface.DEFAULT_BOLD);
        });
    }

    private class DialogOkResult implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * The cancel listeners, this one and DialogCancleGroupResult, only dismiss the dialog.
     */
    private class DialogCancleResult implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    private class DialogOkGroupResult implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    private class DialogCancleGroupResult implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    //设置沉浸式状态栏高度
    private void setheight(int height) {
        // The cast requires llVipActionBar's parent to be a LinearLayout; the new height applies
        // once the params are set back.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llVipActionBar.getLayoutParams();
        layoutParams.height = height;
        llVipActionBar.setLayoutParams(layoutParams);
    }

    //获取沉浸式状态栏高度
    private int getStatusBarHeight(Activity mActivity) {
        // Looks up the system "status_bar_height" dimension. A resource id of 0 means it was not
        // found, and the method then returns 0.
        int statusBarHeight = 0;
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * A null or empty URL shows a toast and nothing else. Otherwise the list holds exactly the one
     * clicked image at index 0, which is the index the preview opens.
     */
    private void showBigPic(String picUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(picUrl)) {
            ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
            ThumbViewInfo info = new ThumbViewInfo(picUrl);
            mThumbViewInfoList.add(info);
            if (mThumbViewInfoList.size() > 0) {
                for (int i = 0; i < mThumbViewInfoList.size(); i++) {
                    Rect bounds = new Rect();
                    if (imageView != null) {
                        // The view's visible rectangle in window coordinates becomes the preview's
                        // start bounds. A null view leaves the bounds unset.
                        imageView.getGlobalVisibleRect(bounds); //获取imageview的偏移量
                        mThumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }
            if (mThumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(YishengSubmitResultInfoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)//设置图片显示类型
                        .start();//启动
            }
        } else {
            Toasty.normal(YishengSubmitResultInfoActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Every return to this page, including from the submit and verification pages, queries status
     * again. That query then reloads the detail, so the page reflects changes made elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Store type decides which status endpoint runs. The two checks are independent ifs, so a
        // store matching both would start both queries.
        if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
            payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId(), false);
        }
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            payChannelRegistrationGroupState(CheckOrderCommonUtils.getCheckOrderStoreId(), false);
        }
    }

    //获取易生提交资料详细信息
    private void getPayChannelRegistrationDetail(String storeId, String payChannel, boolean isEndDialog) {
        // The body takes its store id from CheckOrderCommonUtils.getCheckOrderStoreId() and
        // carries the given payChannel.
        Map<String, Object> topMap = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        object.put("payChannel", payChannel);
        topMap.put("data", object);
        // The signature is computed while topMap holds only "data" and is then stored under
        // "sign". The same map, now with both keys, is serialized as the JSON body.
        String sign = ApiSignGateway.getSignAll(topMap, YishengSubmitResultInfoActivity.this, 1, "", true);
        topMap.put("sign", sign);
        String requestJson = JSON.toJSONString(topMap);
        // The JSON string goes out as the raw request body, and the same map is also handed to
        // paramsObject.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        PostRequest<String> request = OkGo.post(UrlUtils.api_payChannelRegistrationDetail, true).tag(UrlUtils.api_payChannelRegistrationDetail);
        request.paramsObject(topMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The refresh spinner stops on any successful HTTP response. The progress
                        // dialog is closed only when this call opened it in onStart, that is, when
                        // isEndDialog is true and the activity is not finishing.
                        swipeToLoadLayout.setRefreshing(false);
                        if (!isFinishing() && isEndDialog) {
                            dismissProgressDialog();
                        }
                        try {
                            // The gateway wraps its result in an envelope; its data field is
                            // itself a JSON string, parsed again below. A parse failure or null
                            // falls to the catch block.
                            GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String mData = mGatewayReturnBean.getData();
                            String mMessage = mGatewayReturnBean.getMessage();
                            if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(mData)) {
                                    PayChannelRegistrationDetailBean bean = JSONObject.parseObject(mData, PayChannelRegistrationDetailBean.class);
                                    if (bean != null) {
                                        String errorMessage = bean.getErrorMessage();
                                        String createDate = bean.getCreateDate();
                                        String contactPhone = bean.getContactPhone();
                                        String hasPreregister = bean.getHasPreregister();
                                        mIsEnableCashCollect = bean.getIsEnableCashCollect();
                                        mIsIndependentDeploy = bean.getIsIndependentDeploy();
                                        mIsEnableNonIndependentCashCollect = bean.getIsEnableNonIndependentCashCollect();
                                        registAccountType = bean.getRegistAccountType();
                                        int isEnableModifyVirtualAccount = bean.getIsEnableModifyVirtualAccount(); //1支持，0：不支持
                                        // Only child and normal stores take progress from the
                                        // detail; group stores keep the value their status query
                                        // computed. For example, a child store with
                                        // registAccountType 2, detail progress 1 and
                                        // childMerchantEasyPayVirtualState 4 ends with progress 4.
                                        if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
                                            progress = bean.getProgress();
                                            if (CheckOrderCommonUtils.isChildMerchantStore() && registAccountType == 2) {
                                                progress = childMerchantEasyPayVirtualState;
                                            }
                                        }
                                        // The query button appears only when hasPreregister is "1"
                                        // and progress is not 4. Cases 0 and 4 below hide it
                                        // again.
                                        if (!TextUtils.isEmpty(hasPreregister) && hasPreregister.equals("1")) {
                                            //申请过资料显示查询按钮
                                            if (progress != 4) {
                                                tvRightBtn.setVisibility(View.VISIBLE);
                                            } else {
                                                tvRightBtn.setVisibility(View.GONE);
                                            }
                                        } else {
                                            tvRightBtn.setVisibility(View.GONE);
                                        }
                                        // Values outside 0 to 4 match no case, so the status
                                        // texts, the operate button and the polling all stay as
                                        // they were.
                                        switch (progress) {
                                            case 0:
                                                // Case 0 acts only for a group store whose virtual
                                                // state is 4, and then renders exactly like case 4,
                                                // including the merchant-info request.
                                                if (easyPayVirtualState == 4) {
                                                    tvAuditStatus.setText("收款信息设置成功");
                                                    tvAuditTime.setText("注意：变更待审核期间与变更审核不通过，都使用上一次入网成功的资料");
                                                    //判断是否开启变更入网信息按钮
                                                    if (isEnableModifyVirtualAccount == 1) {
                                                        tvOperateStatus.setVisibility(View.VISIBLE);
                                                        tvOperateStatus.setText("变更入网信息");
                                                    } else {
                                                        tvOperateStatus.setVisibility(View.GONE);
                                                    }
                                                    tvTitle.setText("收款信息");
                                                    tvRightBtn.setVisibility(View.GONE);
                                                    llWechatAuthentication.setVisibility(View.VISIBLE);
                                                    //获取当前账户备案微信和支付宝商户信息
                                                    payChannelWxMerchantInfo(getStoreId());
                                                }
                                                break;
                                            case 1:
                                                tvAuditStatus.setText("收款渠道审核中，请耐心等待");
                                                tvAuditTime.setText("提交审核时间:" + createDate);
                                                tvOperateStatus.setVisibility(View.GONE);
                                                llWechatAuthentication.setVisibility(View.GONE);
                                                // The first poll runs 10000 ms after scheduling and
                                                // then every 50000 ms. For example, scheduled at
                                                // t=0, polls run at 10 s, 60 s and 110 s until
                                                // cancelled.
                                                if (timer == null) {
                                                    timer = new Timer();
                                                }
                                                //10秒后开始，每隔50秒轮询一次易生审核信息
                                                timer.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        // Runs on the Timer thread and only starts a status
                                                        // request. isEndDialog true makes that query's
                                                        // callback run queryStateJumpPage instead of
                                                        // reloading the detail.
                                                        if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
                                                            payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId(), true);
                                                        }
                                                        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                                                            payChannelRegistrationGroupState(CheckOrderCommonUtils.getCheckOrderStoreId(), true);
                                                        }
                                                    }
                                                }, 10000, 50000);
                                                break;
                                            case 2:
                                                tvAuditStatus.setText("审核不通过");
                                                // The rejection reason from the detail is appended
                                                // after the label, and the button then leads to
                                                // resubmission.
                                                tvAuditTime.setText("不通过原因:" + errorMessage);
                                                tvOperateStatus.setVisibility(View.VISIBLE);
                                                tvOperateStatus.setText("重新提交入网资料");
                                                llWechatAuthentication.setVisibility(View.GONE);
                                                break;
                                            case 3:
                                                tvAuditStatus.setText("待确认短信验证码");
                                                // The contact phone is shown unmasked here in the
                                                // hint, unlike the masked contact phone row below.
                                                tvAuditTime.setText("注意:请确保手机号(" + contactPhone + ")能接受到短信验证");
                                                tvOperateStatus.setVisibility(View.VISIBLE);
                                                tvOperateStatus.setText("确认验证码");
                                                llWechatAuthentication.setVisibility(View.GONE);
                                                break;
                                            case 4:
                                                tvAuditStatus.setText("收款信息设置成功");
                                                tvAuditTime.setText("注意：变更待审核期间与变更审核不通过，都使用上一次入网成功的资料");
                                                //判断是否开启变更入网信息按钮
                                                if (isEnableModifyVirtualAccount == 1) {
                                                    tvOperateStatus.setVisibility(View.VISIBLE);
                                                    tvOperateStatus.setText("变更入网信息");
                                                } else {
                                                    tvOperateStatus.setVisibility(View.GONE);
                                                }
                                                tvTitle.setText("收款信息");
                                                tvRightBtn.setVisibility(View.GONE);
                                                llWechatAuthentication.setVisibility(View.VISIBLE);
                                                //获取当前账户备案微信和支付宝商户信息
                                                payChannelWxMerchantInfo(getStoreId());
                                                break;
                                        }
                                        // The sections below are filled for every progress value,
                                        // including values that no switch case matched.
                                        memberType = bean.getMemberType();
                                        //设置营业执照相关信息
                                        businessLicenseImg = bean.getBusinessLicenseImg();  //营业执照图片
                                        String licenseNo = bean.getLicenseNo();  //营业执照编号
                                        String companyName = bean.getCompanyName();  //营业执照主体名称
                                        String establishDate = bean.getEstablishDate();  //营业执照开始时间
                                        String validPeriod = bean.getValidPeriod();  //营业执照有效期
                                        storePhotoImg = bean.getStorePhotoImg();  //门店照片
                                        String capital = bean.getCapital();  //资本
                                        String registerAddress = bean.getRegisterAddress();  //注册地址
                                        String storeCategory = bean.getStoreCategory();  //所属行业
                                        String businessName = bean.getBusinessName();  //营业执照主体简称
                                        // A capital of "100" displays as "100万元"; an empty capital
                                        // clears the label.
                                        tvRegisterCaptial.setText(!TextUtils.isEmpty(capital) ? capital + "万元" : "");
                                        tvBusinessAddress.setText(registerAddress);
                                        String categoryName = getStoreCategoryName(storeCategory);
                                        tvIndustry.setText(categoryName);
                                        // The short name row is only shown for group stores and is
                                        // left untouched otherwise.
                                        if (CheckOrderCommonUtils.isGroupMerchantStore() && !TextUtils.isEmpty(businessName)) {
                                            llBusinessShowName.setVisibility(View.VISIBLE);
                                            tvBusinessShowName.setText(businessName);
                                        }
                                        // The value 2 shows "企业"; 0, 1 or any other value shows
                                        // "个体工商户".
                                        tvMerchantNetworkType.setText(memberType == 2 ? "企业" : "个体工商户");
                                        Glide.with(YishengSubmitResultInfoActivity.this).load(businessLicenseImg).into(ivBusinessLicense);
                                        tvBusinessLicenseNo.setText(licenseNo);
                                        tvMerchantRegisterName.setText(companyName);
                                        // Both dates must be non-empty or the label keeps its
                                        // previous text. The dates are reformatted from yyyyMMdd
                                        // to yyyy-MM-dd and joined with "至", so "20200101" and
                                        // "20400101" become "2020-01-01至2040-01-01".
                                        if (!TextUtils.isEmpty(establishDate) && !TextUtils.isEmpty(validPeriod)) {
                                            String startDate = DateUtils.parseServerTime(establishDate, "yyyyMMdd", "yyyy-MM-dd");
                                            String endDate = DateUtils.parseServerTime(validPeriod, "yyyyMMdd", "yyyy-MM-dd");
                                            tvBusinessLicenseValidityTime.setText(startDate + "至" + endDate);
                                        }
                                        Glide.with(YishengSubmitResultInfoActivity.this).load(storePhotoImg).into(ivShopFrontPhoto);
                                        //设置法人信息相关信息
                                        faceImg = bean.getFaceImg();
                                        backImg = bean.getBackImg();
                                        String legalPerson = bean.getLegalPerson();
                                        String identityNo = bean.getIdentityNo();
                                        String startDate_id = bean.getStartDate();
                                        String endDate_id = bean.getEndDate();
                                        String legalPhone = bean.getLegalPhone();
                                        Glide.with(YishengSubmitResultInfoActivity.this).load(faceImg).into(ivIDCardFront);
                                        Glide.with(YishengSubmitResultInfoActivity.this).load(backImg).into(ivIDCardBack);
                                        // Name, ID number and phone pass through MaskNumberUtils
                                        // before display; the raw values are not kept in fields.
                                        tvLegalPersonName.setText(MaskNumberUtils.maskName(legalPerson));
                                        tvLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(identityNo));
                                        if (!TextUtils.isEmpty(startDate_id) && !TextUtils.isEmpty(endDate_id)) {
                                            String startDate_legal = DateUtils.parseServerTime(startDate_id, "yyyyMMdd", "yyyy-MM-dd");
                                            String endDate_legal = DateUtils.parseServerTime(endDate_id, "yyyyMMdd", "yyyy-MM-dd");
                                            tvLegalPersonIDCardValidityTime.setText(startDate_legal + "至" + endDate_legal);
                                        }
                                        tvLegalPersonPhone.setText(MaskNumberUtils.maskPhone(legalPhone));
                                        // The contact phone row in the legal person section
                                        // depends only on contactPhone being non-empty.
                                        if (!TextUtils.isEmpty(contactPhone)) {
                                            rlContractPhone.setVisibility(View.VISIBLE);
                                            tvContractPhone.setText(MaskNumberUtils.maskPhone(contactPhone));
                                        } else {
                                            rlContractPhone.setVisibility(View.GONE);
                                        }
                                        //设置结算账户类型,账户信息等
                                        String accountType = bean.getAccountType();
                                        String accountName = bean.getAccountName();
                                        String accountCardNo = bean.getAccountCardNo();
                                        String accountBankNo = bean.getAccountBankNo();
                                        String accountBankName = bean.getAccountBankName();
                                        accountImg = bean.getAccountImg();
                                        //开通E生账户号
                                        String corpCardNo = bean.getCorpCardNo();
                                        // Only the value 2 counts as non-legal-person private
                                        // settlement; every other value is treated as legal-person
                                        // private settlement.
                                        int privateSettleType = bean.getPrivateSettleType();  //2 非法人对私，其余为法人对私
                                        accountFaceImg = bean.getAccountFaceImg();  //结算人身份证正面
                                        accountBackImg = bean.getAccountBackImg();  //结算人身份证反面
                                        String accountIdentityNo = bean.getAccountIdentityNo();  //结算人身份证号码
                                        String accountPhone = bean.getAccountPhone();  //结算卡预留手机号
                                        authorizationLetterImg = bean.getAuthorizationLetterImg(); //授权书照片
                                        holdAuthorizationLetterImg = bean.getHoldAuthorizationLetterImg(); //经营者/负责人持证照片
                                        accountBankCardImg = bean.getAccountCardImg();
                                        Glide.with(YishengSubmitResultInfoActivity.this).load(accountImg).into(ivAccountLicense);
                                        //设置银行卡照片信息
                                        if (!TextUtils.isEmpty(accountBankCardImg)) {
                                            llBankCardPhoto.setVisibility(View.VISIBLE);
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(accountBankCardImg).into(ivBankCardPhoto);
                                        } else {
                                            llBankCardPhoto.setVisibility(View.GONE);
                                        }
                                        // An empty accountType skips this whole block, so the type
                                        // label, the non-legal ID, authorization and phone rows
                                        // and the phone title keep their previous state. "1" shows
                                        // "对公"; any other value shows a private type chosen by
                                        // privateSettleType.
                                        if (!TextUtils.isEmpty(accountType)) {
                                            if (accountType.equals("1")) {
                                                tvAccountType.setText("对公");
                                            } else {
                                                if (privateSettleType == 2) {
                                                    tvAccountType.setText("非法人对私");
                                                } else {
                                                    tvAccountType.setText("法人对私");
                                                }
                                            }
                                            //非法人对私时显示结算人证件和授权信息
                                            if (privateSettleType == 2) {
                                                //显示结算人身份证正面,反面
                                                if (!TextUtils.isEmpty(accountFaceImg) || !TextUtils.isEmpty(accountBackImg)) {
                                                    // The settler's ID section appears if either side's
                                                    // image is present; both images are loaded
                                                    // regardless.
                                                    llNotLegalCardInfo.setVisibility(View.VISIBLE);
                                                } else {
                                                    llNotLegalCardInfo.setVisibility(View.GONE);
                                                }
                                                //显示授权书
                                                llAuthLetterPhoto.setVisibility(View.VISIBLE);
                                                //显示经营者/负责人持证照片
                                                llHoldAuthLetterPhoto.setVisibility(View.VISIBLE);
                                                //设置结算卡预留手机号码
                                                if (!TextUtils.isEmpty(accountPhone)) {
                                                    // The reserved phone row is shown only for a
                                                    // non-empty accountPhone; the masked value is set
                                                    // either way.
                                                    llSettleBankCardPhone.setVisibility(View.VISIBLE);
                                                } else {
                                                    llSettleBankCardPhone.setVisibility(View.GONE);
                                                }
                                                tvNotLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(accountIdentityNo));
                                                tvSettleBankCardPhone.setText(MaskNumberUtils.maskPhone(accountPhone));
                                                Glide.with(YishengSubmitResultInfoActivity.this).load(accountFaceImg).into(ivNotLegalIDCardFront);
                                                Glide.with(YishengSubmitResultInfoActivity.this).load(accountBackImg).into(ivNotLegalIDCardBack);
                                                Glide.with(YishengSubmitResultInfoActivity.this).load(authorizationLetterImg).into(ivAuthLetterPhoto);
                                                Glide.with(YishengSubmitResultInfoActivity.this).load(holdAuthorizationLetterImg).into(ivHoldAuthLetterPhoto);
                                            } else {
                                                // For legal-person settlement, the authorization
                                                // letter row depends on its URL, and the holder
                                                // photo and reserved phone rows are hidden.
                                                llNotLegalCardInfo.setVisibility(View.GONE);
                                                if (!TextUtils.isEmpty(authorizationLetterImg)) {
                                                    llAuthLetterPhoto.setVisibility(View.VISIBLE);
                                                } else {
                                                    llAuthLetterPhoto.setVisibility(View.GONE);
                                                }
                                                llHoldAuthLetterPhoto.setVisibility(View.GONE);
                                                llSettleBankCardPhone.setVisibility(View.GONE);
                                                Glide.with(YishengSubmitResultInfoActivity.this).load(authorizationLetterImg).into(ivAuthLetterPhoto);
                                            }
                                            // Both checks can apply in turn. accountType "2" sets
                                            // the bank-phone wording regardless of memberType,
                                            // while "1" changes the title only for memberType 2.
                                            if (memberType == 2 && accountType.equals("1")) {
                                                tvLegalPersonPhoneTitle.setText("手机号(法人手机号)");
                                            }
                                            if (accountType.equals("2")) {
                                                tvLegalPersonPhoneTitle.setText("手机号(银行卡预留手机号)");
                                            }
                                        }
                                        tvAccountName.setText(accountName);
                                        tvAccountNo.setText(MaskNumberUtils.maskBankCard(accountCardNo));
                                        tvLineNumber.setText(accountBankNo);
                                        tvSettleBankName.setText(accountBankName);
                                        // The opened account number shows only with a non-empty
                                        // corpCardNo, memberType 2 and accountType "2"; every
                                        // other combination hides the row.
                                        if (!TextUtils.isEmpty(corpCardNo)) {
                                            //企业且对私结算时才显示开通E生账户号
                                            if (memberType == 2 && !TextUtils.isEmpty(accountType) && accountType.equals("2")) {
                                                rlOpenAccountNo.setVisibility(View.VISIBLE);
                                                tvOpenAccountNo.setText(corpCardNo);
                                            } else {
                                                rlOpenAccountNo.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rlOpenAccountNo.setVisibility(View.GONE);
                                        }
                                        //设置联系人信息和受益人信息
                                        setContactAndBenefitInfoData(bean);
                                    }
                                }
                            } else {
                                // A non-OK gateway status shows the gateway message as a toast and
                                // leaves the page as it was.
                                Toasty.normal(YishengSubmitResultInfoActivity.this, mMessage).show();
                            }
                        } catch (Exception e) {
                            // Any parse or data error is printed and dropped. The spinner and
                            // dialog were already handled at the top of onSuccess.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown only for calls made with isEndDialog true, which
                        // pairs it with the dismiss calls in onSuccess and onError.
                        if (isEndDialog && !isFinishing()) {
                            showProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isEndDialog && !isFinishing()) {
                            dismissProgressDialog();
                        }
                    }
                });
    }

    private String getStoreCategoryName(String code) {
        // Reads and parses the bundled JSON asset on every call. An empty asset or empty list
        // yields "".
        String beanJson = ParseJsonUtils.getJson("easyIndustry.json", YishengSubmitResultInfoActivity.this);
        String categoryName = "";
        if (!TextUtils.isEmpty(beanJson)) {
            TypeReference<List<NetWorkIndustryBean>> typeReference = new TypeReference<List<NetWorkIndustryBean>>() {
            };
            List<NetWorkIndustryBean> netWorkIndustryList = JSON.parseObject(beanJson, typeReference);
            if (netWorkIndustryList != null && netWorkIndustryList.size() > 0) {
                for (int i = 0; i < netWorkIndustryList.size(); i++) {
                    String id = netWorkIndustryList.get(i).getId();
                    String name = netWorkIndustryList.get(i).getName();
                    // The scan has no early exit, so the last entry whose id equals code wins.
                    // With ids "A" and "A" named X and Y, the result is Y; with no match it stays
                    // "".
                    if (id.equals(code)) {
                        categoryName = name;
                    }
                }
            }
        }
        return categoryName;
    }

    /**
     * Status query for child and normal stores. Its response sets progress and
     * childMerchantEasyPayVirtualState before anything reads them.
     */
    private void payChannelRegistrationState(String storeId, boolean isEndDialog) {
        Map<String, Object> topMap = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeId);
        topMap.put("data", object);
        String sign = ApiSignGateway.getSignAll(topMap, YishengSubmitResultInfoActivity.this, 1, "", true);
        topMap.put("sign", sign);

        String requestJson = JSON.toJSONString(topMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        PostRequest<String> request = OkGo.post(UrlUtils.api_payChannelRegistrationState, true).tag(UrlUtils.api_payChannelRegistrationState);
        request.paramsObject(topMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                String mData = mGatewayReturnBean.getData();
                                String mStatus = mGatewayReturnBean.getStatus();
                                if (!TextUtils.isEmpty(mStatus) && mStatus.equals("OK")) {
                                    // Empty data or "{}" is treated as no state. Progress keeps
                                    // its old value and no detail load or page decision follows.
                                    if (!StringUtils.isEmpty(mData) && !mData.equals("{}")) {
                                        PayChannelRegistrationStateBean bean = JSONObject.parseObject(mData, PayChannelRegistrationStateBean.class);
                                        if (bean != null) {
                                            // Progress is the easyPayState. The virtual state is
                                            // kept for the detail callback, which may use it for
                                            // child stores with registAccountType 2.
                                            progress = bean.getEasyPayState();
                                            childMerchantEasyPayVirtualState = bean.getEasyPayVirtualState();
                                            // true comes from the polling timer and leads to the
                                            // page decision; false comes from onResume or refresh
                                            // and reloads the detail with a progress dialog.
                                            if (isEndDialog) {
                                                //处理不同状态逻辑
                                                queryStateJumpPage();
                                            } else {
                                                //获取易生资料填写信息
                                                getPayChannelRegistrationDetail(getStoreId(), "2", true);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
                        super.onError(response);
                    }
                });
    }

    /**
     * Status query for group stores. It sets easyPayVirtualState, the only place that field is
     * written, and derives progress from both states.
     */
    private void payChannelRegistrationGroupState(String storeId, boolean isEndDialog) {
        Map<String, Object> topMap = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", storeId);
        topMap.put("data", object);
        String sign = ApiSignGateway.getSignAll(topMap, YishengSubmitResultInfoActivity.this, 1, "", true);
        topMap.put("sign", sign);

        String requestJson = JSON.toJSONString(topMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        PostRequest<String> request = OkGo.post(UrlUtils.api_payChannelRegistrationGroupState, true).tag(UrlUtils.api_payChannelRegistrationGroupState);
        request.paramsObject(topMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                String mData = mGatewayReturnBean.getData();
                                String mStatus = mGatewayReturnBean.getStatus();
                                if (!TextUtils.isEmpty(mStatus) && mStatus.equals("OK")) {
                                    if (!StringUtils.isEmpty(mData) && !mData.equals("{}")) {
                                        PayChannelRegistrationStateBean bean = JSONObject.parseObject(mData, PayChannelRegistrationStateBean.class);
                                        if (bean != null) {
                                            int easyPayState = bean.getEasyPayState();
                                            easyPayVirtualState = bean.getEasyPayVirtualState();
                                            // Both states 4 give progress 4; otherwise progress
                                            // takes easyPayState. For example, easyPayState 2 with
                                            // virtual state 4 gives 2, and easyPayState 1 with
                                            // virtual state 0 gives 1.
                                            if (easyPayState == 4 && easyPayVirtualState == 4) {
                                                //审核通过
                                                progress = 4;
                                            } else {
                                                //以易生审核状态为准
                                                progress = easyPayState;
                                            }
                                            // The same fork as the other status query: a polling
                                            // call goes to queryStateJumpPage, a resume or refresh
                                            // call reloads the detail.
                                            if (isEndDialog) {
                                                //处理不同状态逻辑
                                                queryStateJumpPage();
                                            } else {
                                                //获取易生资料填写信息
                                                getPayChannelRegistrationDetail(getStoreId(), "2", true);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
                        super.onError(response);
                    }
                });
    }

    //查询完审核状态后进行页面跳转和处理逻辑
    private void queryStateJumpPage() {
        //跳转到短信验证页面
        if (progress == 3) {
            // Polling stops before the prompt so that later ticks cannot raise more dialogs.
            // Null-ing the field lets case 1 create a new timer if review restarts.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // "前往验证" opens the verification page with the independent-deployment flag and closes
            // this page; "暂不验证" just dismisses the dialog.
            SelectDialog.show(YishengSubmitResultInfoActivity.this, "温馨提示", "支付渠道审核已通过,是否前往验证短信验证码?",
                    "前往验证", (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                        gotoActivity(YishengSubmitResultInfoActivity.this, YishengVerificationCodeActivity.class, bundle);
                        finish();
                    },
                    "暂不验证", (dialog, which) -> {
                        dialog.dismiss();
                    });
        }
        //跳转到详情展示页面
        if (progress == 4) {
            // On success polling stops and the detail reloads with isEndDialog false, so no
            // progress dialog is shown. Progress 1 or 2 does nothing here, and polling continues.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            getPayChannelRegistrationDetail(getStoreId(), "2", false);
        }
    }

    //获取当前账户备案微信和支付宝商户信息
    private void payChannelWxMerchantInfo(String storeId) {
        Map<String, Object> topMap = new HashMap<>();
        JSONObject object = new JSONObject();
        // The body's store id comes from CheckOrderCommonUtils, like the detail request.
        object.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        topMap.put("data", object);
        String sign = ApiSignGateway.getSignAll(topMap, YishengSubmitResultInfoActivity.this, 1, "", true);
        topMap.put("sign", sign);
        String requestJson = JSON.toJSONString(topMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        // The progress dialog opens before the request and is closed in onSuccess or onError.
        showProgressDialog();
        PostRequest<String> request = OkGo.post(UrlUtils.api_payChannelWxMerchantInfo, true).tag(UrlUtils.api_payChannelWxMerchantInfo);
        request.paramsObject(topMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && mGatewayReturnBean.getStatus().equals("OK")) {
                                String mData = mGatewayReturnBean.getData();
                                if (!TextUtils.isEmpty(mData)) {
                                    //赋值查询到的商户号信息
                                    List<WxMerchantInfoBean> mWechatInfoList = new ArrayList<>();
                                    List<WxMerchantInfoBean> mZhifubaoInfoList = new ArrayList<>();
                                    // The data is a JSON array of merchant entries split by type:
                                    // 1 goes to the WeChat list and 2 to the Alipay list. Entries
                                    // of any other type are ignored.
                                    List<WxMerchantInfoBean> merchantInfolist = JSON.parseObject(mData, new TypeReference<List<WxMerchantInfoBean>>() {
                                    });
                                    if (merchantInfolist != null && merchantInfolist.size() > 0) {
                                        //获取微信和支付宝相关信息
                                        for (int i = 0; i < merchantInfolist.size(); i++) {
                                            WxMerchantInfoBean bean = merchantInfolist.get(i);
                                            int type = bean.getType();  //1:微信，2：支付宝
                                            if (type == 1) {
                                                mWechatInfoList.add(bean);
                                            }
                                            if (type == 2) {
                                                mZhifubaoInfoList.add(bean);
                                            }
                                        }
                                    }
                                    //独立部署时显示单通道，否则显示双通道
                                    if (mIsIndependentDeploy == 1) {
                                        //支付宝单通道显示
                                        if (mZhifubaoInfoList.size() >= 1) {
                                            // Single-channel layout: at least one entry per type
                                            // is needed and only the first is shown. For example,
                                            // two WeChat entries with independent deployment show
                                            // just the first store code and image.
                                            LLMerchantIdentification.setVisibility(View.VISIBLE);
                                            rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                            llZhifubaoAuthenticationSingle.setVisibility(View.VISIBLE);
                                            llZhifubaoAuthentication.setVisibility(View.GONE);
                                            //业务展示内容
                                            tvSupportPicOneTypeNameSingleZfb.setText("营业执照");
                                            tvSupportPicTwoTypeNameSingleZfb.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
                                            tvSupportAccountTypeSingleZfb.setText("打开支付宝,使用扫一扫,先扫码刚保存的图片后,选择图片中的商户号,再选择主体类型为" + (memberType == 2 ? "企业" : "个体工商户") + ",剩余步骤按照支付宝提示填写信息,完成微信实名认证;");
                                            WxMerchantInfoBean zhifubaoBean = mZhifubaoInfoList.get(0);
                                            String zhifubaoStoreCode = zhifubaoBean.getWxStoreCode();
                                            supportPicSingleZfb = zhifubaoBean.getImg();
                                            tvStoreNumberSingleZfb.setText("商户号：" + (TextUtils.isEmpty(zhifubaoStoreCode) ? "" : zhifubaoStoreCode));
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(supportPicSingleZfb).into(ivIdentificationPicSingleZfb);
                                        }
                                        //微信单通道显示
                                        if (mWechatInfoList.size() >= 1) {
                                            // The WeChat block runs after the Alipay block and
                                            // hides the Alipay panel. With both lists non-empty
                                            // the WeChat tab therefore wins, unless the saved tab
                                            // choice below switches back.
                                            LLMerchantIdentification.setVisibility(View.VISIBLE);
                                            rlWechatAuthentication.setVisibility(View.VISIBLE);
                                            rlZhifubaoAuthentication.setVisibility(View.GONE);
                                            llWechatAuthenticationSingle.setVisibility(View.VISIBLE);
                                            llWechatAuthentication.setVisibility(View.GONE);
                                            //业务展示内容
                                            tvSupportPicOneTypeNameSingle.setText("营业执照");
                                            tvSupportPicTwoTypeNameSingle.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
                                            tvSupportAccountTypeSingle.setText("打开微信,使用扫一扫,先扫码刚保存的图片后,选择图片中的商户号,再选择主体类型为" + (memberType == 2 ? "企业" : "个体工商户") + ",剩余步骤按照微信提示填写信息,完成微信实名认证;");
                                            WxMerchantInfoBean wechatBean = mWechatInfoList.get(0);
                                            String wechatStoreCode = wechatBean.getWxStoreCode();
                                            supportPicSingle = wechatBean.getImg();
                                            tvStoreNumberSingle.setText("商户号：" + (TextUtils.isEmpty(wechatStoreCode) ? "" : wechatStoreCode));
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(supportPicSingle).into(ivIdentificationPicSingle);
                                        }
                                        //已选择支付宝认证时保持支付宝页签显示
                                        if (isSelectZhifubaoAuthentication) {
                                            // Restores the Alipay tab only if Alipay data exists
                                            // for this layout; otherwise the WeChat panel stays
                                            // shown.
                                            if (mZhifubaoInfoList.size() >= 1) {
                                                LLMerchantIdentification.setVisibility(View.VISIBLE);
                                                rlWechatAuthentication.setVisibility(View.GONE);
                                                rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        //支付宝双通道显示
                                        if (mZhifubaoInfoList.size() >= 2) {
                                            // Two-channel layout: at least two Alipay entries are
                                            // needed. The first and second fill images one and
                                            // two; further entries are ignored, and with one entry
                                            // the section stays hidden.
                                            LLMerchantIdentification.setVisibility(View.VISIBLE);
                                            rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                            llZhifubaoAuthenticationSingle.setVisibility(View.GONE);
                                            llZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                            //业务展示内容
                                            tvSupportPicOneTypeNameZfb.setText("营业执照");
                                            tvSupportPicTwoTypeNameZfb.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
                                            tvSupportAccountTypeZfb.setText("3、打开支付宝，使用扫一扫，先扫码保存第一张图片后，选择图片中的商户号，再选择主体类型为“" + (memberType == 2 ? "企业" : "个体工商户") + "”，剩余步骤按照支付宝提示填写信息，完成第一张图的实名认证；");
                                            WxMerchantInfoBean zhifubao_firstBean = mZhifubaoInfoList.get(0);
                                            WxMerchantInfoBean zhifubao_secondBean = mZhifubaoInfoList.get(1);
                                            String zhifubaoStoreCode_first = zhifubao_firstBean.getWxStoreCode();
                                            supportOnePicZfb = zhifubao_firstBean.getImg();
                                            String zhifubaoStoreCode_second = zhifubao_secondBean.getWxStoreCode();
                                            supportTwoPicZfb = zhifubao_secondBean.getImg();
                                            tvStoreNumberOneZfb.setText("商户号：" + (TextUtils.isEmpty(zhifubaoStoreCode_first) ? "" : zhifubaoStoreCode_first));
                                            tvStoreNumberTwoZfb.setText("商户号：" + (TextUtils.isEmpty(zhifubaoStoreCode_second) ? "" : zhifubaoStoreCode_second));
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(supportOnePicZfb).into(ivIdentificationPicOneZfb);
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(supportTwoPicZfb).into(ivIdentificationPicTwoZfb);
                                        }
                                        //微信双通道显示
                                        if (mWechatInfoList.size() >= 2) {
                                            // Needs two WeChat entries. Like the single-channel
                                            // case it hides the Alipay panel, so WeChat is the
                                            // default tab when both kinds are present.
                                            LLMerchantIdentification.setVisibility(View.VISIBLE);
                                            rlWechatAuthentication.setVisibility(View.VISIBLE);
                                            rlZhifubaoAuthentication.setVisibility(View.GONE);
                                            llWechatAuthenticationSingle.setVisibility(View.GONE);
                                            llWechatAuthentication.setVisibility(View.VISIBLE);
                                            //业务展示内容
                                            tvSupportPicOneTypeName.setText("营业执照");
                                            tvSupportPicTwoTypeName.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
                                            tvSupportAccountType.setText("3、打开微信，使用扫一扫，先扫码保存第一张图片后，选择图片中的商户号，再选择主体类型为“" + (memberType == 2 ? "企业" : "个体工商户") + "”，剩余步骤按照微信提示填写信息，完成第一张图的实名认证；");
                                            WxMerchantInfoBean wechat_firstBean = mWechatInfoList.get(0);
                                            WxMerchantInfoBean wechat_secondBean = mWechatInfoList.get(1);
                                            String wechatStoreCode_first = wechat_firstBean.getWxStoreCode();
                                            supportOnePic = wechat_firstBean.getImg();
                                            String wechatStoreCode_second = wechat_secondBean.getWxStoreCode();
                                            supportTwoPic = wechat_secondBean.getImg();
                                            tvStoreNumberOne.setText("商户号：" + (TextUtils.isEmpty(wechatStoreCode_first) ? "" : wechatStoreCode_first));
                                            tvStoreNumberTwo.setText("商户号：" + (TextUtils.isEmpty(wechatStoreCode_second) ? "" : wechatStoreCode_second));
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(supportOnePic).into(ivIdentificationPicOne);
                                            Glide.with(YishengSubmitResultInfoActivity.this).load(supportTwoPic).into(ivIdentificationPicTwo);
                                        }
                                        //已选择支付宝认证时保持支付宝页签显示
                                        if (isSelectZhifubaoAuthentication) {
                                            // The saved Alipay choice is honoured only when the
                                            // two-channel Alipay panel was filled.
                                            if (mZhifubaoInfoList.size() >= 2) {
                                                LLMerchantIdentification.setVisibility(View.VISIBLE);
                                                rlWechatAuthentication.setVisibility(View.GONE);
                                                rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the dialog again on top of the call made before execute; onSuccess
                        // and onError each dismiss it once.
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the dialog closes; the identification sections keep
                        // whatever they showed before.
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void rightMenu() {

    }

    /**
     * The base class's back action just closes this page; timer cleanup happens in onDestroy.
     */
    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops polls once the page is gone; otherwise its thread would
        // keep starting status requests.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRefresh() {
        // Same query chain as onResume; the detail response stops the refresh spinner.
        if (CheckOrderCommonUtils.isChildMerchantStore() || CheckOrderCommonUtils.isNormalMerchantStore()) {
            payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId(), false);
        }
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            payChannelRegistrationGroupState(CheckOrderCommonUtils.getCheckOrderStoreId(), false);
        }
    }

    //初始化联系人和受益人信息页面控件
    private void initIncludeView() {
        // Must run after setContentView. The three included blocks share child ids, so each widget
        // below is looked up inside its own parent layout.
        benefitPersonFirstLayout = findViewById(R.id.ll_benefit_person_first);
        benefitPersonSecondLayout = findViewById(R.id.ll_benefit_person_second);
        benefitPersonThirdLayout = findViewById(R.id.ll_benefit_person_third);
        //初始化受益人信息相关控件
        //受益人信息1布局初始化
        llBenefitPersonInfoFirst = benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_info);
        // The title, arrow, body and text views of the first block. The second and third blocks
        // repeat the same lookups on their own parents.
        tvBenefitPersonInfoTitleFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_info_title);
        ivBenefitPersonInfoTitleFirst = benefitPersonFirstLayout.findViewById(R.id.iv_benefit_person_info_title);
        rlBenefitPersonInfoTitleFirst = benefitPersonFirstLayout.findViewById(R.id.rl_benefit_person_info_title);
        ivBenefitIDCardFrontFirst = benefitPersonFirstLayout.findViewById(R.id.iv_benefit_ID_card_front);
        ivBenefitIDCardBackFirst = benefitPersonFirstLayout.findViewById(R.id.iv_benefit_ID_card_back);
        tvBenefitPersonNameFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_name);
        tvBenefitPersonIDCardNoFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_ID_card_No);
        tvBenefitPersonIDCardValidityTimeFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_ID_card_validity_time);
        tvBenefitPersonRateTitleFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_rate_title);
        tvBenefitPersonRateFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_rate);
        tvBenefitPersonAddressFirst = benefitPersonFirstLayout.findViewById(R.id.tv_benefit_person_address);
        //受益人信息2布局初始化
        llBenefitPersonInfoSecond = benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_info);
        tvBenefitPersonInfoTitleSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_info_title);
        ivBenefitPersonInfoTitleSecond = benefitPersonSecondLayout.findViewById(R.id.iv_benefit_person_info_title);
        rlBenefitPersonInfoTitleSecond = benefitPersonSecondLayout.findViewById(R.id.rl_benefit_person_info_title);
        ivBenefitIDCardFrontSecond = benefitPersonSecondLayout.findViewById(R.id.iv_benefit_ID_card_front);
        ivBenefitIDCardBackSecond = benefitPersonSecondLayout.findViewById(R.id.iv_benefit_ID_card_back);
        tvBenefitPersonNameSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_name);
        tvBenefitPersonIDCardNoSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_ID_card_No);
        tvBenefitPersonIDCardValidityTimeSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_ID_card_validity_time);
        tvBenefitPersonRateTitleSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_rate_title);
        tvBenefitPersonRateSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_rate);
        tvBenefitPersonAddressSecond = benefitPersonSecondLayout.findViewById(R.id.tv_benefit_person_address);
        //受益人信息3布局初始化
        llBenefitPersonInfoThird = benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_info);
        tvBenefitPersonInfoTitleThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_info_title);
        ivBenefitPersonInfoTitleThird = benefitPersonThirdLayout.findViewById(R.id.iv_benefit_person_info_title);
        rlBenefitPersonInfoTitleThird = benefitPersonThirdLayout.findViewById(R.id.rl_benefit_person_info_title);
        ivBenefitIDCardFrontThird = benefitPersonThirdLayout.findViewById(R.id.iv_benefit_ID_card_front);
        ivBenefitIDCardBackThird = benefitPersonThirdLayout.findViewById(R.id.iv_benefit_ID_card_back);
        tvBenefitPersonNameThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_name);
        tvBenefitPersonIDCardNoThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_ID_card_No);
        tvBenefitPersonIDCardValidityTimeThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_ID_card_validity_time);
        tvBenefitPersonRateTitleThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_rate_title);
        tvBenefitPersonRateThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_rate);
        tvBenefitPersonAddressThird = benefitPersonThirdLayout.findViewById(R.id.tv_benefit_person_address);
        //联系人信息展开收缩
        rlContactPersonInfoTitle.setOnClickListener(v -> {
            // Same expand and collapse toggle as the other sections, driven by
            // isContactInfoExpand; the three beneficiary handlers below follow it with their own
            // flags.
            if (isContactInfoExpand) {
                ivContactPersonInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llContactPersonInfo);
            } else {
                ivContactPersonInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llContactPersonInfo);
            }
            isContactInfoExpand = !isContactInfoExpand;
        });
        //第一个受益人展开收缩
        rlBenefitPersonInfoTitleFirst.setOnClickListener(v -> {
            if (isFirstBenefitExpand) {
                ivBenefitPersonInfoTitleFirst.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llBenefitPersonInfoFirst);
            } else {
                ivBenefitPersonInfoTitleFirst.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llBenefitPersonInfoFirst);
            }
            isFirstBenefitExpand = !isFirstBenefitExpand;
        });
        //第二个受益人展开收缩
        rlBenefitPersonInfoTitleSecond.setOnClickListener(v -> {
            if (isSecondBenefitExpand) {
                ivBenefitPersonInfoTitleSecond.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llBenefitPersonInfoSecond);
            } else {
                ivBenefitPersonInfoTitleSecond.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llBenefitPersonInfoSecond);
            }
            isSecondBenefitExpand = !isSecondBenefitExpand;
        });
        //第三个受益人展开收缩
        rlBenefitPersonInfoTitleThird.setOnClickListener(v -> {
            if (isThirdBenefitExpand) {
                ivBenefitPersonInfoTitleThird.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llBenefitPersonInfoThird);
            } else {
                ivBenefitPersonInfoTitleThird.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llBenefitPersonInfoThird);
            }
            isThirdBenefitExpand = !isThirdBenefitExpand;
        });
        //联系人身份证图片点击
        ivContactIDCardFront.setOnClickListener(v -> {
            // The contact and beneficiary image clicks read URL fields set by
            // setContactAndBenefitInfoData and the setXBenefitData methods.
            showBigPic(contactFaceImg, ivContactIDCardFront);
        });
        ivContactIDCardBack.setOnClickListener(v -> {
            showBigPic(contactBackImg, ivContactIDCardBack);
        });
        //受益人身份证图片点击
        ivBenefitIDCardFrontFirst.setOnClickListener(v -> {
            showBigPic(firstBenefitFaceImg, ivBenefitIDCardFrontFirst);
        });
        ivBenefitIDCardBackFirst.setOnClickListener(v -> {
            showBigPic(fistBenefitBackImg, ivBenefitIDCardBackFirst);
        });
        ivBenefitIDCardFrontSecond.setOnClickListener(v -> {
            showBigPic(secondBenefitFaceImg, ivBenefitIDCardFrontSecond);
        });
        ivBenefitIDCardBackSecond.setOnClickListener(v -> {
            showBigPic(secondBenefitBackImg, ivBenefitIDCardBackSecond);
        });
        ivBenefitIDCardFrontThird.setOnClickListener(v -> {
            showBigPic(thirdBenefitFaceImg, ivBenefitIDCardFrontThird);
        });
        ivBenefitIDCardBackThird.setOnClickListener(v -> {
            showBigPic(thirdBenefitBackImg, ivBenefitIDCardBackThird);
        });
    }

    /**
     * Fills the contact block, then picks how many beneficiary blocks to show from the list size
     * and numbers their titles after the contact block.
     */
    private void setContactAndBenefitInfoData(PayChannelRegistrationDetailBean bean) {
        String contactName = bean.getContactName();  //联系人姓名
        String contactIdentityNo = bean.getContactIdentityNo(); //联系人证件号码;
        String contact_startDate = bean.getContactStartDate();  //联系人证件开始时间
        String contact_endDate = bean.getContactEndDate();  //联系人证件结束时间
        contactFaceImg = bean.getContactFaceImg(); //联系人证件正面照
        contactBackImg = bean.getContactBackImg(); //联系人证件反面照
        String contactPhone = bean.getContactPhone();  //联系人手机号码
        //联系人信息
        if (!TextUtils.isEmpty(contactName)) {
            // The contact block is shown only for a non-empty name. When the name is empty its
            // visibility is left as it was, and the numbering below reads that state.
            llContactPersonInfoBlock.setVisibility(View.VISIBLE);
            tvContactPersonName.setText(contactName);
            tvContactPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(contactIdentityNo));
            if (!TextUtils.isEmpty(contact_startDate) && !TextUtils.isEmpty(contact_endDate)) {
                String startDate = DateUtils.parseServerTime(contact_startDate, "yyyyMMdd", "yyyy-MM-dd");
                String endDate = DateUtils.parseServerTime(contact_endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvContactPersonIDCardValidityTime.setText(startDate + "至" + endDate);
            }
            tvContactPersonPhone.setText(MaskNumberUtils.maskPhone(contactPhone));
            Glide.with(YishengSubmitResultInfoActivity.this).load(contactFaceImg).into(ivContactIDCardFront);
            Glide.with(YishengSubmitResultInfoActivity.this).load(contactBackImg).into(ivContactIDCardBack);
        }
        //受益人信息
        List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoList = bean.getBenefitInfoList();
        // Sizes 1, 2 and 3 each have a branch. A null or empty list, or more than three entries,
        // shows no beneficiary block, and blocks shown by an earlier response stay visible.
        if (benefitInfoList != null && benefitInfoList.size() > 0) {
            if (benefitInfoList.size() == 1) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                setFirstBenefitData(benefitInfoList.get(0));
                // With the contact block visible the beneficiary title starts at "5、", otherwise
                // at "4、". For example, two beneficiaries without contact data are titled
                // "4、受益人信息1" and "5、受益人信息2".
                if (llContactPersonInfoBlock.getVisibility() == View.VISIBLE) {
                    tvBenefitPersonInfoTitleFirst.setText("5、受益人信息");
                } else {
                    tvBenefitPersonInfoTitleFirst.setText("4、受益人信息");
                }
            }
            if (benefitInfoList.size() == 2) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                setFirstBenefitData(benefitInfoList.get(0));
                setSecondBenefitData(benefitInfoList.get(1));
                if (llContactPersonInfoBlock.getVisibility() == View.VISIBLE) {
                    tvBenefitPersonInfoTitleFirst.setText("5、受益人信息1");
                    tvBenefitPersonInfoTitleSecond.setText("6、受益人信息2");
                } else {
                    tvBenefitPersonInfoTitleFirst.setText("4、受益人信息1");
                    tvBenefitPersonInfoTitleSecond.setText("5、受益人信息2");
                }
            }
            if (benefitInfoList.size() == 3) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                benefitPersonThirdLayout.setVisibility(View.VISIBLE);
                setFirstBenefitData(benefitInfoList.get(0));
                setSecondBenefitData(benefitInfoList.get(1));
                setThirdBenefitData(benefitInfoList.get(2));
                if (llContactPersonInfoBlock.getVisibility() == View.VISIBLE) {
                    tvBenefitPersonInfoTitleFirst.setText("5、受益人信息1");
                    tvBenefitPersonInfoTitleSecond.setText("6、受益人信息2");
                    tvBenefitPersonInfoTitleThird.setText("7、受益人信息3");
                } else {
                    tvBenefitPersonInfoTitleFirst.setText("4、受益人信息1");
                    tvBenefitPersonInfoTitleSecond.setText("5、受益人信息2");
                    tvBenefitPersonInfoTitleThird.setText("6、受益人信息3");
                }
            }
        }
    }

    private void setFirstBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        // A null entry leaves the first block's widgets and image fields unchanged.
        if (benefitInfoItem != null) {
            String benefitPersonName = benefitInfoItem.getName();  //受益人姓名
            String identityNo = benefitInfoItem.getIdentityNo();  //证件号码
            String startDate = benefitInfoItem.getStartDate();  //证件开始时间
            String endDate = benefitInfoItem.getEndDate();  //证件结束时间
            String rate = benefitInfoItem.getRate();  //分润比例
            String address = benefitInfoItem.getAddress();  //住址
            firstBenefitFaceImg = benefitInfoItem.getFaceImg();  //受益人正面
            fistBenefitBackImg = benefitInfoItem.getBackImg();  //受益人反面
            tvBenefitPersonNameFirst.setText(benefitPersonName);
            tvBenefitPersonIDCardNoFirst.setText(MaskNumberUtils.maskIDCard(identityNo));
            // Validity dates are reformatted only when both are present, as in the license
            // section.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                String start_date = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                String end_date = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeFirst.setText(start_date + "至" + end_date);
            }
            // The share is shown with "%" appended, so "30" displays as "30%".
            tvBenefitPersonRateFirst.setText(rate + "%");
            tvBenefitPersonAddressFirst.setText(address);
            Glide.with(YishengSubmitResultInfoActivity.this).load(firstBenefitFaceImg).into(ivBenefitIDCardFrontFirst);
            Glide.with(YishengSubmitResultInfoActivity.this).load(fistBenefitBackImg).into(ivBenefitIDCardBackFirst);
        }
    }

    private void setSecondBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        // Same filling as the first block, but for the second widgets and the secondBenefit image
        // fields.
        if (benefitInfoItem != null) {
            String benefitPersonName = benefitInfoItem.getName();  //受益人姓名
            String identityNo = benefitInfoItem.getIdentityNo();  //证件号码
            String startDate = benefitInfoItem.getStartDate();  //证件开始时间
            String endDate = benefitInfoItem.getEndDate();  //证件结束时间
            String rate = benefitInfoItem.getRate();  //分润比例
            String address = benefitInfoItem.getAddress();  //住址
            secondBenefitFaceImg = benefitInfoItem.getFaceImg();  //受益人正面
            secondBenefitBackImg = benefitInfoItem.getBackImg();  //受益人反面
            tvBenefitPersonNameSecond.setText(benefitPersonName);
            tvBenefitPersonIDCardNoSecond.setText(MaskNumberUtils.maskIDCard(identityNo));
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                String start_date = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                String end_date = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeSecond.setText(start_date + "至" + end_date);
            }
            tvBenefitPersonRateSecond.setText(rate + "%");
            tvBenefitPersonAddressSecond.setText(address);
            Glide.with(YishengSubmitResultInfoActivity.this).load(secondBenefitFaceImg).into(ivBenefitIDCardFrontSecond);
            Glide.with(YishengSubmitResultInfoActivity.this).load(secondBenefitBackImg).into(ivBenefitIDCardBackSecond);
        }
    }

    private void setThirdBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        // Same filling for the third block; a null entry leaves it unchanged.
        if (benefitInfoItem != null) {
            String benefitPersonName = benefitInfoItem.getName();  //受益人姓名
            String identityNo = benefitInfoItem.getIdentityNo();  //证件号码
            String startDate = benefitInfoItem.getStartDate();  //证件开始时间
            String endDate = benefitInfoItem.getEndDate();  //证件结束时间
            String rate = benefitInfoItem.getRate();  //分润比例
            String address = benefitInfoItem.getAddress();  //住址
            thirdBenefitFaceImg = benefitInfoItem.getFaceImg();  //受益人正面
            thirdBenefitBackImg = benefitInfoItem.getBackImg();  //受益人反面
            tvBenefitPersonNameThird.setText(benefitPersonName);
            tvBenefitPersonIDCardNoThird.setText(MaskNumberUtils.maskIDCard(identityNo));
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                String start_date = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                String end_date = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeThird.setText(start_date + "至" + end_date);
            }
            tvBenefitPersonRateThird.setText(rate + "%");
            tvBenefitPersonAddressThird.setText(address);
            Glide.with(YishengSubmitResultInfoActivity.this).load(thirdBenefitFaceImg).into(ivBenefitIDCardFrontThird);
            Glide.with(YishengSubmitResultInfoActivity.this).load(thirdBenefitBackImg).into(ivBenefitIDCardBackThird);
        }
    }
}
