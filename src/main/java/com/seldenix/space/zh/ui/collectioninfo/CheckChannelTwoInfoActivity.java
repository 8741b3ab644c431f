/*
 * Shows a read-only view of one store's pay-channel registration record. onCreate binds the views,
 * wires the section expand/collapse toggles and the tap-to-zoom image listeners, then posts a
 * signed request with the store id from CheckOrderCommonUtils and channel "2". When the gateway
 * replies with status "OK", the data string is parsed into PayChannelRegistrationDetailBean. That
 * bean fills the license, legal-person and settlement sections, then goes to
 * setContactAndBenefitInfoData for the contact block and up to three beneficiary blocks. Image
 * URLs are stored in fields that the click listeners read at tap time and pass to showBigPic,
 * which opens ImageLookActivity; each section's open state is a boolean field flipped by its
 * header's listener.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelRegistrationDetailBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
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
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/*
 * 约定：1代表对公 2代表对私
 *
 * */
public class CheckChannelTwoInfoActivity extends SkiActivity {

    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    @BindView(R.id.tv_operate_status)
    TextView tvOperateStatus;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;

    /**
     * Holds "是" (yes) or "否" (no) from isCashCollect; it is written only when its row is made
     * visible.
     */
    @BindView(R.id.tv_cash_collect)
    TextView tvCashCollect;

    /**
     * Row shown only when the response has isEnableCashCollect equal to 1, and set to GONE for any
     * other value.
     */
    @BindView(R.id.ll_cash_collect)
    LinearLayout llCashCollect;
    @BindView(R.id.tv_account_No)
    TextView tvAccountNo;
    @BindView(R.id.tv_open_account_No)
    TextView tvOpenAccountNo;
    /**
     * Row for corpCardNo. It is visible only when corpCardNo is non-empty, memberType is 2 and
     * accountType is "2"; every other combination sets it to GONE.
     */
    @BindView(R.id.rl_open_account_No)
    RelativeLayout rlOpenAccountNo;
    /**
     * Outer scroll container; the settlement header's listener scrolls it to the bottom whenever
     * that section is opened.
     */
    @BindView(R.id.channel_two_scrollview)
    NestedScrollView channelTwoScrollView;

    @BindView(R.id.tv_merchant_network_type)
    TextView tvMerchantNetworkType;
    @BindView(R.id.tv_merchant_register_name)
    TextView tvMerchantRegisterName;
    @BindView(R.id.tv_business_license_No)
    TextView tvBusinessLicenseNo;
    @BindView(R.id.tv_business_license_validity_time)
    TextView tvBusinessLicenseValidityTime;
    /**
     * Receives the capital with the unit "万元" (ten thousand yuan) appended, for example "500"
     * becomes "500万元", or an empty string when capital is empty.
     */
    @BindView(R.id.tv_register_captial)
    TextView tvRegisterCaptial;
    @BindView(R.id.tv_business_address)
    TextView tvBusinessAddress;
    /**
     * Made visible only for a group-merchant store whose businessName is non-empty; in every other
     * case it keeps the visibility set by the layout.
     */
    @BindView(R.id.ll_business_show_name)
    LinearLayout llBusinessShowName;
    @BindView(R.id.tv_business_show_name)
    TextView tvBusinessShowName;
    @BindView(R.id.tv_line_number)
    TextView tvLineNumber;
    @BindView(R.id.tv_legal_person_ID_card_No)
    TextView tvLegalPersonIDCardNo;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_settle_bank_name)
    TextView tvSettleBankName;
    /**
     * Filled with the name that getStoreCategoryName finds for storeCategory in the bundled
     * easyIndustry.json list.
     */
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_shop_front_photo)
    ImageView ivShopFrontPhoto;
    @BindView(R.id.iv_ID_card_front)
    ImageView ivIDCardFront;
    @BindView(R.id.iv_ID_card_back)
    ImageView ivIDCardBack;
    @BindView(R.id.iv_account_license)
    ImageView ivAccountLicense;
    @BindView(R.id.iv_bank_card_photo)
    ImageView ivBankCardPhoto;
    @BindView(R.id.ll_account_license)
    LinearLayout llAccountLicense;
    @BindView(R.id.ll_bank_card_photo)
    LinearLayout llBankCardPhoto;
    @BindView(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    @BindView(R.id.tv_legal_person_ID_card_validity_time)
    TextView tvLegalPersonIDCardValidityTime;
    /**
     * Its text is replaced after the response according to accountType and memberType; when no
     * case matches it keeps the layout's text.
     */
    @BindView(R.id.tv_legal_person_phone_title)
    TextView tvLegalPersonPhoneTitle;
    @BindView(R.id.tv_legal_person_phone)
    TextView tvLegalPersonPhone;
    /**
     * Each header row below is paired with an arrow ImageView and a content LinearLayout; clicking
     * the row swaps the arrow icon and expands or collapses the content through AnimUtil.
     */
    @BindView(R.id.iv_merchant_legal_person_info_title)
    ImageView ivMerchantLegalPersonInfoTitle;
    @BindView(R.id.rl_merchant_legal_person_info_title)
    RelativeLayout rlMerchantLegalPersonInfoTitle;
    @BindView(R.id.iv_merchant_settle_info_title)
    ImageView ivMerchantSettleInfoTitle;
    @BindView(R.id.rl_merchant_settle_info_title)
    RelativeLayout rlMerchantSettleInfoTitle;
    @BindView(R.id.iv_merchant_license_info_title)
    ImageView ivMerchantLicenseInfoTitle;
    @BindView(R.id.rl_merchant_license_info_title)
    RelativeLayout rlMerchantLicenseInfoTitle;
    @BindView(R.id.ll_merchant_license_info)
    LinearLayout llMerchantLicenseInfo;
    @BindView(R.id.ll_merchant_settle_info)
    LinearLayout llMerchantSettleInfo;
    @BindView(R.id.ll_merchant_legal_person_info)
    LinearLayout llMerchantLegalPersonInfo;

    //联系人信息和受益人信息

    @BindView(R.id.ll_contact_person_info_block)
    LinearLayout llContactPersonInfoBlock;
    /**
     * Contact header; its click listener is attached in initIncludeView rather than onCreate,
     * together with the beneficiary headers.
     */
    @BindView(R.id.rl_contact_person_info_title)
    RelativeLayout rlContactPersonInfoTitle;
    @BindView(R.id.iv_contact_person_info_title)
    ImageView ivContactPersonInfoTitle;

    @BindView(R.id.ll_contact_person_info)
    LinearLayout llContactPersonInfo;
    @BindView(R.id.tv_contact_person_name)
    TextView tvContactPersonName;
    @BindView(R.id.tv_contact_person_ID_card_No)
    TextView tvContactPersonIDCardNo;
    @BindView(R.id.tv_contact_person_ID_card_validity_time)
    TextView tvContactPersonIDCardValidityTime;
    @BindView(R.id.tv_contact_person_phone_title)
    TextView tvContactPersonPhoneTitle;
    @BindView(R.id.tv_contact_person_phone)
    TextView tvContactPersonPhone;
    @BindView(R.id.iv_contact_ID_card_front)
    ImageView ivContactIDCardFront;
    @BindView(R.id.iv_contact_ID_card_back)
    ImageView ivContactIDCardBack;
    @BindView(R.id.tv_contact_person_info_title)
    TextView tvContactPersonInfoTitle;

    /**
     * The three beneficiary blocks share child view ids, so these views cannot be bound by id from
     * the activity root. initIncludeView looks each one up inside its own container instead,
     * because a lookup from the root would return the first match only.
     */
    private LinearLayout llBenefitPersonInfoFirst;
    private LinearLayout llBenefitPersonInfoSecond;
    private LinearLayout llBenefitPersonInfoThird;
    private TextView tvBenefitPersonInfoTitleFirst;
    private TextView tvBenefitPersonInfoTitleSecond;
    private TextView tvBenefitPersonInfoTitleThird;
    private ImageView ivBenefitPersonInfoTitleFirst;
    private ImageView ivBenefitPersonInfoTitleSecond;
    private ImageView ivBenefitPersonInfoTitleThird;
    private RelativeLayout rlBenefitPersonInfoTitleFirst;
    private RelativeLayout rlBenefitPersonInfoTitleSecond;
    private RelativeLayout rlBenefitPersonInfoTitleThird;
    private ImageView ivBenefitIDCardFrontFirst;
    private ImageView ivBenefitIDCardBackFirst;
    private TextView tvBenefitPersonNameFirst;
    private TextView tvBenefitPersonIDCardNoFirst;
    private TextView tvBenefitPersonIDCardValidityTimeFirst;
    private TextView tvBenefitPersonRateTitleFirst;
    private TextView tvBenefitPersonRateFirst;
    private TextView tvBenefitPersonAddressFirst;

    private ImageView ivBenefitIDCardFrontSecond;
    private ImageView ivBenefitIDCardBackSecond;
    private TextView tvBenefitPersonNameSecond;
    private TextView tvBenefitPersonIDCardNoSecond;
    private TextView tvBenefitPersonIDCardValidityTimeSecond;
    private TextView tvBenefitPersonRateTitleSecond;
    private TextView tvBenefitPersonRateSecond;
    private TextView tvBenefitPersonAddressSecond;

    private ImageView ivBenefitIDCardFrontThird;
    private ImageView ivBenefitIDCardBackThird;
    private TextView tvBenefitPersonNameThird;
    private TextView tvBenefitPersonIDCardNoThird;
    private TextView tvBenefitPersonIDCardValidityTimeThird;
    private TextView tvBenefitPersonRateTitleThird;
    private TextView tvBenefitPersonRateThird;
    private TextView tvBenefitPersonAddressThird;

    /**
     * Containers of the three beneficiary blocks; setContactAndBenefitInfoData makes as many of
     * them visible as there are beneficiaries in the response.
     */
    private RelativeLayout benefitPersonFirstLayout;
    private RelativeLayout benefitPersonSecondLayout;
    private RelativeLayout benefitPersonThirdLayout;

    /**
     * Image URLs copied from the response. The click listeners read these fields when tapped, not
     * when registered, so a tap before the response arrives passes null and showBigPic shows its
     * "no picture" toast.
     */
    private String storePhotoImg;
    private String businessLicenseImg;
    private String faceImg;
    private String backImg;
    private String contactFaceImg;
    private String contactBackImg;
    private String accountBankCardImg;
    private String accountImg;
    private String firstBenefitFaceImg;
    private String fistBenefitBackImg;
    private String secondBenefitFaceImg;
    private String secondBenefitBackImg;
    private String thirdBenefitFaceImg;
    private String thirdBenefitBackImg;

    /**
     * Open state of each collapsible section. All start false by Java default, so the first click
     * on a header takes the expand branch and then flips the flag to true.
     */
    private boolean isLicenceInfoExpand;
    private boolean isLegalPersonInfoExpand;
    private boolean isMerchantSettleInfoExpand;
    private boolean isContactInfoExpand;
    private boolean isFirstBenefitExpand;
    private boolean isSecondBenefitExpand;
    private boolean isThirdBenefitExpand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Title layout type is set before super.onCreate runs; the call order is kept as written.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // @BindView id in the content view.
        setContentView(R.layout.activity_check_channel_two);
        ButterKnife.bind(this);
        // Shows the toolbar menu labelled "查看生效收款账号" (view effective receiving account);
        // rightMenu, which handles it here, does nothing.
        showIvMenu(true, false, "查看生效收款账号");
        setIvLeftMenuIcon();
        setToolbarColor(R.color.base_theme_color);
        setStatusBarColor(this, R.color.base_theme_color);
        setNavBarColor(getWindow());
        // Registers the image loader that the preview library uses when showBigPic later starts
        // ImageLookActivity through GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        // Header toggle: when open it shows the right arrow and collapses, otherwise it shows the
        // down arrow and expands; the flag is flipped after the branch so the next click takes the
        // other one.
        rlMerchantLicenseInfoTitle.setOnClickListener(v -> {
            if (isLicenceInfoExpand) {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantLicenseInfo);
            } else {
                ivMerchantLicenseInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantLicenseInfo);
            }
            isLicenceInfoExpand = !isLicenceInfoExpand;
        });

        rlMerchantLegalPersonInfoTitle.setOnClickListener(v -> {
            if (isLegalPersonInfoExpand) {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantLegalPersonInfo);
            } else {
                ivMerchantLegalPersonInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantLegalPersonInfo);
            }
            isLegalPersonInfoExpand = !isLegalPersonInfoExpand;
        });

        rlMerchantSettleInfoTitle.setOnClickListener(v -> {
            if (isMerchantSettleInfoExpand) {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llMerchantSettleInfo);
            } else {
                ivMerchantSettleInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llMerchantSettleInfo);
                // Only this section scrolls after expanding; fullScroll(FOCUS_DOWN) moves the
                // scroll view to its bottom while the expand animation is starting.
                channelTwoScrollView.fullScroll(View.FOCUS_DOWN);
            }
            isMerchantSettleInfoExpand = !isMerchantSettleInfoExpand;
        });

        // Each image listener passes the URL field's value at click time together with the tapped
        // view, whose on-screen bounds are used for the preview transition.
        ivAccountLicense.setOnClickListener(v -> {
            showBigPic(accountImg, ivAccountLicense);
        });

        ivBankCardPhoto.setOnClickListener(v -> {
            showBigPic(accountBankCardImg, ivBankCardPhoto);
        });

        ivIDCardFront.setOnClickListener(v -> {
            showBigPic(faceImg, ivIDCardFront);
        });

        ivIDCardBack.setOnClickListener(v -> {
            showBigPic(backImg, ivIDCardBack);

        });

        ivBusinessLicense.setOnClickListener(v -> {
            showBigPic(businessLicenseImg, ivBusinessLicense);
        });

        ivShopFrontPhoto.setOnClickListener(v -> {
            showBigPic(storePhotoImg, ivShopFrontPhoto);
        });

        // Must run after ButterKnife.bind, since it sets listeners on bound views such as
        // rlContactPersonInfoTitle. It must also run before the request, because
        // setContactAndBenefitInfoData writes into the views it looks up.
        initIncludeView();
        // Loads the registration for the current check-order store with pay channel "2".
        getPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");

    }

    /**
     * Sends one POST whose JSON body is {"data": {storeId, payChannel}, "sign": ...}. The progress
     * dialog is shown in onStart and dismissed in onSuccess or onError, and the screen is filled
     * only from a successful "OK" reply.
     */
    private void getPayChannelRegistrationDetail(String storeId, String payChannel) {
        Map<String, Object> map = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("storeId", storeId);
        obj.put("payChannel", payChannel);
        map.put("data", obj);

        // The signature is computed while the map holds only "data", so the "sign" entry added
        // next is not part of the signed content.
        String sign = ApiSignGateway.getSignAll(map, CheckChannelTwoInfoActivity.this, 1, "", true);
        map.put("sign", sign);

        // Serialises the signed map, now holding both data and sign, as the request body text.
        String postData = JSON.toJSONString(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);

        // The request is tagged with its own URL, so it can be found or cancelled by that tag; the
        // map is also passed as parameters alongside the JSON body.
        OkGo.<String>post(UrlUtils.api_payChannelPreregister, true)
                .tag(UrlUtils.api_payChannelPreregister)
                .paramsObject(map)
                .upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed first so the dialog closes even if parsing below throws.
                        dismissProgressDialog();
                        try {
                            // The gateway wraps the real payload as a JSON string in data; it is
                            // parsed a second time below into the detail bean.
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String dataStr = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            // Only the exact status "OK" counts as success; an empty or different
                            // status goes to the else branch and shows the gateway's message.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && gatewayReturnBean.getStatus().equals("OK")) {
                                // An "OK" reply with empty data leaves the screen unchanged and
                                // shows no message.
                                if (!TextUtils.isEmpty(dataStr)) {
                                    PayChannelRegistrationDetailBean payChannelRegistrationDetailBean = JSONObject.parseObject(dataStr, PayChannelRegistrationDetailBean.class);
                                    if (payChannelRegistrationDetailBean != null) {
                                        String errorMessage = payChannelRegistrationDetailBean.getErrorMessage();
                                        String createDate = payChannelRegistrationDetailBean.getCreateDate();
                                        String contactPhone = payChannelRegistrationDetailBean.getContactPhone();
                                        int memberType = payChannelRegistrationDetailBean.getMemberType();
                                        businessLicenseImg = payChannelRegistrationDetailBean.getBusinessLicenseImg();
                                        String licenseNo = payChannelRegistrationDetailBean.getLicenseNo();
                                        String companyName = payChannelRegistrationDetailBean.getCompanyName();
                                        String establishDate = payChannelRegistrationDetailBean.getEstablishDate();
                                        String validPeriod = payChannelRegistrationDetailBean.getValidPeriod();
                                        storePhotoImg = payChannelRegistrationDetailBean.getStorePhotoImg();

                                        String capital = payChannelRegistrationDetailBean.getCapital();
                                        String registerAddress = payChannelRegistrationDetailBean.getRegisterAddress();
                                        String storeCategory = payChannelRegistrationDetailBean.getStoreCategory();
                                        String businessName = payChannelRegistrationDetailBean.getBusinessName();

                                        // Empty capital yields an empty string instead of the unit
                                        // on its own.
                                        tvRegisterCaptial.setText(!TextUtils.isEmpty(capital) ? capital + "万元" : "");
                                        tvBusinessAddress.setText(registerAddress);

                                        String categoryName = getStoreCategoryName(storeCategory);
                                        tvIndustry.setText(categoryName);

                                        // The business display name row is shown only when both
                                        // the group-merchant check and a non-empty businessName
                                        // hold.
                                        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
                                            if (!TextUtils.isEmpty(businessName)) {
                                                llBusinessShowName.setVisibility(View.VISIBLE);
                                                tvBusinessShowName.setText(businessName);
                                            }
                                        }

                                        // memberType 2 shows "企业" (enterprise); any other value,
                                        // including 0 when the field is absent, shows "个体工商户"
                                        // (individual business).
                                        tvMerchantNetworkType.setText(memberType == 2 ? "企业" : "个体工商户");

                                        // Glide loads each stored URL into its ImageView; the same
                                        // URL stays in its field for the zoom listener.
                                        Glide.with(CheckChannelTwoInfoActivity.this).load(businessLicenseImg).into(ivBusinessLicense);
                                        tvBusinessLicenseNo.setText(licenseNo);
                                        tvMerchantRegisterName.setText(companyName);

                                        // The validity text is written only when both dates are
                                        // present, converting each from yyyyMMdd to yyyy-MM-dd and
                                        // joining them with "至" (to). If either date is missing,
                                        // the view keeps its layout text.
                                        if (!TextUtils.isEmpty(establishDate) && !TextUtils.isEmpty(validPeriod)) {
                                            String formatEstablishDate = DateUtils.parseServerTime(establishDate, "yyyyMMdd", "yyyy-MM-dd");
                                            String formatValidPeriod = DateUtils.parseServerTime(validPeriod, "yyyyMMdd", "yyyy-MM-dd");
                                            tvBusinessLicenseValidityTime.setText(formatEstablishDate + "至" + formatValidPeriod);
                                        }
                                        Glide.with(CheckChannelTwoInfoActivity.this).load(storePhotoImg).into(ivShopFrontPhoto);

                                        faceImg = payChannelRegistrationDetailBean.getFaceImg();
                                        backImg = payChannelRegistrationDetailBean.getBackImg();
                                        String legalPerson = payChannelRegistrationDetailBean.getLegalPerson();
                                        String identityNo = payChannelRegistrationDetailBean.getIdentityNo();
                                        String startDate = payChannelRegistrationDetailBean.getStartDate();
                                        String endDate = payChannelRegistrationDetailBean.getEndDate();
                                        String legalPhone = payChannelRegistrationDetailBean.getLegalPhone();

                                        Glide.with(CheckChannelTwoInfoActivity.this).load(faceImg).into(ivIDCardFront);
                                        Glide.with(CheckChannelTwoInfoActivity.this).load(backImg).into(ivIDCardBack);
                                        // Legal-person name, ID number, phone and, further down,
                                        // the bank card number pass through MaskNumberUtils before
                                        // being shown.
                                        tvLegalPersonName.setText(MaskNumberUtils.maskName(legalPerson));
                                        tvLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(identityNo));
                                        // Same both-dates rule as the license validity: a range
                                        // such as start and end in yyyyMMdd becomes "start至end" in
                                        // yyyy-MM-dd.
                                        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                                            String formatStartDate = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                                            String formatEndDate = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                                            tvLegalPersonIDCardValidityTime.setText(formatStartDate + "至" + formatEndDate);
                                        }
                                        tvLegalPersonPhone.setText(MaskNumberUtils.maskPhone(legalPhone));


                                        String accountType = payChannelRegistrationDetailBean.getAccountType();
                                        String accountName = payChannelRegistrationDetailBean.getAccountName();
                                        String accountCardNo = payChannelRegistrationDetailBean.getAccountCardNo();
                                        String accountBankNo = payChannelRegistrationDetailBean.getAccountBankNo();
                                        String accountBankName = payChannelRegistrationDetailBean.getAccountBankName();
                                        String corpCardNo = payChannelRegistrationDetailBean.getCorpCardNo();
                                        int isEnableCashCollect = payChannelRegistrationDetailBean.getIsEnableCashCollect();
                                        int isCashCollect = payChannelRegistrationDetailBean.getIsCashCollect();

                                        // isEnableCashCollect decides whether the cash-collect row
                                        // exists at all; isCashCollect only chooses its yes or no
                                        // text.
                                        if (isEnableCashCollect == 1) {
                                            llCashCollect.setVisibility(View.VISIBLE);
                                            tvCashCollect.setText(isCashCollect == 1 ? "是" : "否");
                                        } else {
                                            llCashCollect.setVisibility(View.GONE);
                                        }
                                        // Worked case: corpCardNo "X", memberType 2 and
                                        // accountType "2" show the row with "X". memberType 1,
                                        // accountType "1" or an empty corpCardNo all hide it.
                                        if (!TextUtils.isEmpty(corpCardNo)) {
                                            if (memberType == 2) {
                                                if (!TextUtils.isEmpty(accountType) && accountType.equals("2")) {
                                                    rlOpenAccountNo.setVisibility(View.VISIBLE);
                                                    tvOpenAccountNo.setText(corpCardNo);
                                                } else {
                                                    rlOpenAccountNo.setVisibility(View.GONE);
                                                }
                                            } else {
                                                rlOpenAccountNo.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rlOpenAccountNo.setVisibility(View.GONE);
                                        }

                                        // The account licence image is always loaded, while the
                                        // bank card photo row depends on whether its URL is
                                        // present.
                                        accountImg = payChannelRegistrationDetailBean.getAccountImg();
                                        accountBankCardImg = payChannelRegistrationDetailBean.getAccountCardImg();

                                        Glide.with(CheckChannelTwoInfoActivity.this).load(accountImg).into(ivAccountLicense);
                                        // An empty bank card image URL hides the whole photo row
                                        // instead of showing an empty ImageView.
                                        if (!TextUtils.isEmpty(accountBankCardImg)) {
                                            llBankCardPhoto.setVisibility(View.VISIBLE);
                                            Glide.with(CheckChannelTwoInfoActivity.this).load(accountBankCardImg).into(ivBankCardPhoto);
                                        } else {
                                            llBankCardPhoto.setVisibility(View.GONE);
                                        }

                                        // Per the class comment, "1" shows "对公" (corporate) and
                                        // any other non-empty value shows "对私" (private). An empty
                                        // accountType leaves both the type text and the phone
                                        // title unchanged.
                                        if (!TextUtils.isEmpty(accountType)) {
                                            tvAccountType.setText(accountType.equals("1") ? "对公" : "对私");
                                            if (memberType == 2) {
                                                if (accountType.equals("1")) {
                                                    // Enterprise with a corporate account: the phone
                                                    // title says it is the signing phone.
                                                    tvLegalPersonPhoneTitle.setText("手机号(签约手机号)");
                                                }
                                            }
                                            // A private account gets the bank-card reserved phone
                                            // title, whatever the memberType.
                                            if (accountType.equals("2")) {
                                                tvLegalPersonPhoneTitle.setText("手机号(银行卡预留手机号)");
                                            }
                                        }

                                        tvAccountName.setText(accountName);
                                        // The account number is masked before display; name, bank
                                        // line number and bank name are shown as returned.
                                        tvAccountNo.setText(MaskNumberUtils.maskBankCard(accountCardNo));
                                        tvLineNumber.setText(accountBankNo);
                                        tvSettleBankName.setText(accountBankName);

                                        // Runs last, after the settlement section, and uses the
                                        // same bean for the contact and beneficiary blocks.
                                        setContactAndBenefitInfoData(payChannelRegistrationDetailBean);
                                    }
                                }
                            } else {
                                // The gateway's own message is shown for any status other than
                                // "OK".
                                Toasty.normal(CheckChannelTwoInfoActivity.this, message).show();
                            }
                        } catch (Exception e) {
                            // Any parse or view error in the success path is printed and
                            // swallowed, so the screen stays in whatever state it had reached.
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
                        // The progress dialog opens when the request starts; onSuccess and onError
                        // each dismiss it.
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a transport or HTTP error only the dialog is dismissed; no message is
                        // shown from here.
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * Maps a category id to its display name using the bundled easyIndustry.json list of id/name
     * pairs. It returns "" when the file is empty, the list is empty or no id matches.
     */
    private String getStoreCategoryName(String storeCategory) {
        // Reads the asset text on every call; nothing is cached between calls.
        String provinceJson = ParseJsonUtils.getJson("easyIndustry.json", this);
        String categoryName = "";
        if (!TextUtils.isEmpty(provinceJson)) {
            List<NetWorkIndustryBean> storeCategoryJsonList = JSON.parseObject(
                    provinceJson, new TypeReference<List<NetWorkIndustryBean>>() {
                    });

            // The loop does not stop at the first hit, so when several entries share the id, the
            // last one's name is returned.
            if (storeCategoryJsonList != null && storeCategoryJsonList.size() > 0) {
                for (int i = 0; i < storeCategoryJsonList.size(); i++) {
                    NetWorkIndustryBean netWorkIndustryBean = storeCategoryJsonList.get(i);
                    String id = netWorkIndustryBean.getId();
                    String name = netWorkIndustryBean.getName();
                    if (id.equals(storeCategory)) {
                        categoryName = name;
                    }
                }
            }
        }
        // Example: storeCategory "A" with entries {id "A", name "N"} returns "N"; with no entry
        // "A" it returns "".
        return categoryName;
    }


    /**
     * The toolbar menu from onCreate is routed here and has no action on this screen.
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

    /**
     * Opens a one-image full-screen preview of url, starting the transition from the tapped view's
     * on-screen rectangle. An empty or null url shows a toast instead.
     */
    private void showBigPic(String url, ImageView img) {
        if (!TextUtils.isEmpty(url)) {
            // The preview builder takes a list, so the single URL is wrapped in a one-element list
            // at index 0.
            List<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
            thumbViewInfoList.add(new ThumbViewInfo(url));
            if (thumbViewInfoList.size() > 0) {
                for (int i = 0; i < thumbViewInfoList.size(); i++) {
                    Rect bounds = new Rect();
                    if (img != null) {
                        // getGlobalVisibleRect fills bounds with the view's visible area in screen
                        // coordinates. If img is null the entry has no bounds set.
                        img.getGlobalVisibleRect(bounds);
                        thumbViewInfoList.get(i).setBounds(bounds);
                    }
                }
            }

            if (thumbViewInfoList.size() > 0) {
                // setCurrentIndex(0) points at the only image, and single fling with a dot
                // indicator configures how the preview closes and pages.
                GPreviewBuilder.from(CheckChannelTwoInfoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(thumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            // Toast text "没有图片无法查看哦～" tells the user there is no picture to view.
            Toasty.normal(CheckChannelTwoInfoActivity.this, "没有图片无法查看哦～").show();
        }
    }


    /**
     * Inserts dashes into a yyyyMMdd string, so "20240105" becomes "2024-01-05". It expects at
     * least eight characters and returns "" for null or empty input.
     */
    public String formatDate(String date) {
        return !TextUtils.isEmpty(date) ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) : "";
    }

    @Override
    public void backFinish() {
        // The base class's back action simply closes this screen.
        finish();
    }


    /**
     * Looks up the views inside each of the three beneficiary containers by the shared child ids,
     * then attaches the header toggles and the image zoom listeners for the contact and
     * beneficiary blocks.
     */
    private void initIncludeView() {
        // The containers are found from the activity root; every later lookup is scoped to one
        // container, so the same ids resolve to that block's own views.
        benefitPersonFirstLayout = findViewById(R.id.ll_benefit_person_first);
        benefitPersonSecondLayout = findViewById(R.id.ll_benefit_person_second);
        benefitPersonThirdLayout = findViewById(R.id.ll_benefit_person_third);

        llBenefitPersonInfoFirst = benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_info);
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

        // Contact header toggle, following the same swap-arrow, animate, flip-flag pattern as the
        // headers set up in onCreate.
        rlContactPersonInfoTitle.setOnClickListener(v -> {
            if (isContactInfoExpand) {
                ivContactPersonInfoTitle.setBackgroundResource(R.mipmap.icon_right_black);
                AnimUtil.collapse(llContactPersonInfo);
            } else {
                ivContactPersonInfoTitle.setBackgroundResource(R.mipmap.down_arrow_icon);
                AnimUtil.expand(llContactPersonInfo);
            }
            isContactInfoExpand = !isContactInfoExpand;
        });

        // Each beneficiary block has its own flag, so opening one block does not change the
        // others.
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


        // These listeners read the contact and beneficiary URL fields, which
        // setContactAndBenefitInfoData and the set*BenefitData methods fill after the response.
        ivContactIDCardFront.setOnClickListener(v -> {
            showBigPic(contactFaceImg, ivContactIDCardFront);
        });

        ivContactIDCardBack.setOnClickListener(v -> {
            showBigPic(contactBackImg, ivContactIDCardBack);

        });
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
     * Fills the contact block, then the beneficiary blocks. The beneficiary titles are numbered
     * after checking whether the contact block ended up visible, so this order must be kept.
     */
    private void setContactAndBenefitInfoData(PayChannelRegistrationDetailBean payChannelRegistrationDetailBean) {
        String contactName = payChannelRegistrationDetailBean.getContactName();
        String contactIdentityNo = payChannelRegistrationDetailBean.getContactIdentityNo();
        String contactStartDate = payChannelRegistrationDetailBean.getContactStartDate();
        String contactEndDate = payChannelRegistrationDetailBean.getContactEndDate();
        // Stored in fields before the empty-name check, so the zoom listeners get these URLs even
        // when the contact block is not shown.
        contactFaceImg = payChannelRegistrationDetailBean.getContactFaceImg();
        contactBackImg = payChannelRegistrationDetailBean.getContactBackImg();
        String contactPhone = payChannelRegistrationDetailBean.getContactPhone();

        // The contact block is made visible only when contactName is non-empty; otherwise it keeps
        // the layout's visibility and none of its views are written.
        if (!TextUtils.isEmpty(contactName)) {
            llContactPersonInfoBlock.setVisibility(View.VISIBLE);
            tvContactPersonName.setText(contactName);
            tvContactPersonIDCardNo.setText(contactIdentityNo);
            // Same both-dates rule as elsewhere: the range is written only when start and end are
            // both non-empty.
            if (!TextUtils.isEmpty(contactStartDate) && !TextUtils.isEmpty(contactEndDate)) {
                String formatContactStartDate = DateUtils.parseServerTime(contactStartDate, "yyyyMMdd", "yyyy-MM-dd");
                String formatContactEndDate = DateUtils.parseServerTime(contactEndDate, "yyyyMMdd", "yyyy-MM-dd");
                tvContactPersonIDCardValidityTime.setText(formatContactStartDate + "至" + formatContactEndDate);
            }

            tvContactPersonPhone.setText(contactPhone);

            Glide.with(CheckChannelTwoInfoActivity.this).load(contactFaceImg).into(ivContactIDCardFront);
            Glide.with(CheckChannelTwoInfoActivity.this).load(contactBackImg).into(ivContactIDCardBack);
        }

        // A null or empty list leaves all three beneficiary containers as the layout set them.
        List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoItemList = payChannelRegistrationDetailBean.getBenefitInfoList();
        if (benefitInfoItemList != null) {
            if (benefitInfoItemList.size() > 0) {
                // Only sizes 1, 2 and 3 have a branch; a list of four or more matches none and
                // shows no beneficiary.
                if (benefitInfoItemList.size() == 1) {
                    benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                    RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem = benefitInfoItemList.get(0);
                    setFirstBenefitData(benefitInfoItem);

                    // Section numbers continue after the contact block. With contact visible the
                    // first beneficiary is section 5, otherwise 4, and each later beneficiary adds
                    // one.
                    if (llContactPersonInfoBlock.getVisibility() == View.VISIBLE) {
                        tvBenefitPersonInfoTitleFirst.setText("5、受益人信息1");
                    } else {
                        tvBenefitPersonInfoTitleFirst.setText("4、受益人信息1");
                    }

                }
                // Two beneficiaries: the first two containers are shown and filled in list order,
                // for example numbered 5 and 6 when contact is visible.
                if (benefitInfoItemList.size() == 2) {
                    benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                    benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                    RegistrationInfoDataBean.BenefitInfoItem benefitInfoItemFirst = benefitInfoItemList.get(0);
                    setFirstBenefitData(benefitInfoItemFirst);

                    RegistrationInfoDataBean.BenefitInfoItem benefitInfoItemSecond = benefitInfoItemList.get(1);
                    setSecondBenefitData(benefitInfoItemSecond);

                    if (llContactPersonInfoBlock.getVisibility() == View.VISIBLE) {
                        tvBenefitPersonInfoTitleFirst.setText("5、受益人信息1");
                        tvBenefitPersonInfoTitleSecond.setText("6、受益人信息2");
                    } else {
                        tvBenefitPersonInfoTitleFirst.setText("4、受益人信息1");
                        tvBenefitPersonInfoTitleSecond.setText("5、受益人信息2");
                    }
                }
                // Three beneficiaries: all containers are shown, numbered 5 to 7 with contact or 4
                // to 6 without.
                if (benefitInfoItemList.size() == 3) {
                    benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                    benefitPersonSecondLayout.setVisibility(View.VISIBLE);
                    benefitPersonThirdLayout.setVisibility(View.VISIBLE);
                    RegistrationInfoDataBean.BenefitInfoItem benefitInfoItemFirst = benefitInfoItemList.get(0);
                    setFirstBenefitData(benefitInfoItemFirst);
                    RegistrationInfoDataBean.BenefitInfoItem benefitInfoItemSecond = benefitInfoItemList.get(1);
                    setSecondBenefitData(benefitInfoItemSecond);
                    RegistrationInfoDataBean.BenefitInfoItem benefitInfoItemThird = benefitInfoItemList.get(2);
                    setThirdBenefitData(benefitInfoItemThird);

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

    }

    /**
     * Writes one beneficiary into the first block and stores its two ID-card image URLs for the
     * zoom listeners. A null item leaves the block's views and URLs untouched.
     */
    private void setFirstBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String beneficiaryName = benefitInfoItem.getName();
            String beneficiaryCardNo = benefitInfoItem.getIdentityNo();
            String beneficiaryStartDate = benefitInfoItem.getStartDate();
            String beneficiaryEndDate = benefitInfoItem.getEndDate();
            String beneficiaryRata = benefitInfoItem.getRate();
            String beneficiaryAddress = benefitInfoItem.getAddress();

            // These fields back the first block's image click listeners set in initIncludeView.
            firstBenefitFaceImg = benefitInfoItem.getFaceImg();
            fistBenefitBackImg = benefitInfoItem.getBackImg();

            tvBenefitPersonNameFirst.setText(beneficiaryName);
            tvBenefitPersonIDCardNoFirst.setText(beneficiaryCardNo);
            // The validity range is written only when both dates are present, converted from
            // yyyyMMdd to yyyy-MM-dd and joined with "至".
            if (!TextUtils.isEmpty(beneficiaryStartDate) && !TextUtils.isEmpty(beneficiaryEndDate)) {
                String formatContactStartDate = DateUtils.parseServerTime(beneficiaryStartDate, "yyyyMMdd", "yyyy-MM-dd");
                String formatContactEndDate = DateUtils.parseServerTime(beneficiaryEndDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeFirst.setText(formatContactStartDate + "至" + formatContactEndDate);
            }
            // The rate is shown with a percent sign appended, for example "25" becomes "25%".
            tvBenefitPersonRateFirst.setText(beneficiaryRata + "%");
            tvBenefitPersonAddressFirst.setText(beneficiaryAddress);

            // The images are loaded from the same URLs that were stored in the fields just above.
            Glide.with(CheckChannelTwoInfoActivity.this).load(firstBenefitFaceImg).into(ivBenefitIDCardFrontFirst);
            Glide.with(CheckChannelTwoInfoActivity.this).load(fistBenefitBackImg).into(ivBenefitIDCardBackFirst);
        }
    }

    /**
     * Same steps as setFirstBenefitData, writing into the second block's views and URL fields.
     */
    private void setSecondBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String beneficiaryName = benefitInfoItem.getName();
            String beneficiaryCardNo = benefitInfoItem.getIdentityNo();
            String beneficiaryStartDate = benefitInfoItem.getStartDate();
            String beneficiaryEndDate = benefitInfoItem.getEndDate();
            String beneficiaryRata = benefitInfoItem.getRate();
            String beneficiaryAddress = benefitInfoItem.getAddress();

            secondBenefitFaceImg = benefitInfoItem.getFaceImg();
            secondBenefitBackImg = benefitInfoItem.getBackImg();

            tvBenefitPersonNameSecond.setText(beneficiaryName);
            tvBenefitPersonIDCardNoSecond.setText(beneficiaryCardNo);
            if (!TextUtils.isEmpty(beneficiaryStartDate) && !TextUtils.isEmpty(beneficiaryEndDate)) {
                String formatContactStartDate = DateUtils.parseServerTime(beneficiaryStartDate, "yyyyMMdd", "yyyy-MM-dd");
                String formatContactEndDate = DateUtils.parseServerTime(beneficiaryEndDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeSecond.setText(formatContactStartDate + "至" + formatContactEndDate);
            }
            tvBenefitPersonRateSecond.setText(beneficiaryRata + "%");
            tvBenefitPersonAddressSecond.setText(beneficiaryAddress);

            Glide.with(CheckChannelTwoInfoActivity.this).load(secondBenefitFaceImg).into(ivBenefitIDCardFrontSecond);
            Glide.with(CheckChannelTwoInfoActivity.this).load(secondBenefitBackImg).into(ivBenefitIDCardBackSecond);
        }
    }

    /**
     * Same steps as setFirstBenefitData, writing into the third block's views and URL fields.
     */
    private void setThirdBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String beneficiaryName = benefitInfoItem.getName();
            String beneficiaryCardNo = benefitInfoItem.getIdentityNo();
            String beneficiaryStartDate = benefitInfoItem.getStartDate();
            String beneficiaryEndDate = benefitInfoItem.getEndDate();
            String beneficiaryRata = benefitInfoItem.getRate();
            String beneficiaryAddress = benefitInfoItem.getAddress();

            thirdBenefitFaceImg = benefitInfoItem.getFaceImg();
            thirdBenefitBackImg = benefitInfoItem.getBackImg();

            tvBenefitPersonNameThird.setText(beneficiaryName);
            tvBenefitPersonIDCardNoThird.setText(beneficiaryCardNo);
            if (!TextUtils.isEmpty(beneficiaryStartDate) && !TextUtils.isEmpty(beneficiaryEndDate)) {
                String formatContactStartDate = DateUtils.parseServerTime(beneficiaryStartDate, "yyyyMMdd", "yyyy-MM-dd");
                String formatContactEndDate = DateUtils.parseServerTime(beneficiaryEndDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeThird.setText(formatContactStartDate + "至" + formatContactEndDate);
            }
            tvBenefitPersonRateThird.setText(beneficiaryRata + "%");
            tvBenefitPersonAddressThird.setText(beneficiaryAddress);

            Glide.with(CheckChannelTwoInfoActivity.this).load(thirdBenefitFaceImg).into(ivBenefitIDCardFrontThird);
            Glide.with(CheckChannelTwoInfoActivity.this).load(thirdBenefitBackImg).into(ivBenefitIDCardBackThird);
        }
    }

}
