/*
 * Collects one store's merchant onboarding data for a payment channel. It lets the user save that
 * data as a draft or submit it, then moves to a result screen or a verification-code screen
 * according to the registration state the server returns. onCreate reads the launch flags, derives
 * registAccountType and wires the views. initView then loads saved data through
 * queryRegistrationInfo or queryGroupRegistrationInfo; each of these calls updateData and then
 * queryPayChannelRegistrationDetail, which calls updateData a second time. Images travel through
 * photo, choosePic, onActivityResult, uploadPic, updatePicture and ocrPicHandle, and setOrcData
 * writes recognised values back into the form. On save or submit, getInputData copies the views
 * into fields, checkData validates (submit only), and one of four request builders sends those
 * fields. The fields, the paired checkboxes and the visibility of the three beneficiary blocks are
 * the shared state that every step reads.
 */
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
import android.view.View;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CompoundButton;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.ParseJsonUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh.view.SettleAuthDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import java.io.File;
import java.util.List;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;
import java.util.ArrayList;
import android.content.DialogInterface;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.utils.ToastUtil;
import android.Manifest;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.PermissionsCommonUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import es.dmoral.toasty.Toasty;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.apache.commons.lang3.StringUtils;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationStateBean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelOcrBean;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.bumptech.glide.Glide;
import java.math.BigDecimal;
import android.graphics.Rect;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.seldenix.space.zh.bean.collectioninfo.SearchBankHanghaoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.alibaba.fastjson.JSONArray;
import com.seldenix.space.zh.utils.FileUtils;
import com.seldenix.space.zh.utils.Utils;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.task.DownloadListener;

/**
 * Implements SkiActivity.ITimeChoose so the date picker opened by initCustomTimePicker9 reports
 * back through timeChoose; setTimeSelectListener(this) in initListener registers this activity as
 * the receiver. Most state lives in fields: the views bound by ButterKnife, the member and
 * settlement type ints, and the image URL strings that updatePicture fills and the request
 * builders send. The paired checkboxes act as radio groups only because their listeners uncheck
 * each other, so the order in which boxes are checked decides which status setter runs last.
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
    //营业执照号
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    //注册资本一栏
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;//营业执照有效期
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
    /**
     * The company and sole-proprietor boxes form one choice. Each listener reacts only when its
     * box becomes checked, and then the matching setter unchecks the partner box and switches the
     * settlement box as well. As a result, picking a member type always rewrites the settlement
     * rows too.
     */
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;
    /**
     * Yes/No pair for whether the legal person receives messages. Choosing No shows the contact
     * section. checkData, the four request builders and updateBenefitPersonLayout all look only at
     * the No box, so contact data is required and sent, and beneficiary titles start at 5 instead
     * of 4, only while No is checked.
     */
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;//接收短信-否复选框
    /**
     * Yes/No pair for cash collection. The listeners keep isCashCollect in step with the Yes box.
     * payChannelRegistration and payChannelResubmitRegistration send that value as 1 or 0, but
     * always send 0 for a child merchant whose registration account type is 2.
     */
    @BindView(R.id.fund_collect_group_yes_cb)
    CheckBox fundCollectGroupYesCb;
    @BindView(R.id.fund_collect_group_no_cb)
    CheckBox fundCollectGroupNoCb;
    @BindView(R.id.store_business_license_info_expend_ll)
    LinearLayout storeBusinessLicenseInfoExpendLl;
    @BindView(R.id.store_business_license_info_expend_iv)
    ImageView storeBusinessLicenseInfoExpendIv;
    //门店法人身份证号
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;//法人身份证有效期
    @BindView(R.id.legal_card_photo_xing)
    TextView legalCardPhotoXing;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    //门店法人身份证照片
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
    //门店法人姓名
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
    //非门店法人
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
    /**
     * Public settlement and legal-person private settlement. Together with
     * storeNoLegalPersonPrivateCb they form a three-way choice that the three status setters keep
     * exclusive. Each setter also sets merchantSettlementType (1 public, 2 private) and
     * storeLegalPrivateType (0, 1 or 2).
     */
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
    TextView contactsCardValidityTv;//联系人身份证有效期
    @BindView(R.id.contacts_card_positive_camera_iv)
    ImageView contactsCardPositiveCameraIv;
    @BindView(R.id.contacts_card_positive_camera_close_iv)
    ImageView contactsCardPositiveCameraCloseIv;
    //联系人身份证照片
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
    /**
     * The third settlement choice: private settlement to someone other than the legal person. Its
     * row is shown only when the server allows non-legal settlement, which queryRegistrationInfo
     * and queryGroupRegistrationInfo decide from registAccountType, mIsIndependentDeploy and
     * isEnableNonLegalSettlement.
     */
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonPrivateCb;
    @BindView(R.id.store_no_legal_person_settlement_private_ll)
    LinearLayout storeNoLegalPersonSettlementPrivateLl;//非法人结算
    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettleBankCardPhoneLl;
    @BindView(R.id.upload_settle_authority_iv)
    ImageView upLoadSettleAuthorityIv;
    /**
     * Cash-collect row. queryRegistrationInfo shows it only for a child merchant whose
     * cash-collect flag is 1 and whose registration account type is not 2. It stays in its layout
     * default for every other store.
     */
    @BindView(R.id.ll_is_enable_cash_collect)
    LinearLayout llIsEnableCahsCollect;
    @BindView(R.id.ll_legal_person_receive_msg)
    LinearLayout llLegalPersonReceiveMsg;
    /**
     * Opens SearchBankNameActivity for result code 9027. onActivityResult then fills both the bank
     * name and the bank number from the returned bankInfoBean, so this path sets both fields
     * without calling payChannelBankNo.
     */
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
    /**
     * Read by checkData only while its row is visible. For public settlement, checkData replaces
     * corpCardNo with the settlement account number, so this box matters only in private modes.
     */
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    //对公结算账户
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    /**
     * Hidden for a child merchant with registration account type 2, both in initView and again at
     * the end of updateData. Because of that, beneficiary data is neither shown nor validated for
     * such a store.
     */
    @BindView(R.id.benefitInfo_layout)
    LinearLayout benefitInfoLayout;
    @BindView(R.id.benefitInfo_no_cb)
    CheckBox benefitInfoNoCb;
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;//受益信息-是复选框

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
     * Expand flags for the collapsible sections. true means the section is currently open. Each
     * header click flips its flag, runs AnimUtil.collapse or AnimUtil.expand on the section body
     * and swaps the arrow icon, so a flag and its icon must always change together.
     */
    private boolean businessLicenseExpend = true;//营业执照授权信息是否展开
    private boolean storeLegalExpend = true;//法人信息是否展开
    private boolean storeSettlementExpend = true;//门店结算信息是否展开
    // 是否展开
    private boolean contactPersonExpend = true;//负责人信息是否展开
    private boolean benefitPersonFirstExpend = true;//受益人1信息是否展开
    private boolean benefitPersonSecondExpend = true;//受益人2信息是否展开
    private boolean benefitPersonThirdExpend = true;//受益人3信息是否展开

    /**
     * 2 is company and 3 is sole proprietor, as set by setBusinessCompanyStatus and
     * setBusinessPersonStatus.
     */
    //默认企业类型
    //商家接入类型
    // 商家接入类型(1企业|2个体户)
    private int businessAccessType = 2;//通卡接入类型 1：APP扫码 2：托牌
    /**
     * 1 is public settlement and 2 is private, for both the legal person and a non-legal person.
     */
    //默认结算方式
    //店铺结算方式
    //商家结算类型
    // 商家结算类型(1对公|2对私)
    /**
     * 1 means personal settlement and 2 means corporate settlement. This value decides where a
     * 3008 OCR result is written.
     */
    //1是个人,2是对公
    private int merchantSettlementType = 2;//通卡接入结算账号类型 1：法人私户和同名账户 2：仅同名账户（适用于非法人私户类行业);
    /**
     * 0 is public, 1 is legal-person private and 2 is non-legal-person private.
     */
    //对私结算是否法人本人：1是、2否
    //对私结算类型
    // 1法人 2非法人
    private int storeLegalPrivateType = 1;//门店法人是开私户选项


    //营业执照注册号
    //营业执照注册
    private String businessLicenseCode;//营业执照编号
    //营业执照企业名称
    //营业执照名称
    private String businessLicenseName;//营业执照名字
    //证件地址
    //商家注册地址
    private String registerAddress;//注册地址
    // 营业执照
    //营业执照(60*2)
    // 营业执照图片URL
    //营业执照照片地址
    private String businessLicenseImageUrl;//营业执照照片连接
    // 开户许可证
    //开户许可证
    // 开户许可证URL
    //开户许可证照片地址
    private String openingPermitImageUrl;//开户许可证照片链接
    //门店门头图片
    // 门头照
    private String storeTopImageUrl;//门店招牌照片链接
    // 下载、分享文件
    private String mDownLoadPath;//下载地址

    //注册资金
    // 经营地址、营业执照地址
    private String mCapital;//注册资本
    /**
     * Loaded from the server in updateData, written by the opening-permit OCR in setOrcData, read
     * from its own box by checkData while that row shows, and replaced by the settlement account
     * number on public settlement. All four request builders send it as it stands at send time.
     */
    private String corpCardNo;//公司营业执照code

    /**
     * The dates start as empty strings rather than null, so an unpicked date reads as "" instead
     * of null.
     */
    //--营业执照开始时间 yyyyMMdd
    //--营业执照结束时间 yyyyMMdd
    //证件有效期开始
    //证件有效期结束
    // 营业执照开始时间
    // 营业执照失效时间
    //各证件有效期
    private String mBusinessLicenseStartTime = "", mBusinessLicenseEndTime = "";//营业执照开始时间，结束时间
    /**
     * Starts as "02", so the industry check passes unless this is cleared.
     */
    //行业类别编码
    //一级经营目录
    // 小微行业类目
    private String mIndustryCode = "02"; //营业执照行业码

    // 经办结算授权书
    /**
     * 授权处理授权书 地址
     */
    //不是法人银行卡户主银行卡委托结算授权书
    // 结算授权及身份证(除法人结算)图片URL
    private String handleSettleAuthorityUrl;//办理结算授权书URL
    //结算授权书
    /**
     * 结算授权书地址
     */
    //银行卡委托结算授权书(60*2)
    // 结算授权委托书图片URL
    private String settleAuthorityUrl;//通联提供结算授权书URL
    //是否开启非独立部署+无法人结算
    private int isEnableNonLegalSettlement;//是否设置非法人汇款打款

    /**
     * These are empty until the legal person's ID validity dates are picked.
     */
    //--法人身份证开始时间
    //--法人身份证结束时间
    //法人有效期开始
    //法人有效期结束
    // 法人证件有效期开始时间
    // 法人证件有效期结束时间
    private String mLegalCardStartTime = "", mLegalCardEndTime = "";//法人身份证开始时间，结束时间
    private String storeLegalUserName;//法人姓名
    //法人身份证号
    private String storeLegalCardNum;//法人身份证号码
    private String storeLegalPhone;//法人手机号
    private String confirmStoreLegalPhone;
    // 法人身份证正面
    //身份证正面(100*2)
    // 身份证正面照片URL
    //法人身份证正面照图片地址
    private String cardPositiveImageUrl;//身份证正面照片链接
    // 法人身份证背面
    //身份证反面(100*2)
    // 身份证反面照片URL
    //法人身份证反面照图片地址
    private String cardSideImageUrl;//身份证反面照片链接


    //非法人
    //非法人身份证号
    //不是法人银行卡户主身份证号码
    private String notLegalPersonCardNo;//非法人身份证号码
    //非法人银行卡预留手机号
    //不是法人银行卡户主手机号
    private String notLegalBankCardPhone;//银行卡绑定手机号
    //不是法人银行卡户主身份证正面
    // 结算非法人正面照片URL
    //非法人结算人正面照图片地址
    private String notLegalPersonPositiveUrl;//非法人身份证正面链接
    //不是法人银行卡户主身份证反面
    // 结算非法人反面照片URL
    //非法人结算人反面照图片地址
    private String notLegalPersonSideUrl;//非法人身份证反面链接

    //    收款显示名称
    //展示名称(通道集团)
    private String mShowGroupName;//门店收款展示名称
    /**
     * Set by the download listener just before sharing and used as the shared file's title.
     * secondTitle keeps its empty initial value in the shown code, so the share content and the
     * second title line are empty.
     */
    private String mainTitle;//门店层级
    private String secondTitle = "";

    //结算户名
    private String storeSettlementName;//门店结算开户名
    //结算账户
    //结算账号
    private String storeSettlementAccount;//门店结算账号
    //开户行全称
    //开户行
    private String storeSettlementBankName;//门店结算银行名称
    //开户行行号
    //开户行银行号
    private String storeSettlementBankNum;//门店结算银行号


    // 银行卡照片
    //银行卡照片
    //银行卡正面照(60*2)
    // 结算银行卡图片URL
    //银行卡正面照图片地址
    private String bankCardUrl;//银行卡照片链接

    //    联系人姓名
    //被授权人姓名
    // 小微收款业务联系人-名字
    private String mContactPersonName;//授权联系人姓名
    //    联系人身份证号
    //被授权人身份证号
    // 小微收款业务联系人-身份证号码
    private String mContactPersonCardNum;//授权联系人身份证号码
    //    联系人手机号
    //被授权人手机号码
    // 小微收款业务联系人-电话
    private String mContactPersonPhone;//授权联系人手机号

    /**
     * These are empty until the contact person's ID validity dates are picked.
     */
    //    联系人身份证号开始时间
    //    联系人身份证号结束时间
    //--联系人身份证开始时间
    //--联系人身份证结束时间
    //被授权人有效期开始
    //被授权人有效期结束
    // 联系人有效期开始时间
    // 联系人有效期结束时间
    private String mContactPersonStartTime = "", mContactPersonEndTime = "";//授权联系人身份证开始时间，结束时间

    //    联系人照片正面
    //被授权人身份证正面
    // 联系人正面证照URL
    //联系人正面照图片地址
    private String contactPositiveUrl;//授权联系人身份证正面链接
    //    联系人照片反面
    //被授权人身份证反面
    // 联系人背面证照URL
    //联系人反面照图片地址
    private String contactSideUrl;//授权联系人身份证反面链接


    /**
     * The first beneficiary's views are not bound by ButterKnife. They stay null until the
     * included layout is set up.
     */
    //受益人
    /**
     * 受益人信息
     */
    private EditText firstBenefitNameEt;//持证人姓名
    private EditText firstBenefitCardNumEt;//持证人证件号码
    //第一受益人证件有效期
    //持证人证件有限期
    private TextView firstBenefitCardValidityTv;//第一受益人信息身份证有效期
    private EditText firstBenefitAddressEt;//持证人住址
    //受益人占比
    private EditText firstBenefitRateEt;//受益人第一股权
    //第一受益人身份证照片
    private ImageView firstBenefitPersonCardPositiveIv;//示例图片
    private ImageView firstBenefitPersonCardCameraPositiveIv;//拍摄图片
    private RelativeLayout firstBenefitPersonCardPositiveRl;
    private ImageView firstBenefitPersonPositiveCloseIv;//关闭按钮
    private ImageView firstBenefitPersonCardSideIv;
    private ImageView firstBenefitPersonCardCameraSideIv;
    private RelativeLayout firstBenefitPersonCardSideRl;
    private ImageView firstBenefitPersonSideCloseIv;
    private ImageView firstItemTitleExpendIv;
    private LinearLayout firstBenefitInfoItemTitleLl;
    private LinearLayout firstBenefitInfoItemContentLl;
    // 第一项标题
    private TextView firstItemTitleTv;
    // 第一个受益人
    LinearLayout firstBenefitPersonAdd;
    /**
     * Add and Delete buttons of slot one. Their visibility is set by the Yes listener, by the add
     * and delete handlers in initIncludeViewListener and by updateData. No click handler is
     * attached until initIncludeViewListener runs.
     */
    LinearLayout firstBenefitPersonDelete;
    //受益人1
    RelativeLayout benefitPersonFirstLayout;


    /**
     * Views of the second beneficiary block. initIncludeView finds them inside
     * ll_benefit_person_second using the same child ids as the first block, so all three slots
     * share one included layout.
     */
    private EditText secondBenefitNameEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;//第二受益人证件有效期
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
    private TextView secondItemTitleTv;//第二项标题
    // 第二个受益人
    LinearLayout secondBenefitPersonAdd;
    LinearLayout secondBenefitPersonDelete;
    //受益人2
    RelativeLayout benefitPersonSecondLayout;


    /**
     * Views of the third beneficiary block, found the same way inside ll_benefit_person_third.
     * They stay null until initIncludeView runs near the end of onCreate.
     */
    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;//第三受益人证件有效期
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
    private TextView thirdItemTitleTv;//第三项标题
    // 第三个受益人
    private LinearLayout thirdBenefitPersonAdd;
    private LinearLayout thirdBenefitPersonDelete;
    //受益人3
    RelativeLayout benefitPersonThirdLayout;


    //第一受益人正面照图片地址
    //身份证正面照
    private String firstBenefitPositiveUrl;//授权人第一身份证正面照片链接
    //第一受益人反面照图片地址
    //身份证反面照
    private String firstBenefitSideUrl;//授权人第一身份证反面照片链接
    //第二受益人正面照图片地址
    private String secondBenefitPositiveUrl;//授权人第二身份证正面照片链接
    //第二受益人反面照图片地址
    private String secondBenefitSideUrl;//授权人第二身份证反面照片链接
    //第三受益人正面照图片地址
    private String thirdBenefitPositiveUrl;//授权人第三身份证正面照片链接
    //第三受益人反面照图片地址
    private String thirdBenefitSideUrl;//授权人第三身份证反面照片链接


    /**
     * These hold yyyyMMdd strings from the server and start empty, meaning no validity has been
     * set.
     */
    //第一受益人姓名证件起始时间
    //第一受益人姓名证件截止时间
    private String mFirstBenefitPersonStartTime = "", mFirstBenefitPersonEndTime = "";//第一受益人身份证开始时间，结束时间
    //第二受益人姓名证件起始时间
    //第二受益人姓名证件截止时间
    private String mSecondBenefitPersonStartTime = "", mSecondBenefitPersonEndTime = "";//第二受益人身份证开始时间，结束时间
    //第三受益人姓名证件起始时间
    //第三受益人姓名证件截止时间
    private String mThirdBenefitPersonStartTime = "", mThirdBenefitPersonEndTime = "";//第三受益人身份证开始时间，结束时间
    /**
     * Written by showDateDialog just before the picker opens and read by timeChoose to pick which
     * pair of date fields and which label receive the result. The most recently opened picker
     * therefore decides where a result goes.
     */
    private int currentTimeType;//1:营业执照 2:法人身份证 3:联系人身份证 4-6:受益人1-3身份证

    /**
     * A single filter array shared by every install. The registered-capital TextWatcher sets it on
     * the box after each change, so the filter applies from the first edit onward.
     */
    InputFilter[] filters = {new EditFourMoneyInputFilter()};

    /**
     * Glide options used by refreshPic. The default icon is shown while an image loads and when
     * loading fails, loads run at high priority, and images are scaled with fitCenter inside the
     * slot.
     */
    RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon)
            .priority(Priority.HIGH).fitCenter();

    /**
     * Non-null only while the submit waiting dialog is on screen. showCommitDialog creates it
     * once, and hideCommitDialog dismisses it and resets it to null so the next submit can show a
     * new one.
     */
    private IOSLoadingDialog iosLoadingDialog;

    /**
     * Fetched lazily by hindSoftInput on first use and kept for later calls.
     */
    private InputMethodManager imm;
    //表示注册接口 和 重新提交接口一样的参数
    public static final int ALL_REGISTER = 1;//通联注册合并收款
    /**
     * ALLINPAY_REGISTER_ESAY_CHANGE is the value 2. registType and resubmitType both start at it,
     * and no shown code reassigns either of them before payChannelRegistration and
     * payChannelResubmitRegistration send them.
     */
    public static final int ALLINPAY_REGISTER_ESAY_CHANGE = 2;//通联注册轻享变更
    public static final int ALL_CHANGE = 3;//通联变更合并收款
    public static final int ALLINPAY_CHANGE_ESAY_REGISTER = 4;//通联变更轻享注册
    /**
     * Request code for the bank search screen. The click handler and onActivityResult both use the
     * literal 9027, which equals this constant, so changing one of them means changing all three.
     */
    public static final int REQEUEST_SEARCH_BANK_CODE = 9027;
    /**
     * Sent unchanged as registType by payChannelRegistration for normal and child stores. The
     * group builders do not send it.
     */
    private int registType = ALLINPAY_REGISTER_ESAY_CHANGE;//通联注册轻享变更
    //1:企业;2:小微(重提类型)
    private int resubmitType = ALLINPAY_REGISTER_ESAY_CHANGE;//通联重新提交轻享变更
    //子商户时进件的打款账户类型
    //集团子商户注册账号类型(1其他方式注册;2同通道集团注册)
    private int childMerchantRegistAccountType;//创建子级商户注册的类型
    /**
     * This starts at ALL_CHANGE and is overwritten in onCreate only when at least one cash-collect
     * flag equals 1.
     */
    //开户类型
    /**
     * Starts at 3; only jumpState 2 or 4 in the group-store branch of the confirmation dialog
     * changes it.
     */
    //--进件开户类型
    private int registAccountType = ALL_CHANGE;//创建子级商户注册开通类型
    //通道集团重提，1:企业;2:小微;3:小微和企业(重提类型)
    private int groupResubmitType = ALL_CHANGE;//集团子商户重新提交类型


    /**
     * WeChat API handle created in onCreate. The download listener checks it with
     * Utils.checkVersionValid, and ShareFileToWeiXin sends its request through it.
     */
    private IWXAPI api;



    /**
     * 状态1 单独开通易生支付 状态2 第一次轻享 状态3 轻享补充资料 状态4 轻享提交资料 状态5 单独开通补充资料 状态6 单独开通提交资料
     */
    //提交时的入网流程状态
    //错误状态跳到修改页面
    private int jumpState = 1;//集团进件提交成功后的去向：1：查询进件状态 2、4：重新提交
    /**
     * This is stored as an int flag where 1 means enabled, matching how onCreate compares it.
     */
    //-- 1为开通，-1为不开通,
    /**
     * 是否开启对公收款
     */
    private int mIsEnableCashCollect;//是否开通云闪付扫码收款 是否开通通联现金码收款 1:开通
    //0是没有独立部署，1是独立部署
    /**
     * 是否独立部署
     */
    //是否独立部署商家用户
    /**
     * This value is read when opening the verification-code page and is passed on to it.
     */
    //是否独立部署
    private int mIsIndependentDeploy;//通联账户是否独立部署
    //1为开通，-1为不开通
    /**
     * 是否开启非独立部署收款
     */
    private int mIsEnableNonIndependentCashCollect;//是否开通通联非独立部署现金码收款 1 为开通
    /**
     * This boolean starts false and is not derived from mIsEnableCashCollect in onCreate.
     */
    //是否开通收银签约
    private boolean isCashCollect = false;//是否开通现金码
    /**
     * Registration state and virtual-account state copied from the group query response. The
     * routing after a submit reads fresh values from the state query responses instead, so these
     * two fields do not steer navigation.
     */
    private int mEasyPayState;//进件状态
    private int mEasyPayVirtualState;//虚拟账户进件状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_single_submit);
        // ButterKnife.bind must come after setContentView, because it looks up each @BindView id
        // in the inflated layout. Every bound field is null before this line.
        ButterKnife.bind(this);
        showIvMenu(true, false, "提交入网资料");
        setToolbarColor(R.color.color_fedb01);
        setStatusBarColor(this, R.color.color_fedb01);
        getTvTitle().setTypeface(Typeface.DEFAULT_BOLD);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        setNavBarColor(this.getWindow());
        // Created here because the template download listener later needs it to check the
        // installed WeChat version and to send the file share request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Registers the image loader used by the preview library that showBigPic starts.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        Intent intent = getIntent();
        // getIntExtra defaults replace the field initializers. Without a jumpState extra,
        // jumpState becomes 0 rather than 1, so initView takes its else branch and queries saved
        // data for every store type.
        jumpState = intent.getIntExtra("jumpState", 0);
        childMerchantRegistAccountType = intent.getIntExtra("registAccountType", 0);
        mIsEnableCashCollect = intent.getIntExtra("isEnableCashCollect", 0);
        mIsIndependentDeploy = intent.getIntExtra("isIndependentDeploy", 0);
        mIsEnableNonIndependentCashCollect = intent.getIntExtra("isEnableNonIndependentCashCollect", 0);
        // Derives registAccountType from the two launch flags. Both equal to 1 gives 3; only
        // isEnableCashCollect equal to 1 gives 2; only isEnableNonIndependentCashCollect equal to
        // 1 gives 1; neither leaves ALL_CHANGE, which is also 3. For example, flags 1 and -1 give
        // 2. The same rule runs again when the registration queries answer.
        if(mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1){
            registAccountType = 3;
        }else{
            if(mIsEnableCashCollect == 1){
                registAccountType = 2;
            }
            if(mIsEnableNonIndependentCashCollect == 1){
                registAccountType = 1;
            }
        }
        // Order matters here. initView checks boxes before initListener installs their listeners,
        // so those first setChecked calls trigger nothing. The No-beneficiary listener would reach
        // beneficiary views that are still null at that point. initIncludeView must also precede
        // initIncludeViewListener, which uses the views it finds.
        initView();
        initListener();
        initIncludeView();
        initIncludeViewListener();
    }


    private void initView() {
        // Default state is company, public settlement, legal person receives messages, no
        // beneficiaries and no cash collection. A later updateData pass replaces all of this with
        // saved values.
        businessAccessType = 2;
        businessCompanyCb.setChecked(true);
        businessPersonCb.setChecked(false);
        fundCollectGroupYesCb.setChecked(false);
        fundCollectGroupNoCb.setChecked(true);
        // The industry label starts as fixed text while mIndustryCode starts as "02". updateData
        // later replaces both with the server's category, looking up the name in
        // easyIndustry.json.
        industryTv.setText("餐饮");

        // setBusinessCompanyStatus still sees merchantSettlementType 2 at this point. It therefore
        // shows the bank card row and, unless the store is a child with account type 2, the
        // corporate account row. setStoreSettlementPublicStatus then sets type 1, hides the bank
        // card row and, since businessAccessType is 2, hides the corporate account row again.
        setBusinessCompanyStatus();
        setStoreSettlementPublicStatus();
        legalPersonReceiveMsgYesCb.setChecked(true);
        benefitInfoNoCb.setChecked(true);
        // jumpState 1 shows the draft button. In that case only normal and child stores load saved
        // data here; group stores rely on the group query below. Any other jumpState loads saved
        // data for every store type, so a group store then runs both queries and updateData runs
        // for each response.
        if (jumpState == 1) {
            btnDraftCollection.setVisibility(View.VISIBLE);
            if (CheckOrderCommonUtils.isNormalMerchantStore() || CheckOrderCommonUtils.isChildMerchantStore()) {
                queryRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
            }
            //集团商户
            if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                collectionShowNameLl.setVisibility(View.VISIBLE);
            } else {
                collectionShowNameLl.setVisibility(View.GONE);
            }
        } else {
            queryRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
        }

        //集团商户
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            // Group stores always load the group record. Its response also recomputes
            // registAccountType and the non-legal settlement row before calling updateData.
            queryGroupRegistrationInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
        }
        // A child merchant registered with account type 2 gets none of the required markers. Its
        // message and beneficiary sections are hidden, checkData skips the image and address
        // checks for it, and outside jumpState 1 the licence and legal-person inputs are disabled
        // as well.
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            if (childMerchantRegistAccountType==2){
                legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
                llLegalPersonReceiveMsg.setVisibility(View.GONE);
                benefitInfoLayout.setVisibility(View.GONE);
                busniessLicensePhotoXing.setVisibility(View.GONE);
                registerCapitalXing.setVisibility(View.GONE);
                storeTopPhotoXing.setVisibility(View.GONE);
                businessLicenseAddressXing.setVisibility(View.GONE);
                industryXing.setVisibility(View.GONE);
                bankCardXing.setVisibility(View.GONE);
                openingPermitXing.setVisibility(View.GONE);
                legalCardPhotoXing.setVisibility(View.GONE);
                if (jumpState != 1) {
                    businessPersonCb.setEnabled(false);
                    businessCompanyCb.setEnabled(false);
                    businessLicenseCodeEt.setEnabled(false);
                    businessLicenseNameEt.setEnabled(false);
                    businessLicenseValidityTv.setEnabled(false);
                    registerCapitalEt.setEnabled(false);
                    businessLicenseAddressEt.setEnabled(false);
                    industryTv.setEnabled(false);
                    corpCardNoEt.setEnabled(false);
                    storeLegalUserNameTv.setEnabled(false);
                    storeLegalCardNumTv.setEnabled(false);
                    storeLegalCardValidityTv.setEnabled(false);
                }
            }
        }
    }

    /**
     * Wires every click, check and text listener of the fixed part of the form. The beneficiary
     * blocks and the contact section header are wired later by initIncludeViewListener, once their
     * views have been looked up.
     */
    private void initListener() {

        setTimeSelectListener(this);
        // Each section header toggles its flag: collapsing shows up_whlite and expanding shows
        // down_arrow_icon. The two blocks below and the beneficiary headers follow the same
        // pattern, so a flag must never be changed without animating its section.
        storeBusinessLicenseInfoExpendLl.setOnClickListener(v -> {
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
        storeLegalInfoExpendLl.setOnClickListener(v -> {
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
        storeSettlementInfoExpendLl.setOnClickListener(v -> {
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
        // Image slots share one rule. If a URL is stored, a tap opens the full-size preview;
        // otherwise it opens the picker with that slot's request code, 3006 here. The code then
        // travels through onActivityResult and uploadPic back to updatePicture and ocrPicHandle,
        // so each slot must keep one unique code.
        uploadBusinessLicenseIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                //展示图片
                showBigPic(businessLicenseImageUrl, uploadBusinessLicenseIv);
            } else {
                photo(3006);
            }
        });
        uploadStoreTopIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(storeTopImageUrl)) {
                //展示图片
                showBigPic(storeTopImageUrl, uploadStoreTopIv);
            } else {
                photo(3011);
            }
        });
        uploadBankCardIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bankCardUrl)) {
                //展示图片
                showBigPic(bankCardUrl, uploadBankCardIv);
            } else {
                photo(3007);
            }
        });
        uploadOpeningPermitIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                //展示图片
                showBigPic(openingPermitImageUrl, uploadOpeningPermitIv);
            } else {
                photo(3008);
            }
        });
        cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                //展示图片
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            } else {
                photo(3009);
            }
        });
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                //展示图片
                showBigPic(cardSideImageUrl, cardSideIv);
            } else {
                photo(3010);
            }
        });
        // Close buttons clear only the URL and the thumbnail. Other inputs keep their values,
        // including text that OCR filled from that image, so removing a licence photo does not
        // empty the licence fields.
        uploadBusinessLicenseCloseIv.setOnClickListener(v -> {
            //清空图片
            businessLicenseImageUrl = "";
            uploadBusinessLicenseCloseIv.setVisibility(View.GONE);
            uploadBusinessLicenseIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadStoreTopCloseIv.setOnClickListener(v -> {
            //清空图片
            storeTopImageUrl = "";
            uploadStoreTopCloseIv.setVisibility(View.GONE);
            uploadStoreTopIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadBankCardCloseIv.setOnClickListener(v -> {
            //清空图片
            bankCardUrl = "";
            uploadBankCardCloseIv.setVisibility(View.GONE);
            uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadOpeningPermitCloseIv.setOnClickListener(v -> {
            //清空图片
            openingPermitImageUrl = "";
            uploadOpeningPermitCloseIv.setVisibility(View.GONE);
            uploadOpeningPermitIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        // ID card slots also bring back the camera overlay and their card outline placeholder.
        // This puts the slot back into the state that updatePicture left before it stored an
        // image.
        cardPositiveCameraCloseIv.setOnClickListener(v -> {
            cardPositiveImageUrl = "";
            cardPositiveCameraIv.setVisibility(View.VISIBLE);
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
            cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        cardSideCameraCloseIv.setOnClickListener(v -> {
            cardSideImageUrl = "";
            cardSideCameraIv.setVisibility(View.VISIBLE);
            cardSideCameraCloseIv.setVisibility(View.GONE);
            cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });

        registerCapitalEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter array is installed again on every change, including programmatic
                // setText from updateData and the licence OCR. TextView applies installed filters
                // to text set later.
                registerCapitalEt.setFilters(filters);
            }
        });
        //营业执照有效期
        businessLicenseValidityTv.setOnClickListener(v -> showDateDialog(1));

        //法人身份证有效期
        storeLegalCardValidityTv.setOnClickListener(v -> showDateDialog(2));

        //商家业务类型
        industryTv.setOnClickListener(v -> {
            // easyIndustry.json is read and parsed on every tap. An empty file or an empty list
            // opens no picker, and the label keeps its current text.
            String jsonFile = ParseJsonUtils.getJson("easyIndustry.json", this);
            if (!TextUtils.isEmpty(jsonFile)) {
                List<NetWorkIndustryBean> options1Items = JSON.parseObject(jsonFile, new TypeReference<List<NetWorkIndustryBean>>() {
                });
                if (options1Items != null && options1Items.size() > 0) {
                    showStoreTypePickView(options1Items);
                }
            }
        });

        //1、受益所有人信息
        benefitInfoYesCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking Yes shows only slot one with its Add button, leaving slots two and
                // three as they were. Unchecking Yes does nothing here; the No listener does the
                // hiding, and checkData and the request builders look only at the Yes box.
                if (isChecked) {
                    benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                    benefitInfoNoCb.setChecked(false);
                    firstBenefitPersonDelete.setVisibility(View.GONE);
                    firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    updateBenefitPersonLayout();
                }
            }
        });
        benefitInfoNoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Choosing No hides every beneficiary block and clears the second and third. What
                // was typed in the first is left in place.
                if (isChecked) {
                    benefitPersonFirstLayout.setVisibility(View.GONE);
                    benefitPersonSecondLayout.setVisibility(View.GONE);
                    benefitPersonThirdLayout.setVisibility(View.GONE);
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    // The date fields of slots two and three survive this clearing, because the
                    // clear methods reset only views and image URLs. checkData tests the emptied
                    // validity labels, so those dates must be picked again before a submit passes.
                    clearSecondBenefitInfoData();
                    clearThirdBenefitInfoData();
                    benefitInfoYesCb.setChecked(false);
                }
            }
        });
        //2、法人是否接收短信
        legalPersonReceiveMsgYesCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Yes hides the contact section and unchecks No. Unchecking a box on its own
                // leaves both unchecked, and then checkData skips the contact checks because it
                // only tests the No box.
                if (isChecked) {
                    legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
                    legalPersonReceiveMsgNoCb.setChecked(false);
                }
            }
        });
        // Checking No shows the contact section, whose data checkData then requires.
        // updateBenefitPersonLayout reads the same box to decide whether beneficiary titles start
        // at 5 or 4.
        legalPersonReceiveMsgNoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    legalPersonReceiveMsgInfoLl.setVisibility(View.VISIBLE);
                    legalPersonReceiveMsgYesCb.setChecked(false);
                }
            }
        });
        // Contact ID images use codes 4001 and 4002. ocrPicHandle reads a contact card only once
        // both sides are stored.
        contactsCardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(contactPositiveUrl)) {
                //展示图片
                showBigPic(contactPositiveUrl, contactsCardPositiveIv);
            } else {
                photo(4001);
            }
        });
        contactsCardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(contactSideUrl)) {
                //展示图片
                showBigPic(contactSideUrl, contactsCardSideIv);
            } else {
                photo(4002);
            }
        });
        contactsCardPositiveCameraCloseIv.setOnClickListener(v -> {
            contactPositiveUrl = "";
            contactsCardPositiveCameraIv.setVisibility(View.VISIBLE);
            contactsCardPositiveCameraCloseIv.setVisibility(View.GONE);
            contactsCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        contactsCardSideCameraCloseIv.setOnClickListener(v -> {
            contactSideUrl = "";
            contactsCardSideCameraIv.setVisibility(View.VISIBLE);
            contactsCardSideCameraCloseIv.setVisibility(View.GONE);
            contactsCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        // While settlement is public, this mirrors the licence name into the settlement account
        // name. It also fires when updateData or the licence OCR sets the name, so those paths
        // move the account name along with it.
        businessLicenseNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String storeName = businessLicenseNameEt.getText().toString();
                if (merchantSettlementType == 1) {//对公
                    storeSettlementNameTv.setText(storeName);
                }
            }
        });
        // While merchantSettlementType is 2, this mirrors the legal person's name into the
        // settlement account name. The licence OCR fills this box too, so a recognised legal name
        // can reach the account name.
        storeLegalUserNameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String legalName = storeLegalUserNameTv.getText().toString();
                if (merchantSettlementType == 2) {//对私
                    storeSettlementNameTv.setText(legalName);
                }
            }
        });

        // When the bank name box loses focus, its trimmed text goes to payChannelBankNo, which
        // fills the bank number box from the response. A request is sent on every loss of focus,
        // whatever the text.
        storeSettlementBankNameTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String bankNo = storeSettlementBankNameTv.getText().toString().trim();
                    payChannelBankNo(bankNo);
                }
            }
        });

        // Only the checked transition reacts. The setters uncheck the partner box, and that
        // unchecked event is ignored here, which keeps the two listeners from calling each other
        // back and forth.
        businessPersonCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                //个体工商户
                setBusinessPersonStatus();
            }
        });
        businessCompanyCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                setBusinessCompanyStatus();
            }
        });
        // isCashCollect follows the Yes box in both directions. The No box only sets it to false
        // and unchecks Yes, which then fires this listener with false as well.
        fundCollectGroupYesCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                isCashCollect = true;
                fundCollectGroupNoCb.setChecked(false);
            } else {
                isCashCollect = false;
            }
        });
        // The No box cannot turn cash collection on. With both boxes unchecked, isCashCollect
        // stays false and 0 is sent.
        fundCollectGroupNoCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                isCashCollect = false;
                fundCollectGroupYesCb.setChecked(false);
            }
        });
        //是否对公私结算
        storeSettlementPublicCb.setOnCheckedChangeListener((v, i) -> {
            // Choosing a settlement type rewrites many rows and clears the typed account fields,
            // as the three status setters below show. Picking the same type twice triggers
            // nothing, because an already checked box fires no change.
            if (i) {
                //对公
                setStoreSettlementPublicStatus();
            }
        });
        storeSettlementPrivateCb.setOnCheckedChangeListener((v, i) -> {
            if (i) {
                //对私
                setStoreSettlementPrivateStatus();
            }
        });

        //受益所有人是否为法人
        storeNoLegalPersonPrivateCb.setOnCheckedChangeListener((v, i) -> {
            // Picking non-legal private settlement unchecks the other two boxes through
            // setStoreSettlementNotLegalPersonPrivateStatus. Their listeners ignore the
            // unchecking, so only this setter's state remains.
            if (i) {
                setStoreSettlementNotLegalPersonPrivateStatus();
            }
        });
        // Non-legal-person ID images use codes 3014 and 3015. OCR runs only once both sides are
        // stored and fills only the ID number box.
        notLegalPersonCardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(notLegalPersonPositiveUrl)) {
                showBigPic(notLegalPersonPositiveUrl, notLegalPersonCardPositiveIv);
            } else {
                photo(3014);
            }
        });
        notLegalPersonCardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(notLegalPersonSideUrl)) {
                showBigPic(notLegalPersonSideUrl, notLegalPersonCardSideIv);
            } else {
                photo(3015);
            }
        });
        notLegalPersonCardPositiveCameraCloseIv.setOnClickListener(v -> {
            notLegalPersonPositiveUrl = "";
            notLegalPersonCardPositiveCameraIv.setVisibility(View.VISIBLE);
            notLegalPersonCardPositiveCameraCloseIv.setVisibility(View.GONE);
            notLegalPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        notLegalPersonCardSideCameraCloseIv.setOnClickListener(v -> {
            notLegalPersonSideUrl = "";
            notLegalPersonCardSideCameraIv.setVisibility(View.VISIBLE);
            notLegalPersonCardSideCameraCloseIv.setVisibility(View.GONE);
            notLegalPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        // The literal 9027 matches REQEUEST_SEARCH_BANK_CODE and the 9027 case in
        // onActivityResult, which reads the bankInfoBean extra.
        tvQueryHanghao.setOnClickListener(v -> {
            gotoActivity(this, SearchBankNameActivity.class, true, 9027);
        });
        // Settlement authority image, code 3012. checkData requires it while its row shows and
        // always for private type 2. It has no OCR step.
        upLoadSettleAuthorityIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(settleAuthorityUrl)) {
                showBigPic(settleAuthorityUrl, upLoadSettleAuthorityIv);
            } else {
                photo(3012);
            }
        });
        // Closing the authority image brings back the generic camera placeholder. checkData then
        // fails with the authority message until a new image is uploaded.
        uploadSettleAuthorityCloseIv.setOnClickListener(v -> {
            settleAuthorityUrl = "";
            uploadSettleAuthorityCloseIv.setVisibility(View.GONE);
            upLoadSettleAuthorityIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });
        uploadHandleSettleAuthIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(handleSettleAuthorityUrl)) {
                showBigPic(handleSettleAuthorityUrl, uploadHandleSettleAuthIv);
            } else {
                photo(3013);
            }
        });
        // The hand-held authority slot falls back to its own placeholder, handle_card_side_icon,
        // unlike the generic upload slots. clearPrivateInfo uses the same icon.
        uploadHandleSettleAuthCloseIv.setOnClickListener(v -> {
            handleSettleAuthorityUrl = "";
            uploadHandleSettleAuthCloseIv.setVisibility(View.GONE);
            uploadHandleSettleAuthIv.setImageResource(R.mipmap.handle_card_side_icon);
        });
        // Opens a dialog built by SettleAuthDialog.Builder. Nothing in this activity reads a
        // result from it.
        tvOperateGuide.setOnClickListener(v -> new SettleAuthDialog.Builder(this).create().show());
        // Records the template URL in mDownLoadPath and starts the download. Mp3DownloadListener
        // takes over when the file arrives and shares it through WeChat.
        tvSettleAuthorityTemplateDown.setOnClickListener(v -> {
            //下载结算授权书模板
            mDownLoadPath = "https://upload.example/test/%E5%95%86%E6%88%B7%E8%B5%84%E9%87%91%E6%B8%85%E7%AE%97%E6%8E%88%E6%9D%83%E4%B9%A6.doc";
            dowloadAudioFile("https://upload.example/test/%E5%95%86%E6%88%B7%E8%B5%84%E9%87%91%E6%B8%85%E7%AE%97%E6%8E%88%E6%9D%83%E4%B9%A6.doc", YishengSingleSubmitActivity.this);
        });
        // The draft button calls checkData(true), which saves at once without any validation. The
        // submit button calls checkData(false), which validates and asks for confirmation.
        // getInputData must run first on both paths so the fields match the current text.
        btnDraftCollection.setOnClickListener(v -> {
            getInputData();
            checkData(true);
        });
        btnSubmitCollection.setOnClickListener(v -> {
            getInputData();
            checkData(false);
        });
    }

    /**
     * 下载文件
     */
    private void dowloadAudioFile(String audioUrl, Context context) {
        //下载地址
        GetRequest<File> ImgGetRequest = OkGo.get(audioUrl);
        //获取下载文件存放路径
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        // The download folder was just set to the app's external cache directory. The listener
        // registered below receives the finished file and decides how to share it.
        Log.e("fxg", "audioUrl：" + audioUrl);
        //开始下载文件
        OkDownload.request(audioUrl, ImgGetRequest)//
                .save()//
                .register(new Mp3DownloadListener())
                .start();
    }


    /**
     * Builds a WeChat file message. The path is either the cache file path or the URI string that
     * the download listener builds, the length limit is 10 * 1024 * 1024 = 10485760 bytes, and the
     * scene comes straight from the caller.
     */
    private void ShareFileToWeiXin(int flag, String title, String content, String filePath) {
        //flag = SendMessageToWX.Req.WXSceneSession //分享到会话
        //SendMessageToWX.Req.WXSceneTimeline //分享到朋友圈

        //初始化一个WXFileObject对象
        WXFileObject fileObject = new WXFileObject();
        //设置文件大小限制
        fileObject.setContentLengthLimit(10 * 1024 * 1024);
        //设置分享文件的本地地址
        fileObject.setFilePath(filePath);
        //用WXFileObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        //设置微信分享的文件名
        msg.title = title + "\n" + content;
        // The title gets .docx appended unless it already ends with it. With mainTitle and an
        // empty secondTitle it becomes the title, a line break, then .docx.
        if (!msg.title.endsWith(".docx")) {//限制后缀
            msg.title += ".docx";
        }
        msg.description = content;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        // The request carries the message and the scene. api.sendReq hands it to WeChat and no
        // callback is handled in this class.
        req.message = msg;
        req.scene = flag;
        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Switches to sole proprietor, type 3. Checking the private box first runs
     * setStoreSettlementPrivateStatus if that box was unchecked, so merchantSettlementType is
     * already 2 by the test below. If it was already checked, no listener runs and the current
     * type is kept.
     */
    private void setBusinessPersonStatus() {
        businessAccessType = 3;
        businessCompanyCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);
        // Sole proprietors see the capital row only when a capital value is already known from
        // getInputData or updateData. Companies always see it, and checkData requires a capital
        // only while the row is visible.
        if(!TextUtils.isEmpty(mCapital)){
            rlRegisterCapital.setVisibility(View.VISIBLE);
        }else{
            rlRegisterCapital.setVisibility(View.GONE);
        }
        // With private settlement, the bank card photo row is shown and the opening-permit row is
        // hidden for sole proprietors. setPrivateCommonStatus may already have decided the permit
        // row differently; this line runs after it and wins.
        if(merchantSettlementType == 2){
            uploadBankCardLl.setVisibility(View.VISIBLE);
            uploadOpeningPermitLl.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to company, type 2. Checking the public box normally runs
     * setStoreSettlementPublicStatus first and makes merchantSettlementType 1, so the else branch
     * below normally hides the bank card and corporate account rows. The if branch covers a public
     * box that was already checked while the type is still 2, as during initView.
     */
    private void setBusinessCompanyStatus() {
        businessAccessType = 2;
        businessPersonCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        rlRegisterCapital.setVisibility(View.VISIBLE);
        // Companies settling privately show the corporate account box, except a child merchant
        // with account type 2. For that store checkData requires no corporate account because the
        // row is hidden.
        if (merchantSettlementType == 2) {
            uploadBankCardLl.setVisibility(View.VISIBLE);
            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                corpCardNoLl.setVisibility(View.GONE);
            } else {
                corpCardNoLl.setVisibility(View.VISIBLE);
            }
        } else {
            uploadBankCardLl.setVisibility(View.GONE);
            corpCardNoLl.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the form for public settlement: type 1, private type 0, the other two boxes
     * unchecked, every private-only row hidden, the opening-permit row shown and the bank card row
     * hidden.
     */
    private void setStoreSettlementPublicStatus() {
        merchantSettlementType = 1;
        storeLegalPrivateType = 0;
        storeSettlementPrivateCb.setChecked(false);
        storeSettlementPublicCb.setChecked(true);

        storeNoLegalPersonPrivateCb.setChecked(false);
        uploadSettleAuthorityLl.setVisibility(View.GONE);
        llHandleSettleAuthorityBlock.setVisibility(View.GONE);
        llNotLegalPersonCardInfo.setVisibility(View.GONE);

        storeSettleBankCardPhoneLl.setVisibility(View.GONE);
        uploadOpeningPermitLl.setVisibility(View.VISIBLE);

        uploadBankCardLl.setVisibility(View.GONE);

        // The account name becomes the licence name, and the account number is cleared.
        // ocrPicHandle(3008) then runs the opening-permit OCR again if that image exists, and
        // setOrcData writes its corpCardNo back into the account box, because
        // merchantSettlementType is already 1.
        String storeName=businessLicenseNameEt.getText().toString();
        storeSettlementNameTv.setText(storeName);
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");
        ocrPicHandle(3008);
        storeLegalPhoneTitleTv.setText("法人手机号");
        storeLegalPhoneTv.setHint("请输入法人手机号");
        // For companies the corporate account row is hidden on public settlement, because
        // checkData then sends the account number itself as corpCardNo.
        if (businessAccessType == 2) {
            corpCardNoLl.setVisibility(View.GONE);
        }
        // The message choice is hidden for a child merchant with account type 2 and shown for
        // every other store.
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
        } else {
            llLegalPersonReceiveMsg.setVisibility(View.VISIBLE);
        }
        // No is unchecked before Yes is checked, so the Yes listener runs last and leaves the
        // contact section hidden.
        legalPersonReceiveMsgNoCb.setChecked(false);
        legalPersonReceiveMsgYesCb.setChecked(true);
        // clearPrivateInfo(true) also drops the settlement authority image, since the public mode
        // never shows or sends it.
        clearPrivateInfo(true);
    }

    /**
     * Switches to legal-person private settlement (type 2, private type 1). The authority slot is
     * shown only when registAccountType is 1 and the store is not a child with account type 2. For
     * example, cash-collect flag 0 and non-independent flag 1 give registAccountType 1, so the
     * slot appears and checkData requires it.
     */
    private void setStoreSettlementPrivateStatus() {
        merchantSettlementType = 2;
        storeLegalPrivateType=1;
        storeSettlementPublicCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(true);

        storeNoLegalPersonPrivateCb.setChecked(false);
        if(registAccountType==1) {
            if(CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2){
                uploadSettleAuthorityLl.setVisibility(View.GONE);
            }else{
                uploadSettleAuthorityLl.setVisibility(View.VISIBLE);
            }
        }else {
            uploadSettleAuthorityLl.setVisibility(View.GONE);
        }
        llHandleSettleAuthorityBlock.setVisibility(View.GONE);
        // clearPrivateInfo(false) wipes the non-legal-person data and the hand-held authority
        // image but keeps the settlement authority image, which this mode can still require.
        clearPrivateInfo(false);

        llNotLegalPersonCardInfo.setVisibility(View.GONE);

        //非法人 短信持卡人电话
        storeSettleBankCardPhoneLl.setVisibility(View.GONE);

        // The account name follows the legal person's name, and the legal-name watcher keeps it in
        // step afterwards while the type stays 2.
        String storeLegalUserName = storeLegalUserNameTv.getText().toString();
        storeSettlementNameTv.setText(storeLegalUserName);

        setPrivateCommonStatus();
    }

    /**
     * Switches to private settlement by someone other than the legal person (private type 2). Both
     * authority slots, the holder's ID block and the card phone row appear, and the account name
     * box is emptied for manual entry. checkData then requires the holder's ID number, the phone
     * and both authority images.
     */
    private void setStoreSettlementNotLegalPersonPrivateStatus() {
        merchantSettlementType = 2;
        storeLegalPrivateType=2;
        storeSettlementPublicCb.setChecked(false);
        storeSettlementPrivateCb.setChecked(false);
        storeNoLegalPersonPrivateCb.setChecked(true);
        uploadSettleAuthorityLl.setVisibility(View.VISIBLE);

        llHandleSettleAuthorityBlock.setVisibility(View.VISIBLE);
        llNotLegalPersonCardInfo.setVisibility(View.VISIBLE);

        //非法人 短信持卡人电话
        storeSettleBankCardPhoneLl.setVisibility(View.VISIBLE);

        // The account name is emptied here, while setPrivateCommonStatus below also empties the
        // account number, bank name and bank number.
        storeSettlementNameTv.setText("");

        setPrivateCommonStatus();
    }

    /**
     * Shared tail of both private setters. It clears the account number, bank name and bank
     * number, shows the bank card row and, except for a child with account type 2, the corporate
     * account row, then relabels the phone field as the card's reserved phone.
     */
    private void setPrivateCommonStatus() {
        storeSettlementAccountTv.setText("");
        storeSettlementBankNameTv.setText("");
        storeSettlementBankNumTv.setText("");

        uploadBankCardLl.setVisibility(View.VISIBLE);

        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            corpCardNoLl.setVisibility(View.GONE);
        } else {
            corpCardNoLl.setVisibility(View.VISIBLE);
        }

        // 个体工商户在开户类型为1或独立部署时不显示开户许可证
        if ((registAccountType == 1 || mIsIndependentDeploy==1)
                && businessAccessType == 3) {
            // For example, a sole proprietor with registAccountType 3 and no independent
            // deployment still sees the opening-permit row, while the same store with
            // registAccountType 1 does not.
            uploadOpeningPermitLl.setVisibility(View.GONE);
        } else {
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        }

        //法人手机号标题
        storeLegalPhoneTitleTv.setText("手机号(银行卡预留手机号)");
        // The phone label and hint change to the card's reserved phone.
        // setStoreSettlementPublicStatus switches them back to the legal person's phone.
        storeLegalPhoneTv.setHint("请输入银行卡预留手机号");

        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
        } else {
            llLegalPersonReceiveMsg.setVisibility(View.VISIBLE);
        }

        // The contact section is hidden directly, since checking an already checked Yes box fires
        // no listener that would hide it.
        legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
        legalPersonReceiveMsgNoCb.setChecked(false);
        legalPersonReceiveMsgYesCb.setChecked(true);
    }

    /**
     * Empties the non-legal-person fields, their input boxes and both ID images, plus the
     * hand-held authority image. Each image slot goes back to its camera overlay and placeholder.
     * Only isPublic also clears the settlement authority image.
     */
    private void clearPrivateInfo(boolean isPublic){
        notLegalPersonCardNo="";
        notLegalPersonStoreLegalCardNumTv.setText("");
        notLegalBankCardPhone="";
        storeSettleBankCardPhoneTv.setText("");
        notLegalPersonPositiveUrl="";
        notLegalPersonCardPositiveCameraIv.setVisibility(View.VISIBLE);
        notLegalPersonCardPositiveCameraCloseIv.setVisibility(View.GONE);
        notLegalPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        notLegalPersonSideUrl="";
        notLegalPersonCardSideCameraIv.setVisibility(View.VISIBLE);
        notLegalPersonCardSideCameraCloseIv.setVisibility(View.GONE);
        notLegalPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        if(isPublic){
            settleAuthorityUrl="";
            uploadSettleAuthorityCloseIv.setVisibility(View.GONE);
            upLoadSettleAuthorityIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        }
        handleSettleAuthorityUrl="";
        uploadHandleSettleAuthCloseIv.setVisibility(View.GONE);
        uploadHandleSettleAuthIv.setImageResource(R.mipmap.handle_card_side_icon);
    }

    /**
     * Shows a single-column picker of industry names in file order. Confirming stores the chosen
     * item's id in mIndustryCode and its name in the label. The default selection index is 1, so
     * the second item is preselected.
     */
    private void showStoreTypePickView(final List<NetWorkIndustryBean> industryBeanList) {
        int customColor = getResources().getColor(R.color.color_333333);
        int backGroundColor = getResources().getColor(R.color.color_fedb01);
        List<String> itemNames=new ArrayList<>();
        for (int i = 0; i < industryBeanList.size(); i++) {
            itemNames.add(industryBeanList.get(i).getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = industryBeanList.get(options1).getName();
            // The id becomes mIndustryCode, which all four request builders send as storeCategory.
            // getStoreCategoryName maps it back to a name when saved data loads.
            mIndustryCode=industryBeanList.get(options1).getId();
            industryTv.setText(tx);
            industryTv.setTextColor(getResources().getColor(R.color.color_333333));
        }).setSelectOptions(1)//默认选中项
                .setCancelColor(customColor)
                .setSubmitColor(customColor)
                .setTitleBgColor(backGroundColor)
                .build();
        pvOptions.setNPicker(itemNames, null, null);
        pvOptions.setTitleText("选择行业类型");
        pvOptions.show();
    }

    /**
     * Shows the waiting dialog once; touches outside it do not dismiss it. While one exists,
     * further calls do nothing, so the onStart of a second submit request cannot stack dialogs.
     */
    public void showCommitDialog() {
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog().setOnTouchOutside(false);
            iosLoadingDialog.setHintMsg("正在等待支付渠道接收中，请勿关闭本页面");
            iosLoadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        }
    }

    /**
     * Dismisses the waiting dialog and forgets it, so the next showCommitDialog builds a fresh
     * one.
     */
    public void hideCommitDialog() {
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
            iosLoadingDialog = null;
        }
    }
    /**
     * 读取输入项
     */
    private void getInputData() {
        // Copies every text input into its field, trimmed. Date fields and image URLs are not read
        // here, because pickers, OCR and uploads already keep them current. checkData reads the
        // corporate account number itself, and checkData and getBenefitInfoStr read beneficiary
        // inputs directly.
        businessLicenseCode = businessLicenseCodeEt.getText().toString().trim();
        businessLicenseName = businessLicenseNameEt.getText().toString().trim();
        registerAddress = businessLicenseAddressEt.getText().toString().trim();
        storeLegalUserName = storeLegalUserNameTv.getText().toString().trim();
        storeLegalCardNum = storeLegalCardNumTv.getText().toString().trim();
        storeLegalPhone = storeLegalPhoneTv.getText().toString().trim();
        confirmStoreLegalPhone = confirmStoreLegalPhoneTv.getText().toString().trim();
        storeSettlementName = storeSettlementNameTv.getText().toString().trim();
        notLegalPersonCardNo = notLegalPersonStoreLegalCardNumTv.getText().toString().trim();
        notLegalBankCardPhone = storeSettleBankCardPhoneTv.getText().toString().trim();
        storeSettlementAccount = storeSettlementAccountTv.getText().toString().trim();
        storeSettlementBankNum = storeSettlementBankNumTv.getText().toString().trim();
        storeSettlementBankName = storeSettlementBankNameTv.getText().toString().trim();
        mContactPersonName = contactsNameTv.getText().toString().trim();
        mContactPersonCardNum = contactsCardNumTv.getText().toString().trim();
        mContactPersonPhone = contactsPhoneTv.getText().toString().trim();
        mCapital = registerCapitalEt.getText().toString().trim();
        mShowGroupName = collectionShowNameEt.getText().toString().trim();
    }

    private void checkData(boolean isSubmit) {
        // isSubmit true is the draft path. It skips all validation and saves with operateType 1:
        // normal and child stores go to payChannelRegistration, group stores to
        // payChannelGroupRegistration, and a store of none of these types sends nothing.
        if (isSubmit) {
            if (CheckOrderCommonUtils.isNormalMerchantStore() || CheckOrderCommonUtils.isChildMerchantStore()) {
                payChannelRegistration(1);
            }
            if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                payChannelGroupRegistration(1);
            }
            return;
        }

        // The image, address, capital and bank card checks apply to every store except a child
        // merchant registered with account type 2. This matches the required markers that initView
        // hides for that store.
        if (!CheckOrderCommonUtils.isChildMerchantStore()
                || childMerchantRegistAccountType != 2) {
            if (TextUtils.isEmpty(businessLicenseImageUrl)) {
                ToastUtil.show(this, "请上传营业执照！");
                return;
            }
            if (TextUtils.isEmpty(registerAddress)) {
                ToastUtil.show(this, "请输入营业执照地址！");
                return;
            }
            // Capital is required only while its row is visible, which depends on member type and
            // on any capital already loaded. For example, a sole proprietor with no loaded capital
            // never sees the row and is not asked.
            if (rlRegisterCapital.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(mCapital)) {
                ToastUtil.show(this, "请输入注册资本！");
                return;
            }
            if (TextUtils.isEmpty(cardPositiveImageUrl)) {
                ToastUtil.show(this, "请上传法人身份证正面图片！");
                return;
            }
            if (TextUtils.isEmpty(cardSideImageUrl)) {
                ToastUtil.show(this, "请上传法人身份证背面图片！");
                return;
            }
            if (merchantSettlementType == 2 && TextUtils.isEmpty(bankCardUrl)) {
                ToastUtil.show(this, "请上传银行卡照片！");
                return;
            }
        }

        // The checks run in screen order and stop at the first failure, so the user fixes one item
        // per attempt.
        if (TextUtils.isEmpty(businessLicenseCode)) {
            ToastUtil.show(this, "请输入营业执照号！");
            return;
        }
        if (TextUtils.isEmpty(businessLicenseName)) {
            ToastUtil.show(this, "请输入商户注册名称！");
            return;
        }
        // The display name is required only while its row is visible. That is a group store with
        // jumpState 1, or with saved data that allows editing the business name.
        if (collectionShowNameLl.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(mShowGroupName)) {
            ToastUtil.show(this, "请输入收款显示名称！");
            return;
        }
        // Both licence dates must be set. timeChoose, updateData and the licence OCR store them as
        // yyyyMMdd strings.
        if (TextUtils.isEmpty(mBusinessLicenseStartTime)
                || TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            ToastUtil.show(this, "请选择营业执照有效期！");
            return;
        }
        // All three settlement boxes can be unchecked, because their listeners react only to
        // checking. This test catches that state before the account checks run.
        if (!storeSettlementPrivateCb.isChecked() &&
                !storeSettlementPublicCb.isChecked() &&
                !storeNoLegalPersonPrivateCb.isChecked()) {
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
        if (TextUtils.isEmpty(mIndustryCode)) {
            ToastUtil.show(this, "请选择行业类别！");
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
        if (TextUtils.isEmpty(mLegalCardStartTime)
                || TextUtils.isEmpty(mLegalCardEndTime)) {
            ToastUtil.show(this, "请选择法人身份证有效期！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalPhone)) {
            ToastUtil.show(this, "请输入手机号！");
            return;
        }
        // corpCardNo is read from its box only here and only while the row shows. When the row is
        // hidden, the value loaded earlier is kept, or the one set below for public settlement is
        // used.
        if (corpCardNoLl.getVisibility() == View.VISIBLE) {
            corpCardNo = corpCardNoEt.getText().toString().trim();
            if (TextUtils.isEmpty(corpCardNo)) {
                ToastUtil.show(this, "请填写企业对公账号！");
                return;
            }
        }
        // The authority image is required whenever its row shows. That happens for private type 1
        // with registAccountType 1, and for private type 2 as the status setters and updateData
        // leave it.
        if (uploadSettleAuthorityLl.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(settleAuthorityUrl)) {
                ToastUtil.show(this, "请上传清算授权书图片！");
                return;
            }
        }
        //针对结算方式为对私如果法人不是账户太数据处理
        if (storeLegalPrivateType == 2) {
            // Private type 2 needs the holder's ID number, the card's reserved phone, and both the
            // authority and hand-held authority images, checked here in that order.
            if (TextUtils.isEmpty(notLegalPersonCardNo)) {
                ToastUtil.show(this, "请输入结算人身份证号！");
                return;
            }
            if (TextUtils.isEmpty(notLegalBankCardPhone)) {
                ToastUtil.show(this, "请输入结算银行卡预留手机号！");
                return;
            }
            if (TextUtils.isEmpty(settleAuthorityUrl)) {
                ToastUtil.show(this, "请上传清算授权书图片！");
                return;
            }
            if (TextUtils.isEmpty(handleSettleAuthorityUrl)) {
                ToastUtil.show(this, "请上传手持清算授权书图片！");
                return;
            }
        }

        //不接收信息人联系人
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            // Contact data is required only when the legal person does not receive messages. Both
            // contact ID images, name, ID number, both validity dates and phone must all be
            // present.
            if (TextUtils.isEmpty(contactPositiveUrl)) {
                ToastUtil.show(this, "请上传联系人身份证正面图片！");
                return;
            }
            if (TextUtils.isEmpty(contactSideUrl)) {
                ToastUtil.show(this, "请上传联系人身份证背面图片！");
                return;
            }
            if (TextUtils.isEmpty(mContactPersonName)) {
                ToastUtil.show(this, "请输入联系人姓名！");
                return;
            }
            if (TextUtils.isEmpty(mContactPersonCardNum)) {
                ToastUtil.show(this, "请输入联系人身份证号！");
                return;
            }
            if (TextUtils.isEmpty(mContactPersonStartTime)
                    || TextUtils.isEmpty(mContactPersonEndTime)) {
                ToastUtil.show(this, "请选择联系人身份证有效期！");
                return;
            }

            if (TextUtils.isEmpty(mContactPersonPhone)) {
                ToastUtil.show(this, "请输入联系人手机号！");
                return;
            }
        }


        // Only visible slots are validated. A slot hidden by a delete keeps its data but is
        // neither checked nor sent, because getBenefitInfoStr uses the same visibility test.
        if (benefitInfoYesCb.isChecked()) {
            //受益人1
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {

                // Slot one's values are read straight from its views. Only the validity label text
                // is checked, not mFirstBenefitPersonStartTime and EndTime, which
                // getBenefitInfoStr sends.
                String firstName = firstBenefitNameEt.getText().toString().trim();
                String firstCardNum = firstBenefitCardNumEt.getText().toString().trim();
                String firstCardTime = firstBenefitCardValidityTv.getText().toString().trim();
                String firstRate = firstBenefitRateEt.getText().toString().trim();
                String firstAddress = firstBenefitAddressEt.getText().toString().trim();

                // Messages for slot one drop the index when it is the only visible slot, matching
                // the title updateBenefitPersonLayout gives it.
                if (TextUtils.isEmpty(firstBenefitPositiveUrl)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请上传受益人身份证正面图片！");
                    } else {
                        ToastUtil.show(this, "请上传受益人1身份证正面图片！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstBenefitSideUrl)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请上传受益人身份证反面图片！");
                    } else {
                        ToastUtil.show(this, "请上传受益人1身份证反面图片！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstName)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人姓名！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1姓名！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstCardNum)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人身份证号！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1身份证号！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstCardTime)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请选择受益人身份证有效期！");
                    } else {
                        ToastUtil.show(this, "请选择受益人1身份证有效期！");
                    }
                    return;
                }
                if (TextUtils.isEmpty(firstRate)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人份额比例！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1份额比例！");
                    }
                    return;
                }
                // The share must parse as a whole number of at least 25. "30" passes, "20" fails
                // the bound, and "30.5" throws NumberFormatException and shows the parse message.
                // No check compares the shares of several beneficiaries with each other.
                try {
                    int irate = Integer.parseInt(firstRate);
                    if (irate < 25) {
                        if (isBenefitSecondAndThirdHide()) {
                            ToastUtil.show(this, "受益人份额比例请输入大于等于25的整数！");
                        } else {
                            ToastUtil.show(this, "受益人1份额比例请输入大于等于25的整数！");
                        }
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, "受益人份额比例请输入值解析异常！");
                    return;
                }
                if (TextUtils.isEmpty(firstAddress)) {
                    if (isBenefitSecondAndThirdHide()) {
                        ToastUtil.show(this, "请输入受益人地址！");
                    } else {
                        ToastUtil.show(this, "请输入受益人1地址！");
                    }
                    return;
                }
            }

            //受益人2
            if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {

                // Slot two follows the same order of checks as slot one, with fixed "2" messages
                // because a second visible slot always implies more than one beneficiary.
                String secondName = secondBenefitNameEt.getText().toString().trim();
                String secondCardNum = secondBenefitCardNumEt.getText().toString().trim();
                String secondCardTime = secondBenefitCardValidityTv.getText().toString().trim();
                String secondRate = secondBenefitRateEt.getText().toString().trim();
                String secondAddress = secondBenefitAddressEt.getText().toString().trim();

                if (TextUtils.isEmpty(secondBenefitPositiveUrl)) {
                    ToastUtil.show(this, "请上传受益人2身份证正面图片！");
                    return;
                }
                if (TextUtils.isEmpty(secondBenefitSideUrl)) {
                    ToastUtil.show(this, "请上传受益人2身份证反面图片！");
                    return;
                }
                if (TextUtils.isEmpty(secondName)) {
                    ToastUtil.show(this, "请输入受益人2姓名！");
                    return;
                }
                if (TextUtils.isEmpty(secondCardNum)) {
                    ToastUtil.show(this, "请输入受益人2身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(secondCardTime)) {
                    ToastUtil.show(this, "请选择受益人2身份证有效期！");
                    return;
                }
                if (TextUtils.isEmpty(secondRate)) {
                    ToastUtil.show(this, "请输入受益人2份额比例！");
                    return;
                }
                try {
                    int irate = Integer.parseInt(secondRate);
                    if (irate < 25) {
                        ToastUtil.show(this, "受益人2份额比例请输入大于等于25的整数！");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, "受益人2份额比例请输入值解析异常！");
                    return;
                }
                if (TextUtils.isEmpty(secondAddress)) {
                    ToastUtil.show(this, "请输入受益人2地址！");
                    return;
                }
            }

            //受益人3
            if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {

                String thirdName = thirdBenefitNameEt.getText().toString().trim();
                String thirdCardNum = thirdBenefitCardNumEt.getText().toString().trim();
                String thirdCardTime = thirdBenefitCardValidityTv.getText().toString().trim();
                String thirdRate = thirdBenefitRateEt.getText().toString().trim();
                String thirdAddress = thirdBenefitAddressEt.getText().toString().trim();

                if (TextUtils.isEmpty(thirdBenefitPositiveUrl)) {
                    ToastUtil.show(this, "请上传受益人3身份证正面图片！");
                    return;
                }
                if (TextUtils.isEmpty(thirdBenefitSideUrl)) {
                    ToastUtil.show(this, "请上传受益人3身份证反面图片！");
                    return;
                }
                if (TextUtils.isEmpty(thirdName)) {
                    ToastUtil.show(this, "请输入受益人3姓名！");
                    return;
                }
                if (TextUtils.isEmpty(thirdCardNum)) {
                    ToastUtil.show(this, "请输入受益人3身份证号！");
                    return;
                }
                if (TextUtils.isEmpty(thirdCardTime)) {
                    ToastUtil.show(this, "请选择受益人3身份证有效期！");
                    return;
                }
                if (TextUtils.isEmpty(thirdRate)) {
                    ToastUtil.show(this, "请输入受益人3份额比例！");
                    return;
                }
                try {
                    int irate = Integer.parseInt(thirdRate);
                    if (irate < 25) {
                        ToastUtil.show(this, "受益人3份额比例请输入大于等于25的整数！");
                        return;
                    }
                } catch (Exception e) {
                    ToastUtil.show(this, "受益人3份额比例请输入值解析异常！");
                    return;
                }
                if (TextUtils.isEmpty(thirdAddress)) {
                    ToastUtil.show(this, "请输入受益人3地址！");
                    return;
                }
            }
        }

        //如果是结算账号类型是对公结算
        if (merchantSettlementType == 1) {
            // For public settlement the settlement account number itself is sent as corpCardNo,
            // replacing any value loaded from the server.
            corpCardNo = storeSettlementAccount;
        }

        // The confirmation dialog is the last step before a real submit. Nothing is sent unless
        // the user confirms, and Cancel only dismisses it.
        SelectDialog.show(this, "提交确认", "请仔细核对入网信息与证件是否相符",
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Normal and child stores submit with jumpState 1 and resubmit with
                        // jumpState 3. Any other value sends nothing after the confirmation.
                        if (CheckOrderCommonUtils.isNormalMerchantStore()
                                || CheckOrderCommonUtils.isChildMerchantStore()) {
                            switch (jumpState) {
                                case 1:
                                    payChannelRegistration(2);
                                    break;
                                case 3:
                                    payChannelResubmitRegistration();
                                    break;
                            }
                        }

                        // A group store goes to its own builders. The two log lines record the
                        // branch and jumpState for debugging.
                        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                            Log.e("fxg", "集团商户数据提交");
                            Log.e("fxg", "集团商户数据提交 jumpState：" + jumpState);


                            // Group stores also accept jumpState 2 and 4, which first force
                            // registAccountType to 2 or 1 for the registration request. After a
                            // successful submit, payChannelGroupRegistration continues with
                            // payChannelRegistrationGroupResubmit for these two states.
                            switch (jumpState) {
                                case 1:
                                    payChannelGroupRegistration(2);
                                    break;
                                case 2:
                                    registAccountType = 2;
                                    payChannelGroupRegistration(2);
                                    break;
                                case 3:
                                    payChannelRegistrationGroupResubmit();
                                    break;
                                case 4:
                                    registAccountType = 1;
                                    payChannelGroupRegistration(2);
                                    break;
                            }
                        }
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Receives the picked range as yyyy-MM-dd strings. A start later than the end is rejected with
     * a toast and stores nothing. If either string fails to parse, the exception is only printed
     * and the values are still stored.
     */
    @Override
    public void timeChoose(String start, String end) {
        try {
            if (DateUtils.dateToStamp1(start) > DateUtils.dateToStamp1(end)) {
                Toasty.normal(YishengSingleSubmitActivity.this, "开始时间不能大于结束时间").show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentTimeType routes the result. The pair for that slot is stored as yyyyMMdd, and the
        // label shows the picked strings joined with 至. For example, 2021-03-01 and 2041-03-01
        // become 20210301 and 20410301, and the label reads 2021-03-01 至 2041-03-01.
        if (currentTimeType == 1) {
            mBusinessLicenseStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mBusinessLicenseEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                businessLicenseValidityTv.setText(start);
            } else {
                businessLicenseValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 2) {
            mLegalCardStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mLegalCardEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                storeLegalCardValidityTv.setText(start);
            } else {
                storeLegalCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 3) {
            mContactPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mContactPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                contactsCardValidityTv.setText(start);
            } else {
                contactsCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 4) {
            mFirstBenefitPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mFirstBenefitPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                firstBenefitCardValidityTv.setText(start);
            } else {
                firstBenefitCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 5) {
            mSecondBenefitPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mSecondBenefitPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                secondBenefitCardValidityTv.setText(start);
            } else {
                secondBenefitCardValidityTv.setText("- 至 -");
            }
        } else if (currentTimeType == 6) {
            mThirdBenefitPersonStartTime = DateUtils.parseServerTime(start, "yyyy-MM-dd", "yyyyMMdd");
            mThirdBenefitPersonEndTime = DateUtils.parseServerTime(end, "yyyy-MM-dd", "yyyyMMdd");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(start)) {
                start += " 至 " + end;
                thirdBenefitCardValidityTv.setText(start);
            } else {
                thirdBenefitCardValidityTv.setText("- 至 -");
            }
        }
    }

    /**
     * Hides the keyboard, records in currentTimeType which slot the picker serves, and opens
     * initCustomTimePicker9. It passes either the stored yyyyMMdd pair converted to yyyy-MM-dd or,
     * when either stored date is empty, today's date for both ends.
     */
    private void showDateDialog(int which) {
        hindSoftInput();
        // The six branches differ only in the date pair they read and the picker title. Slots 4 to
        // 6 are the three beneficiaries, numbered by slot, not by on-screen title.
        if (which == 1) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mBusinessLicenseStartTime) || TextUtils.isEmpty(mBusinessLicenseEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                // Today's yyyy-MM-dd does not parse as yyyyMMdd, so parseServerTime hands it to the
                // picker unchanged.
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mBusinessLicenseStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mBusinessLicenseEndTime, "yyyyMMdd", "yyyy-MM-dd"), "营业执照有效期");
            }
        } else if (which == 2) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mLegalCardStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mLegalCardEndTime, "yyyyMMdd", "yyyy-MM-dd"), "法人身份证有效期");
            }
        } else if (which == 3) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mContactPersonStartTime) || TextUtils.isEmpty(mContactPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "联系人身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mContactPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mContactPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "联系人身份证有效期");
            }
        } else if (which == 4) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mFirstBenefitPersonStartTime) || TextUtils.isEmpty(mFirstBenefitPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人1身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mFirstBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mFirstBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人1身份证有效期");
            }
        } else if (which == 5) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mSecondBenefitPersonStartTime) || TextUtils.isEmpty(mSecondBenefitPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人2身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mSecondBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mSecondBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人2身份证有效期");
            }
        } else if (which == 6) {
            currentTimeType = which;
            if (TextUtils.isEmpty(mThirdBenefitPersonStartTime) || TextUtils.isEmpty(mThirdBenefitPersonEndTime)) {
                String startTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                String endTime = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
                initCustomTimePicker9(DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人3身份证有效期");
            } else {
                initCustomTimePicker9(DateUtils.parseServerTime(mThirdBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd"), DateUtils.parseServerTime(mThirdBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd"), "受益人3身份证有效期");
            }
        }
    }

    /**
     * Hides the keyboard and offers camera or gallery. Both entries call choosePic with the same
     * request code, which later comes back as the requestCode of onActivityResult.
     */
    private void photo(final int CodeType) {
        hindSoftInput();
        BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, (text, index) -> {
            if (index == 0) {
                choosePic(true, CodeType);
            } else if (index == 1) {
                choosePic(false, CodeType);
            }
        }, true);
    }

    /**
     * Asks for camera and storage permissions, then opens the picture selector for exactly one
     * image, with a camera entry, JPEG output and compression. onActivityResult can therefore read
     * the first result's compressed path.
     */
    private void choosePic(boolean camera, final int CodeType) {
        PermissionsCommonUtils.request(YishengSingleSubmitActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "相机/文件读写",
                () -> PictureSelector.create(YishengSingleSubmitActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .isCamera(true)
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)
                        .compress(true)
                        .isDragFrame(false)
                        .forResult(CodeType));


    }

    /**
     * Hides the keyboard only when the input method is active and a view holds focus, since the
     * window token comes from the focused view.
     */
    private void hindSoftInput() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Loads the saved registration for a store. The body is {data:{storeId}, sign}, where the sign
     * is computed by ApiSignGateway.getSignAll over the map while it holds only data, so it must
     * be added afterwards. Every POST in this class uses the same envelope.
     */
    private void queryRegistrationInfo(String storeId) {
        Map<String, Object> requestData = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        // 最外层data对应参数
        requestData.put("data", jsonObject);
        // The sign goes into the map only after being computed, so it never becomes part of its
        // own input.
        requestData.put("sign", ApiSignGateway.getSignAll(requestData, YishengSingleSubmitActivity.this, 1, "", true));
        //json字符串形式
        String s = JSON.toJSONString(requestData);
        //okgo请求  设置请求头内容为json 设置utf-8解码
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        OkGo.<String>post(UrlUtils.api_queryRegistrationInfo, true)
                .tag(UrlUtils.api_queryRegistrationInfo)                        // 设置请求的tag用于取消请求
                .paramsObject(requestData)//参数为json形式
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog closes before parsing. A body that fails to parse throws
                        // into the catch, which only prints, so the user sees no message.
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean fastjBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = fastjBean.getData();
                            String message = fastjBean.getMessage();
                            // A non-OK status shows the server message and skips the data. An OK
                            // status with empty data leaves the form at its defaults.
                            if (!StringUtils.isEmpty(fastjBean.getStatus()) && fastjBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(data)) {
                                    RegistrationInfoDataBean fastjdataBean = JSON.parseObject(data, RegistrationInfoDataBean.class);
                                    if (null != fastjdataBean) {
                                        // The three flags are stored first, because the visibility
                                        // rules and registAccountType below depend on them.
                                        mIsEnableCashCollect = fastjdataBean.getIsEnableCashCollect();//1为开通，-1为不开通,
                                        mIsIndependentDeploy = fastjdataBean.getIsIndependentDeploy();
                                        mIsEnableCashCollect = fastjdataBean.getIsEnableCashCollect();
                                        mIsEnableNonIndependentCashCollect = fastjdataBean.getIsEnableNonIndependentCashCollect();//1为开通，-1为不开通
                                        //子商户且开通现金收时显示，子商户账号类型为2时隐藏
                                        if (CheckOrderCommonUtils.isChildMerchantStore() && mIsEnableCashCollect == 1) {
                                            // The cash-collect row needs a child merchant with
                                            // cash collection enabled and a registration account
                                            // type other than 2. Every other store has it hidden.
                                            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                                                llIsEnableCahsCollect.setVisibility(View.GONE);
                                            } else {
                                                llIsEnableCahsCollect.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            llIsEnableCahsCollect.setVisibility(View.GONE);
                                        }

                                        // registAccountType is recomputed from the server flags
                                        // with the same rule as onCreate. For example,
                                        // cash-collect 1 with non-independent -1 gives 2, and two
                                        // flags of 0 keep the previous value.
                                        if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                                            registAccountType = 3;
                                        } else {
                                            if (mIsEnableCashCollect == 1) {
                                                registAccountType = 2;
                                            }
                                            if (mIsEnableNonIndependentCashCollect == 1) {
                                                registAccountType = 1;
                                            }
                                        }
                                        //-是否允许非法人结算1为允许
                                        isEnableNonLegalSettlement = fastjdataBean.getIsEnableNonLegalSettlement();
                                        //非法人结算开户
                                        if ((registAccountType == 1 || mIsIndependentDeploy == 1) && isEnableNonLegalSettlement == 1) {
                                            // The non-legal private row needs registAccountType 1
                                            // or independent deployment, together with
                                            // isEnableNonLegalSettlement equal to 1. For example,
                                            // registAccountType 3 with deployment 1 and non-legal
                                            // flag 1 shows it. A child merchant with account type
                                            // 2 never sees it.
                                            storeNoLegalPersonSettlementPrivateLl.setVisibility(View.VISIBLE);
                                            //子商户账号类型为2时不显示非法人结算
                                            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                                                storeNoLegalPersonSettlementPrivateLl.setVisibility(View.GONE);
                                            }
                                        } else {
                                            storeNoLegalPersonSettlementPrivateLl.setVisibility(View.GONE);
                                        }
                                        // updateData applies the registration info, and then the
                                        // detail query runs and calls updateData a second time
                                        // with the channel record. The second pass therefore
                                        // decides the final form state.
                                        updateData(fastjdataBean.getRegistrationInfo());//这里请求返回并更新数据
                                        //获取入驻通道的信息
                                        queryPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");
                                    }
                                }
                            } else {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(YishengSingleSubmitActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }



    /**
     * 查询 集团商家进件页面开通的支付通道
     */
    private void queryGroupRegistrationInfo(String storeId) {

        // Group-store version of queryRegistrationInfo. It uses the same envelope and flag rules
        // and also stores the easy-pay states. Unlike that method, it does not touch the
        // cash-collect row or apply the child-merchant exception to the non-legal row.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("storeId", storeId);
        paramsMap.put("data", dataObj);
        String sign = ApiSignGateway.getSignAll(paramsMap, YishengSingleSubmitActivity.this, 1, "", true);
        paramsMap.put("sign", sign);
        String postdata = JSON.toJSONString(paramsMap);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, postdata);
        OkGo
                .post(UrlUtils.api_queryGroupRegistrationInfo, true)
                .tag(UrlUtils.api_queryGroupRegistrationInfo)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                            String queryObjStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();

                            // Each early return below skips updateData and the detail query. Only
                            // a non-OK status shows a message.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    || !gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                return;
                            }

                            if (TextUtils.isEmpty(queryObjStr)) {
                                return;
                            }

                            RegistrationInfoDataBean registrationInfoDataBean = JSON.parseObject(queryObjStr, RegistrationInfoDataBean.class);
                            if (registrationInfoDataBean == null) {
                                return;
                            }

                            mEasyPayVirtualState = registrationInfoDataBean.getEasyPayVirtualState();
                            mEasyPayState = registrationInfoDataBean.getEasyPayState();
                            //是否开启对公收款
                            mIsEnableCashCollect = registrationInfoDataBean.getIsEnableCashCollect();
                            // Deployment and the two collection flags feed the registAccountType
                            // rule just below.
                            mIsIndependentDeploy = registrationInfoDataBean.getIsIndependentDeploy();
                            //是否开启非独立部署收款
                            mIsEnableNonIndependentCashCollect = registrationInfoDataBean.getIsEnableNonIndependentCashCollect();
                            isEnableNonLegalSettlement = registrationInfoDataBean.getIsEnableNonLegalSettlement();
                            //判断进来的类型
                            if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
                                // With both collection flags on, registAccountType is 3. Otherwise
                                // the same rule as onCreate applies, and flags of 0 or -1 keep the
                                // earlier value.
                                registAccountType = 3;//对公+个人都开通
                            } else {
                                //对公开通
                                if (mIsEnableCashCollect == 1) {
                                    registAccountType = 2;
                                }
                                //个人开通
                                if (mIsEnableNonIndependentCashCollect == 1) {
                                    registAccountType = 1;
                                }
                            }

                            //判断是否开启非独立部署+无法人结算
                            if ((registAccountType == 1 || mIsIndependentDeploy == 1)
                                    && isEnableNonLegalSettlement == 1) {
                                // The non-legal row shows for registAccountType 1 or independent
                                // deployment when non-legal settlement is allowed, and is hidden
                                // otherwise.
                                storeNoLegalPersonSettlementPrivateLl.setVisibility(View.VISIBLE);
                            } else {
                                storeNoLegalPersonSettlementPrivateLl.setVisibility(View.GONE);
                            }

                            //更新UI
                            updateData(registrationInfoDataBean.getRegistrationInfo());

                            //查询当前进件状态
                            queryPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(YishengSingleSubmitActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 查询支付通道进件详情
     */
    private void queryPayChannelRegistrationDetail(String storeId, String payChannelCode) {

        // Fetches the payment channel's registration record, always sending payChannel "2". Group
        // stores use the current checked store id.
        Map<String, Object> paramsMap = new HashMap<>();
        JSONObject dataObj = new JSONObject();

        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            dataObj.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        } else {
            dataObj.put("storeId", storeId);
        }
        // The payChannel value is fixed here, so both callers receive the record for the same
        // channel.
        dataObj.put("payChannel", "2");
        paramsMap.put("data", dataObj);
        String sign = ApiSignGateway.getSignAll(paramsMap, YishengSingleSubmitActivity.this, 1, "", true);
        paramsMap.put("sign", sign);
        String postdata = JSON.toJSONString(paramsMap);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, postdata);

        OkGo
                .post(UrlUtils.api_payChannelRegistrationDetail, true)
                .tag(UrlUtils.api_payChannelRegistrationDetail)
                .paramsObject(paramsMap)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        WaitDialog.dismiss();

                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                            String queryObjStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();

                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    || !gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                return;
                            }

                            if (TextUtils.isEmpty(queryObjStr)) {
                                return;
                            }

                            // 解析进件详情
                            RegistrationInfoDataBean.RegistrationInfoBean registrationInfo = JSON.parseObject(queryObjStr, RegistrationInfoDataBean.RegistrationInfoBean.class);
                            // This response's data is parsed directly as a RegistrationInfoBean,
                            // not as the wrapper the two registration queries read.
                            if (registrationInfo == null) {
                                return;
                            }

                            //更新UI：
                            updateData(registrationInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(YishengSingleSubmitActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Pushes one saved registration record into the fields and views. Checkboxes are changed
     * first, because their listeners reset rows and clear account inputs; the account name,
     * number, bank and images are filled afterwards so those resets cannot wipe them.
     */
    private void updateData(RegistrationInfoDataBean.RegistrationInfoBean basicInfo) {
        // A null record changes nothing, which the detail query relies on when its data parses to
        // null.
        if (basicInfo == null) {
            return;
        }

        // 企业个人
        String strMemberType = basicInfo.getMemberType();
        int memberType;
        // An empty value or "0" means company (2); any other text is parsed, so "3" selects sole
        // proprietor. A non-number throws into the caller's catch before any view is touched.
        if (TextUtils.isEmpty(strMemberType) || strMemberType.equals("0")) {
            memberType = 2;
        } else {
            memberType = Integer.valueOf(strMemberType);
        }
        businessAccessType = memberType;
        // Checking the box runs setBusinessCompanyStatus or setBusinessPersonStatus through its
        // listener, but only if the box was not already checked.
        if (memberType == 2) {
            businessCompanyCb.setChecked(true);
        } else if (memberType == 3) {
            businessPersonCb.setChecked(true);
        }
        // 营业证件照全图
        if (!TextUtils.isEmpty(basicInfo.getBusinessLicenseImg())) {
            businessLicenseImageUrl = basicInfo.getBusinessLicenseImg();
            updatePicture(businessLicenseImageUrl, 3006);
        }
        // 集团商户-门店
        int isEnableModifyBusinessName = basicInfo.getIsEnableModifyBusinessName();
        // The display name row shows for group stores that may edit the business name or that are
        // on jumpState 1, and is hidden for all others.
        if (CheckOrderCommonUtils.isGroupMerchantStore() && (isEnableModifyBusinessName == 1 || jumpState == 1)) {
            collectionShowNameLl.setVisibility(View.VISIBLE);
        } else {
            collectionShowNameLl.setVisibility(View.GONE);
        }

        // LicenseNo
        if (!TextUtils.isEmpty(basicInfo.getLicenseNo())) {
            businessLicenseCode = basicInfo.getLicenseNo();
            businessLicenseCodeEt.setText(businessLicenseCode);
        }
        // CompanyName
        if (!TextUtils.isEmpty(basicInfo.getCompanyName())) {
            businessLicenseName = basicInfo.getCompanyName();
            businessLicenseNameEt.setText(businessLicenseName);
        }
        // 营业证件有效期
        if (!TextUtils.isEmpty(basicInfo.getEstablishDate()) && !TextUtils.isEmpty(basicInfo.getValidPeriod())) {
            // Both licence dates are kept only when the server sends both. They are stored in the
            // server's yyyyMMdd form and shown as yyyy-MM-dd.
            mBusinessLicenseStartTime = basicInfo.getEstablishDate();
            mBusinessLicenseEndTime = basicInfo.getValidPeriod();
            String start = DateUtils.parseServerTime(basicInfo.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd");
            String end = DateUtils.parseServerTime(basicInfo.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd");
            businessLicenseValidityTv.setText(start + " 至 " + end);
        }
        // 门店照片
        if (!TextUtils.isEmpty(basicInfo.getStorePhotoImg())) {
            storeTopImageUrl = basicInfo.getStorePhotoImg();
            updatePicture(storeTopImageUrl, 3011);
        }
        // 法人身份证正面照
        if (!TextUtils.isEmpty(basicInfo.getFaceImg())) {
            cardPositiveImageUrl = basicInfo.getFaceImg();
            updatePicture(cardPositiveImageUrl, 3009);
        }
        // 法人身份证反面照
        if (!TextUtils.isEmpty(basicInfo.getBackImg())) {
            cardSideImageUrl = basicInfo.getBackImg();
            updatePicture(cardSideImageUrl, 3010);
        }
        // legalPerson
        if (!TextUtils.isEmpty(basicInfo.getLegalPerson())) {
            storeLegalUserName = basicInfo.getLegalPerson();
            storeLegalUserNameTv.setText(basicInfo.getLegalPerson());
        }
        // IdentityNo
        if (!TextUtils.isEmpty(basicInfo.getIdentityNo())) {
            storeLegalCardNum = basicInfo.getIdentityNo();
            storeLegalCardNumTv.setText(storeLegalCardNum);
        }
        // 法人身份证有效期
        if (!TextUtils.isEmpty(basicInfo.getStartDate()) && !TextUtils.isEmpty(basicInfo.getEndDate())) {
            mLegalCardStartTime = basicInfo.getStartDate();
            mLegalCardEndTime = basicInfo.getEndDate();
            String start = DateUtils.parseServerTime(basicInfo.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String end = DateUtils.parseServerTime(basicInfo.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            storeLegalCardValidityTv.setText(start + " 至 " + end);
        }
        // legalPhone
        if (!TextUtils.isEmpty(basicInfo.getLegalPhone())) {
            storeLegalPhone = basicInfo.getLegalPhone();
            storeLegalPhoneTv.setText(storeLegalPhone);
        }
        // 对公对私类型
        if (basicInfo.getAccountType() != null) {
            // A server account type wins. When it is null, companies default to public (1) and
            // sole proprietors to private (2). Checking the box runs the matching status setter,
            // which clears account inputs that are refilled further down.
            merchantSettlementType = basicInfo.getAccountType();
            if (basicInfo.getAccountType() == 1) {
                storeSettlementPublicCb.setChecked(true);
            } else if (basicInfo.getAccountType() == 2) {
                storeSettlementPrivateCb.setChecked(true);
            }
        } else {
            if (memberType == 2) {
                merchantSettlementType = 1;
                storeSettlementPublicCb.setChecked(true);
            } else if (memberType == 3) {
                merchantSettlementType = 2;
                storeSettlementPrivateCb.setChecked(true);

            }
        }
        // 是否接收行政消息
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            // The message choice is hidden for a child with account type 2, matching the status
            // setters.
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
        } else {
            llLegalPersonReceiveMsg.setVisibility(View.VISIBLE);
        }

        // 对私-法人对私-非法人对私类型
        storeLegalPrivateType = basicInfo.getPrivateSettleType();
        // storeLegalPrivateType takes the server value even for public settlement. Only private
        // settlement then shows the private rows: type 1 keeps the non-legal rows hidden, and type
        // 2 shows them and loads that person's images, ID number and phone.
        if (merchantSettlementType == 2) {
            if (storeLegalPrivateType == 1) {
                storeSettlementPrivateCb.setChecked(true);
                // The authority slot shows only for registAccountType 1 outside a child with
                // account type 2. This repeats the rule in setStoreSettlementPrivateStatus for the
                // case where the box was already checked and no listener ran.
                if (registAccountType == 1 && !(CheckOrderCommonUtils.isChildMerchantStore() &&
                        childMerchantRegistAccountType == 2)) {
                    uploadSettleAuthorityLl.setVisibility(View.VISIBLE);
                } else {
                    uploadSettleAuthorityLl.setVisibility(View.GONE);
                }
                llNotLegalPersonCardInfo.setVisibility(View.GONE);
                llHandleSettleAuthorityBlock.setVisibility(View.GONE);
                storeSettleBankCardPhoneLl.setVisibility(View.GONE);
            }
            if (storeLegalPrivateType == 2) {
                storeNoLegalPersonPrivateCb.setChecked(true);
                llNotLegalPersonCardInfo.setVisibility(View.VISIBLE);

                // This runs after the non-legal checkbox listener, which showed the authority slot
                // unconditionally, and narrows it to registAccountType 1 outside a child with
                // account type 2.
                if (registAccountType == 1 && !(CheckOrderCommonUtils.isChildMerchantStore() &&
                        childMerchantRegistAccountType == 2)) {
                    uploadSettleAuthorityLl.setVisibility(View.VISIBLE);
                } else {
                    uploadSettleAuthorityLl.setVisibility(View.GONE);
                }
                llHandleSettleAuthorityBlock.setVisibility(View.VISIBLE);
                storeSettleBankCardPhoneLl.setVisibility(View.VISIBLE);
                // The holder's image URLs are copied even when empty. Only non-empty ones reach
                // updatePicture and their slots.
                notLegalPersonPositiveUrl = basicInfo.getAccountFaceImg();
                notLegalPersonSideUrl = basicInfo.getAccountBackImg();
                if (!TextUtils.isEmpty(notLegalPersonPositiveUrl)) {
                    // 非法人对私 身份证正面照
                    updatePicture(notLegalPersonPositiveUrl, 3014);
                }
                if (!TextUtils.isEmpty(notLegalPersonSideUrl)) {
                    // 非法人对私 身份证反面照
                    updatePicture(notLegalPersonSideUrl, 3015);
                }
                if (!TextUtils.isEmpty(basicInfo.getAccountIdentityNo())) {
                    notLegalPersonCardNo = basicInfo.getAccountIdentityNo();
                    notLegalPersonStoreLegalCardNumTv.setText(notLegalPersonCardNo);
                }

                if (!TextUtils.isEmpty(basicInfo.getAccountPhone())) {
                    notLegalBankCardPhone = basicInfo.getAccountPhone();
                    storeSettleBankCardPhoneTv.setText(notLegalBankCardPhone);
                }
                //手持授权书
                if (!TextUtils.isEmpty(basicInfo.getHoldAuthorizationLetterImg())) {
                    handleSettleAuthorityUrl = basicInfo.getHoldAuthorizationLetterImg();
                    updatePicture(handleSettleAuthorityUrl, 3013);
                }
            }

            //非法人、法人对私公用
            //结算授权书
            if (!TextUtils.isEmpty(basicInfo.getAuthorizationLetterImg())) {
                // The settlement authority image is loaded for either private type, so a type 1
                // record with an image still shows it.
                settleAuthorityUrl = basicInfo.getAuthorizationLetterImg();
                updatePicture(settleAuthorityUrl, 3012);
            }

        }


        // The opening permit is hidden only for a sole proprietor settling privately with
        // registAccountType 1 or independent deployment. For example, member type 3, account type
        // 2 and registAccountType 1 hide it, while member type 2 always shows it.
        if ((registAccountType == 1 || mIsIndependentDeploy == 1) && (memberType == 3 && merchantSettlementType == 2)) {
            // 个人对私时不显示开户许可证照
            uploadOpeningPermitLl.setVisibility(View.GONE);
        } else {
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        }

        // Private settlement always shows the bank card photo row. Public settlement leaves
        // whatever the status setter chose.
        if ((merchantSettlementType == 2)) {
            //开户银行卡照
            uploadBankCardLl.setVisibility(View.VISIBLE);
        }

        // AccountName
        if (!TextUtils.isEmpty(basicInfo.getAccountName())) {
            storeSettlementName = basicInfo.getAccountName();
            storeSettlementNameTv.setText(storeSettlementName);
        }
        // AccountCardNo
        if (!TextUtils.isEmpty(basicInfo.getAccountCardNo())) {
            storeSettlementAccount = basicInfo.getAccountCardNo();
            storeSettlementAccountTv.setText(storeSettlementAccount);
        }
        // AccountBankNo
        if (!TextUtils.isEmpty(basicInfo.getAccountBankNo())) {
            storeSettlementBankNum = basicInfo.getAccountBankNo();
            storeSettlementBankNumTv.setText(storeSettlementBankNum);
        }
        // AccountBankName
        if (!TextUtils.isEmpty(basicInfo.getAccountBankName())) {
            storeSettlementBankName = basicInfo.getAccountBankName();
            storeSettlementBankNameTv.setText(storeSettlementBankName);
        }
        // AccountImg
        if (!TextUtils.isEmpty(basicInfo.getAccountImg())) {
            openingPermitImageUrl = basicInfo.getAccountImg();
            // An existing opening-permit image forces its row visible even where the rule above
            // hid it, so the stored image stays reachable.
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
            updatePicture(openingPermitImageUrl, 3008);
        }
        // AccountCardImg
        if (!TextUtils.isEmpty(basicInfo.getAccountCardImg())) {
            bankCardUrl = basicInfo.getAccountCardImg();
            updatePicture(bankCardUrl, 3007);
        }

        // 对公、对私结算卡号
        corpCardNo = basicInfo.getCorpCardNo();
        // For a company settling privately, corpCardNo goes into its own box. Otherwise public
        // settlement puts corpCardNo into the account box, replacing the account number set above.
        // For example, accountCardNo "A" with corpCardNo "B" shows "B", and an empty corpCardNo
        // shows an empty box.
        if ((businessAccessType == 2 && merchantSettlementType == 2)) {
            // 企业对私才显示结算卡号，子商户且走授权时不显示
            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                // The corporate account row stays hidden for a child merchant with account type 2,
                // the store that checkData spares from most requirements.
                corpCardNoLl.setVisibility(View.GONE);
            } else {
                corpCardNoLl.setVisibility(View.VISIBLE);
            }
            corpCardNoEt.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
        } else {
            if (merchantSettlementType == 1) {
                storeSettlementAccountTv.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
            }
            corpCardNoLl.setVisibility(View.GONE);
        }
        // 营业地址
        registerAddress = basicInfo.getRegisterAddress();
        // registerAddress always takes the server value. Only a non-empty value is written to the
        // box, so a null leaves the old text in place until getInputData reads it.
        if (!TextUtils.isEmpty(registerAddress)) {
            businessLicenseAddressEt.setText(registerAddress);
        }
        // 经营类目
        mIndustryCode = basicInfo.getStoreCategory();
        // An empty category falls back to "02". The label then shows the name found in
        // easyIndustry.json, or an empty string if no entry matches.
        if (TextUtils.isEmpty(mIndustryCode)) {
            mIndustryCode = "02";
        }
        String businessName = getStoreCategoryName(mIndustryCode);
        industryTv.setText(businessName);

        // 注册资本
        mCapital = basicInfo.getCapital();
        // The capital row shows when a capital is known or the store is a company. Sole
        // proprietors without capital have it hidden and are not asked for it.
        if (!TextUtils.isEmpty(mCapital) || memberType == 2) {
            rlRegisterCapital.setVisibility(View.VISIBLE);
            registerCapitalEt.setText(mCapital);
        } else {
            rlRegisterCapital.setVisibility(View.GONE);
        }

        // 显示名称
        mShowGroupName = basicInfo.getBusinessName();
        // Only group stores show the display name. For other stores it is read from a hidden box
        // and is not sent by their builders.
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            collectionShowNameEt.setText(mShowGroupName);
        }

        //联系人
        mContactPersonName = basicInfo.getContactName();

        //联系人正面照
        //联系人反面照
        contactPositiveUrl = basicInfo.getContactFaceImg();
        // The contact fields are copied unconditionally, so a record without contact data empties
        // them. A non-empty contact name is what selects No and fills the contact section.
        contactSideUrl = basicInfo.getContactBackImg();
        //联系人证件号
        mContactPersonCardNum = basicInfo.getContactIdentityNo();

        //联系人证件有效期
        mContactPersonStartTime = basicInfo.getContactStartDate();
        mContactPersonEndTime = basicInfo.getContactEndDate();

        //联系人手机号
        mContactPersonPhone = basicInfo.getContactPhone();
        // No is checked before Yes is unchecked, so the No listener shows the section and the
        // explicit visibility call agrees with it.
        if (!TextUtils.isEmpty(mContactPersonName)) {
            legalPersonReceiveMsgNoCb.setChecked(true);
            legalPersonReceiveMsgInfoLl.setVisibility(View.VISIBLE);
            legalPersonReceiveMsgYesCb.setChecked(false);
            contactsNameTv.setText(mContactPersonName);
            contactsCardNumTv.setText(mContactPersonCardNum);

            // The contact dates stay in yyyyMMdd in the fields, and only the label shows the
            // converted yyyy-MM-dd form.
            String contactStart = DateUtils.parseServerTime(mContactPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
            String contactEnd = DateUtils.parseServerTime(mContactPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
            contactsCardValidityTv.setText(contactStart + " 至 " + contactEnd);

            contactsPhoneTv.setText(mContactPersonPhone);

            if (!TextUtils.isEmpty(contactPositiveUrl)) {
                // 联系人身份证正面照
                updatePicture(contactPositiveUrl, 4001);
            }
            if (!TextUtils.isEmpty(contactSideUrl)) {
                // 联系人身份证反面照
                updatePicture(contactSideUrl, 4002);
            }
        } else {
            // Without a contact name, Yes is selected and the contact section hidden, so checkData
            // does not ask for contact data.
            legalPersonReceiveMsgNoCb.setChecked(false);
            legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
            legalPersonReceiveMsgYesCb.setChecked(true);
        }

        // 是否开启收益人
        List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoList = basicInfo.getBenefitInfoList();
        // A list of one, two or three entries fills that many slots in order. An empty or null
        // list selects No.
        if (benefitInfoList != null && benefitInfoList.size() > 0) {
            // Yes is checked first. Its listener shows slot one with Add, and the size branches
            // below then set the buttons for the number of entries.
            benefitInfoYesCb.setChecked(true);
            benefitInfoNoCb.setChecked(false);

            // One entry: slot one alone with Add, so the user can open slot two.
            if (benefitInfoList.size() == 1) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                setBenefitFirstData(benefitInfoList.get(0));

                firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                firstBenefitPersonDelete.setVisibility(View.GONE);
            }
            // Two entries: slots one and two shown. Slot two offers both Add and Delete, and slot
            // one only Delete.
            if (benefitInfoList.size() == 2) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                setBenefitFirstData(benefitInfoList.get(0));
                setBenefitSecondData(benefitInfoList.get(1));

                firstBenefitPersonAdd.setVisibility(View.GONE);
                firstBenefitPersonDelete.setVisibility(View.VISIBLE);
                secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                secondBenefitPersonDelete.setVisibility(View.VISIBLE);
            }
            // Three entries: every slot shows Delete and none shows Add, so no fourth beneficiary
            // can be opened.
            if (benefitInfoList.size() == 3) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                benefitPersonThirdLayout.setVisibility(View.VISIBLE);
                setBenefitFirstData(benefitInfoList.get(0));
                setBenefitSecondData(benefitInfoList.get(1));
                setBenefitThirdData(benefitInfoList.get(2));

                firstBenefitPersonAdd.setVisibility(View.GONE);
                firstBenefitPersonDelete.setVisibility(View.VISIBLE);
                secondBenefitPersonAdd.setVisibility(View.GONE);
                secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                thirdBenefitPersonAdd.setVisibility(View.GONE);
                thirdBenefitPersonDelete.setVisibility(View.VISIBLE);
            }
            // Titles are renumbered once the final visibility is set.
            updateBenefitPersonLayout();
        } else {
            benefitInfoYesCb.setChecked(false);
            benefitInfoNoCb.setChecked(true);
        }


        // A child merchant with account type 2 never fills in contacts or beneficiaries. These
        // sections are hidden after loading even if the record contains such data, and jumpState 3
        // also locks the licence and legal-person inputs.
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {//子商户且走授权 不填写联系人及受益人
            legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
            benefitInfoLayout.setVisibility(View.GONE);
            benefitPersonFirstLayout.setVisibility(View.GONE);
            benefitPersonSecondLayout.setVisibility(View.GONE);
            benefitPersonThirdLayout.setVisibility(View.GONE);
            if (jumpState == 3) {
                childMerchantItemNotEditStatus();
            }
        }

    }

    /**
     * Greys out the licence and legal-person fields for a child merchant resubmitting with account
     * type 2. Empty text fields get 非必填 written into them. Image slots without an image are
     * disabled, and slots with one lose their close button so the loaded image stays.
     */
    private void childMerchantItemNotEditStatus() {
        businessLicenseCodeEt.setTextColor(getResources().getColor(R.color.c_999999));
        if (TextUtils.isEmpty(businessLicenseCode)) {
            businessLicenseCodeEt.setText("非必填");
        }

        businessLicenseNameEt.setTextColor(getResources().getColor(R.color.c_999999));
        if (TextUtils.isEmpty(businessLicenseName)) {
            businessLicenseNameEt.setText("非必填");
        }
        businessLicenseValidityTv.setTextColor(getResources().getColor(R.color.c_999999));
        registerCapitalEt.setTextColor(getResources().getColor(R.color.c_999999));
        if (TextUtils.isEmpty(mCapital)) {
            registerCapitalEt.setText("非必填");
        }
        businessLicenseAddressEt.setTextColor(getResources().getColor(R.color.c_999999));
        if (TextUtils.isEmpty(registerAddress)) {
            businessLicenseAddressEt.setText("非必填");
        }
        industryTv.setTextColor(getResources().getColor(R.color.c_999999));
        corpCardNoEt.setTextColor(getResources().getColor(R.color.c_999999));
        storeLegalUserNameTv.setTextColor(getResources().getColor(R.color.c_999999));
        storeLegalCardNumTv.setTextColor(getResources().getColor(R.color.c_999999));
        storeLegalCardValidityTv.setTextColor(getResources().getColor(R.color.c_999999));
        // Each image slot is handled by its URL: an empty slot cannot be tapped, and a filled slot
        // cannot be cleared.
        if (TextUtils.isEmpty(businessLicenseImageUrl)) {
            uploadBusinessLicenseIv.setEnabled(false);
        } else {
            uploadBusinessLicenseCloseIv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(storeTopImageUrl)) {
            uploadStoreTopIv.setEnabled(false);
        } else {
            uploadStoreTopCloseIv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(openingPermitImageUrl)) {
            uploadOpeningPermitIv.setEnabled(false);
        } else {
            uploadOpeningPermitCloseIv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cardPositiveImageUrl)) {
            cardPositiveIv.setEnabled(false);
        } else {
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cardSideImageUrl)) {
            cardSideIv.setEnabled(false);
        } else {
            cardSideCameraCloseIv.setVisibility(View.GONE);
        }
    }


    /**
     * Builds and sends the registration for normal and child stores. operateType 1 saves a draft
     * and 2 submits. Optional text and image fields are added only when non-empty, so a draft can
     * carry a partial record.
     */
    private void payChannelRegistration(int operateType) {
        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // storeId is sent as a number. Integer.parseInt throws NumberFormatException for a
        // non-numeric id before any request is built.
        object.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        object.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            object.put("businessLicenseImg", businessLicenseImageUrl);//营业执照正本
        }
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            object.put("faceImg", cardPositiveImageUrl);//法人证件照正面
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            object.put("backImg", cardSideImageUrl);//法人证件照反面
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            object.put("identityNo", storeLegalCardNum);//法人证件号码
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            object.put("startDate", mLegalCardStartTime);//法人证件有效期开始
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            object.put("endDate", mLegalCardEndTime);//法人证件有效期结束
        }
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            object.put("establishDate", mBusinessLicenseStartTime);//营业执照有效期开始
        }
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            object.put("validPeriod", mBusinessLicenseEndTime);//营业执照有效期结束
        }
        if (!TextUtils.isEmpty(businessLicenseCode)) {
            object.put("licenseNo", businessLicenseCode);//营业执照注册号
        }
        if (!TextUtils.isEmpty(businessLicenseName)) {
            object.put("companyName", businessLicenseName);//营业执照名称
        }
        if (!TextUtils.isEmpty(storeLegalUserName)) {
            object.put("legalPerson", storeLegalUserName);//法人姓名
        }
        object.put("memberType", businessAccessType);//商家接入类型
        if (!TextUtils.isEmpty(storeLegalPhone)) {
            object.put("legalPhone", storeLegalPhone);//法人手机号
        }
        if (!TextUtils.isEmpty(storeTopImageUrl)) {
            object.put("storePhotoImg", storeTopImageUrl);//门店门头照
        }
        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            object.put("accountImg", openingPermitImageUrl);//开户许可证
        }
        // Private settlement always sends the bank card image, the authority image and the private
        // type, even when they are empty.
        if (merchantSettlementType == 2) {
            object.put("accountCardImg", bankCardUrl);//银行卡正面照
            object.put("authorizationLetterImg", settleAuthorityUrl);//结算委托书
            object.put("privateSettleType", storeLegalPrivateType);//法人私人结算类型
        }
        if (!TextUtils.isEmpty(storeSettlementName)) {
            object.put("accountName", storeSettlementName);//开户人姓名
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            object.put("accountCardNo", storeSettlementAccount);//结算银行卡号
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            object.put("accountBankName", storeSettlementBankName);//开户行总行
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            object.put("accountBankNo", storeSettlementBankNum);//开户行行号
        }
        // accountType and storeCategory are always sent. storeCategory is "02" unless the user or
        // the server chose another code.
        object.put("accountType", merchantSettlementType);//收款账号类型
        object.put("storeCategory", mIndustryCode);//网点－经营类目
        // Child stores report their registration account type as the string "2" when
        // childMerchantRegistAccountType is 2, and as "1" otherwise.
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            if (childMerchantRegistAccountType == 2) {
                object.put("registAccountType", "2");
            } else {
                object.put("registAccountType", "1");
            }
        }
        // The non-legal-person fields go with private type 2, except for a child merchant with
        // account type 2.
        if (!CheckOrderCommonUtils.isChildMerchantStore() || childMerchantRegistAccountType != 2) {
            if (storeLegalPrivateType == 2) {
                object.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);//委托结算授权书
                object.put("accountIdentityNo", notLegalPersonCardNo);//户主证件号码
                object.put("accountPhone", notLegalBankCardPhone);//结算银行预留手机号
                object.put("accountFaceImg", notLegalPersonPositiveUrl);//户主证件正面照
                object.put("accountBackImg", notLegalPersonSideUrl);//户主证件反面照
            }
        }
        // Capital is sent only for companies, even though a sole proprietor may see and fill the
        // capital row.
        if (businessAccessType == 2) {
            object.put("capital", mCapital);//注册资本
        }
        // Contact data goes only when the legal person does not receive messages, the same
        // condition checkData uses.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            object.put("contactName", mContactPersonName);//被授权人姓名
            object.put("contactIdentityNo", mContactPersonCardNum);//被授权人身份证
            object.put("contactStartDate", mContactPersonStartTime);//证件开始日期
            object.put("contactEndDate", mContactPersonEndTime);//证件结束日期
            object.put("contactFaceImg", contactPositiveUrl);//被授权人证件照正面
            object.put("contactBackImg", contactSideUrl);//被授权人证件照反面
            object.put("contactPhone", mContactPersonPhone);//被授权人联系电话
        }

        // Beneficiaries go as a JSON array string built from the visible slots.
        if (benefitInfoYesCb.isChecked()) {
            object.put("benefits", getBenefitInfoStr());
        }
        // operateType also chooses the dialog shown in onStart and the outcome on success. 1
        // toasts and closes the page; 2 shows the server message and checks the registration
        // state.
        object.put("operateType", operateType);//操作类型(1:保存 2:提交)
        object.put("registType", registType);
        // A child merchant with account type 2 always sends 0, whatever the cash-collect boxes
        // say.
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            if (childMerchantRegistAccountType == 2) {
                object.put("isCashCollect", 0);
            } else {
                object.put("isCashCollect", isCashCollect ? 1 : 0);
            }
        } else {
            object.put("isCashCollect", isCashCollect ? 1 : 0);
        }

        object.put("corpCardNo", corpCardNo);
        object.put("registerAddress", registerAddress);
        object.put("source", "1");

        map.put("data", object);
        // The sign covers the data object built above, so no field may be added to it after this
        // line.
        String sign = ApiSignGateway.getSignAll(map, YishengSingleSubmitActivity.this, 1, "", true);
        map.put("sign", sign);
        String data = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        String url = UrlUtils.api_payChannelRegistration;
        OkGo.post(url, true)
                .tag(url).paramsObject(map).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // A submit shows the blocking waiting dialog; a draft save shows the plain
                // progress dialog.
                if (operateType == 2) {
                    showCommitDialog();
                } else {
                    showProgressDialog();
                }
            }

            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {

                // Whichever dialog onStart opened is closed first, before parsing.
                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
                try {
                    // A body that fastjson cannot parse throws inside the try and is only printed,
                    // after the dialog is already closed.
                    GatewayReturnBean json = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    json.getData();
                    String msg = json.getMessage();
                    if (!StringUtils.isEmpty(json.getStatus()) && json.getStatus().equals("OK")) {
                        if (operateType == 1) {
                            Toasty.normal(YishengSingleSubmitActivity.this, "保存成功").show();
                            finish();
                        } else {
                            Toasty.normal(YishengSingleSubmitActivity.this, msg).show();
                            // After a successful submit, the state query decides whether the page
                            // moves on. A state it does not route leaves the user here.
                            payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId());
                        }

                    } else {
                        // A non-OK status shows the server message in a dialog, and the page keeps
                        // all entered data for another attempt.
                        MessageDialog.show(YishengSingleSubmitActivity.this, "提示",
                                msg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                super.onError(response);

                // On a transport error the dialog closes with no message, and the data stays on
                // the page.
                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });


    }

    /**
     * Group-store version of payChannelRegistration. It adds businessName and a numeric
     * registAccountType, leaves out registType and isCashCollect, and sends the non-legal-person
     * fields only when registAccountType is 1.
     */
    private void payChannelGroupRegistration(int operateType) {

        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        object.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
            object.put("businessLicenseImg", businessLicenseImageUrl);//营业执照正本
        }
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
            object.put("faceImg", cardPositiveImageUrl);//法人证件照正面
        }
        if (!TextUtils.isEmpty(cardSideImageUrl)) {
            object.put("backImg", cardSideImageUrl);//法人证件照反面
        }
        if (!TextUtils.isEmpty(storeLegalCardNum)) {
            object.put("identityNo", storeLegalCardNum);//法人证件号码
        }
        if (!TextUtils.isEmpty(mLegalCardStartTime)) {
            object.put("startDate", mLegalCardStartTime);//法人证件有效期开始
        }
        if (!TextUtils.isEmpty(mLegalCardEndTime)) {
            object.put("endDate", mLegalCardEndTime);//法人证件有效期结束
        }
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime)) {
            object.put("establishDate", mBusinessLicenseStartTime);//营业执照有效期开始
        }
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime)) {
            object.put("validPeriod", mBusinessLicenseEndTime);//营业执照有效期结束
        }
        if (!TextUtils.isEmpty(businessLicenseCode)) {
            object.put("licenseNo", businessLicenseCode);//营业执照注册号
        }
        if (!TextUtils.isEmpty(businessLicenseName)) {
            object.put("companyName", businessLicenseName);//营业执照名称
        }
        if (!TextUtils.isEmpty(storeLegalUserName)) {
            object.put("legalPerson", storeLegalUserName);//法人姓名
        }
        object.put("memberType", businessAccessType);//商家接入类型
        if (!TextUtils.isEmpty(storeLegalPhone)) {
            object.put("legalPhone", storeLegalPhone);//法人手机号
        }
        if (!TextUtils.isEmpty(storeTopImageUrl)) {
            object.put("storePhotoImg", storeTopImageUrl);//门店门头照
        }
        if (!TextUtils.isEmpty(openingPermitImageUrl)) {
            object.put("accountImg", openingPermitImageUrl);//开户许可证
        }
        // Private settlement always sends these three keys here as well, matching the other
        // builders.
        if (merchantSettlementType == 2) {
            object.put("accountCardImg", bankCardUrl);//银行卡正面照
            object.put("authorizationLetterImg", settleAuthorityUrl);//结算委托书
            object.put("privateSettleType", storeLegalPrivateType);//法人私人结算类型
        }
        if (!TextUtils.isEmpty(storeSettlementName)) {
            object.put("accountName", storeSettlementName);//开户人姓名
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)) {
            object.put("accountCardNo", storeSettlementAccount);//结算银行卡号
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)) {
            object.put("accountBankName", storeSettlementBankName);//开户行总行
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)) {
            object.put("accountBankNo", storeSettlementBankNum);//开户行行号
        }
        object.put("accountType", merchantSettlementType);//收款账号类型
        object.put("storeCategory", mIndustryCode);//网点－经营类目
        // The display name is sent for group stores even when its row is hidden and its value is
        // empty.
        object.put("businessName", mShowGroupName);//集团名称
        if (businessAccessType == 2) {
            object.put("capital", mCapital);//注册资本
        }
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            object.put("contactName", mContactPersonName);//被授权人姓名
            object.put("contactIdentityNo", mContactPersonCardNum);//被授权人身份证
            object.put("contactStartDate", mContactPersonStartTime);//证件开始日期
            object.put("contactEndDate", mContactPersonEndTime);//证件结束日期
            object.put("contactFaceImg", contactPositiveUrl);//被授权人证件照正面
            object.put("contactBackImg", contactSideUrl);//被授权人证件照反面
            object.put("contactPhone", mContactPersonPhone);//被授权人联系电话
        }

        if (benefitInfoYesCb.isChecked()) {
            object.put("benefits", getBenefitInfoStr());
        }
        object.put("operateType", operateType);//操作类型(1:保存 2:提交)
        // registAccountType is the value derived from the flags, or the 2 or 1 forced by jumpState
        // 2 or 4 in the confirmation dialog.
        object.put("registAccountType", registAccountType);//进件账户类型
        object.put("corpCardNo", corpCardNo);
        object.put("registerAddress", registerAddress);
        object.put("source", "1");
        // Non-legal-person data goes only with registAccountType 1. A group store on jumpState 2,
        // which forces 2, never sends it.
        if (registAccountType == 1) {
            if (storeLegalPrivateType == 2) {
                object.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);//委托结算授权书
                object.put("accountIdentityNo", notLegalPersonCardNo);//户主证件号码
                object.put("accountPhone", notLegalBankCardPhone);//结算银行预留手机号
                object.put("accountFaceImg", notLegalPersonPositiveUrl);//户主证件正面照
                object.put("accountBackImg", notLegalPersonSideUrl);//户主证件反面照
            }
        }

        map.put("data", object);
        String sign = ApiSignGateway.getSignAll(map, YishengSingleSubmitActivity.this, 1, "", true);
        map.put("sign", sign);
        String data = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        String url = UrlUtils.api_payChannelGroupRegistration;
        OkGo.post(url, true)
                .tag(url).paramsObject(map).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Same dialog choice as payChannelRegistration: the waiting dialog for submit, the
                // progress dialog for a draft.
                if (operateType == 2) {
                    showCommitDialog();
                } else {
                    showProgressDialog();
                }
            }

            @Override
            public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {

                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }
                try {
                    GatewayReturnBean json = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    json.getData();
                    String msg = json.getMessage();
                    if (!StringUtils.isEmpty(json.getStatus()) && json.getStatus().equals("OK")) {
                        if (operateType == 1) {
                            Toasty.normal(YishengSingleSubmitActivity.this, "保存成功").show();
                            finish();
                        } else {
                            // Cash collection alone, meaning cash flag 1 and non-independent flag
                            // exactly 0, goes straight to the result page. Otherwise jumpState 1
                            // queries the group state, and 2 or 4 continue with the group
                            // resubmit. With flags 1 and -1 the first test fails and the switch
                            // decides.
                            if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 0) {
                                Toasty.normal(YishengSingleSubmitActivity.this, msg).show();
                                gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                finish();
                            } else {
                                // jumpState 3 never reaches this switch, because the confirmation
                                // dialog sends it to payChannelRegistrationGroupResubmit directly.
                                switch (jumpState) {
                                    case 1:
                                        Toasty.normal(YishengSingleSubmitActivity.this, msg).show();
                                        payChannelRegistrationGroupState();
                                        break;
                                    case 2:
                                    case 4:
                                        payChannelRegistrationGroupResubmit();
                                        break;
                                }
                            }


                        }

                    } else {
                        MessageDialog.show(YishengSingleSubmitActivity.this, "提示",
                                msg, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                super.onError(response);

                if (operateType == 2) {
                    hideCommitDialog();
                } else {
                    dismissProgressDialog();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }


    /**
     * Resubmits a rejected registration for normal and child stores, on jumpState 3. The body
     * matches payChannelRegistration without operateType and registType and adds resubmitType. The
     * waiting dialog covers the whole request, and success checks the state.
     */
    private void payChannelResubmitRegistration() {
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        jsonObject.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(businessLicenseImageUrl))
            jsonObject.put("businessLicenseImg", businessLicenseImageUrl);
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) jsonObject.put("faceImg", cardPositiveImageUrl);
        if (!TextUtils.isEmpty(cardSideImageUrl)) jsonObject.put("backImg", cardSideImageUrl);
        if (!TextUtils.isEmpty(storeLegalCardNum)) jsonObject.put("identityNo", storeLegalCardNum);
        if (!TextUtils.isEmpty(mLegalCardStartTime)) jsonObject.put("startDate", mLegalCardStartTime);
        if (!TextUtils.isEmpty(mLegalCardEndTime)) jsonObject.put("endDate", mLegalCardEndTime);
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime))
            jsonObject.put("establishDate", mBusinessLicenseStartTime);
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime))
            jsonObject.put("validPeriod", mBusinessLicenseEndTime);
        if (!TextUtils.isEmpty(businessLicenseCode)) jsonObject.put("licenseNo", businessLicenseCode);
        if (!TextUtils.isEmpty(businessLicenseName)) jsonObject.put("companyName", businessLicenseName);
        if (!TextUtils.isEmpty(storeLegalUserName)) jsonObject.put("legalPerson", storeLegalUserName);
        jsonObject.put("memberType", businessAccessType);
        if (!TextUtils.isEmpty(storeLegalPhone)) jsonObject.put("legalPhone", storeLegalPhone);
        if (!TextUtils.isEmpty(storeTopImageUrl)) jsonObject.put("storePhotoImg", storeTopImageUrl);
        if (!TextUtils.isEmpty(openingPermitImageUrl))
            jsonObject.put("accountImg", openingPermitImageUrl);
        // Private settlement always sends the bank card image, the authority image and the private
        // type, as in the first submit.
        if (merchantSettlementType == 2) {
            jsonObject.put("accountCardImg", bankCardUrl);
            jsonObject.put("authorizationLetterImg", settleAuthorityUrl);
            jsonObject.put("privateSettleType", storeLegalPrivateType);
        }
        if (!TextUtils.isEmpty(storeSettlementName))
            jsonObject.put("accountName", storeSettlementName);
        if (!TextUtils.isEmpty(storeSettlementAccount))
            jsonObject.put("accountCardNo", storeSettlementAccount);
        if (!TextUtils.isEmpty(storeSettlementBankName))
            jsonObject.put("accountBankName", storeSettlementBankName);
        if (!TextUtils.isEmpty(storeSettlementBankNum))
            jsonObject.put("accountBankNo", storeSettlementBankNum);
        jsonObject.put("accountType", merchantSettlementType);
        //集团子商户 使用通道集团资料注册 所以此处不用判断是否上传
        if (!(CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2)) {
            // Private type 2 sends the holder's data unless the store is a child with account type
            // 2.
            if (storeLegalPrivateType == 2) {
                jsonObject.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);
                jsonObject.put("accountIdentityNo", notLegalPersonCardNo);
                jsonObject.put("accountPhone", notLegalBankCardPhone);
                jsonObject.put("accountFaceImg", notLegalPersonPositiveUrl);
                jsonObject.put("accountBackImg", notLegalPersonSideUrl);
            }
        }
        //集团商家
        if (CheckOrderCommonUtils.isChildMerchantStore()) {
            // Unlike payChannelRegistration, the child registration account type goes as a number
            // here.
            if (childMerchantRegistAccountType == 2) {
                jsonObject.put("registAccountType", 2);
            } else {
                //其他注册方式
                jsonObject.put("registAccountType", 1);
            }
        }
        jsonObject.put("storeCategory", mIndustryCode); //经营类目
        if (businessAccessType == 2)
            jsonObject.put("capital", mCapital);//经营地址
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            jsonObject.put("contactName", mContactPersonName);//联系人姓名
            jsonObject.put("contactIdentityNo", mContactPersonCardNum);//联系人身份证号
            jsonObject.put("contactStartDate", mContactPersonStartTime);//联系人有效期开始时间
            jsonObject.put("contactEndDate", mContactPersonEndTime);//联系人有效期结束时间
            jsonObject.put("contactFaceImg", contactPositiveUrl);//联系人正面证照
            jsonObject.put("contactBackImg", contactSideUrl);//联系人背面证照
            jsonObject.put("contactPhone", mContactPersonPhone);//联系人手机号
        }
        if (benefitInfoYesCb.isChecked()) {
            jsonObject.put("benefits", getBenefitInfoStr());
        }
        // resubmitType keeps its initial value in the shown code, so every resubmit sends the same
        // type.
        jsonObject.put("resubmitType", resubmitType); //重提类型
        //判断是否开通收银签约
        //集团商家时若是子商户注册方式为其他方式 需判断收银签约是否开通 为集团子商户注注册方式为通道集团注册时 不允许开通收银签
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
            // Child stores registered with account type 2 always send 0 for cash collection.
            jsonObject.put("isCashCollect", 0);
        } else {
            jsonObject.put("isCashCollect", isCashCollect ? 1 : 0);
        }

        jsonObject.put("corpCardNo", corpCardNo);
        jsonObject.put("registerAddress", registerAddress);
        jsonObject.put("source", "1");
        dataMap.put("data", jsonObject);
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, "", true));
        final String json = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String paytransaction = UrlUtils.api_payChannelRegistrationResubmit;
        OkGo.<String>post(paytransaction, true).tag(paytransaction)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The waiting dialog closes before parsing, as in the other submit
                        // callbacks.
                        hideCommitDialog();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Success shows the server message and checks the state to decide
                            // where to go. Failure shows the message in a dialog and stays.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId());
                            } else {
                                MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showCommitDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideCommitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    private void payChannelRegistrationGroupResubmit() {

        // Picks the group resubmit type. Both flags on gives 3, replaced by 1 for jumpState 2 and
        // by 2 for jumpState 4. Otherwise only cash collection gives 2 and only non-independent
        // gives 1. Two flags of 0 or -1 keep the previous value, initially ALL_CHANGE, which is 3.
        if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 1) {
            groupResubmitType = 3;
            if (jumpState == 2) {
                groupResubmitType = 1;
            } else if (jumpState == 4) {
                groupResubmitType = 2;
            }
        } else {
            if (mIsEnableCashCollect == 1) {
                groupResubmitType = 2;
            }
            if (mIsEnableNonIndependentCashCollect == 1) {
                groupResubmitType = 1;
            }
        }
        // Logs the chosen type for debugging; nothing reads this output.
        Log.e("fxg", "groupResubmitType:" + groupResubmitType);
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        jsonObject.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(businessLicenseImageUrl))
            jsonObject.put("businessLicenseImg", businessLicenseImageUrl);
        if (!TextUtils.isEmpty(cardPositiveImageUrl)) jsonObject.put("faceImg", cardPositiveImageUrl);
        if (!TextUtils.isEmpty(cardSideImageUrl)) jsonObject.put("backImg", cardSideImageUrl);
        if (!TextUtils.isEmpty(storeLegalCardNum)) jsonObject.put("identityNo", storeLegalCardNum);
        if (!TextUtils.isEmpty(mLegalCardStartTime)) jsonObject.put("startDate", mLegalCardStartTime);
        if (!TextUtils.isEmpty(mLegalCardEndTime)) jsonObject.put("endDate", mLegalCardEndTime);
        if (!TextUtils.isEmpty(mBusinessLicenseStartTime))
            jsonObject.put("establishDate", mBusinessLicenseStartTime);
        if (!TextUtils.isEmpty(mBusinessLicenseEndTime))
            jsonObject.put("validPeriod", mBusinessLicenseEndTime);
        if (!TextUtils.isEmpty(businessLicenseCode)) jsonObject.put("licenseNo", businessLicenseCode);
        if (!TextUtils.isEmpty(businessLicenseName)) jsonObject.put("companyName", businessLicenseName);
        if (!TextUtils.isEmpty(storeLegalUserName)) jsonObject.put("legalPerson", storeLegalUserName);
        jsonObject.put("memberType", businessAccessType);
        if (!TextUtils.isEmpty(storeLegalPhone)) jsonObject.put("legalPhone", storeLegalPhone);
        if (!TextUtils.isEmpty(storeTopImageUrl)) jsonObject.put("storePhotoImg", storeTopImageUrl);
        if (!TextUtils.isEmpty(openingPermitImageUrl))
            jsonObject.put("accountImg", openingPermitImageUrl);
        if (merchantSettlementType == 2) {
            jsonObject.put("accountCardImg", bankCardUrl);
            jsonObject.put("authorizationLetterImg", settleAuthorityUrl);
            jsonObject.put("privateSettleType", storeLegalPrivateType);
        }
        if (!TextUtils.isEmpty(storeSettlementName))
            jsonObject.put("accountName", storeSettlementName);
        if (!TextUtils.isEmpty(storeSettlementAccount))
            jsonObject.put("accountCardNo", storeSettlementAccount);
        if (!TextUtils.isEmpty(storeSettlementBankName))
            jsonObject.put("accountBankName", storeSettlementBankName);
        if (!TextUtils.isEmpty(storeSettlementBankNum))
            jsonObject.put("accountBankNo", storeSettlementBankNum);
        jsonObject.put("accountType", merchantSettlementType);
        jsonObject.put("businessName", mShowGroupName);//展示名称
        jsonObject.put("storeCategory", mIndustryCode); //经营类目
        if (businessAccessType == 2)
            jsonObject.put("capital", mCapital);//经营地址
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            jsonObject.put("contactName", mContactPersonName);//联系人姓名
            jsonObject.put("contactIdentityNo", mContactPersonCardNum);//联系人身份证号
            jsonObject.put("contactStartDate", mContactPersonStartTime);//联系人有效期开始时间
            jsonObject.put("contactEndDate", mContactPersonEndTime);//联系人有效期结束时间
            jsonObject.put("contactFaceImg", contactPositiveUrl);//联系人正面证照
            jsonObject.put("contactBackImg", contactSideUrl);//联系人背面证照
            jsonObject.put("contactPhone", mContactPersonPhone);//联系人手机号
        }
        if (benefitInfoYesCb.isChecked()) {
            jsonObject.put("benefits", getBenefitInfoStr());
        }
        // The group resubmit type replaces the resubmitType that payChannelResubmitRegistration
        // sends.
        jsonObject.put("resubmitType", groupResubmitType); //重提类型(通道集团)

        jsonObject.put("corpCardNo", corpCardNo);
        jsonObject.put("registerAddress", registerAddress);
        jsonObject.put("source", "1");

        // Non-legal-person fields go only with group resubmit type 1.
        if (groupResubmitType == 1) {
            if (storeLegalPrivateType == 2) {
                jsonObject.put("holdAuthorizationLetterImg", handleSettleAuthorityUrl);
                jsonObject.put("accountIdentityNo", notLegalPersonCardNo);
                jsonObject.put("accountPhone", notLegalBankCardPhone);
                jsonObject.put("accountFaceImg", notLegalPersonPositiveUrl);
                jsonObject.put("accountBackImg", notLegalPersonSideUrl);
            }
        }
        dataMap.put("data", jsonObject);
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, "", true));
        final String json = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String paytransaction = UrlUtils.api_payChannelRegistrationGroupResubmit;
        OkGo.<String>post(paytransaction, true).tag(paytransaction)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog closes before parsing; parse failures are only printed.
                        hideCommitDialog();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                Toasty.normal(YishengSingleSubmitActivity.this, message).show();
                                // Same routing test as the group registration: cash collection
                                // alone goes to the result page, and every other flag combination
                                // asks for the group state.
                                if (mIsEnableCashCollect == 1 && mIsEnableNonIndependentCashCollect == 0) {
                                    gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                    finish();
                                } else {
                                    payChannelRegistrationGroupState();
                                }
                            } else {
                                MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showCommitDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideCommitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Queries the registration state after a successful submit and leaves the page according to
     * it. A non-OK response, empty data or "{}" keeps the user on this page without a message.
     */
    private void payChannelRegistrationState(String storeId) {
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        dataMap.put("data", jsonObject);
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 1, "", true));
        final String json = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final String paytransaction = UrlUtils.api_payChannelRegistrationState;
        OkGo.<String>post(paytransaction, true).tag(paytransaction)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // A missing or non-OK status returns here, so the dialog branch
                            // further down is reached only for an OK status.
                            if (StringUtils.isEmpty(gatewayReturnBean.getStatus()))
                                return;
                            if (!gatewayReturnBean.getStatus().equals("OK"))
                                return;
                            String data = gatewayReturnBean.getData();
                            String status = gatewayReturnBean.getStatus();
                            String message = gatewayReturnBean.getMessage();
                            if (TextUtils.isEmpty(status) || !status.equals("OK")) {
                                MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            // An empty body or the literal "{}" counts as no state yet, and the
                            // page stays.
                            if (StringUtils.isEmpty(data) || data.equals("{}")) {
                                return;
                            }
                            PayChannelRegistrationStateBean mPayChannelRegistrationStateBean = JSONObject.parseObject(data, PayChannelRegistrationStateBean.class);
                            if (mPayChannelRegistrationStateBean != null) {
                                mPayChannelRegistrationStateBean.getAllinPayState();
                                int easyPayState = mPayChannelRegistrationStateBean.getEasyPayState();//溢盛入网状态
                                int easyPayVirtualState = mPayChannelRegistrationStateBean.getEasyPayVirtualState();//虚拟号状态
                                // For a child merchant with account type 2, only the
                                // virtual-account state matters. A value of 4 opens the result
                                // page and returns, so the switch below cannot navigate a second
                                // time.
                                if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                                    //子商家且集团方式注册 只需判断虚拟号状态
                                    if (easyPayVirtualState == 4) {
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                        return;
                                    }
                                }
                                // States 1, 2 and 4 open the result page. State 3 opens the
                                // verification-code page with isIndependentDeploy. Any other
                                // state, such as 0, stays here.
                                switch (easyPayState) {
                                    case 1:
                                    case 2:
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                        break;
                                    case 3:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengVerificationCodeActivity.class, bundle);
                                        finish();
                                        break;
                                    case 4:
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                        break;

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Group-store state query, called after a group submit or resubmit. Like
     * payChannelRegistrationState, it leaves the page only for the states tested below.
     */
    private void payChannelRegistrationGroupState() {
        Map<String, Object> by = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        by.put("data", data);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelRegistrationGroupState, true)
                .tag(UrlUtils.api_payChannelRegistrationGroupState)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    // An OK status with empty or "{}" data leaves the page as it is.
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        String strData = returnBean.getData();
                        String status = returnBean.getStatus();
                        String message = returnBean.getMessage();
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            if (!StringUtils.isEmpty(strData) && !strData.equals("{}")) {
                                PayChannelRegistrationStateBean stateBean = JSONObject.parseObject(strData, PayChannelRegistrationStateBean.class);
                                if (stateBean != null) {
                                    int easyPayState = stateBean.getEasyPayState();//易生状态
                                    int easyPayVirtualState = stateBean.getEasyPayVirtualState();//易生虚拟状态
                                    // The three tests are mutually exclusive. State 3 opens
                                    // verification; state 1, 2 or 4 with virtual state 0 or 4
                                    // opens the result page; state 0 with virtual state 4 opens it
                                    // too. For example, state 2 with virtual state 1 matches none
                                    // of them and the page stays.
                                    if (easyPayState == 3) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("isIndependentDeploy", mIsIndependentDeploy);
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengVerificationCodeActivity.class,bundle);
                                        finish();
                                    }
                                    if ((easyPayVirtualState == 0 || easyPayVirtualState == 4) && (easyPayState == 1 || easyPayState ==2|| easyPayState ==4)){
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                    }
                                    if (easyPayVirtualState == 4 && easyPayState == 0){
                                        gotoActivity(YishengSingleSubmitActivity.this, YishengSubmitResultInfoActivity.class);
                                        finish();
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(YishengSingleSubmitActivity.this, "提示", message, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Looks up the bank number for a bank name and writes it into the bank number box. A non-OK
     * status shows the server message and leaves the box unchanged.
     */
    private void payChannelBankNo(String bankName) {
        Map<String, Object> by = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("bankName", bankName);
        by.put("data", json);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        showProgressDialog();
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelBankNo, true)
                .tag(UrlUtils.api_payChannelBankNo)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String message = returnBean.getMessage();
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        JSONObject jsonObject =
                                JSONObject.parseObject(returnBean.getData());
                        // Only a response containing a bankNo key changes the box. A null bankNo
                        // becomes an empty string.
                        if (jsonObject != null && jsonObject.containsKey("bankNo")) {
                            String bankNo = jsonObject.getString("bankNo");
                            storeSettlementBankNumTv.setText(TextUtils.isEmpty(bankNo)?"":bankNo);
                        }
                    } else {
                        Toasty.normal(YishengSingleSubmitActivity.this, message).show();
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

    private void uploadPic(String filePath, int requestCode) {
        // If the path has no dot, lastIndexOf returns -1 and substring throws before any request
        // is made.
        String fileSuffix = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
        // szImgStream stays empty unless a supported suffix is found.
        String szImgStream = "";
        // The suffix is compared in lower case. For example, /x/IMG_1.JPEG gives .jpeg, which is
        // sent as .jpg, while .webp sends empty content and an empty suffix.
        if (fileSuffix.equals(".jpg") || fileSuffix.equals(".jpeg")) {
            fileSuffix = ".jpg";
            Bitmap bt = BitmapFactory.decodeFile(filePath);
            // The decoded bitmap is scaled by BitmapUtil.scaleImageZeroEight before base64
            // encoding, so the upload is smaller than the file on disk.
            Bitmap scaleBt = BitmapUtil.scaleImageZeroEight(bt);
            szImgStream = BitmapUtil.bitmapToBase64(scaleBt);
        } else if (fileSuffix.equals(".png")) {
            fileSuffix = ".png";
            Bitmap bt = BitmapFactory.decodeFile(filePath);
            Bitmap scaleBt = BitmapUtil.scaleImageZeroEight(bt);
            szImgStream = BitmapUtil.bitmapToBase64(scaleBt);
        } else {
            // unsupported format: send empty content and suffix
            fileSuffix = "";
        }
        // The body carries the base64 text and suffix in the usual data and sign envelope.
        Map<String, Object> by = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("fileBase64", szImgStream);
        data.put("fileSuffix", fileSuffix);
        by.put("data", data);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        // The progress dialog is closed on success and on error. The server's image path, not the
        // local file, becomes the slot's URL.
        showProgressDialog();
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.API_certificatesUpload, true)
                .tag(UrlUtils.API_certificatesUpload)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = returnBean.getData();
                    // A non-OK status or a missing imagePath leaves the slot unchanged and shows
                    // no message.
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject jsonObject =
                                    JSONObject.parseObject(data);
                            if (jsonObject != null && jsonObject.containsKey("imagePath")) {
                                String filePath = jsonObject.getString("imagePath");
                                if (!TextUtils.isEmpty(filePath)) {
                                    // updatePicture stores the URL before ocrPicHandle runs. The
                                    // order matters, because ocrPicHandle tests the stored URLs to
                                    // decide whether both sides of a card exist.
                                    updatePicture(filePath, requestCode);
                                    ocrPicHandle(requestCode);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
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
     * Starts OCR for the slot that just changed. Single documents run as soon as their image
     * exists. ID cards run only once both sides exist: uploading the legal-person front (3009)
     * alone waits, and uploading the back (3010) then sends both. Store front and authority codes
     * start no OCR.
     */
    private void ocrPicHandle(int requestCode) {
        switch (requestCode) {
            case 3006:
                if (!TextUtils.isEmpty(businessLicenseImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3014:
            case 3015:
                if (!TextUtils.isEmpty(notLegalPersonPositiveUrl) && !TextUtils.isEmpty(notLegalPersonSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3009:
            case 3010:
                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4001:
            case 4002:
                if (!TextUtils.isEmpty(contactPositiveUrl) && !TextUtils.isEmpty(contactSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4003:
            case 4004:
                if (!TextUtils.isEmpty(firstBenefitPositiveUrl) && !TextUtils.isEmpty(firstBenefitSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4005:
            case 4006:
                if (!TextUtils.isEmpty(secondBenefitPositiveUrl) && !TextUtils.isEmpty(secondBenefitSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 4007:
            case 4008:
                if (!TextUtils.isEmpty(thirdBenefitPositiveUrl) && !TextUtils.isEmpty(thirdBenefitSideUrl)) {
                    orcUpload(requestCode);
                }
                break;
            // The opening permit is also read when public settlement is chosen, because
            // setStoreSettlementPublicStatus calls this with 3008.
            case 3008:
                if (!TextUtils.isEmpty(openingPermitImageUrl)) {
                    orcUpload(requestCode);
                }
                break;
            case 3007:
                if (!TextUtils.isEmpty(bankCardUrl)) {
                    orcUpload(requestCode);
                }
                break;
        }
    }

    /**
     * Sends the image URLs for the request code to the OCR endpoint, under the same keys the
     * registration request uses. A pair code sends both sides. setOrcData receives the same code
     * so it knows which inputs to fill.
     */
    private void orcUpload(int requestCode) {
        Map<String, Object> by = new HashMap<>();
        JSONObject data = new JSONObject();
        //营业执照
        if (requestCode == 3006) {
            // Each block adds keys only for its own codes, so one request carries one document or
            // one card.
            data.put("businessLicenseImg", businessLicenseImageUrl);
        }
        //法人身份证
        if (requestCode == 3009 || requestCode == 3010) {
            data.put("faceImg", cardPositiveImageUrl);
            data.put("backImg", cardSideImageUrl);
        }
        //非法人结算人身份证
        if (requestCode == 3014 || requestCode == 3015) {
            data.put("faceImg", notLegalPersonPositiveUrl);
            data.put("backImg", notLegalPersonSideUrl);
        }
        //联系人身份证
        if (requestCode == 4001 || requestCode == 4002) {
            data.put("faceImg", contactPositiveUrl);
            data.put("backImg", contactSideUrl);
        }
        //第一受益人身份证
        if (requestCode == 4003 || requestCode == 4004) {
            data.put("faceImg", firstBenefitPositiveUrl);
            data.put("backImg", firstBenefitSideUrl);
        }
        //第二受益人身份证
        if (requestCode == 4005 || requestCode == 4006) {
            data.put("faceImg", secondBenefitPositiveUrl);
            data.put("backImg", secondBenefitSideUrl);
        }
        //第三受益人身份证
        if (requestCode == 4007 || requestCode == 4008) {
            data.put("faceImg", thirdBenefitPositiveUrl);
            data.put("backImg", thirdBenefitSideUrl);
        }
        //开户许可证
        if (requestCode == 3008) {
            data.put("accountImg", openingPermitImageUrl);
        }
        //银行卡
        if (requestCode == 3007) {
            data.put("accountCardImg", bankCardUrl);
        }
        by.put("data", data);
        by.put("sign", ApiSignGateway.getSignAll(by, this, 1, "", true));
        String sort = JSON.toJSONString(by);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sort);
        // The progress dialog closes on success and on error. A failed status shows the server
        // message and fills nothing.
        showProgressDialog();
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelOcr, true)
                .tag(UrlUtils.api_payChannelOcr)
                .paramsObject(by)
                .upRequestBody(body);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                try {
                    GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    String data = returnBean.getData();
                    String message = returnBean.getMessage();
                    // Only an OK status with parsable data reaches setOrcData. A null bean changes
                    // nothing.
                    if (!StringUtils.isEmpty(returnBean.getStatus()) && returnBean.getStatus().equals("OK")) {
                        PayChannelOcrBean ocrBean = JSON.parseObject(data, PayChannelOcrBean.class);
                        if (ocrBean != null) {
                            setOrcData(ocrBean, requestCode);
                        }
                    } else {
                        Toasty.normal(YishengSingleSubmitActivity.this, message).show();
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
     * Writes recognised values into the inputs for the document that was read. Empty values are
     * skipped so existing text is kept. Text set here still passes through the text watchers, so a
     * recognised company or legal name can also overwrite the settlement account name.
     */
    private void setOrcData(PayChannelOcrBean bean, int id) {
        // The licence fills name, number, validity, legal person, address and capital. The legal
        // person's name then goes through its watcher as if typed.
        if (id == 3006) {//营业执照
            if (!TextUtils.isEmpty(bean.getCompanyName())) {
                businessLicenseNameEt.setText(bean.getCompanyName());
            }
            if (!TextUtils.isEmpty(bean.getLicenseNo())) {
                businessLicenseCodeEt.setText(bean.getLicenseNo());
            }
            if (!TextUtils.isEmpty(bean.getEstablishDate()) &&
                    !TextUtils.isEmpty(bean.getValidPeriod())) {
                businessLicenseValidityTv.setText(DateUtils.parseServerTime(bean.getEstablishDate(), "yyyyMMdd", "yyyy-MM-dd")
                        + " 至 " + DateUtils.parseServerTime(bean.getValidPeriod(), "yyyyMMdd", "yyyy-MM-dd"));
                //短格式日期（yyyyMMdd）
                mBusinessLicenseStartTime = bean.getEstablishDate();
                // The dates are kept in the yyyyMMdd form OCR returned, the same form timeChoose
                // stores, and only the label shows yyyy-MM-dd.
                mBusinessLicenseEndTime = bean.getValidPeriod();
            }
            if (!TextUtils.isEmpty(bean.getLegalPerson())) {
                storeLegalUserNameTv.setText(bean.getLegalPerson());
            }
            if (!TextUtils.isEmpty(bean.getRegisterAddress())) {
                registerAddress = bean.getRegisterAddress();
                businessLicenseAddressEt.setText(registerAddress);
            }

            // The capital row is shown whenever a capital is recognised, even for a sole
            // proprietor.
            if (!TextUtils.isEmpty(bean.getCapital())) {
                rlRegisterCapital.setVisibility(View.VISIBLE);
                try {
                    // Trailing zeros are dropped: "100.00" becomes "100" and "1000.50" becomes
                    // "1000.5". Text that BigDecimal cannot parse is shown unchanged.
                    BigDecimal registerCapital = new BigDecimal(bean.getCapital());
                    String str = registerCapital.stripTrailingZeros().toPlainString();
                    registerCapitalEt.setText(str);
                } catch (Exception e) {
                    registerCapitalEt.setText(bean.getCapital());
                }
            }
        }
        // The legal-person card fills only the ID number and validity; the name comes from the
        // licence OCR or from typing.
        if (id == 3009 || id == 3010) {//门店法人--OCR法人身份证信息
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                storeLegalCardNumTv.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mLegalCardStartTime = bean.getStartDate();
                // An open-ended end date containing 永久 or 长期 is stored as 20991231 and shown as
                // 2099-12-31. Any other end date is kept as read.
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    storeLegalCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = "20991231";
                } else {
                    storeLegalCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mLegalCardEndTime = bean.getEndDate();
                }
            }
        }
        // The non-legal holder's card fills only the ID number box. getInputData copies it into
        // notLegalPersonCardNo at the next save or submit.
        if (id == 3014 ||
                id == 3015) {
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                notLegalPersonStoreLegalCardNumTv.setText(bean.getIdentityNo());
            }
        }
        // The contact card fills ID number, name and validity. The contact phone stays manual.
        if (id == 4001 || id == 4002) {//联系人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                contactsCardNumTv.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                contactsNameTv.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mContactPersonStartTime = bean.getStartDate();
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    contactsCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mContactPersonEndTime = "20991231";
                } else {
                    contactsCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mContactPersonEndTime = bean.getEndDate();
                }
            }
        }
        // Beneficiary cards also fill the address. The share rate always stays manual.
        if (id == 4003 || id == 4004) {//第一受益人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                firstBenefitCardNumEt.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                firstBenefitNameEt.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                firstBenefitAddressEt.setText(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mFirstBenefitPersonStartTime = bean.getStartDate();
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    firstBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mFirstBenefitPersonEndTime = "20991231";
                } else {
                    firstBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mFirstBenefitPersonEndTime = bean.getEndDate();
                }
            }
        }
        if (id == 4005 || id == 4006) {//第二受益人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                secondBenefitCardNumEt.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                secondBenefitNameEt.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                secondBenefitAddressEt.setText(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mSecondBenefitPersonStartTime = bean.getStartDate();
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    secondBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mSecondBenefitPersonEndTime = "20991231";
                } else {
                    secondBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mSecondBenefitPersonEndTime = bean.getEndDate();
                }
            }
        }
        if (id == 4007 || id == 4008) {//第三受益人
            if (!TextUtils.isEmpty(bean.getIdentityNo())) {
                thirdBenefitCardNumEt.setText(bean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(bean.getIdentityName())) {
                thirdBenefitNameEt.setText(bean.getIdentityName());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                thirdBenefitAddressEt.setText(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                mThirdBenefitPersonStartTime = bean.getStartDate();
                if (bean.getEndDate().contains("永久") || bean.getEndDate().contains("长期") || bean.getEndDate() == null) {
                    thirdBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime("20991231", "yyyyMMdd", "yyyy-MM-dd"));
                    mThirdBenefitPersonEndTime = "20991231";
                } else {
                    thirdBenefitCardValidityTv.setText(DateUtils.parseServerTime(bean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd")
                            + " 至 " + DateUtils.parseServerTime(bean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd"));
                    mThirdBenefitPersonEndTime = bean.getEndDate();
                }
            }
        }
        // For the opening permit, corpCardNo goes where the settlement type needs it. With private
        // settlement (2) the corporate box shows and receives it; with public settlement (1) the
        // account box receives it and the corporate row hides. An empty value clears that box.
        if (id == 3008) {//对公结算账户
            corpCardNo = bean.getCorpCardNo();
            if (merchantSettlementType == 2) {
                corpCardNoLl.setVisibility(View.VISIBLE);
                corpCardNoEt.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
            } else if (merchantSettlementType == 1) {
                storeSettlementAccountTv.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
                corpCardNoLl.setVisibility(View.GONE);
            }
        }

        // The bank card fills only the account number, replacing whatever was typed.
        if (id == 3007) {//银行卡
            if (!TextUtils.isEmpty(bean.getAccountCardNo())) {
                storeSettlementAccountTv.setText(bean.getAccountCardNo());
            }
        }

    }

    /**
     * The single place that binds an image URL to its slot. It stores the URL field, loads the
     * thumbnail and shows the close button, and for ID slots also hides the camera overlay. Server
     * loads, fresh uploads and beneficiary shifts all go through it; an unknown code does nothing.
     */
    private void updatePicture(String url, int id) {
        switch (id) {
            case 3006:
                businessLicenseImageUrl = url;
                refreshPic(url, uploadBusinessLicenseIv);
                uploadBusinessLicenseCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3008:
                //开户许可证
                openingPermitImageUrl = url;
                refreshPic(url, uploadOpeningPermitIv);
                uploadOpeningPermitCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3007:
                //银行卡
                bankCardUrl = url;
                refreshPic(url, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3009:
                //门店法人 身份证正面照
                cardPositiveImageUrl = url;
                refreshPic(url, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3010:
                //门店法人 身份证反面照
                cardSideImageUrl = url;
                refreshPic(url, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3014:
                //非门店法人 身份证正面照
                notLegalPersonPositiveUrl = url;
                refreshPic(url, notLegalPersonCardPositiveIv);
                notLegalPersonCardPositiveCameraIv.setVisibility(View.GONE);
                notLegalPersonCardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3015:
                //非门店法人 身份证反面照
                notLegalPersonSideUrl = url;
                refreshPic(url, notLegalPersonCardSideIv);
                notLegalPersonCardSideCameraIv.setVisibility(View.GONE);
                notLegalPersonCardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3011:
                //店铺门头照
                storeTopImageUrl = url;
                refreshPic(url, uploadStoreTopIv);
                uploadStoreTopCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3012:
                //结算授权书
                settleAuthorityUrl = url;
                refreshPic(url, upLoadSettleAuthorityIv);
                uploadSettleAuthorityCloseIv.setVisibility(View.VISIBLE);
                break;
            case 3013:
                //手写签名照片
                handleSettleAuthorityUrl = url;
                refreshPic(url, uploadHandleSettleAuthIv);
                uploadHandleSettleAuthCloseIv.setVisibility(View.VISIBLE);
                break;
            // For contacts and beneficiaries, the URL field is set after the thumbnail load.
            // Nothing runs in between, so the order has no effect.
            case 4001:
                refreshPic(url, contactsCardPositiveIv);
                contactsCardPositiveCameraIv.setVisibility(View.GONE);
                contactsCardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                contactPositiveUrl = url;
                break;
            case 4002:
                refreshPic(url, contactsCardSideIv);
                contactsCardSideCameraIv.setVisibility(View.GONE);
                contactsCardSideCameraCloseIv.setVisibility(View.VISIBLE);
                contactSideUrl = url;
                break;
            case 4003:
                refreshPic(url, firstBenefitPersonCardPositiveIv);
                firstBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                firstBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                firstBenefitPositiveUrl = url;
                break;
            case 4004:
                refreshPic(url, firstBenefitPersonCardSideIv);
                firstBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                firstBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                firstBenefitSideUrl = url;
                break;
            case 4005:
                refreshPic(url, secondBenefitPersonCardPositiveIv);
                secondBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                secondBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                secondBenefitPositiveUrl = url;
                break;
            case 4006:
                refreshPic(url, secondBenefitPersonCardSideIv);
                secondBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                secondBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                secondBenefitSideUrl = url;
                break;
            case 4007:
                refreshPic(url, thirdBenefitPersonCardPositiveIv);
                thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.GONE);
                thirdBenefitPersonPositiveCloseIv.setVisibility(View.VISIBLE);
                thirdBenefitPositiveUrl = url;
                break;
            case 4008:
                refreshPic(url, thirdBenefitPersonCardSideIv);
                thirdBenefitPersonCardCameraSideIv.setVisibility(View.GONE);
                thirdBenefitPersonSideCloseIv.setVisibility(View.VISIBLE);
                thirdBenefitSideUrl = url;
                break;
            default:
                break;
        }
    }

    private void refreshPic(String url, ImageView imageView) {
        // Glide refuses to start a load for a destroyed activity, so a late network callback would
        // otherwise fail here.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, are ignored and the slot keeps
        // its state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3006:
                case 3007:
                case 3008:
                case 3009:
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3014:
                case 3015:

                case 4001:
                case 4002:
                case 4003:
                case 4004:
                case 4005:
                case 4006:
                case 4007:
                case 4008:

                    // The selector was opened with a minimum and maximum of one, so the first
                    // entry is the picked image. Its compressed path is used because compression
                    // was switched on.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = localMedias.get(0);
                    //拍照和从相册选择的图片地址
                    String mPictureUrl = localMedia.getCompressPath();
                    // An empty compressed path shows a toast and uploads nothing.
                    if (!StringUtils.isEmpty(mPictureUrl)) {
                        uploadPic(mPictureUrl, requestCode);
                    } else {
                        Toasty.normal(this, "图片路径为空").show();
                    }
                    break;

                // 选择银行后回填银行名称和行号
                case 9027:
                    // A missing intent, extras or bankInfoBean ends the handling silently. A
                    // present bean fills both bank name and bank number.
                    if (data == null) {
                        return;
                    }

                    Bundle extras = data.getExtras();
                    if (extras == null || !extras.containsKey("bankInfoBean")) {
                        return;
                    }

                    SearchBankHanghaoBean bankInfoBean = (SearchBankHanghaoBean) extras.getSerializable("bankInfoBean");
                    if (bankInfoBean != null) {
                        String bankName = bankInfoBean.getBankName();
                        String bankNo = bankInfoBean.getBankNo();
                        storeSettlementBankNameTv.setText(bankName);
                        storeSettlementBankNumTv.setText(bankNo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens a one-picture preview in ImageLookActivity. The thumbnail's on-screen rectangle is
     * passed as bounds so the preview can start from it. Callers check the URL first, so the
     * empty-URL toast is only a fallback.
     */
    private void showBigPic(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            ArrayList<ThumbViewInfo> pictureList = new ArrayList<>();
            ThumbViewInfo info = new ThumbViewInfo(url);
            pictureList.add(info);
            if (pictureList.size() > 0) {
                for (int i = 0; i < pictureList.size(); i++) {
                    //获得view的窗口坐标
                    Rect rect = new Rect();
                    // A null view leaves the bounds unset; the preview still opens.
                    if (view != null) {
                        view.getGlobalVisibleRect(rect);
                        pictureList.get(i).setBounds(rect);
                    }
                }
            }

            if (pictureList.size() > 0) {
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)          // 设置跳转的activity
                        .setData(pictureList)                     // 设置图片路径的list
                        .setCurrentIndex(0)                        //设置图片在list中位置
                        .setSingleFling(true)                      //是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)// 小圆点
                        .start();
            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }


    /**
     * Back simply closes the page. Nothing is saved, so unsaved input is lost unless the draft
     * button was used.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * The three beneficiary blocks include the same layout, so each view is looked up inside its
     * own block. A lookup on the whole activity would return the first block's views for all
     * three.
     */
    private void initIncludeView() {
        benefitPersonFirstLayout = findViewById(R.id.ll_benefit_person_first);
        benefitPersonSecondLayout = findViewById(R.id.ll_benefit_person_second);
        benefitPersonThirdLayout = findViewById(R.id.ll_benefit_person_third);

        /**
         * 受益人1
         */
        firstBenefitInfoItemTitleLl = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_ll);
        // Slot one's views are all found under benefitPersonFirstLayout; slots two and three below
        // repeat the same ids.
        firstBenefitInfoItemContentLl = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_content_ll);
        firstItemTitleTv = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        firstItemTitleExpendIv = benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        firstBenefitPersonCardPositiveRl = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_rl);
        firstBenefitPersonCardPositiveIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_iv);
        firstBenefitPersonCardCameraPositiveIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        firstBenefitPersonPositiveCloseIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        firstBenefitPersonCardSideRl = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_rl);
        firstBenefitPersonCardSideIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_iv);
        firstBenefitPersonCardCameraSideIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        firstBenefitPersonSideCloseIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        firstBenefitNameEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_name_tv);
        firstBenefitCardNumEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_num_tv);
        firstBenefitCardValidityTv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_validity_tv);
        firstBenefitRateEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_rate_tv);
        firstBenefitAddressEt = benefitPersonFirstLayout.findViewById(R.id.benefit_person_address_tv);
        firstBenefitPersonDelete = benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_delete);
        firstBenefitPersonAdd = benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_add);

        /**
         * 受益人2
         */
        secondBenefitInfoItemTitleLl = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_ll);
        // Slot two's lookups mirror slot one's, scoped to benefitPersonSecondLayout.
        secondBenefitInfoItemContentLl = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_content_ll);
        secondItemTitleTv = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        secondItemTitleExpendIv = benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        secondBenefitPersonCardPositiveRl = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_rl);
        secondBenefitPersonCardPositiveIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_iv);
        secondBenefitPersonCardCameraPositiveIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        secondBenefitPersonPositiveCloseIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        secondBenefitPersonCardSideRl = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_rl);
        secondBenefitPersonCardSideIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_iv);
        secondBenefitPersonCardCameraSideIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        secondBenefitPersonSideCloseIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        secondBenefitNameEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_name_tv);
        secondBenefitCardNumEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_num_tv);
        secondBenefitCardValidityTv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_validity_tv);
        secondBenefitRateEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_rate_tv);
        secondBenefitAddressEt = benefitPersonSecondLayout.findViewById(R.id.benefit_person_address_tv);
        secondBenefitPersonDelete = benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_delete);
        secondBenefitPersonAdd = benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_add);

        /**
         * 受益人3
         */
        thirdBenefitInfoItemTitleLl = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_ll);
        thirdBenefitInfoItemContentLl = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_content_ll);
        thirdItemTitleTv = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        thirdItemTitleExpendIv = benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        thirdBenefitPersonCardPositiveRl = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_rl);
        thirdBenefitPersonCardPositiveIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_iv);
        thirdBenefitPersonCardCameraPositiveIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        thirdBenefitPersonPositiveCloseIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        thirdBenefitPersonCardSideRl = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_rl);
        thirdBenefitPersonCardSideIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_iv);
        thirdBenefitPersonCardCameraSideIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        thirdBenefitPersonSideCloseIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        thirdBenefitNameEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_name_tv);
        thirdBenefitCardNumEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_num_tv);
        thirdBenefitCardValidityTv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_validity_tv);
        thirdBenefitRateEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_rate_tv);
        thirdBenefitAddressEt = benefitPersonThirdLayout.findViewById(R.id.benefit_person_address_tv);
        thirdBenefitPersonDelete = benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_delete);
        thirdBenefitPersonAdd = benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_add);
    }


    private void initIncludeViewListener() {
        // The contact section header toggles like the other sections, using contactPersonExpend.
        legalPersonReceiveMsgInfoTitleLl.setOnClickListener(view -> {
            if (contactPersonExpend) {
                contactPersonExpend = false;
                AnimUtil.collapse(legalPersonReceiveMsgInfoContentLl);
                legalPersonReceiveMsgInfoTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                contactPersonExpend = true;
                AnimUtil.expand(legalPersonReceiveMsgInfoContentLl);
                legalPersonReceiveMsgInfoTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
            }
        });

        // Each beneficiary header collapses or expands only its own content, through its own flag.
        firstBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonFirstExpend) {
                benefitPersonFirstExpend = false;
                AnimUtil.collapse(firstBenefitInfoItemContentLl);
                firstItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                firstItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonFirstExpend = true;
                AnimUtil.expand(firstBenefitInfoItemContentLl);
            }
        });
        secondBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonSecondExpend) {
                benefitPersonSecondExpend = false;
                AnimUtil.collapse(secondBenefitInfoItemContentLl);
                secondItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                secondItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonSecondExpend = true;
                AnimUtil.expand(secondBenefitInfoItemContentLl);
            }
        });
        thirdBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonThirdExpend) {
                benefitPersonThirdExpend = false;
                AnimUtil.collapse(thirdBenefitInfoItemContentLl);
                thirdItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                thirdItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonThirdExpend = true;
                AnimUtil.expand(thirdBenefitInfoItemContentLl);
            }
        });

        // Date slots 3 to 6 map to the contact and the three beneficiary slots, which timeChoose
        // reads back through currentTimeType.
        contactsCardValidityTv.setOnClickListener(view -> showDateDialog(3));
        firstBenefitCardValidityTv.setOnClickListener(view -> showDateDialog(4));
        secondBenefitCardValidityTv.setOnClickListener(view -> showDateDialog(5));
        thirdBenefitCardValidityTv.setOnClickListener(view -> showDateDialog(6));

        // Add on slot one opens slot two. Both slots then offer Delete, and the renumbering
        // follows.
        firstBenefitPersonAdd.setOnClickListener(view -> {
            benefitPersonSecondLayout.setVisibility(View.VISIBLE);
            secondBenefitPersonDelete.setVisibility(View.VISIBLE);
            firstBenefitPersonDelete.setVisibility(View.VISIBLE);
            firstBenefitPersonAdd.setVisibility(View.GONE);
            updateBenefitPersonLayout();
        });
        // Deleting slot one with slot two hidden also hides slot one. If slot three is visible,
        // its data moves into slot two and slot three is hidden.
        firstBenefitPersonDelete.setOnClickListener(view -> {
            SelectDialog.show(YishengSingleSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？", "确定", (dialog, which) -> {
                benefitPersonFirstLayout.setVisibility(View.GONE);
                if (benefitPersonSecondLayout.getVisibility() == View.GONE) {
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    secondBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第三受益人的数据复制给第二受益人
                        setBenefitThirdDataToSecondData();
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The second block is still visible here; if the third is also visible, the
                    // second's and third's data shift up one slot, the first slot is shown again
                    // and only the third layout is hidden.
                    firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    // Slot one offers Add again, because it is the remaining entry point for new
                    // beneficiaries.
                    firstBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第二受益人的数据复制给第一受益人
                        setBenefitSecondDataToFirstData();
                        setBenefitThirdDataToSecondData();
                        benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                        firstBenefitPersonAdd.setVisibility(View.GONE);
                        firstBenefitPersonDelete.setVisibility(View.VISIBLE);
                        secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                        secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                }
                updateBenefitPersonLayout();
                dialog.dismiss();
            }, "取消", (dialog, which) -> dialog.dismiss());
        });
        // With slot one visible, Add on slot two opens slot three and switches slot two to Delete
        // only. With slot one hidden, it reopens slot one instead.
        secondBenefitPersonAdd.setOnClickListener(view -> {
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                benefitPersonThirdLayout.setVisibility(View.VISIBLE);
                thirdBenefitPersonAdd.setVisibility(View.GONE);
                thirdBenefitPersonDelete.setVisibility(View.VISIBLE);
                secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                secondBenefitPersonAdd.setVisibility(View.GONE);
            } else {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
            }
            updateBenefitPersonLayout();
        });
        // Deleting slot two mirrors the slot-one delete. Slot three's data moves into slot two
        // when slot three is visible, so the remaining slots stay packed at the top.
        secondBenefitPersonDelete.setOnClickListener(view -> {
            SelectDialog.show(YishengSingleSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？", "确定", (dialog, which) -> {
                benefitPersonSecondLayout.setVisibility(View.GONE);
                // With slot one hidden, slot one offers Add again, and slot three, if shown, moves
                // into slot two.
                if (benefitPersonFirstLayout.getVisibility() == View.GONE) {
                    firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    firstBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第三受益人的数据复制给第二受益人
                        setBenefitThirdDataToSecondData();
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                } else {
                    // With slot one still shown, slot two offers Add. If slot three was visible,
                    // its data moves up and slot two is shown again with Delete.
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    secondBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第三受益人的数据复制给第二受益人
                        setBenefitThirdDataToSecondData();
                        benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                        secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                }
                updateBenefitPersonLayout();
                dialog.dismiss();
            }, "取消", (dialog, which) -> dialog.dismiss());
        });
        // Deleting slot three only hides it. Its data stays but is skipped by checkData and
        // getBenefitInfoStr because the slot is hidden.
        thirdBenefitPersonDelete.setOnClickListener(view -> {
            SelectDialog.show(YishengSingleSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？", "确定", (dialog, which) -> {
                benefitPersonThirdLayout.setVisibility(View.GONE);
                thirdBenefitPersonAdd.setVisibility(View.VISIBLE);
                thirdBenefitPersonDelete.setVisibility(View.GONE);
                // With slot one hidden, slot two becomes the last shown slot and offers Add.
                if (benefitPersonFirstLayout.getVisibility() == View.GONE) {
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    secondBenefitPersonDelete.setVisibility(View.GONE);
                } else {
                    thirdBenefitPersonAdd.setVisibility(View.VISIBLE);
                    thirdBenefitPersonDelete.setVisibility(View.GONE);
                }
                updateBenefitPersonLayout();
                dialog.dismiss();
            }, "取消", (dialog, which) -> dialog.dismiss());
        });

        // Beneficiary image codes run from 4003 to 4008: front then back for slots one, two and
        // three. ocrPicHandle pairs them the same way.
        firstBenefitPersonCardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
                showBigPic(firstBenefitPositiveUrl, firstBenefitPersonCardPositiveIv);
            } else {
                photo(4003);
            }
        });
        firstBenefitPersonCardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
                showBigPic(firstBenefitSideUrl, firstBenefitPersonCardSideIv);
            } else {
                photo(4004);
            }
        });
        secondBenefitPersonCardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
                showBigPic(secondBenefitPositiveUrl, secondBenefitPersonCardPositiveIv);
            } else {
                photo(4005);
            }
        });
        secondBenefitPersonCardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
                showBigPic(secondBenefitSideUrl, secondBenefitPersonCardSideIv);
            } else {
                photo(4006);
            }
        });
        thirdBenefitPersonCardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(thirdBenefitPositiveUrl)) {
                showBigPic(thirdBenefitPositiveUrl, thirdBenefitPersonCardPositiveIv);
            } else {
                photo(4007);
            }
        });
        thirdBenefitPersonCardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(thirdBenefitSideUrl)) {
                showBigPic(thirdBenefitSideUrl, thirdBenefitPersonCardSideIv);
            } else {
                photo(4008);
            }
        });

        // Closing a beneficiary image clears only its URL and thumbnail. Text filled by OCR stays.
        firstBenefitPersonPositiveCloseIv.setOnClickListener(view -> {
            firstBenefitPositiveUrl = "";
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        firstBenefitPersonSideCloseIv.setOnClickListener(view -> {
            firstBenefitSideUrl = "";
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        secondBenefitPersonPositiveCloseIv.setOnClickListener(view -> {
            secondBenefitPositiveUrl = "";
            secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        secondBenefitPersonSideCloseIv.setOnClickListener(view -> {
            secondBenefitSideUrl = "";
            secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        thirdBenefitPersonPositiveCloseIv.setOnClickListener(view -> {
            thirdBenefitPositiveUrl = "";
            thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            thirdBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            thirdBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        thirdBenefitPersonSideCloseIv.setOnClickListener(view -> {
            thirdBenefitSideUrl = "";
            thirdBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            thirdBenefitPersonSideCloseIv.setVisibility(View.GONE);
            thirdBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
    }

    /**
     * Fills slot one from a server entry. The dates are stored raw in yyyyMMdd and shown converted
     * only when both exist, and the images are bound through updatePicture.
     */
    private void setBenefitFirstData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String benefitName = benefitInfoItem.getName();
            String benefitCard = benefitInfoItem.getIdentityNo();
            mFirstBenefitPersonStartTime = benefitInfoItem.getStartDate();
            mFirstBenefitPersonEndTime = benefitInfoItem.getEndDate();
            String firstBenefitRate = benefitInfoItem.getRate();
            String firstBenefitAddress = benefitInfoItem.getAddress();
            firstBenefitPositiveUrl = benefitInfoItem.getFaceImg();
            firstBenefitSideUrl = benefitInfoItem.getBackImg();
            firstBenefitNameEt.setText(benefitName);
            firstBenefitCardNumEt.setText(benefitCard);
            firstBenefitRateEt.setText(firstBenefitRate);
            firstBenefitAddressEt.setText(firstBenefitAddress);
            // When either date is missing, the label keeps its previous text. The fields still
            // take the server values.
            if (!TextUtils.isEmpty(mFirstBenefitPersonStartTime) && !TextUtils.isEmpty(mFirstBenefitPersonEndTime)) {
                String firstStart = DateUtils.parseServerTime(mFirstBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
                String firstEnd = DateUtils.parseServerTime(mFirstBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
                firstBenefitCardValidityTv.setText(firstStart + " 至 " + firstEnd);
            }
            if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
                updatePicture(firstBenefitPositiveUrl, 4003);
            }
            if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
                updatePicture(firstBenefitSideUrl, 4004);
            }
        }
    }

    /**
     * Slot two is filled from the second list entry the same way.
     */
    private void setBenefitSecondData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String benefitName = benefitInfoItem.getName();
            String benefitCard = benefitInfoItem.getIdentityNo();
            mSecondBenefitPersonStartTime = benefitInfoItem.getStartDate();
            mSecondBenefitPersonEndTime = benefitInfoItem.getEndDate();
            String secondBenefitRate = benefitInfoItem.getRate();
            String secondBenefitAddress = benefitInfoItem.getAddress();
            secondBenefitPositiveUrl = benefitInfoItem.getFaceImg();
            secondBenefitSideUrl = benefitInfoItem.getBackImg();
            secondBenefitNameEt.setText(benefitName);
            secondBenefitCardNumEt.setText(benefitCard);
            secondBenefitRateEt.setText(secondBenefitRate);
            secondBenefitAddressEt.setText(secondBenefitAddress);
            if (!TextUtils.isEmpty(mSecondBenefitPersonStartTime) && !TextUtils.isEmpty(mSecondBenefitPersonEndTime)) {
                String secondStart = DateUtils.parseServerTime(mSecondBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
                String secondEnd = DateUtils.parseServerTime(mSecondBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
                secondBenefitCardValidityTv.setText(secondStart + " 至 " + secondEnd);
            }
            if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
                updatePicture(secondBenefitPositiveUrl, 4005);
            }
            if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
                updatePicture(secondBenefitSideUrl, 4006);
            }
        }
    }

    /**
     * Slot three is filled from the third list entry the same way.
     */
    private void setBenefitThirdData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String benefitName = benefitInfoItem.getName();
            String benefitCard = benefitInfoItem.getIdentityNo();
            mThirdBenefitPersonStartTime = benefitInfoItem.getStartDate();
            mThirdBenefitPersonEndTime = benefitInfoItem.getEndDate();
            String thirdBenefitRate = benefitInfoItem.getRate();
            String thirdBenefitAddress = benefitInfoItem.getAddress();
            thirdBenefitPositiveUrl = benefitInfoItem.getFaceImg();
            thirdBenefitSideUrl = benefitInfoItem.getBackImg();
            thirdBenefitNameEt.setText(benefitName);
            thirdBenefitCardNumEt.setText(benefitCard);
            thirdBenefitRateEt.setText(thirdBenefitRate);
            thirdBenefitAddressEt.setText(thirdBenefitAddress);
            if (!TextUtils.isEmpty(mThirdBenefitPersonStartTime) && !TextUtils.isEmpty(mThirdBenefitPersonEndTime)) {
                String thirdStart = DateUtils.parseServerTime(mThirdBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
                String thirdEnd = DateUtils.parseServerTime(mThirdBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
                thirdBenefitCardValidityTv.setText(thirdStart + " 至 " + thirdEnd);
            }
            if (!TextUtils.isEmpty(thirdBenefitPositiveUrl)) {
                updatePicture(thirdBenefitPositiveUrl, 4007);
            }
            if (!TextUtils.isEmpty(thirdBenefitSideUrl)) {
                updatePicture(thirdBenefitSideUrl, 4008);
            }
        }
    }

    /**
     * Copies what is on screen, the validity text already formatted, and the third block's ID
     * start and end dates with it.
     */
    final void setBenefitThirdDataToSecondData() {
        // The validity label is copied as already formatted text, while the yyyyMMdd dates move
        // through the fields below.
        String thirdBenefitName = thirdBenefitNameEt.getText().toString().trim();
        String thirdBenefitCardNum = thirdBenefitCardNumEt.getText().toString().trim();
        String thirdBenefitCardValidity = thirdBenefitCardValidityTv.getText().toString().trim();
        String thirdBenefitRate = thirdBenefitRateEt.getText().toString().trim();
        String thirdBenefitAddress = thirdBenefitAddressEt.getText().toString().trim();

        secondBenefitNameEt.setText(thirdBenefitName);
        secondBenefitCardNumEt.setText(thirdBenefitCardNum);
        secondBenefitCardValidityTv.setText(thirdBenefitCardValidity);
        secondBenefitRateEt.setText(thirdBenefitRate);
        secondBenefitAddressEt.setText(thirdBenefitAddress);
        // The dates move with the text, so getBenefitInfoStr sends the moved person's dates from
        // slot two.
        mSecondBenefitPersonStartTime = mThirdBenefitPersonStartTime;
        mSecondBenefitPersonEndTime = mThirdBenefitPersonEndTime;

        secondBenefitPositiveUrl = thirdBenefitPositiveUrl;
        secondBenefitSideUrl = thirdBenefitSideUrl;
        // An empty URL in the source slot resets the target slot to its placeholder. Otherwise the
        // target's old thumbnail and close button would stay.
        if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
            updatePicture(secondBenefitPositiveUrl, 4005);
        } else {
            secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
            updatePicture(secondBenefitSideUrl, 4006);
        } else {
            secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * Same shift as the third-to-second copy, one slot up: on-screen text, ID dates and image URLs
     * move.
     */
    final void setBenefitSecondDataToFirstData() {
        // The same shift one slot up. It must run before the third-to-second copy, or slot three's
        // data would overwrite slot two before it is read.
        String secondBenefitName = secondBenefitNameEt.getText().toString().trim();
        String secondBenefitCardNum = secondBenefitCardNumEt.getText().toString().trim();
        String secondBenefitCardValidity = secondBenefitCardValidityTv.getText().toString().trim();
        String secondBenefitRate = secondBenefitRateEt.getText().toString().trim();
        String secondBenefitAddress = secondBenefitAddressEt.getText().toString().trim();

        firstBenefitNameEt.setText(secondBenefitName);
        firstBenefitCardNumEt.setText(secondBenefitCardNum);
        firstBenefitCardValidityTv.setText(secondBenefitCardValidity);
        firstBenefitRateEt.setText(secondBenefitRate);
        firstBenefitAddressEt.setText(secondBenefitAddress);
        // Slot one takes over slot two's yyyyMMdd dates before slot two is overwritten.
        mFirstBenefitPersonStartTime = mSecondBenefitPersonStartTime;
        mFirstBenefitPersonEndTime = mSecondBenefitPersonEndTime;

        firstBenefitPositiveUrl = secondBenefitPositiveUrl;
        firstBenefitSideUrl = secondBenefitSideUrl;
        if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
            updatePicture(firstBenefitPositiveUrl, 4003);
        } else {
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
            updatePicture(firstBenefitSideUrl, 4004);
        } else {
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }


    /**
     * 将受益人信息3的数据复制到受益人信息1
     */
    final void setBenefitThirdDataToFirstData() {
        // Copies text and image URLs from slot three to slot one. The first slot's ID date fields
        // are not changed here.
        String firstBenefitName = thirdBenefitNameEt.getText().toString().trim();
        String firstBenefitNum = thirdBenefitCardNumEt.getText().toString().trim();
        String firstBenefitValidity = thirdBenefitCardValidityTv.getText().toString().trim();
        String firstBenefitRate = thirdBenefitRateEt.getText().toString().trim();
        String firstBenefitAddress = thirdBenefitAddressEt.getText().toString().trim();
        firstBenefitNameEt.setText(firstBenefitName);
        firstBenefitCardNumEt.setText(firstBenefitNum);
        firstBenefitCardValidityTv.setText(firstBenefitValidity);
        firstBenefitRateEt.setText(firstBenefitRate);
        firstBenefitAddressEt.setText(firstBenefitAddress);

        firstBenefitPositiveUrl = thirdBenefitPositiveUrl;
        firstBenefitSideUrl = thirdBenefitSideUrl;
        if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
            updatePicture(firstBenefitPositiveUrl, 4003);
        } else {
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
            updatePicture(firstBenefitSideUrl, 4004);
        } else {
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * 清空受益人信息3数据
     */
    final void clearThirdBenefitInfoData() {
        // Clears views and image URLs only. mThirdBenefitPersonStartTime and
        // mThirdBenefitPersonEndTime keep their values, although checkData tests the emptied
        // validity label.
        thirdBenefitNameEt.setText("");
        thirdBenefitCardNumEt.setText("");
        thirdBenefitCardValidityTv.setText("");
        thirdBenefitRateEt.setText("");
        thirdBenefitAddressEt.setText("");
        thirdBenefitPositiveUrl = "";
        thirdBenefitSideUrl = "";
        thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
        thirdBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
        thirdBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        thirdBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
        thirdBenefitPersonSideCloseIv.setVisibility(View.GONE);
        thirdBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
    }

    /**
     * 清空受益人信息2数据
     */
    final void clearSecondBenefitInfoData() {
        // Clears slot two the same way; its date fields also keep their values.
        secondBenefitNameEt.setText("");
        secondBenefitCardNumEt.setText("");
        secondBenefitCardValidityTv.setText("");
        secondBenefitRateEt.setText("");
        secondBenefitAddressEt.setText("");
        secondBenefitPositiveUrl = "";
        secondBenefitSideUrl = "";
        secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
        secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
        secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
        secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
        secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
    }

    /**
     * 按显示的受益人刷新标题序号
     */
    final void updateBenefitPersonLayout() {
        // Numbers the visible blocks consecutively, starting at 5 when the contact section counts
        // (No checked) and at 4 otherwise. A single visible block gets no index. For example, with
        // No unchecked and only slots two and three shown, slot two reads 4、受益人信息1 and slot three
        // 5、受益人信息2.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            // Titles of hidden blocks are not reset, since they are rewritten whenever a block is
            // shown again.
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    firstItemTitleTv.setText("5、受益人信息1");
                    secondItemTitleTv.setText("6、受益人信息2");
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("7、受益人信息3");
                    }

                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        firstItemTitleTv.setText("5、受益人信息1");
                        thirdItemTitleTv.setText("6、受益人信息2");
                    } else {
                        firstItemTitleTv.setText("5、受益人信息");
                    }
                }
            } else {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        secondItemTitleTv.setText("5、受益人信息1");
                        thirdItemTitleTv.setText("6、受益人信息2");
                    } else {
                        secondItemTitleTv.setText("5、受益人信息");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("5、受益人信息");
                    }
                }
            }
        } else {
            // The same table shifted down by one for when the legal person receives messages.
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    firstItemTitleTv.setText("4、受益人信息1");
                    secondItemTitleTv.setText("5、受益人信息2");
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("6、受益人信息3");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        firstItemTitleTv.setText("4、受益人信息1");
                        thirdItemTitleTv.setText("5、受益人信息2");
                    } else {
                        firstItemTitleTv.setText("4、受益人信息");
                    }
                }
            } else {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        secondItemTitleTv.setText("4、受益人信息1");
                        thirdItemTitleTv.setText("5、受益人信息2");
                    } else {
                        secondItemTitleTv.setText("4、受益人信息");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("4、受益人信息");
                    }
                }
            }
        }
    }

    /**
     * 受益人2，3、是否都被隐藏
     */
    private boolean isBenefitSecondAndThirdHide() {
        // True when slot one is the only possible visible slot. checkData uses it to drop the "1"
        // from slot-one messages.
        return benefitPersonSecondLayout.getVisibility() == View.GONE && benefitPersonThirdLayout.getVisibility() == View.GONE;
    }

    /**
     * 获取行业类目名称
     */
    private String getStoreCategoryName(String categoryId) {
        // Looks the id up in easyIndustry.json. The last matching entry wins, and an unknown id
        // gives an empty name.
        String categoryName = "";
        String json = ParseJsonUtils.getJson("easyIndustry.json", this);
        if (!TextUtils.isEmpty(json)) {
            List<NetWorkIndustryBean> mListCategory = JSON.parseObject(json, new TypeReference<List<NetWorkIndustryBean>>() {
            });
            if (mListCategory != null && mListCategory.size() > 0) {
                for (int i = 0; i < mListCategory.size(); i++) {
                    NetWorkIndustryBean bean = mListCategory.get(i);
                    String itemId = bean.getId();
                    String itemName = bean.getName();
                    // The comparison uses the file's id as receiver, so a null categoryId matches
                    // nothing.
                    if (itemId.equals(categoryId)) {
                        categoryName = itemName;
                    }
                }
            }
        }

        return categoryName;
    }

    /**
     * 将显示的受益人信息拼成JSON数组字符串
     */
    private String getBenefitInfoStr() {
        // Builds a JSON array from the visible slots in slot order. For example, with slot one
        // hidden and slots two and three visible, the array has two objects taken from slots two
        // and three.
        JSONArray benefitArray = new JSONArray();
        // Text comes from the views, while dates and image URLs come from the fields that pickers,
        // OCR and uploads keep.
        if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
            String benefitName = firstBenefitNameEt.getText().toString().trim();
            String benefitNum = firstBenefitCardNumEt.getText().toString().trim();
            String benefitRate = firstBenefitRateEt.getText().toString().trim();
            String benefitAddress = firstBenefitAddressEt.getText().toString().trim();
            JSONObject benefitObject = new JSONObject();
            benefitObject.put("faceImg", firstBenefitPositiveUrl);
            benefitObject.put("backImg", firstBenefitSideUrl);
            benefitObject.put("name", benefitName);
            benefitObject.put("identityNo", benefitNum);
            benefitObject.put("startDate", mFirstBenefitPersonStartTime);
            benefitObject.put("endDate", mFirstBenefitPersonEndTime);
            benefitObject.put("rate", benefitRate);
            benefitObject.put("address", benefitAddress);
            benefitArray.add(benefitObject);
        }
        if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
            String benefitName = secondBenefitNameEt.getText().toString().trim();
            String benefitNum = secondBenefitCardNumEt.getText().toString().trim();
            String benefitRate = secondBenefitRateEt.getText().toString().trim();
            String benefitAddress = secondBenefitAddressEt.getText().toString().trim();
            JSONObject benefitObject = new JSONObject();
            benefitObject.put("faceImg", secondBenefitPositiveUrl);
            benefitObject.put("backImg", secondBenefitSideUrl);
            benefitObject.put("name", benefitName);
            benefitObject.put("identityNo", benefitNum);
            benefitObject.put("startDate", mSecondBenefitPersonStartTime);
            benefitObject.put("endDate", mSecondBenefitPersonEndTime);
            benefitObject.put("rate", benefitRate);
            benefitObject.put("address", benefitAddress);
            benefitArray.add(benefitObject);
        }
        if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
            String benefitName = thirdBenefitNameEt.getText().toString().trim();
            String benefitNum = thirdBenefitCardNumEt.getText().toString().trim();
            String benefitRate = thirdBenefitRateEt.getText().toString().trim();
            String benefitAddress = thirdBenefitAddressEt.getText().toString().trim();
            JSONObject benefitObject = new JSONObject();
            benefitObject.put("faceImg", thirdBenefitPositiveUrl);
            benefitObject.put("backImg", thirdBenefitSideUrl);
            benefitObject.put("name", benefitName);
            benefitObject.put("identityNo", benefitNum);
            benefitObject.put("startDate", mThirdBenefitPersonStartTime);
            benefitObject.put("endDate", mThirdBenefitPersonEndTime);
            benefitObject.put("rate", benefitRate);
            benefitObject.put("address", benefitAddress);
            benefitArray.add(benefitObject);
        }
        // The array is sent as a string value under benefits, not as a nested array.
        return benefitArray.toJSONString();
    }

    /**
     * Base activity hooks with no behaviour on this page.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Download callback for the authorization template. The name passed to super tags this
     * listener.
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
            // A failed download prints the stack trace only, and the user sees no message.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(final File file, Progress progress) {
            // The title is set here on each finished download, just before sharing.
            mainTitle = "清算授权书模板";
            Log.e("fxg", "下载文件大小：" + file.length());
            // The copy path runs only when Utils confirms both a valid WeChat version through the
            // API handle and an Android version not below N. Otherwise the cache file's own path
            // is shared.
            boolean isCanShare = Utils.checkVersionValid(YishengSingleSubmitActivity.this, api) && Utils.checkAndroidNotBelowN();
            if (isCanShare) {
                // The file is copied into a shareData folder under the app's external files
                // directory. A failed copy shares nothing.
                String targetPath = YishengSingleSubmitActivity.this.getExternalFilesDir(null) + "/shareData" + "/" + file.getName();
                boolean isSuccess = FileUtils.fileCpy(file.getPath(), targetPath, true);
                if (isSuccess) {
                    File fileForShare = new File(targetPath);
                    String uriStr = Utils.getFileUri(YishengSingleSubmitActivity.this, fileForShare);
                    ShareFileToWeiXin(0, mainTitle, secondTitle, uriStr);
                }
            } else {
                // The cache path becomes mDownLoadPath and is shared as a plain file path.
                mDownLoadPath = file.getAbsolutePath();
                ShareFileToWeiXin(0, mainTitle, secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

}
