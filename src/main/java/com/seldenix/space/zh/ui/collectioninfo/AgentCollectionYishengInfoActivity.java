/*
 * Shows a read-only detail screen for a merchant's network registration and fills it from a single
 * signed POST request. onCreate binds the views and wires the listeners, then calls
 * getSupplierRegistrationDetail; pull-to-refresh calls it again. Agents query by organ id on one
 * endpoint, and other users query by business code on another. A successful response fills the
 * license, legal-person and settlement sections, and virtual type 2 switches to the personal
 * layout through showPersonalUi and updatePersonalData. Image URLs from the response are kept in
 * fields, which the click listeners read at tap time to open the full-screen preview in
 * showBigPic.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationDetailBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.AppData;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.MaskNumberUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 易生入网信息详情
 */
public class AgentCollectionYishengInfoActivity extends NormalActivity implements OnRefreshListener {

    /**
     * Every field annotated with BindView is null until ButterKnife.bind runs in onCreate, so no
     * listener setup or request handling may touch these views before that call.
     */
    @BindView(R.id.ll_vip_actionBar)
    LinearLayout llVipActionBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operate_status)
    TextView tvOperateStatus;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_merchant_license_info_title)
    TextView tvMerchantLicenseInfoTitle;
    @BindView(R.id.ll_company_license_info)
    LinearLayout llCompanyLicenseInfo;
    @BindView(R.id.ll_merchant_license_info)
    LinearLayout llMerchantLicenseInfo;
    @BindView(R.id.iv_merchant_license_info_title)
    ImageView ivMerchantLicenseInfoTitle;
    @BindView(R.id.rl_merchant_license_info_title)
    RelativeLayout rlMerchantLicenseInfoTitle;
    @BindView(R.id.tv_merchant_network_type)
    TextView tvMerchantNetworkType;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_business_license_No)
    TextView tvBusinessLicenseNo;
    @BindView(R.id.tv_merchant_register_name)
    TextView tvMerchantRegisterName;
    @BindView(R.id.tv_business_license_validity_time)
    TextView tvBusinessLicenseValidityTime;
    @BindView(R.id.ll_merchant_legal_person_info)
    LinearLayout llMerchantLegalPersonInfo;
    @BindView(R.id.ll_merchant_legal_person_info_title)
    LinearLayout llMerchantLegalPersonInfoTitle;
    @BindView(R.id.rl_merchant_legal_person_info_title)
    RelativeLayout rlMerchantLegalPersonInfoTitle;
    @BindView(R.id.iv_merchant_legal_person_info_title)
    ImageView ivMerchantLegalPersonInfoTitle;
    @BindView(R.id.ll_merchant_settle_info)
    LinearLayout llMerchantSettleInfo;
    @BindView(R.id.ll_merchant_settle_info_title)
    LinearLayout llMerchantSettleInfoTitle;
    @BindView(R.id.rl_merchant_settle_info_title)
    RelativeLayout rlMerchantSettleInfoTitle;
    @BindView(R.id.iv_merchant_settle_info_title)
    ImageView ivMerchantSettleInfoTitle;
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    @BindView(R.id.tv_legal_person_ID_card_No)
    TextView tvLegalPersonIDCardNo;
    @BindView(R.id.tv_legal_person_ID_card_validity_time)
    TextView tvLegalPersonIDCardValidityTime;
    @BindView(R.id.tv_legal_person_phone)
    TextView tvLegalPersonPhone;  //法人手机号
    @BindView(R.id.iv_ID_card_front)
    ImageView ivIDCardFront;
    @BindView(R.id.iv_ID_card_back)
    ImageView ivIDCardBack;
    @BindView(R.id.ll_not_legal_card_info)
    LinearLayout llNotLegalCardInfo;
    @BindView(R.id.iv_not_legal_ID_card_front)
    ImageView ivNotLegalIDCardFront;
    @BindView(R.id.iv_not_legal_ID_card_back)
    ImageView ivNotLegalIDCardBack;
    @BindView(R.id.tv_not_legal_person_ID_card_No)
    TextView tvNotLegalPersonIDCardNo;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_No)
    TextView tvAccountNo;
    @BindView(R.id.tv_line_number)
    TextView tvLineNumber;
    @BindView(R.id.tv_settle_bank_name)
    TextView tvSettleBankName;
    @BindView(R.id.iv_account_license)
    ImageView ivAccountLicense;
    @BindView(R.id.account_name_et)
    EditText accountNameEt;
    @BindView(R.id.bank_card_et)
    EditText bankCardEt;
    @BindView(R.id.settle_bank_name_et)
    EditText settleBankNameEt;
    @BindView(R.id.bank_hang_no_et)
    EditText bankHangNoEt;
    @BindView(R.id.personal_card_number_et)
    EditText personalCardNumberEt;
    @BindView(R.id.personal_card_validity_date_et)
    TextView personalCardValidityDateEt;
    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;
    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;
    @BindView(R.id.personal_phone_number_et)
    EditText personalPhoneNumberEt;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_merchant_identification)
    LinearLayout LLMerchantIdentification;
    @BindView(R.id.ll_wechat_authentication)
    LinearLayout llWechatAuthentication;
    @BindView(R.id.tv_wechat_identification)
    TextView tvWechatIdentification;
    @BindView(R.id.tv_support_account_type)
    TextView tvSupportAccountType;
    @BindView(R.id.tv_store_number_one)
    TextView tvStoreNumberOne;
    @BindView(R.id.iv_identification_pic_one)
    ImageView ivIdentificationPicOne;
    @BindView(R.id.tv_support_pic_one_type_name)
    TextView tvSupportPicOneTypeName;
    @BindView(R.id.tv_store_number_two)
    TextView tvStoreNumberTwo;
    @BindView(R.id.iv_identification_pic_two)
    ImageView ivIdentificationPicTwo;
    @BindView(R.id.tv_support_pic_two_type_name)
    TextView tvSupportPicTwoTypeName;
    @BindView(R.id.rl_wechat_authentication)
    RelativeLayout rlWechatAuthentication;
    @BindView(R.id.ll_wechat_authentication_single)
    LinearLayout llWechatAuthenticationSingle;
    @BindView(R.id.tv_support_account_type_single)
    TextView tvSupportAccountTypeSingle;
    @BindView(R.id.tv_store_number_single)
    TextView tvStoreNumberSingle;
    @BindView(R.id.iv_identification_pic_single)
    ImageView ivIdentificationPicSingle;
    @BindView(R.id.tv_support_pic_one_type_name_single)
    TextView tvSupportPicOneTypeNameSingle;
    @BindView(R.id.ll_zhifubao_authentication)
    LinearLayout llZhifubaoAuthentication;
    @BindView(R.id.tv_zhifubao_identification)
    TextView tvZhifubaoIdentification;
    @BindView(R.id.tv_support_account_type_zfb)
    TextView tvSupportAccountTypeZfb;
    @BindView(R.id.tv_store_number_one_zfb)
    TextView tvStoreNumberOneZfb;
    @BindView(R.id.iv_identification_pic_one_zfb)
    ImageView ivIdentificationPicOneZfb;
    @BindView(R.id.tv_support_pic_one_type_name_zfb)
    TextView tvSupportPicOneTypeNameZfb;
    @BindView(R.id.tv_store_number_two_zfb)
    TextView tvStoreNumberTwoZfb;
    @BindView(R.id.iv_identification_pic_two_zfb)
    ImageView ivIdentificationPicTwoZfb;
    @BindView(R.id.tv_support_pic_two_type_name_zfb)
    TextView tvSupportPicTwoTypeNameZfb;
    @BindView(R.id.rl_zhifubao_authentication)
    RelativeLayout rlZhifubaoAuthentication;
    @BindView(R.id.ll_zhifubao_authentication_single)
    LinearLayout llZhifubaoAuthenticationSingle;
    @BindView(R.id.tv_support_account_type_single_zfb)
    TextView tvSupportAccountTypeSingleZfb;
    @BindView(R.id.tv_store_number_single_zfb)
    TextView tvStoreNumberSingleZfb;
    @BindView(R.id.iv_identification_pic_single_zfb)
    ImageView ivIdentificationPicSingleZfb;
    @BindView(R.id.tv_support_pic_one_type_name_single_zfb)
    TextView tvSupportPicOneTypeNameSingleZfb;
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;
    @BindView(R.id.upload_confirm_letter_iv)
    ImageView uploadConfirmLetterIv;
    @BindView(R.id.upload_handle_confirm_letter_iv)
    ImageView uploadHandleLetterIv;
    @BindView(R.id.upload_confirm_letter_close_iv)
    ImageView uploadConfirmLetterCloseIv;
    @BindView(R.id.upload_handle_confirm_letter_close_iv)
    ImageView upLoadHandleLetterCloseIv;
    @BindView(R.id.tv_support_pic_two_type_name_single)
    TextView tvSupportPicTwoTypeNameSingle;
    @BindView(R.id.tv_support_pic_two_type_name_single_zfb)
    TextView tvSupportPicTwoTypeNameSingleZfb;
    @BindView(R.id.iv_bank_card_photo)
    ImageView ivBankCardPhoto;
    @BindView(R.id.tv_legal_person_phone_title)
    TextView tvLegalPersonPhoneTitle;
    /**
     * Expand flags for the three collapsible sections, all starting false. Each header click picks
     * the arrow and animation from the current flag and then flips it, so the first click expands
     * and the next one collapses.
     */
    private boolean isLicenceInfoExpand;
    private boolean isLegalPersonInfoExpand;
    private boolean isMerchantSettleInfoExpand;
    @BindView(R.id.ll_business_show_name)
    LinearLayout llBusinessShowName;
    @BindView(R.id.tv_business_show_name)
    TextView tvBusinessShowName; //个体工商户名称
    @BindView(R.id.tv_business_address)
    TextView tvBusinessAddress;    //商家地址
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_register_captial)
    TextView tvRegisterCaptial;    //注册资本
    @BindView(R.id.tv_contract_phone)
    TextView tvContractPhone;    //联系人电话
    @BindView(R.id.tv_settle_phone_bank_phone)
    TextView tvSettleBankCardPhone;
    @BindView(R.id.tv_open_account_No)
    TextView tvOpenAccountNo;
    @BindView(R.id.ll_bank_card_photo)
    LinearLayout llBankCardPhoto;
    @BindView(R.id.ll_auth_letter_photo)
    LinearLayout llAuthLetterPhoto;
    @BindView(R.id.ll_account_license)
    LinearLayout llAccountLicense;
    @BindView(R.id.ll_hold_auth_letter_photo)
    LinearLayout llHoldAuthLetterPhoto;
    @BindView(R.id.rl_contract_phone)
    RelativeLayout rlContractPhone;
    @BindView(R.id.rl_open_account_No)
    RelativeLayout rlOpenAccountNo;
    @BindView(R.id.ll_settle_phone_bank_phone)
    LinearLayout llSettleBankCardPhone;
    @BindView(R.id.iv_auth_letter_photo)
    ImageView ivAuthLetterPhoto;
    @BindView(R.id.iv_hold_auth_letter_photo)
    ImageView ivHoldAuthLetterPhoto;
    @BindView(R.id.iv_shop_front_photo)
    ImageView ivShopFrontPhoto;   //门头照片
    /**
     * Set from each successful response. The label shows 企业 for 2 and 个体工商户 for any other value,
     * and 2 is also one of the conditions for showing the opening-permit row.
     */
    private int memberType; //商户类型: (1 个体商户 2：企业商户)
    /**
     * Image URLs from the latest response, null until one arrives. The click listeners read these
     * at tap time, so a tap before the data loads either shows the "no picture" toast or does
     * nothing, depending on the listener.
     */
    private String businessLicenseImg, accountImg, faceImg, backImg, accountBankCardImg, bankCardUrl, cardPositiveImageUrl, confirmLetterImg, handleConfirmLetterImg,cardSideImageUrl;
    /**
     * Placeholder, error image and fitCenter scaling used only by refreshPic. The Glide calls made
     * directly in onSuccess load their images without these options.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon) //加载成功之前占位图
            .error(R.mipmap.default_icon)    //加载错误之后的错误图
            .priority(Priority.HIGH)
            .fitCenter();   //指定图片的缩放类型为fitCenter
    //主体开始时间
    private String mLegalCardStartTime = "";
    //主体结束时间
    private String mLegalCardEndTime = "";
    //法人手机号码
    private String storeLegalPhone;
    //法人身份证件号码
    private String storeLegalCardNum;
    //结算账户户名
    private String storeSettlementName;
    //结算账户结算帐号
    private String storeSettlementAccount;
    //结算账户开户银行名称
    private String storeSettlementBankName;
    //结算账户开户行联行号
    private String storeSettlementBankNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout type is set before super.onCreate, so the base activity already has it
        // when its own onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_yisheng_result_info);
        // Binding must come before setStatusBarColor, initClickListener and the request, because
        // all of them use bound views.
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.base_theme_color);
        getToolbar().setVisibility(View.GONE);
        // The preview library needs its image loader set before showBigPic launches
        // GPreviewBuilder; initializing it here covers every tap on this screen.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        initView();
        initClickListener();
        // First load of the registration detail. onRefresh repeats the same call, and the success
        // callback stops the refresh spinner.
        getSupplierRegistrationDetail();
    }

    /**
     * Registers every listener once per onCreate: refresh, back, the change-registration button,
     * the three section toggles and the image previews. Each image listener captures the field
     * rather than its value, so it always previews the URL stored by the latest response.
     */
    private void initClickListener() {
        swipeToLoadLayout.setOnRefreshListener(this);
        ivBack.setOnClickListener(view -> {
            finish();
        });
        // Opens the registration screen in edit mode (isRegister false) and closes this detail
        // screen, so leaving the editor does not return to the detail data shown before the
        // change.
        tvOperateStatus.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRegister", false);
            gotoActivity(this, AgentCollectionYiShengActivity.class, bundle);
            finish();
        });
        // Flips the license section. When it is expanded it collapses and shows the right arrow;
        // otherwise it expands and shows the down arrow; the flag is updated after the animation
        // starts.
        rlMerchantLicenseInfoTitle.setOnClickListener(view -> {
            if (isLicenceInfoExpand) {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantLicenseInfo);
            } else {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantLicenseInfo);
            }
            isLicenceInfoExpand = !isLicenceInfoExpand;
        });
        rlMerchantLegalPersonInfoTitle.setOnClickListener(view -> {
            if (isLegalPersonInfoExpand) {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantLegalPersonInfo);
            } else {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantLegalPersonInfo);
            }
            isLegalPersonInfoExpand = !isLegalPersonInfoExpand;
        });
        rlMerchantSettleInfoTitle.setOnClickListener(view -> {
            if (isMerchantSettleInfoExpand) {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantSettleInfo);
            } else {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantSettleInfo);
            }
            isMerchantSettleInfoExpand = !isMerchantSettleInfoExpand;
        });
        // These company-layout listeners pass the field straight to showBigPic, which shows a
        // toast when the URL is null or empty instead of opening the preview.
        ivBusinessLicense.setOnClickListener(view -> {
            showBigPic(businessLicenseImg, ivBusinessLicense);
        });
        ivAccountLicense.setOnClickListener(view -> {
            showBigPic(accountImg, ivAccountLicense);
        });
        ivIDCardFront.setOnClickListener(view -> {
            showBigPic(faceImg, ivIDCardFront);
        });
        ivIDCardBack.setOnClickListener(view -> {
            showBigPic(backImg, ivIDCardBack);
        });
        ivBankCardPhoto.setOnClickListener(view -> {
            showBigPic(accountBankCardImg, ivBankCardPhoto);
        });
        // The personal-layout listeners check for an empty URL themselves, so tapping an image
        // that never loaded does nothing and shows no toast.
        uploadBankCardIv.setOnClickListener(view -> {    //图片点击事件
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl, uploadBankCardIv);
            }
        });
        // The listener sits on the surrounding layout, but the preview bounds come from the inner
        // cardPositiveIv, so the zoom animation starts from the photo itself.
        cardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            }
        });
        cardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl, cardSideIv);
            }
        });
        uploadConfirmLetterIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(confirmLetterImg)) {
                showBigPic(confirmLetterImg, uploadConfirmLetterIv);
            }
        });
        uploadHandleLetterIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
                showBigPic(handleConfirmLetterImg, uploadHandleLetterIv);
            }
        });
        uploadBankCardIv.setOnClickListener(view -> {    //图片点击事件
            if (!TextUtils.isEmpty(bankCardUrl)) {
                showBigPic(bankCardUrl, uploadBankCardIv);
            }
        });
        cardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)) {
                showBigPic(cardPositiveImageUrl, cardPositiveIv);
            }
        });
        cardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)) {
                showBigPic(cardSideImageUrl, cardSideIv);
            }
        });
        uploadConfirmLetterIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(confirmLetterImg)) {
                showBigPic(confirmLetterImg, uploadConfirmLetterIv);
            }
        });
        uploadHandleLetterIv.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(handleConfirmLetterImg)) {
                showBigPic(handleConfirmLetterImg, uploadHandleLetterIv);
            }
        });
    }

    /**
     * Company layout: shows the license block and the settlement and legal-person headers, and
     * hides the personal block. It changes the same four views as showPersonalUi in the opposite
     * way, so whichever runs last after a refresh decides the layout.
     */
    private void showCompanyUi() {
        tvMerchantLicenseInfoTitle.setText("1、商家营业执照信息");
        llCompanyLicenseInfo.setVisibility(View.VISIBLE);
        llPersonalInfo.setVisibility(View.GONE);
        llMerchantSettleInfoTitle.setVisibility(View.VISIBLE);
        llMerchantLegalPersonInfoTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Personal layout: renames the first section, shows only the personal block and hides the
     * settlement and legal-person headers. The data in those hidden sections is still filled in by
     * onSuccess.
     */
    private void showPersonalUi() {
        tvMerchantLicenseInfoTitle.setText("商家入网信息");
        llCompanyLicenseInfo.setVisibility(View.GONE);
        llPersonalInfo.setVisibility(View.VISIBLE);
        llMerchantSettleInfoTitle.setVisibility(View.GONE);
        llMerchantLegalPersonInfoTitle.setVisibility(View.GONE);
    }

    /**
     * Builds the request body as {"data": {...}, "sign": ...}, posts it, and on success fills the
     * whole screen from PayChannelRegistrationDetailBean. Every branch of onSuccess first hides
     * the progress dialog and the refresh spinner.
     */
    private void getSupplierRegistrationDetail() {
        Map<String, Object> mapJson = new HashMap<>();
        JSONObject obj = new JSONObject();
        // The same agent check picks the endpoint below, so organId always goes to the organ
        // endpoint and businessCode always goes to the housing endpoint.
        if (CommonUtils.currentUserIsAgent()) {
            obj.put("organId", getMechanismOrganSysNo());
        } else {
            obj.put("businessCode", getOrganid());
        }
        mapJson.put("data", obj);
        // The signature is computed while the map holds only "data" and is then added under
        // "sign", so the signed content never includes the signature itself.
        String sign = ApiSignGateway.getSignAll(mapJson, this, 2, getAuthorizationAccessToken(), true);
        mapJson.put("sign", sign);
        new UrlUtils();
        String url;
        if (CommonUtils.currentUserIsAgent()) {
            url = UrlUtils.API_organRegistrationDetail;
        } else {
            url = UrlUtils.API_housingRegistrationDetail;
        }
        // The map is sent as the request body through mapToBody, and the request is tagged with
        // its URL. onStart shows the progress dialog, and onSuccess or onError hides it.
        OkGo.post(url, true, true, this).tag(url).paramsObject(mapJson).upRequestBody(mapToBody(mapJson))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        // Content is shown only when the code is 2000, the status is "OK", data is
                        // non-empty and parsing gives a non-null bean. Code 2000 with any other
                        // status except "ERROR", with empty data or with a null bean leaves the
                        // screen as it was, with no message.
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(result.body(), GatewayReturnBean.class);
                        String message = gatewayReturnBean.getMessage();
                        int errCode = gatewayReturnBean.getCode();
                        if (errCode == 2000) {
                            String data = gatewayReturnBean.getData();
                            if (gatewayReturnBean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(data)) {
                                    PayChannelRegistrationDetailBean resultBean = JSONObject.parseObject(data, PayChannelRegistrationDetailBean.class);
                                    if (resultBean != null) {
                                        // Only the value 1 shows the change button; any other
                                        // value hides it.
                                        int enableModify = resultBean.getIsEnableModifyVirtualAccount();//0：不可点击
                                        tvAuditStatus.setText("收款信息设置成功");
                                        tvAuditTime.setText("注意：变更待审核期间与变更审核不通过，都使用上一次入网成功的资料");
                                        if (enableModify == 1) {
                                            tvOperateStatus.setVisibility(View.VISIBLE);
                                            tvOperateStatus.setText("变更入网信息");
                                            // AppData.KEY_WITHDRAWAL_CHANNEL is shared static
                                            // state. When it is 1, it is changed to 2 before the
                                            // success dialog appears, so later refreshes do not
                                            // show the dialog again until something sets it back
                                            // to 1. Confirming the dialog closes this screen.
                                            if (AppData.KEY_WITHDRAWAL_CHANNEL == 1) {
                                                AppData.KEY_WITHDRAWAL_CHANNEL = 2;
                                                MessageDialog.show(AgentCollectionYishengInfoActivity.this, "", "\n入网成功！", "确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        finish();
                                                    }
                                                });
                                            }
                                        } else {
                                            tvOperateStatus.setVisibility(View.GONE);
                                        }
                                        tvTitle.setText("收款信息");
                                        tvRightBtn.setVisibility(View.GONE);
                                        // The WeChat authentication block is hidden on every
                                        // successful load, whatever the response contains.
                                        llWechatAuthentication.setVisibility(View.GONE);
                                        memberType = resultBean.getMemberType();
                                        businessLicenseImg = resultBean.getBusinessLicenseImg();
                                        String licenseNo = resultBean.getLicenseNo();   //营业执照编号
                                        String companyName = resultBean.getCompanyName();    //商户名称
                                        String effectiveTime = resultBean.getEstablishDate();   //营业执照开始时间
                                        String endTime = resultBean.getValidPeriod();   //营业执照结束时间
                                        // This label is overwritten with 个人 further down when the
                                        // virtual type is 2.
                                        tvMerchantNetworkType.setText(memberType == 2 ? "企业" : "个体工商户");
                                        Glide.with(AgentCollectionYishengInfoActivity.this).load(businessLicenseImg).into(ivBusinessLicense);
                                        tvBusinessLicenseNo.setText(licenseNo);
                                        tvMerchantRegisterName.setText(companyName);
                                        // Both dates must be present. For example, "20200105" and
                                        // "20300105" become "2020-01-05至2030-01-05". If either is
                                        // empty, the view keeps whatever text it had before.
                                        if (!TextUtils.isEmpty(effectiveTime) && !TextUtils.isEmpty(endTime)) {
                                            String startDate = DateUtils.parseServerTime(effectiveTime, "yyyyMMdd", "yyyy-MM-dd");
                                            String validateDate = DateUtils.parseServerTime(endTime, "yyyyMMdd", "yyyy-MM-dd");
                                            tvBusinessLicenseValidityTime.setText(startDate + "至" + validateDate);
                                        }
                                        //法人信息
                                        faceImg = resultBean.getFaceImg();      //法人人脸
                                        backImg = resultBean.getBackImg();      //法人国徽

                                        String name = resultBean.getLegalPerson();      //姓名
                                        String code = resultBean.getIdentityNo();       //身份证号
                                        String startTime = resultBean.getStartDate();   //开始时间
                                        String expiryTime = resultBean.getEndDate();    //结束时间
                                        String bankPhone = resultBean.getLegalPhone();      //法人手机号

                                        Glide.with(AgentCollectionYishengInfoActivity.this).load(faceImg).into(ivIDCardFront);
                                        Glide.with(AgentCollectionYishengInfoActivity.this).load(backImg).into(ivIDCardBack);
                                        // Name, ID number and phone are shown only in masked form.
                                        // The unmasked values are kept only in
                                        // updatePersonalData's fields.
                                        tvLegalPersonName.setText(MaskNumberUtils.maskName(name));
                                        tvLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(code));
                                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(expiryTime)) {
                                            String date1 = DateUtils.parseServerTime(startTime, "yyyyMMdd", "yyyy-MM-dd");
                                            String date2 = DateUtils.parseServerTime(expiryTime, "yyyyMMdd", "yyyy-MM-dd");
                                            tvLegalPersonIDCardValidityTime.setText(date1 + "至" + date2);
                                        }

                                        tvLegalPersonPhone.setText(MaskNumberUtils.maskPhone(bankPhone));
                                        //结算信息
                                        String type = resultBean.getAccountType();  //结算类型 1对公，2个人
                                        String tname = resultBean.getAccountName(); //户名
                                        String accountNo = resultBean.getAccountCardNo();   //账号
                                        String bankNo = resultBean.getAccountBankNo();  //开户行联行号
                                        String bankName = resultBean.getAccountBankName();  //开户行名称
                                        accountImg = resultBean.getAccountImg();  //开户许可证图片
                                        String openAccountNo = resultBean.getCorpCardNo();  //开户许可证
                                        accountBankCardImg = resultBean.getAccountCardImg(); // 银行卡图片
                                        Glide.with(AgentCollectionYishengInfoActivity.this).load(accountImg).into(ivAccountLicense);
                                        // The bank-card photo row appears only when the response
                                        // has a card image URL, and it is hidden again if a later
                                        // refresh has none.
                                        if (!TextUtils.isEmpty(accountBankCardImg)) {
                                            llBankCardPhoto.setVisibility(View.VISIBLE);
                                            Glide.with(AgentCollectionYishengInfoActivity.this).load(accountBankCardImg).into(ivBankCardPhoto);
                                        } else {
                                            llBankCardPhoto.setVisibility(View.GONE);
                                        }

                                        //结算类型 1对公，2个人
                                        if (!TextUtils.isEmpty(type)) {
                                            if (type.equals("1")) {
                                                tvAccountType.setText("对公");
                                            } else {
                                                tvAccountType.setText("对私");
                                            }
                                        }
                                        tvAccountName.setText(tname);
                                        tvAccountNo.setText(MaskNumberUtils.maskBankCard(accountNo));
                                        tvLineNumber.setText(bankNo);
                                        tvSettleBankName.setText(bankName);
                                        // The opening-permit row needs all three: a permit number,
                                        // memberType 2 and account type "2". For example,
                                        // memberType 2 with type "1" hides it, and so does a
                                        // missing permit number.
                                        if (!TextUtils.isEmpty(openAccountNo)) {
                                            if (memberType == 2 && (!TextUtils.isEmpty(type) && type.equals("2"))) { //企业商户且结算类型为个人时显示
                                                rlOpenAccountNo.setVisibility(View.VISIBLE);
                                                tvOpenAccountNo.setText(openAccountNo);
                                            } else {
                                                rlOpenAccountNo.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rlOpenAccountNo.setVisibility(View.GONE);
                                        }

                                        int isEnablePersonRegister = resultBean.getIsEnablePersonRegister();
                                        //虚拟入网类型（1：公司2：个人）
                                        if (resultBean.getVirtualType() == 2) {
                                            tvMerchantNetworkType.setText("个人");
                                            showPersonalUi();
                                            updatePersonalData(resultBean);
                                        } else {
                                            showCompanyUi();
                                        }
                                    }
                                }
                            } else if (gatewayReturnBean.getStatus().equals("ERROR")) {
                                // An ERROR status shows the server message, and confirming it
                                // closes the screen.
                                MessageDialog.show(AgentCollectionYishengInfoActivity.this, "", "\n" + gatewayReturnBean.getMessage(), "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        } else if (errCode == 99204) {
                            WaitDialog.dismiss();
                            MessageDialog.show(AgentCollectionYishengInfoActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(AgentCollectionYishengInfoActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else {
                            WaitDialog.dismiss();
                            MessageDialog.show(AgentCollectionYishengInfoActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // On a network error only the progress dialog is hidden, and the views keep
                    // their earlier data.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    // Shows the progress dialog before the request is sent. The success and error
                    // callbacks are the ones that hide it.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }
                });
    }

    /**
     * Copies the personal-layout fields, applying each one only when its value is non-empty, so a
     * missing value leaves both the stored field and its view unchanged. Raw values go into the
     * fields, while the bank card, ID number and phone are shown masked. Each image goes through
     * updatePicture with its request code.
     */
    private void updatePersonalData(PayChannelRegistrationDetailBean resultBean) {
        if (!TextUtils.isEmpty(resultBean.getAccountName())) {
            storeSettlementName = resultBean.getAccountName();
            accountNameEt.setText(storeSettlementName);
        }
        //结算账号
        if (!TextUtils.isEmpty(resultBean.getAccountCardNo())) {
            storeSettlementAccount = resultBean.getAccountCardNo();
            bankCardEt.setText(MaskNumberUtils.maskBankCard(storeSettlementAccount));
        }
        if (!TextUtils.isEmpty(resultBean.getAccountBankName())) {
            storeSettlementBankName = resultBean.getAccountBankName();
            settleBankNameEt.setText(storeSettlementBankName);
        }
        //开户行联行号
        if (!TextUtils.isEmpty(resultBean.getAccountBankNo())) {
            storeSettlementBankNum = resultBean.getAccountBankNo();
            bankHangNoEt.setText(storeSettlementBankNum);
        }
        //法人身份证件号码
        if (!TextUtils.isEmpty(resultBean.getIdentityNo())) {
            storeLegalCardNum = resultBean.getIdentityNo();
            personalCardNumberEt.setText(MaskNumberUtils.maskIDCard(storeLegalCardNum));
        }
        //法人身份证件有效期
        if (!TextUtils.isEmpty(resultBean.getStartDate()) && !TextUtils.isEmpty(resultBean.getEndDate())) {
            mLegalCardStartTime = resultBean.getStartDate();
            mLegalCardEndTime = resultBean.getEndDate();
            String date1 = DateUtils.parseServerTime(resultBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String date2 = DateUtils.parseServerTime(resultBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            // Same yyyyMMdd to yyyy-MM-dd conversion as the company section, but joined with
            // spaces around 至. The raw dates are stored first.
            personalCardValidityDateEt.setText(date1 + " 至 " + date2);
        }
        //法人手机号码
        if (!TextUtils.isEmpty(resultBean.getLegalPhone())) {
            storeLegalPhone = resultBean.getLegalPhone();
            personalPhoneNumberEt.setText(MaskNumberUtils.maskPhone(storeLegalPhone));
        }
        //上传结算信息
        if (!TextUtils.isEmpty(resultBean.getAccountCardImg())) {
            bankCardUrl = resultBean.getAccountCardImg();  //结算银行卡
            updatePicture(bankCardUrl, 5001);
        } else {
            uploadBankCardIv.setVisibility(View.GONE);
        }
        //法人身份证正面
        if (!TextUtils.isEmpty(resultBean.getFaceImg())) {
            cardPositiveImageUrl = resultBean.getFaceImg();  //身份证正面
            updatePicture(cardPositiveImageUrl, 5002);
        }
        //法人身份证反面
        if (!TextUtils.isEmpty(resultBean.getBackImg())) {
            cardSideImageUrl = resultBean.getBackImg();  //身份证反面
            updatePicture(cardSideImageUrl, 5003);
        }
        if (!TextUtils.isEmpty(resultBean.getConfirmLetterImg())) {
            confirmLetterImg = resultBean.getConfirmLetterImg();  //确认函
            updatePicture(confirmLetterImg, 5004);
        }
        // With no handheld confirmation letter, that view is hidden; the plain confirmation letter
        // has no such else branch.
        if (!TextUtils.isEmpty(resultBean.getHoldConfirmLetterImg())) {
            handleConfirmLetterImg = resultBean.getHoldConfirmLetterImg();  //手持确认函
            updatePicture(handleConfirmLetterImg, 5005);
        } else {
            uploadHandleLetterIv.setVisibility(View.GONE);
        }
    }

    /**
     * 图片
     *
     * @param picUrl
     * @param requestCode 5001 银行卡，5002 身份证正面，5003 身份证反面，5004 确认函，5005 手持确认函
     */
    private void updatePicture(String picUrl, int requestCode) {
        // Each case stores the URL in its field, loads it through refreshPic and shows the
        // matching close icon. The two ID-card cases also hide their camera icon. Codes outside
        // 5001–5005 do nothing.
        switch (requestCode) {
            case 5001:
                bankCardUrl = picUrl;
                refreshPic(bankCardUrl, uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5002:
                cardPositiveImageUrl = picUrl;
                refreshPic(cardPositiveImageUrl, cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5003:
                cardSideImageUrl = picUrl;
                refreshPic(cardSideImageUrl, cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5004:
                confirmLetterImg = picUrl;
                refreshPic(confirmLetterImg, uploadConfirmLetterIv);
                uploadConfirmLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5005:
                handleConfirmLetterImg = picUrl;
                refreshPic(handleConfirmLetterImg, uploadHandleLetterIv);
                upLoadHandleLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Skips the load once the activity is destroyed, because a response can arrive after the
     * screen closes, and Glide refuses to start a load for a destroyed activity.
     */
    private void refreshPic(String picUrl, ImageView mImageView) {
        if (!this.isDestroyed()) {
            Glide.with(this).load(picUrl).apply(options).into(mImageView);
        }
    }

    /**
     * Wraps the single URL in a one-item list and records the tapped view's on-screen rectangle as
     * its bounds, so the preview can animate from where the thumbnail sits. Index 0 is always the
     * current item, and an empty or null URL shows a toast instead.
     */
    private void showBigPic(String photo, ImageView mImageView) {
        if (!TextUtils.isEmpty(photo)) {
            ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
            ThumbViewInfo thumbViewInfo = new ThumbViewInfo(photo);
            mThumbViewInfoList.add(thumbViewInfo);
            if (mThumbViewInfoList.size() > 0) {
                for (int i = 0; i < mThumbViewInfoList.size(); i++) {
                    Rect bounds = new Rect();
                    if (mImageView != null) {
                        // getGlobalVisibleRect fills bounds with the visible part of the view in
                        // window coordinates. If the view is off screen, the rectangle stays
                        // empty.
                        mImageView.getGlobalVisibleRect(bounds);
                        mThumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }
            if (mThumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(AgentCollectionYishengInfoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();

            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }


    private void initView() {

    }

    /**
     * Pull-to-refresh sends the same request again. A successful response stops the spinner and
     * redraws every section from the new data.
     */
    @Override
    public void onRefresh() {
        getSupplierRegistrationDetail();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }


    private void setheight(int height) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llVipActionBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = height;
        llVipActionBar.setLayoutParams(linearParams);
    }

    private int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
