/*
 * Shows the registration result for a store's payment channel and offers the next step for the
 * current review state. The result covers a status banner, licence, legal person, settlement
 * account, contact, up to three beneficiaries and real-name verification QR images. onResume
 * queries the registration state and stores mEasyPayState; that response may stop polling, show a
 * verify-code dialog or fetch merchant verification info, and then always requests the
 * registration detail, whose handler fills every section and sets progress. mEasyPayState,
 * progress and examineFail are shared by these handlers and together decide what a tap on the
 * operate button does. When opened with the auditing extra, a Timer repeats the state query until
 * the state reaches 3 or 4 or the activity is destroyed. Image URLs are kept in fields so that a
 * thumbnail tap previews whatever was loaded last.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.base.activity.SkiActivity;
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

public class CollectionChannelTwoActivity extends SkiActivity implements OnRefreshListener {

    /**
     * Custom header container; setheight can override its height through its
     * LinearLayout.LayoutParams.
     */
    @BindView(R.id.ll_vip_actionBar)
    LinearLayout   llVipActionBar;
    @BindView(R.id.iv_back)
    ImageView      ivBack;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    /**
     * Opens CheckChannelTwoInfoActivity. The detail handler shows it only when hasPreregister is
     * "1" and progress is not 4, and hides it again in state 4.
     */
    @BindView(R.id.tv_right_btn)
    TextView       tvRightBtn;
    @BindView(R.id.ivRefresh)
    ImageView      ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView      ivSpeed;
    /**
     * Scrolling content that swipeToLoadLayout wraps; its id swipe_target is the child id the
     * SwipeToLoadLayout library looks for.
     */
    @BindView(R.id.swipe_target)
    NestedScrollView   swipeTarget;
    /**
     * The pull-to-refresh container. Its spinner is stopped only by the detail request's success
     * and error callbacks.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Action button whose text and visibility the detail handler sets for each state. Its click
     * handler in initView branches on mEasyPayState, examineFail and progress.
     */
    @BindView(R.id.tv_operate_status)
    TextView tvOperateStatus;
    /**
     * Status headline set by the detail handler, for example the approved, under-review, rejected
     * or awaiting-SMS text.
     */
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus;
    /**
     * Second status line: submit time, rejection reason, the phone that will receive the SMS, or a
     * note about pending changes, depending on the state.
     */
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    // 注册信息
    @BindView(R.id.rl_merchant_license_info_title)
    RelativeLayout rlMerchantLicenseInfoTitle;
    /**
     * Arrow icon for the licence section. Its icon is swapped between right-pointing and
     * down-pointing when isLicenceInfoExpand toggles.
     */
    @BindView(R.id.iv_merchant_license_info_title)
    ImageView ivMerchantLicenseInfoTitle;
    /**
     * Body of the licence section, collapsed and expanded by AnimUtil when its header is tapped.
     */
    @BindView(R.id.ll_merchant_license_info)
    LinearLayout llMerchantLicenseInfo;
    /**
     * Licence thumbnail. It is loaded from businessLicenseImg, and a tap previews the same URL.
     */
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_business_license_No)
    TextView tvBusinessLicenseNo;
    @BindView(R.id.tv_business_license_validity_time)
    TextView tvBusinessLicenseValidityTime;
    @BindView(R.id.tv_merchant_register_name)
    TextView tvMerchantRegisterName;
    @BindView(R.id.tv_merchant_network_type)
    TextView tvMerchantNetworkType;
    /**
     * Registered capital; the detail handler appends the 万元 unit only when the value is non-empty.
     */
    @BindView(R.id.tv_register_captial)
    TextView tvRegisterCaptial;
    @BindView(R.id.tv_business_address)
    TextView tvBusinessAddress;
    @BindView(R.id.iv_shop_front_photo)
    ImageView ivShopFrontPhoto;
    /**
     * Industry name, looked up from the category id through getStoreCategoryName.
     */
    @BindView(R.id.tv_industry)
    TextView  tvIndustry;
    /**
     * Single-image layout for the type-2 verification entries; it is only ever hidden here,
     * because the shown code fills the two-image layout.
     */
    @BindView(R.id.ll_zhifubao_authentication_single)
    LinearLayout llZhifubaoAuthenticationSingle;
    /**
     * Two-image layout for the type-2 verification entries, shown when merchant info returns at
     * least two of them.
     */
    @BindView(R.id.ll_zhifubao_authentication)
    LinearLayout llZhifubaoAuthentication;
    /**
     * Container of the type-2 verification panel. The two tab labels and the merchant-info
     * response switch it against rlWechatAuthentication so that only one is visible.
     */
    @BindView(R.id.rl_zhifubao_authentication)
    RelativeLayout  rlZhifubaoAuthentication;
    /**
     * Tab label that selects the type-2 panel; the selected tab is drawn bold.
     */
    @BindView(R.id.tv_zhifubao_identification)
    TextView        tvZhifubaoIdentification;
    @BindView(R.id.iv_identification_pic_one_zfb)
    ImageView             ivIdentificationPicOneZfb;
    @BindView(R.id.tv_support_account_type_zfb)
    TextView        tvSupportAccountTypeZfb;
    @BindView(R.id.tv_support_pic_two_type_name_zfb)
    TextView       tvSupportPicTwoTypeNameZfb;
    @BindView(R.id.tv_support_pic_two_type_name_single_zfb)
    TextView       tvSupportPicTwoTypeNameSingleZfb;
    @BindView(R.id.iv_identification_pic_single_zfb)
    ImageView             ivIdentificationPicSingleZfb;
    @BindView(R.id.tv_support_account_type_single_zfb)
    TextView       tvSupportAccountTypeSingleZfb;
    @BindView(R.id.iv_identification_pic_two_zfb)
    ImageView             ivIdentificationPicTwoZfb;
    @BindView(R.id.tv_support_pic_one_type_name_zfb)
    TextView       tvSupportPicOneTypeNameZfb;
    @BindView(R.id.tv_support_pic_one_type_name_single_zfb)
    TextView       tvSupportPicOneTypeNameSingleZfb;
    @BindView(R.id.tv_store_number_one_zfb)
    TextView tvStoreNumberOneZfb;
    @BindView(R.id.tv_store_number_two_zfb)
    TextView tvStoreNumberTwoZfb;
    @BindView(R.id.tv_store_number_single_zfb)
    TextView tvStoreNumberSingleZfb;

    /**
     * Single-image layout for the type-1 verification entries; merchant info hides it when exactly
     * two entries arrive.
     */
    @BindView(R.id.ll_wechat_authentication_single)
    LinearLayout  llWechatAuthenticationSingle;
    /**
     * Two-image layout for the type-1 entries. Besides merchant info, the detail handler also
     * toggles it: visible in state 4, gone in states 1, 2 and 3 and when examineFail is set.
     */
    @BindView(R.id.ll_wechat_authentication)
    LinearLayout  llWechatAuthentication;
    /**
     * Container of the type-1 verification panel, switched against rlZhifubaoAuthentication.
     */
    @BindView(R.id.rl_wechat_authentication)
    RelativeLayout   rlWechatAuthentication;
    /**
     * Tab label that selects the type-1 panel.
     */
    @BindView(R.id.tv_wechat_identification)
    TextView  tvWechatIdentification;
    @BindView(R.id.iv_identification_pic_one)
    ImageView       ivIdentificationPicOne;
    @BindView(R.id.tv_support_account_type)
    TextView  tvSupportAccountType;

    @BindView(R.id.tv_support_pic_two_type_name)
    TextView  tvSupportPicTwoTypeName;
    @BindView(R.id.tv_support_pic_two_type_name_single)
    TextView  tvSupportPicTwoTypeNameSingle;
    @BindView(R.id.iv_identification_pic_single)
    ImageView iv_identification_pic_single;
    @BindView(R.id.tv_support_account_type_single)
    TextView  tvSupportAccountTypeSingle;

    @BindView(R.id.iv_identification_pic_two)
    ImageView iv_identification_pic_two;
    @BindView(R.id.tv_support_pic_one_type_name)
    TextView  tvSupportPicOneTypeName;
    @BindView(R.id.tv_support_pic_one_type_name_single)
    TextView  tvSupportPicOneTypeNameSingle;

    @BindView(R.id.tv_store_number_one)
    TextView tvStoreNumberOne;
    @BindView(R.id.tv_store_number_two)
    TextView tvStoreNumberTwo;
    @BindView(R.id.tv_store_number_single)
    TextView tv_store_number_single;

    /**
     * Body of the legal-person section, toggled through isLegalPersonInfoExpand.
     */
    @BindView(R.id.ll_merchant_legal_person_info)
    LinearLayout                  llMerchantLegalPersonInfo;
    @BindView(R.id.rl_merchant_legal_person_info_title)
    RelativeLayout                rlMerchantLegalPersonInfoTitle;
    @BindView(R.id.iv_merchant_legal_person_info_title)
    ImageView                     ivMerchantLegalPersonInfoTitle;
    @BindView(R.id.iv_ID_card_front)
    ImageView      iv_ID_card_front;
    @BindView(R.id.iv_ID_card_back)
    ImageView                     iv_ID_card_back;
    @BindView(R.id.tv_legal_person_name)
    TextView                      tvLegalPersonName;
    @BindView(R.id.tv_legal_person_ID_card_No)
    TextView                      tvLegalPersonIDCardNo;
    @BindView(R.id.tv_legal_person_ID_card_validity_time)
    TextView                      tvLegalPersonIDCardValidityTime;
    /**
     * Label of the legal phone row. Its text is changed only for some account-type and member-type
     * pairs, so in other cases it keeps the layout's own text.
     */
    @BindView(R.id.tv_legal_person_phone_title)
    TextView                      tvLegalPersonPhoneTitle;
    @BindView(R.id.tv_legal_person_phone)
    TextView                      tvLegalPersonPhone;
    @BindView(R.id.tv_contract_phone)
    TextView                      tvContractPhone;
    /**
     * Header of the settlement section; a tap toggles llMerchantSettleInfo.
     */
    @BindView(R.id.rl_merchant_settle_info_title)
    RelativeLayout                rlMerchantSettleInfoTitle;
    @BindView(R.id.iv_merchant_settle_info_title)
    ImageView                     ivMerchantSettleInfoTitle;
    @BindView(R.id.ll_merchant_settle_info)
    LinearLayout                  llMerchantSettleInfo;
    @BindView(R.id.tv_account_type)
    TextView                      tvAccountType;
    /**
     * Cash-collect row, shown only when the detail has isEnableCashCollect equal to 1.
     */
    @BindView(R.id.ll_cash_collect)
    LinearLayout                  llCashCollect;
    @BindView(R.id.tv_cash_collect)
    TextView                      tvCashCollect;
    @BindView(R.id.iv_account_license)
    ImageView      iv_account_license;
    /**
     * Row with the non-legal-person ID card images. For privateSettleType 2 it is hidden only when
     * both of those images are empty; for every other type it is hidden.
     */
    @BindView(R.id.ll_not_legal_card_info)
    LinearLayout                  ll_not_legal_card_info;
    @BindView(R.id.iv_not_legal_ID_card_front)
    ImageView      iv_not_legal_ID_card_front;
    @BindView(R.id.iv_not_legal_ID_card_back)
    ImageView      iv_not_legal_ID_card_back;
    /**
     * Authorization letter row. It is always shown for privateSettleType 2; for other types it is
     * shown only when a letter image exists.
     */
    @BindView(R.id.ll_auth_letter_photo)
    LinearLayout                  ll_auth_letter_photo;
    @BindView(R.id.iv_auth_letter_photo)
    ImageView      iv_auth_letter_photo;
    /**
     * Row for the photo holding the authorization letter, shown only for privateSettleType 2.
     */
    @BindView(R.id.ll_hold_auth_letter_photo)
    LinearLayout                  ll_hold_auth_letter_photo;
    @BindView(R.id.iv_hold_auth_letter_photo)
    ImageView      iv_hold_auth_letter_photo;
    @BindView(R.id.tv_not_legal_person_ID_card_No)
    TextView                      tvNotLegalPersonIDCardNo;
    /**
     * Settlement card phone row, shown only for privateSettleType 2.
     */
    @BindView(R.id.ll_settle_phone_bank_phone)
    LinearLayout                  ll_settle_phone_bank_phone;
    @BindView(R.id.tv_settle_phone_bank_phone)
    TextView                      tvSettleBankCardPhone;
    @BindView(R.id.tv_account_name)
    TextView                      tvAccountName;
    @BindView(R.id.tv_account_No)
    TextView                      tvAccountNo;
    @BindView(R.id.ll_account_license)
    LinearLayout                  llAccountLicense;
    @BindView(R.id.tv_settle_bank_name)
    TextView                      tvSettleBankName;
    @BindView(R.id.tv_line_number)
    TextView                      tvLineNumber;
    /**
     * Bank card photo row, shown only when accountCardImg is non-empty.
     */
    @BindView(R.id.ll_bank_card_photo)
    LinearLayout                  llBankCardPhoto;
    @BindView(R.id.iv_bank_card_photo)
    ImageView      iv_bank_card_photo;
    /**
     * Row for corpCardNo. It is visible only for memberType 2 with accountType "2" and a non-empty
     * number.
     */
    @BindView(R.id.rl_open_account_No)
    RelativeLayout                rlOpenAccountNo;
    @BindView(R.id.tv_open_account_No)
    TextView                      tv_open_account_No;
    /**
     * Outer block of the verification panels. Merchant info makes it visible once two entries of
     * one type arrive; nothing here hides it.
     */
    @BindView(R.id.ll_merchant_identification)
    LinearLayout                  llMerchantIdentification;
    /**
     * Last easyPayState from the state endpoint. It stays -1 until the first response, so a tap
     * before then falls to the progress branch, where progress is still 0 and nothing happens.
     */
    private int mEasyPayState = -1;
    /**
     * allinPayState copied from the same state response.
     */
    private int mAllInPayState = -1;
    /**
     * Read from the auditing extra; when true, onCreate starts the polling timer.
     */
    private boolean auditing;
    /**
     * Non-null only while polling. onDestroy cancels and clears it, as does a state response of 3
     * or 4, so no task runs after that.
     */
    private Timer timer;

    /**
     * Reads the launch flags, binds the views, wires all click handlers, and starts polling when
     * the screen opened while under review. The first data load comes from onResume, which runs
     * after this.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        // Called before super.onCreate, so the base class's onCreate already sees layout type 2.
        setTitleLayoutType(2);
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_collection_channel_two);
        // Must run right after setContentView and before initView and initIncludeView, which use
        // the bound fields.
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.base_theme_color);
        // The base toolbar is hidden because this layout has its own header with back and right
        // buttons.
        getToolbar().setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // examineFail stays false unless the extra is present. When true, the detail handler
        // forces the rejected state and progress 2.
        if (bundle != null && bundle.containsKey("examineFail")) {
            examineFail = bundle.getBoolean("examineFail");
        }
        if (bundle != null && bundle.containsKey("auditing")) {
            auditing = bundle.getBoolean("auditing");
        }
        // Registers the image loader that the preview library uses, before any thumbnail tap can
        // open a preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        initView();

        // Looks up the three beneficiary blocks. This must come after ButterKnife.bind, since it
        // also attaches listeners to bound contact views.
        initIncludeView();

        if (auditing) {
            // 审核中时定时刷新入网状态
            timer = new Timer();
            // A TimerTask runs on the Timer's own background thread, not on the UI thread.
            TimerTask task = new TimerTask() {
                public void run() {
                    // Each tick issues the same state query that onResume issues, so a state
                    // change picked up here also triggers the detail reload and any dialog.
                    payChannelRegistrationState(getStoreId());
                }
            };
            // The first tick comes after 10 000 ms and then one every 30 000 ms, until cancel is
            // called.
            timer.schedule(task, 10 * 1000, 30 * 1000);
        }
    }

    /**
     * Attaches every click handler used by the bound views: back, right button, three collapsible
     * sections, thumbnail previews, the state-driven operate button and the two verification tabs.
     * Handlers read fields at tap time, so they always act on the latest loaded data.
     */
    private void initView() {
        // Makes this activity receive onRefresh when the user pulls down.
        swipeToLoadLayout.setOnRefreshListener(this);

        // Back in the custom header just finishes the screen.
        ivBack.setOnClickListener(v -> finish());
        tvRightBtn.setOnClickListener(v -> {
            gotoActivity(CollectionChannelTwoActivity.this, CheckChannelTwoInfoActivity.class);
        });

        // Each section toggle works the same way: when the flag says expanded it collapses and
        // shows the right arrow, otherwise it expands and shows the down arrow, then flips the
        // flag. The flags start false, so the first tap expands.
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

        // Each thumbnail lambda passes the URL field, not a captured copy, so a tap previews
        // whatever the latest response stored; a field that is still null leads to the no-image
        // toast.
        ivIdentificationPicOne.setOnClickListener(v -> showBigPic(supportOnePic, ivIdentificationPicOne));

        iv_identification_pic_two.setOnClickListener(v -> showBigPic(supportTwoPic, iv_identification_pic_two));

        ivIdentificationPicOneZfb.setOnClickListener(v -> showBigPic(supportOnePicZfb, ivIdentificationPicOneZfb));

        ivIdentificationPicTwoZfb.setOnClickListener(v -> showBigPic(supportTwoPicZfb, ivIdentificationPicTwoZfb));
        ivBusinessLicense.setOnClickListener(v -> showBigPic(businessLicenseImg, ivBusinessLicense));

        ivShopFrontPhoto.setOnClickListener(v -> showBigPic(storePhotoImg, ivShopFrontPhoto));

        iv_account_license.setOnClickListener(v -> showBigPic(accountImg, iv_account_license));

        iv_ID_card_front.setOnClickListener(v -> showBigPic(faceImg, iv_ID_card_front));

        iv_ID_card_back.setOnClickListener(v -> showBigPic(backImg, iv_ID_card_back));

        iv_bank_card_photo.setOnClickListener(v -> showBigPic(accountBankCardImg, iv_bank_card_photo));

        iv_auth_letter_photo.setOnClickListener(v -> showBigPic(authorizationLetterImg, iv_auth_letter_photo));

        iv_hold_auth_letter_photo.setOnClickListener(v -> showBigPic(holdAuthorizationLetterImg, iv_hold_auth_letter_photo));

        iv_not_legal_ID_card_front.setOnClickListener(v -> showBigPic(accountFaceImg, iv_not_legal_ID_card_front));

        iv_not_legal_ID_card_back.setOnClickListener(v -> showBigPic(accountBackImg, iv_not_legal_ID_card_back));

        // Settlement section toggle, same pattern as the licence and legal-person toggles.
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

        // The state code wins over progress: with state 0 only the examineFail resubmit applies.
        // For any other state, the action is picked from progress, which the detail handler
        // derived.
        tvOperateStatus.setOnClickListener(v -> {
            if (mEasyPayState == 0) {
                // With state 0 and no examineFail, the tap does nothing.
                if (examineFail == true) {
                    Bundle haveBenefitZhiFuBundle = new Bundle();
                    haveBenefitZhiFuBundle.putBoolean("isEdit", true);
                    // resubmitType 3 and jumpState 2 go to CollectionYiShenSubmitActivity in edit
                    // mode. This screen finishes so that going back does not return to stale data.
                    haveBenefitZhiFuBundle.putInt("resubmitType", 3);
                    haveBenefitZhiFuBundle.putInt("jumpState", 2);
                    gotoActivity(CollectionChannelTwoActivity.this, CollectionYiShenSubmitActivity.class, haveBenefitZhiFuBundle);
                    finish();
                }
            } else {
                // progress 3 means the SMS-verification state. getPayChannelSMSState gets channel
                // "2" and the check-order store id.
                if (progress == 3) {
                    getPayChannelSMSState("2", CheckOrderCommonUtils.getCheckOrderStoreId(), this);
                } else if (progress == 2) { // 重新入网
                    // Rejected case: same target and resubmitType as the state-0 path, but with
                    // jumpState 4.
                    Bundle haveBenefitZhiFuBundle = new Bundle();
                    haveBenefitZhiFuBundle.putBoolean("isEdit", true);
                    haveBenefitZhiFuBundle.putInt("resubmitType", 3);
                    haveBenefitZhiFuBundle.putInt("jumpState", 4);
                    gotoActivity(CollectionChannelTwoActivity.this, CollectionYiShenSubmitActivity.class, haveBenefitZhiFuBundle);
                    finish();
                } else if (progress == 4) {
                    SelectDialog.show(CollectionChannelTwoActivity.this, false, "温馨提示", "确认变更后，在变更待审核阶段和审核不通过时，使用最近一次已入网成功的账号进行收款和提现；变更信息审核通过后，才使用变更后的收款信息。"
                            + "\n 您确认要批量变更入网信息吗？", "确认变更", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface kongzueDialog, int v) {
                            // The change path sends isEdit and jumpState 3 but no resubmitType,
                            // unlike the two resubmit paths.
                            Bundle haveBenefitZhiFuBundle = new Bundle();
                            haveBenefitZhiFuBundle.putBoolean("isEdit", true);
                            haveBenefitZhiFuBundle.putInt("jumpState", 3);
                            gotoActivity(CollectionChannelTwoActivity.this, CollectionYiShenSubmitActivity.class, haveBenefitZhiFuBundle);
                            finish();
                        }
                    }, "暂不变更", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int v) {
                            // Declining only closes the dialog and stays on this screen.
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        });
        // Switches to the type-1 panel. It hides the type-2 container, bolds this tab and rewrites
        // the instruction labels for the current memberType.
        tvWechatIdentification.setOnClickListener(v -> {
            // Cleared so that a later merchant-info response keeps the type-1 panel in front.
            isSelectZhifubaoAuthentication = false;
            rlWechatAuthentication.setVisibility(View.VISIBLE);
            rlZhifubaoAuthentication.setVisibility(View.GONE);
            tvWechatIdentification.setTypeface(Typeface.DEFAULT_BOLD);
            tvZhifubaoIdentification.setTypeface(Typeface.DEFAULT);
            tvSupportPicOneTypeName.setText(("营业执照"));
            // memberType 2 picks the legal-person wording for the second picture and the
            // enterprise subject type; any other value picks the operator and individual-business
            // wording.
            tvSupportPicTwoTypeName.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
            tvSupportAccountType.setText(new StringBuilder()
                    .append("3、打开微信，使用扫一扫，先扫码保存第一张图片后，选择图片中的商户号，再选择主体类型为“"
                    ).append(memberType == 2 ? "企业" : "个体工商户").append("”，剩余步骤按照微信提示填写信息，完成第一张图的实名认证；").toString());
        });

        // Mirror of the type-1 tab for the type-2 panel, using the Zfb views.
        tvZhifubaoIdentification.setOnClickListener(v -> {
            // Remembered so that payChannelWxMerchantInfo brings the type-2 panel back after it
            // has shown type-1 data.
            isSelectZhifubaoAuthentication = true;
            rlWechatAuthentication.setVisibility(View.GONE);
            rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
            tvWechatIdentification.setTypeface(Typeface.DEFAULT);
            tvZhifubaoIdentification.setTypeface(Typeface.DEFAULT_BOLD);
            tvSupportPicOneTypeNameZfb.setText(("营业执照"));
            tvSupportPicTwoTypeNameZfb.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
            tvSupportAccountTypeZfb.setText(new StringBuilder()
                    .append("3、打开支付宝，使用扫一扫，先扫码保存第一张图片后，选择图片中的商户号，再选择主体类型为“"
                    ).append(memberType == 2 ? "企业" : "个体工商户").append("”，剩余步骤按照支付宝提示填写信息，完成第一张图的实名认证；").toString());
        });
    }

    /**
     * Opens a full-screen preview of one image in ImageLookActivity, starting from the tapped
     * thumbnail's on-screen rectangle. An empty or null URL shows a toast instead.
     */
    private void showBigPic(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            // 构造临时数据
            List<ThumbViewInfo> list = new ArrayList<>();
            // The preview builder takes a list, so the single URL is wrapped in a one-item list.
            ThumbViewInfo info = new ThumbViewInfo(url);
            list.add(info);

            // 这边需要传视图
            if (list != null && list.size() > 0) {
                // The list always holds the single item built above, so this loop runs once and
                // gives that item the tapped view's bounds.
                for (int i = 0; i < list.size(); i++) {
                    Rect bounds = new Rect();
                    if (view != null) {
                        // getGlobalVisibleRect fills bounds with the view's visible area in window
                        // coordinates. If view is null, the item keeps no bounds.
                        view.getGlobalVisibleRect(bounds);
                        list.get(i).setBounds(bounds);
                    }
                }
            }
            // 跳转到大图查看
            if (list != null && list.size() > 0) {
                // Starts at index 0 with single-fling mode and a dot indicator; there is only one
                // image to page through.
                GPreviewBuilder.from(CollectionChannelTwoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(list)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        } else {
            // Reached for both null and empty URLs, because TextUtils.isEmpty treats them alike.
            Toasty.normal(CollectionChannelTwoActivity.this, "没有图片无法查看哦～").show();
        }
    }

    /**
     * Member type from the detail. Value 2 selects enterprise texts; any other value selects
     * individual-business texts.
     */
    private int memberType;
    /**
     * Licence and ID image URLs kept so that thumbnail taps can preview them. The account* ones
     * belong to the non-legal-person settlement holder.
     */
    private String businessLicenseImg, faceImg, backImg, accountFaceImg, accountBackImg;
    /**
     * Which verification tab was chosen last; false means type 1.
     */
    private boolean isSelectZhifubaoAuthentication = false;
    /**
     * supportOnePic and supportTwoPic are filled only when merchant info returns exactly two
     * type-1 entries; until then they are null.
     */
    private String supportOnePic, supportTwoPic, storePhotoImg;
    /**
     * Image URLs of the first two type-2 merchant-info entries.
     */
    private String supportOnePicZfb, supportTwoPicZfb;

    /**
     * Fetches the verification entries for a store and fills the type-1 and type-2 panels. It is
     * called when the state is 4, both from the state response and from the detail handler. The
     * request body is {"data":{"storeId":...},"sign":...}, posted as JSON.
     */
    private void payChannelWxMerchantInfo(String storeId) {
        Map<String, Object> paramMap = new HashMap<>();
	// 请求 data 部分
        JSONObject jsonObject = new JSONObject();
        // The store id is the only data field; it is sent as given, even when null.
        jsonObject.put("storeId", storeId);
        paramMap.put("data", jsonObject);
	// 请求 sign 部分
        paramMap.put("sign", ApiSignGateway.getSignAll(paramMap, this, 1, "", true));
        String json = JSON.toJSONString(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The dialog is also shown again in onStart. Both success and error dismiss it.
        showProgressDialog();
        // The request is tagged with its URL, so an OkGo cancel by tag can target it.
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelWxMerchantInfo, true)
                .tag(UrlUtils.api_payChannelWxMerchantInfo)
                .paramsObject(paramMap)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showProgressDialog();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so an exception in the try block below still leaves no
                // dialog open.
                dismissProgressDialog();
                try {
                    String data, message;
                    //微信实名认证列表信息
                    GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    data = mGatewayReturnBean.getData();
                    message = mGatewayReturnBean.getMessage();
                    String status = mGatewayReturnBean.getStatus();
                    // Only status "OK" with non-empty data is processed; any other reply changes
                    // nothing on screen, and no message is shown.
                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        if (TextUtils.isEmpty(data) == false) {
                            // The data string must be a JSON array of entries; parse errors end up
                            // in the catch below.
                            List<WxMerchantInfoBean> wxMerchantInfoBeanList = JSON.parseObject(data, new TypeReference<List<WxMerchantInfoBean>>() {
                            });
                            // 微信
                            List<WxMerchantInfoBean> type1List = new ArrayList<>();
                            // 支付宝
                            List<WxMerchantInfoBean> type2List = new ArrayList<>();
                            if (wxMerchantInfoBeanList != null) {
                                if (wxMerchantInfoBeanList.size() > 0) {
                                    // Entries are split by type: 1 goes to the type-1 list, 2 to
                                    // the type-2 list, and any other type is dropped.
                                    for (int i = 0; i < wxMerchantInfoBeanList.size(); i++) {
                                        WxMerchantInfoBean mData = wxMerchantInfoBeanList.get(i);
                                        int type = mData.getType();
                                        if (type == 1) {
                                            type1List.add(mData);
                                        }
                                        if (type == 2) {
                                            type2List.add(mData);
                                        }
                                    }
                                }
                            }
                            // 支付宝两条
                            if (type2List.size() >= 2) {
                                llMerchantIdentification.setVisibility(View.VISIBLE);
                                rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                llZhifubaoAuthenticationSingle.setVisibility(View.GONE);
                                llZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                WxMerchantInfoBean wxMerchantInfoBean = type2List.get(0);
                                WxMerchantInfoBean wxMerchantInfoBean1 = type2List.get(1);
                                String wxStoreCode1 = wxMerchantInfoBean.getWxStoreCode();
                                supportOnePicZfb = wxMerchantInfoBean.getImg();
                                String wxStoreCode2 = wxMerchantInfoBean1.getWxStoreCode();
                                supportTwoPicZfb = wxMerchantInfoBean1.getImg();
                                // A null or empty store code shows the label with nothing after
                                // it.
                                tvStoreNumberOneZfb.setText("商户号：" + (TextUtils.isEmpty(wxStoreCode1) ? "" : wxStoreCode1));
                                tvStoreNumberTwoZfb.setText("商户号：" + (TextUtils.isEmpty(wxStoreCode2) ? "" : wxStoreCode2));
                                Glide.with(CollectionChannelTwoActivity.this).load(supportOnePicZfb).into(ivIdentificationPicOneZfb);
                                Glide.with(CollectionChannelTwoActivity.this).load(supportTwoPicZfb).into(ivIdentificationPicTwoZfb);
                            }
                            // 微信两条
                            if (type1List.size() == 2) {
                                llMerchantIdentification.setVisibility(View.VISIBLE);
                                rlWechatAuthentication.setVisibility(View.VISIBLE);
                                rlZhifubaoAuthentication.setVisibility(View.GONE);
                                llWechatAuthenticationSingle.setVisibility(View.GONE);
                                llWechatAuthentication.setVisibility(View.VISIBLE);
                                WxMerchantInfoBean wxMerchantInfoBean = type1List.get(0);
                                WxMerchantInfoBean wxMerchantInfoBean1 = type1List.get(1);
                                String type1 = wxMerchantInfoBean.getSubChannel();
                                String wxStoreCode1 = wxMerchantInfoBean.getWxStoreCode();
                                supportOnePic = wxMerchantInfoBean.getImg();
                                String type2 = wxMerchantInfoBean1.getSubChannel();
                                String wxStoreCode2 = wxMerchantInfoBean1.getWxStoreCode();
                                supportTwoPic = wxMerchantInfoBean1.getImg();
                                tvStoreNumberOne.setText("商户号：" + (TextUtils.isEmpty(wxStoreCode1) ? "" : wxStoreCode1));
                                tvStoreNumberTwo.setText("商户号：" + (TextUtils.isEmpty(wxStoreCode2) ? "" : wxStoreCode2));
                                Glide.with(CollectionChannelTwoActivity.this).load(supportOnePic).into(ivIdentificationPicOne);
                                Glide.with(CollectionChannelTwoActivity.this).load(supportTwoPic).into(iv_identification_pic_two);
                            }
                            // Puts the type-2 panel back in front when the user picked that tab
                            // and at least two type-2 entries exist. This undoes the hide done by
                            // the type-1 block.
                            if (isSelectZhifubaoAuthentication) {
                                if (type2List.size() >= 2) {
                                    rlWechatAuthentication.setVisibility(View.GONE);
                                    rlZhifubaoAuthentication.setVisibility(View.VISIBLE);
                                    tvSupportAccountTypeZfb.setText(new StringBuilder()
                                            .append("3、打开支付宝，使用扫一扫，先扫码保存第一张图片后，选择图片中的商户号，再选择主体类型为“"
                                            ).append(memberType == 2 ? "企业" : "个体工商户").append("”，剩余步骤按照支付宝提示填写信息，完成第一张图的实名认证；").toString());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed; fields set before the exception keep their new
                    // values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only removes the dialog; the panels keep their old content.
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
     * Sets the custom header's height to the given pixel value, using the LinearLayout parameters
     * of its parent.
     */
    private void setheight(int statusBarHeight) {
        /**
         * 动态设置头部layout的高度
         */
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llVipActionBar.getLayoutParams();
        params.height = statusBarHeight;
        llVipActionBar.setLayoutParams(params);
    }

    /**
     * Looks up Android's status_bar_height dimension by name. It returns its pixel size, or 0 when
     * the resource id is 0 (not found).
     */
    private int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Step code used by the operate button: 2 rejected, 3 awaiting SMS, 4 success. It starts at 0
     * and is set only by the detail handler.
     */
    private int progress;
    /**
     * Settlement account licence image and bank card proof image, kept for preview taps.
     */
    private String accountImg, accountBankCardImg;
    private String authorizationLetterImg, holdAuthorizationLetterImg;
    /**
     * From the examineFail extra. When true, it overrides the state display with the rejected
     * state and progress 2 on every detail load.
     */
    private boolean examineFail;
    /**
     * Expand flags of the three beneficiary blocks, flipped by their header taps.
     */
    private boolean isFirstBenefitExpand, isSecondBenefitExpand, isThirdBenefitExpand;
    /**
     * Expand flag of the contact section, flipped by its header tap.
     */
    private boolean isContactInfoExpand;

    /**
     * Queries the state on every resume, including the first one after onCreate and returns from
     * screens this one opened. That query in turn loads the detail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String checkOrderStoreId = CheckOrderCommonUtils.getCheckOrderStoreId();
        payChannelRegistrationState(checkOrderStoreId);
    }

    @Override
    protected void onDestroy() {
        // Stops polling so that no further ticks query the server after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Expand flags for the licence, legal-person and settlement sections; all start false.
     */
    private boolean isLicenceInfoExpand, isLegalPersonInfoExpand, isMerchantSettleInfoExpand;

    /**
     * Asks for the channel registration state, stores easyPayState, reacts to states 3 and 4, and
     * then requests the detail. The detail handler reads mEasyPayState, so this ordering keeps the
     * detail display in line with the state just stored. No progress dialog is shown, so polling
     * ticks stay silent.
     */
    private void payChannelRegistrationState(String storeId) {
        Map<String, Object> paramMap = new HashMap<>();
	// 请求 data 部分
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        paramMap.put("data", jsonObject);
	// 请求 sign 部分
        paramMap.put("sign", ApiSignGateway.getSignAll(paramMap, this, 1, "", true));
        String json = JSON.toJSONString(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelRegistrationState, true)
                .tag(UrlUtils.api_payChannelRegistrationState)
                .paramsObject(paramMap)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String data, status, message;
                    GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    status = mGatewayReturnBean.getStatus();
                    // Status is checked twice with the same value, so the inner check is always
                    // true once this one passes.
                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        data = mGatewayReturnBean.getData();
                        status = mGatewayReturnBean.getStatus();
                        message = mGatewayReturnBean.getMessage();
                        if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                            // A "{}" data string counts as no state; nothing changes and the
                            // detail is not requested.
                            if (!StringUtils.isEmpty(data) && !data.equals("{}")) {
                                PayChannelRegistrationStateBean payChannelRegistrationStateBean = JSONObject.parseObject(data, PayChannelRegistrationStateBean.class);
                                if (payChannelRegistrationStateBean != null) {
                                    mAllInPayState = payChannelRegistrationStateBean.getAllinPayState();
                                    mEasyPayState = payChannelRegistrationStateBean.getEasyPayState();
                                    // State 3: polling stops, and the user is offered the
                                    // verify-code screen. This dialog appears on every state
                                    // response that returns 3, including resumes and pulls.
                                    if (mEasyPayState == 3) {
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                        SelectDialog.show(CollectionChannelTwoActivity.this, "温馨提示", "支付渠道审核已通过,是否前往验证短信验证码?",
                                                "前往验证",
                                                new android.content.DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(android.content.DialogInterface dialogInterface, int i) {
                                                        Bundle bundle = new Bundle();
                                                        // ChannelVerifyCodeActivity gets easyPay and
                                                        // zhuanhuan_sub set to true; this screen then
                                                        // finishes.
                                                        bundle.putBoolean("easyPay", true);
                                                        bundle.putBoolean("zhuanhuan_sub", true);
                                                        gotoActivity(CollectionChannelTwoActivity.this, ChannelVerifyCodeActivity.class, bundle);
                                                        finish();
                                                    }
                                                },
                                                "暂不验证",
                                                new android.content.DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(android.content.DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                }
                                        );
                                    } else if (mEasyPayState == 4) {
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                        payChannelWxMerchantInfo(CheckOrderCommonUtils.getCheckOrderStoreId());
                                    }
                                    // Runs for every parsed state, including 3 and 4, so the
                                    // detail is always reloaded after a state update, with channel
                                    // "2".
                                    getPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are only printed; if the state fields were already assigned, they
                    // keep their new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Loads the full registration record for a store and channel. It stops the refresh spinner,
     * derives progress from mEasyPayState and examineFail, fills every section, and then passes
     * the record to setContactAndBenefitInfoData. If the status is not OK, it shows the server
     * message as a toast.
     */
    private void getPayChannelRegistrationDetail(String storeId, String payChannel) {
        Map<String, Object> paramMap = new HashMap<>();
	// 请求 data 部分
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", storeId);
        jsonObject.put("payChannel", payChannel);
        paramMap.put("data", jsonObject);
	// 请求 sign 部分
        paramMap.put("sign", ApiSignGateway.getSignAll(paramMap, this, 1, "", true));
        String jsonStr = JSON.toJSONString(paramMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(UrlUtils.api_payChannelRegistrationDetail, true)
                .tag(UrlUtils.api_payChannelRegistrationDetail)
                .paramsObject(paramMap)
                .upRequestBody(body);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog is shown or dismissed only while the activity is not finishing.
                if (!isFinishing()) {
                    showProgressDialog();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The spinner is stopped before parsing, so it stops even when parsing fails.
                swipeToLoadLayout.setRefreshing(false);
                if (!isFinishing()) {
                    dismissProgressDialog();
                }

                try {
                    String data, status, message;
                    GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    data = mGatewayReturnBean.getData();
                    message = mGatewayReturnBean.getMessage();
                    status = mGatewayReturnBean.getStatus();
                    // An OK status with empty data changes nothing. Only a non-OK status shows the
                    // message toast.
                    if (!StringUtils.isEmpty(status) && status.equals("OK")) {
                        if (TextUtils.isEmpty(data) == false) {
                            PayChannelRegistrationDetailBean payChannelRegistrationDetailBean = JSONObject.parseObject(data, PayChannelRegistrationDetailBean.class);
                            if (payChannelRegistrationDetailBean != null) {
                                // This server value is used by the right-button check below, and
                                // then replaced by the state-based value in states 2, 3 and 4 or
                                // when examineFail is set.
                                progress = payChannelRegistrationDetailBean.getProgress();
                                String errorMessage = payChannelRegistrationDetailBean.getErrorMessage();
                                String createDate = payChannelRegistrationDetailBean.getCreateDate();
                                String contactPhone = payChannelRegistrationDetailBean.getContactPhone();

                                String hasPreregister = payChannelRegistrationDetailBean.getHasPreregister();
                                // The right button needs hasPreregister "1" and a server progress
                                // other than 4. Example: hasPreregister "1" with progress 2 shows
                                // it; the state-4 block below still hides it.
                                if (!TextUtils.isEmpty(hasPreregister) && hasPreregister.equals("1")) {
                                    if (progress != 4) {
                                        tvRightBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        tvRightBtn.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvRightBtn.setVisibility(View.GONE);
                                }
                                // 是否支持变更 入网信息
                                int isEnableModifyVirtualAccount = payChannelRegistrationDetailBean.getIsEnableModifyVirtualAccount(); // 1 显示变更入网信息按钮
                                // 1 审核中 2 审核不通过 3 待验证 4 成功
                                if (mEasyPayState == 4) {
                                    progress = 4;
                                    tvAuditStatus.setText("收款信息设置成功");
                                    tvAuditTime.setText("注意：变更待审核期间与变更审核不通过，都使用上一次入网成功的资料");
                                    // The change button appears only when the server allows
                                    // changes (value 1); otherwise success shows no action.
                                    if (isEnableModifyVirtualAccount == 1) {
                                        tvOperateStatus.setVisibility(View.VISIBLE);
                                        tvOperateStatus.setText("变更入网信息");
                                    } else {
                                        tvOperateStatus.setVisibility(View.GONE);
                                    }
                                    tvTitle.setText("收款信息");
                                    tvRightBtn.setVisibility(View.GONE); // 入网完成隐藏
                                    llWechatAuthentication.setVisibility(View.VISIBLE);
                                    // Refreshes the verification panels using getStoreId().
                                    payChannelWxMerchantInfo(getStoreId());
                                }
                                // State 1 leaves progress as the server sent it and hides the
                                // action button, so taps are impossible while under review.
                                if (mEasyPayState == 1) {
                                    tvAuditStatus.setText("收款渠道审核中，请耐心等待");
                                    tvAuditTime.setText("提交审核时间:" + createDate);
                                    tvOperateStatus.setVisibility(View.GONE);
                                    llWechatAuthentication.setVisibility(View.GONE);
                                }
                                if (mEasyPayState == 2) {
                                    progress = 2;
                                    tvAuditStatus.setText("审核不通过");
                                    tvAuditTime.setText("不通过原因:" + errorMessage);
                                    tvOperateStatus.setVisibility(View.VISIBLE); // 按钮可见
                                    tvOperateStatus.setText("重新提交入网资料");
                                    llWechatAuthentication.setVisibility(View.GONE);
                                }
                                if (mEasyPayState == 3) {
                                    progress = 3;
                                    tvAuditStatus.setText("待确认短信验证码");
                                    // The detail's contactPhone is shown raw here, while the
                                    // contact section masks it.
                                    tvAuditTime.setText("注意:请确保手机号(" + contactPhone + ")能接受到短信验证");
                                    tvOperateStatus.setVisibility(View.VISIBLE);
                                    tvOperateStatus.setText("确认验证码");
                                    llWechatAuthentication.setVisibility(View.GONE);
                                }
                                // A screen opened with examineFail always shows the rejection text
                                // built from errorMessage, whatever state the server reports.
                                if (examineFail) {
                                    progress = 2;
                                    tvAuditStatus.setText("审核不通过");
                                    tvAuditTime.setText("尊敬的商户，由于" + errorMessage + "，为保障您收款资料的合规性，请点击“重新提交收款信息”操作，再次提交系统审核");
                                    tvOperateStatus.setVisibility(View.VISIBLE);
                                    tvOperateStatus.setText("重新提交入网资料");
                                    llWechatAuthentication.setVisibility(View.GONE);
                                }
                                memberType = payChannelRegistrationDetailBean.getMemberType();
                                businessLicenseImg = payChannelRegistrationDetailBean.getBusinessLicenseImg();
                                String licenseNo = payChannelRegistrationDetailBean.getLicenseNo();
                                String companyName = payChannelRegistrationDetailBean.getCompanyName();
                                String establishDate = payChannelRegistrationDetailBean.getEstablishDate();
                                String validPeriod = payChannelRegistrationDetailBean.getValidPeriod();
                                storePhotoImg = payChannelRegistrationDetailBean.getStorePhotoImg();
                                String capital = payChannelRegistrationDetailBean.getCapital();
                                String registerAddress = payChannelRegistrationDetailBean.getRegisterAddress();
                                String storeCategory = payChannelRegistrationDetailBean.getStoreCategory();

                                // Example: capital "500" displays as 500 followed by the 万元 unit;
                                // null or empty displays nothing.
                                tvRegisterCaptial.setText(!TextUtils.isEmpty(capital) ? capital + "万元" : "");
                                tvBusinessAddress.setText(registerAddress);
                                String storeCategoryName = getStoreCategoryName(storeCategory);
                                tvIndustry.setText(storeCategoryName);
                                tvSupportPicOneTypeName.setText(("营业执照"));
                                // The same memberType-dependent type-1 instruction text as the tab
                                // handler, refreshed on every detail load.
                                tvSupportPicTwoTypeName.setText(memberType == 2 ? "法人身份证正反面" : "经营者身份证正反面");
                                tvSupportAccountType.setText(new StringBuilder()
                                        .append("3、打开微信，使用扫一扫，先扫码保存第一张图片后，选择图片中的商户号，再选择主体类型为“"
                                        ).append(memberType == 2 ? "企业" : "个体工商户").append("”，剩余步骤按照微信提示填写信息，完成第一张图的实名认证；").toString());
                                tvMerchantNetworkType.setText(memberType == 2 ? "企业" : "个体工商户");
                                Glide.with(CollectionChannelTwoActivity.this).load(businessLicenseImg).into(ivBusinessLicense);
                                tvBusinessLicenseNo.setText(licenseNo); // 营业执照号
                                tvMerchantRegisterName.setText(companyName);
                                // The validity range is written only when both dates are
                                // non-empty; otherwise the label keeps its previous text. The
                                // yyyyMMdd and yyyy-MM-dd patterns passed to parseServerTime give
                                // the input and output formats.
                                if (!TextUtils.isEmpty(establishDate) && !TextUtils.isEmpty(validPeriod)) {
                                    establishDate = DateUtils.parseServerTime(establishDate, "yyyyMMdd", "yyyy-MM-dd");
                                    validPeriod = DateUtils.parseServerTime(validPeriod, "yyyyMMdd", "yyyy-MM-dd");
                                    tvBusinessLicenseValidityTime.setText(establishDate + "至" + validPeriod);
                                }
                                Glide.with(CollectionChannelTwoActivity.this).load(storePhotoImg).into(ivShopFrontPhoto);
                                // supportOnePic and supportTwoPic come from the merchant-info
                                // response and may still be null here.
                                Glide.with(CollectionChannelTwoActivity.this).load(supportOnePic).into(ivIdentificationPicOne);
                                Glide.with(CollectionChannelTwoActivity.this).load(supportTwoPic).into(iv_identification_pic_two);

                                faceImg = payChannelRegistrationDetailBean.getFaceImg();
                                backImg = payChannelRegistrationDetailBean.getBackImg();
                                String legalPerson = payChannelRegistrationDetailBean.getLegalPerson(); // 法人名称
                                String identityNo = payChannelRegistrationDetailBean.getIdentityNo();
                                String startDate = payChannelRegistrationDetailBean.getStartDate();
                                String endDate = payChannelRegistrationDetailBean.getEndDate();
                                String legalPhone = payChannelRegistrationDetailBean.getLegalPhone();
                                String contactPhone2 = payChannelRegistrationDetailBean.getContactPhone();
                                Glide.with(CollectionChannelTwoActivity.this).load(faceImg).into(iv_ID_card_front);
                                Glide.with(CollectionChannelTwoActivity.this).load(backImg).into(iv_ID_card_back);
                                // Name, ID and phone numbers are passed through MaskNumberUtils
                                // before they are displayed.
                                tvLegalPersonName.setText(MaskNumberUtils.maskName(legalPerson));
                                tvLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(identityNo));
                                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                                    startDate = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                                    endDate = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                                    tvLegalPersonIDCardValidityTime.setText(startDate + "至" + endDate);
                                }
                                tvLegalPersonPhone.setText(MaskNumberUtils.maskPhone(legalPhone)); // 法人手机号
                                tvContractPhone.setText(MaskNumberUtils.maskPhone(contactPhone2));
                                // The existing comment gives the codes: "1" corporate, "2"
                                // private. privateSettleType 2 marks a non-legal-person private
                                // account.
                                String accountType = payChannelRegistrationDetailBean.getAccountType(); // 账户类型 （1 对公，2 对私）

                                int privateSettleType = payChannelRegistrationDetailBean.getPrivateSettleType(); // 1 法人对私 2 非法人对私
                                accountFaceImg = payChannelRegistrationDetailBean.getAccountFaceImg(); // 非法人身份证头像面
                                accountBackImg = payChannelRegistrationDetailBean.getAccountBackImg(); // 非法人身份证国徽面
                                String accountIdentityNo = payChannelRegistrationDetailBean.getAccountIdentityNo(); // 非法人证件号
                                String accountPhone = payChannelRegistrationDetailBean.getAccountPhone(); // 结算卡预留手机号
                                authorizationLetterImg = payChannelRegistrationDetailBean.getAuthorizationLetterImg(); // 授权书
                                holdAuthorizationLetterImg = payChannelRegistrationDetailBean.getHoldAuthorizationLetterImg(); // 手持授权书
                                String accountName = payChannelRegistrationDetailBean.getAccountName(); // 账户名
                                String accountCardNo = payChannelRegistrationDetailBean.getAccountCardNo(); // 结算银行卡
                                String accountBankNo = payChannelRegistrationDetailBean.getAccountBankNo();
                                String accountBankName = payChannelRegistrationDetailBean.getAccountBankName(); // 开户银行名称
                                String corpCardNo = payChannelRegistrationDetailBean.getCorpCardNo();
                                int isEnableCashCollect = payChannelRegistrationDetailBean.getIsEnableCashCollect();
                                int isCashCollect = payChannelRegistrationDetailBean.getIsCashCollect(); // 1 是
                                // When cash collect is enabled, isCashCollect 1 shows 是 and any
                                // other value shows 否.
                                if (isEnableCashCollect == 1) {
                                    llCashCollect.setVisibility(View.VISIBLE);
                                    tvCashCollect.setText(isCashCollect == 1 ? "是" : "否");
                                } else {
                                    llCashCollect.setVisibility(View.GONE);
                                }
                                accountImg = payChannelRegistrationDetailBean.getAccountImg();
                                accountBankCardImg = payChannelRegistrationDetailBean.getAccountCardImg(); // 结算卡面证明
                                Glide.with(CollectionChannelTwoActivity.this).load(accountImg).into(iv_account_license);
                                // The bank card photo row exists only when a proof image exists.
                                if (!TextUtils.isEmpty(accountBankCardImg)) {
                                    llBankCardPhoto.setVisibility(View.VISIBLE);
                                    Glide.with(CollectionChannelTwoActivity.this).load(accountBankCardImg).into(iv_bank_card_photo);
                                } else {
                                    llBankCardPhoto.setVisibility(View.GONE);
                                }
                                // 账户类型 （1 对公，2 对私）
                                if (!TextUtils.isEmpty(accountType)) {
                                    // Only "1" is corporate. Every other non-empty value is
                                    // treated as private and split by privateSettleType: 2 is
                                    // non-legal-person, anything else legal-person.
                                    if (accountType.equals("1")) {
                                        tvAccountType.setText(("对公"));
                                    } else {
                                        if (privateSettleType == 2) {
                                            tvAccountType.setText(("非法人对私"));
                                        } else {
                                            tvAccountType.setText(("法人对私"));
                                        }
                                    }
                                    // 非法人对私需要显示身份证正反面 手持授权书 但是都不是必填所以如果没有图片不展示
                                    if (privateSettleType == 2) {
                                        // The ID card row hides only when both images are empty; a
                                        // single image is enough to show it.
                                        if (TextUtils.isEmpty(accountFaceImg) && TextUtils.isEmpty(accountBackImg)) {
                                            ll_not_legal_card_info.setVisibility(View.GONE);
                                        } else {
                                            ll_not_legal_card_info.setVisibility(View.VISIBLE);
                                        }
                                        // The two letter rows and the phone row are shown here
                                        // even when their images are empty; a tap on an empty
                                        // image then gives the no-image toast.
                                        ll_auth_letter_photo.setVisibility(View.VISIBLE);
                                        // 非法人
                                        ll_hold_auth_letter_photo.setVisibility(View.VISIBLE);
                                        ll_settle_phone_bank_phone.setVisibility(View.VISIBLE);
                                        tvNotLegalPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(accountIdentityNo));
                                        tvSettleBankCardPhone.setText(MaskNumberUtils.maskPhone(accountPhone));
                                        Glide.with(CollectionChannelTwoActivity.this).load(accountFaceImg).into(iv_not_legal_ID_card_front);
                                        Glide.with(CollectionChannelTwoActivity.this).load(accountBackImg).into(iv_not_legal_ID_card_back);
                                        Glide.with(CollectionChannelTwoActivity.this).load(authorizationLetterImg).into(iv_auth_letter_photo);
                                        Glide.with(CollectionChannelTwoActivity.this).load(holdAuthorizationLetterImg).into(iv_hold_auth_letter_photo);
                                    } else {
                                        // 其他类型有授权书时只显示授权书
                                        ll_not_legal_card_info.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(authorizationLetterImg)) {
                                            ll_auth_letter_photo.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_auth_letter_photo.setVisibility(View.GONE);
                                        }
                                        ll_hold_auth_letter_photo.setVisibility(View.GONE);
                                        ll_settle_phone_bank_phone.setVisibility(View.GONE);
                                        Glide.with(CollectionChannelTwoActivity.this).load(authorizationLetterImg).into(iv_auth_letter_photo);
                                    }

                                    // The signing-phone label is set only for enterprise members
                                    // with corporate accounts. The bank-reserved-phone label is
                                    // set for accountType "2" whatever the member type.
                                    if (memberType == 2) {
                                        if (accountType.equals("1")) {
                                            tvLegalPersonPhoneTitle.setText(("手机号(签约手机号)"));
                                        }
                                    }
                                    if (accountType.equals("2")) {
                                        tvLegalPersonPhoneTitle.setText(("手机号(银行卡预留手机号)"));
                                    }
                                }
                                tvAccountName.setText(accountName);
                                // The card number is passed through MaskNumberUtils.maskBankCard
                                // before display.
                                tvAccountNo.setText(MaskNumberUtils.maskBankCard(accountCardNo));
                                tvLineNumber.setText(accountBankNo);
                                tvSettleBankName.setText(accountBankName);
                                // Example: memberType 2, accountType "2" and corpCardNo "123" show
                                // the row with 123. Any other member type or account type, or an
                                // empty number, hides it.
                                if (!TextUtils.isEmpty(corpCardNo)) {
                                    if (memberType == 2 && !TextUtils.isEmpty(accountType) && accountType.equals("2")) {
                                        rlOpenAccountNo.setVisibility(View.VISIBLE);
                                        tv_open_account_No.setText(corpCardNo);
                                    } else {
                                        rlOpenAccountNo.setVisibility(View.GONE);
                                    }
                                } else {
                                    rlOpenAccountNo.setVisibility(View.GONE);
                                }
                                // The contact and beneficiary sections are filled last; their
                                // numbering depends on the contact block's visibility.
                                setContactAndBenefitInfoData(payChannelRegistrationDetailBean);
                            }
                        }
                    } else {
                        // Non-OK status: the server message is toasted, and the screen keeps its
                        // old data.
                        Toasty.normal(CollectionChannelTwoActivity.this, message).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error, the spinner and dialog are cleared so the user can pull
                // again.
                swipeToLoadLayout.setRefreshing(false);
                if (!isFinishing()) {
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
     * Maps an industry id to its name using the easyIndustry.json list read by ParseJsonUtils. It
     * scans every entry and keeps the name of the last one whose id matches. It returns "" when
     * the JSON is empty, the list is empty or no id matches.
     */
    private String getStoreCategoryName(String id) {
        String json = ParseJsonUtils.getJson("easyIndustry.json", this);
        String name = "";
        if (!TextUtils.isEmpty(json)) {
            // The asset is parsed again on each call; the result is not cached.
            List<NetWorkIndustryBean> dataBeans = JSON.parseObject(json, new TypeReference<List<NetWorkIndustryBean>>() {
            });
            if (dataBeans != null && dataBeans.size() > 0) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    NetWorkIndustryBean dataBean = dataBeans.get(i);
                    String dataBeanId = dataBean.getId();
                    String name1 = dataBean.getName();
                    // The comparison is entry id against argument, so a null argument never
                    // matches and yields "".
                    if (dataBeanId.equals(id)) {
                        name = name1;
                    }
                }
            }
        }
        return name;
    }

    /**
     * Reformats an eight-digit compact date by inserting dashes. For example "12345678" becomes
     * "1234-56-78", and null or empty gives "". A non-empty string shorter than 8 characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    public String formatDate(String date) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            result = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        }
        return result;
    }

    /**
     * Empty overrides of the base activity's button callbacks; this screen does nothing on them.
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
     * Base-class back callback; it simply closes the screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Both requests fire together. Only the detail request clears the refresh spinner.
     */
    @Override
    public void onRefresh() {
        // The state response issues its own detail request, so one pull leads to two detail
        // responses, and the later one decides the screen.
        getPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId(), "2");
        payChannelRegistrationState(CheckOrderCommonUtils.getCheckOrderStoreId());

    }
    /**
     * Three copies of one included beneficiary layout. Their inner views share ids, so
     * initIncludeView looks each one up inside its own container.
     */
    private RelativeLayout                benefitPersonFirstLayout;
    private RelativeLayout                benefitPersonSecondLayout;
    private RelativeLayout        benefitPersonThirdLayout;
    private LinearLayout llBenefitPersonInfoFirst;
    private LinearLayout llBenefitPersonInfoSecond;
    private LinearLayout llBenefitPersonInfoThird;

    /**
     * Section titles whose numbers setContactAndBenefitInfoData writes, based on whether the
     * contact block is visible.
     */
    private TextView                                   tvBenefitPersonInfoTitleFirst;
    private TextView                                   tvBenefitPersonInfoTitleSecond;
    private TextView                                   tvBenefitPersonInfoTitleThird;

    private ImageView                                  ivBenefitPersonInfoTitleFirst;
    private ImageView                                  ivBenefitPersonInfoTitleSecond;
    private ImageView                                  ivBenefitPersonInfoTitleThird;

    private RelativeLayout                             rlBenefitPersonInfoTitleFirst;
    private RelativeLayout                             rlBenefitPersonInfoTitleSecond;
    private RelativeLayout                             rlBenefitPersonInfoTitleThird;


    /**
     * Beneficiary ID card thumbnails; their taps preview the matching URL fields.
     */
    private ImageView                                  ivBenefitIDCardFrontFirst;
    private ImageView                                  ivBenefitIDCardFrontSecond;
    private ImageView                                  ivBenefitIDCardFrontThird;

    private ImageView                                   ivBenefitIDCardBackFirst;
    private ImageView                                   ivBenefitIDCardBackSecond;
    private ImageView                                   ivBenefitIDCardBackThird;

    private TextView                                   tvBenefitPersonNameFirst;
    private TextView                                   tvBenefitPersonNameSecond;
    private TextView                                   tvBenefitPersonNameThird;

    private TextView                                   tvBenefitPersonIDCardNoFirst;
    private TextView                                   tvBenefitPersonIDCardNoSecond;
    private TextView                                   tvBenefitPersonIDCardNoThird;

    private TextView                                   tvBenefitPersonIDCardValidityTimeFirst;
    private TextView                                   tvBenefitPersonIDCardValidityTimeSecond;
    private TextView                                   tvBenefitPersonIDCardValidityTimeThird;

    private TextView                                   tvBenefitPersonRateTitleFirst;
    private TextView                                   tvBenefitPersonRateTitleSecond;
    private TextView                                   tvBenefitPersonRateTitleThird;

    /**
     * Share rates, shown with a "%" suffix.
     */
    private TextView                                   tvBenefitPersonRateFirst;
    private TextView                                   tvBenefitPersonRateSecond;
    private TextView                                   tvBenefitPersonRateThird;

    private TextView                                   tvBenefitPersonAddressFirst;
    private TextView                                   tvBenefitPersonAddressSecond;
    private TextView                                   tvBenefitPersonAddressThird;

    /**
     * URLs of the beneficiaries' ID images, set by the setXBenefitData methods and read by the
     * thumbnail taps.
     */
    private String firstBenefitFaceImg, fistBenefitBackImg, secondBenefitFaceImg, secondBenefitBackImg, thirdBenefitFaceImg, thirdBenefitBackImg;
    /**
     * Looks up the views inside the three beneficiary includes and attaches the section toggles
     * and thumbnail previews for them and for the contact section. It runs once from onCreate,
     * after ButterKnife.bind.
     */
    private void initIncludeView() {
        benefitPersonFirstLayout = findViewById(R.id.ll_benefit_person_first);
        benefitPersonSecondLayout = findViewById(R.id.ll_benefit_person_second);
        benefitPersonThirdLayout = findViewById(R.id.ll_benefit_person_third);
        // A lookup inside the first container resolves the shared ids to that copy's views only;
        // the same ids are then looked up again in the second and third containers.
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

        // 第二个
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
        // 第三个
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

        // The contact section toggle follows the same flag-and-arrow pattern as the other
        // sections, using isContactInfoExpand.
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

        // Each beneficiary block has its own flag, so the three blocks expand and collapse
        // independently.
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

        // Contact ID thumbnails preview contactFaceImg and contactBackImg, which
        // setContactAndBenefitInfoData fills.
        ivContactIDCardFront.setOnClickListener(v -> showBigPic(contactFaceImg, ivContactIDCardFront));
        ivContactIDCardBack.setOnClickListener(v -> showBigPic(contactBackImg, ivContactIDCardBack));

        // These URL fields stay null until the detail data arrives, so an early tap gives the
        // no-image toast.
        ivBenefitIDCardFrontFirst.setOnClickListener(v -> showBigPic(firstBenefitFaceImg, ivBenefitIDCardFrontFirst));
        ivBenefitIDCardBackFirst.setOnClickListener(v -> showBigPic(fistBenefitBackImg, ivBenefitIDCardBackFirst));

        ivBenefitIDCardFrontSecond.setOnClickListener(v -> showBigPic(secondBenefitFaceImg, ivBenefitIDCardFrontSecond));
        ivBenefitIDCardBackSecond.setOnClickListener(v -> showBigPic(secondBenefitBackImg, ivBenefitIDCardBackSecond));

        ivBenefitIDCardFrontThird.setOnClickListener(v -> showBigPic(thirdBenefitFaceImg, ivBenefitIDCardFrontThird));
        ivBenefitIDCardBackThird.setOnClickListener(v -> showBigPic(thirdBenefitBackImg, ivBenefitIDCardBackThird));
    }

    /**
     * Contact ID image URLs, kept for the preview taps.
     */
    private String contactFaceImg, contactBackImg;

    /**
     * Fills the contact section and up to three beneficiary blocks from the detail record, and
     * numbers the beneficiary titles after the contact block. It is called at the end of each
     * successful detail parse.
     */
    private void setContactAndBenefitInfoData(PayChannelRegistrationDetailBean payChannelRegistrationDetailBean) {
        String contactName = payChannelRegistrationDetailBean.getContactName();
        String contactIdentityNo = payChannelRegistrationDetailBean.getContactIdentityNo();
        String contactStartDate = payChannelRegistrationDetailBean.getContactStartDate();
        String contactEndDate = payChannelRegistrationDetailBean.getContactEndDate();
        contactFaceImg = payChannelRegistrationDetailBean.getContactFaceImg();
        contactBackImg = payChannelRegistrationDetailBean.getContactBackImg();
        String contactPhone = payChannelRegistrationDetailBean.getContactPhone();

        // The contact block is shown only when contactName is non-empty. It is never hidden here,
        // so a later load without a name leaves the old contact visible.
        if (!TextUtils.isEmpty(contactName)) {
            llContactPersonInfoBlock.setVisibility(View.VISIBLE);
            tvContactPersonName.setText(contactName);
            tvContactPersonIDCardNo.setText(MaskNumberUtils.maskIDCard(contactIdentityNo));
            // The validity range is written only when both dates are present.
            if (!TextUtils.isEmpty(contactStartDate) && !TextUtils.isEmpty(contactEndDate)) {
                contactStartDate = DateUtils.parseServerTime(contactStartDate, "yyyyMMdd", "yyyy-MM-dd");
                contactEndDate = DateUtils.parseServerTime(contactEndDate, "yyyyMMdd", "yyyy-MM-dd");
                tvContactPersonIDCardValidityTime.setText(contactStartDate + "至" + contactEndDate);
            }
            tvContactPersonPhone.setText(MaskNumberUtils.maskPhone(contactPhone));
            Glide.with(CollectionChannelTwoActivity.this).load(contactFaceImg).into(ivContactIDCardFront);
            Glide.with(CollectionChannelTwoActivity.this).load(contactBackImg).into(ivContactIDCardBack);
        }

        // 设置受益人信息
        List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoList = payChannelRegistrationDetailBean.getBenefitInfoList();
        // Only list sizes 1, 2 and 3 are handled; a longer list shows none of the blocks. Blocks
        // shown by an earlier load are never hidden here.
        if (benefitInfoList != null && benefitInfoList.size() > 0) {
            // Example: one beneficiary with the contact block visible gets title number 5, or 4
            // without the contact block; no index is appended.
            if (benefitInfoList.size() == 1) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                setFirstBenefitData(benefitInfoList.get(0));
                if (llContactPersonInfoBlock.getVisibility() == View.VISIBLE) {
                    tvBenefitPersonInfoTitleFirst.setText("5、受益人信息");
                } else {
                    tvBenefitPersonInfoTitleFirst.setText("4、受益人信息");
                }
            }
            // With two beneficiaries, the numbers run 5 and 6 when the contact block is visible,
            // otherwise 4 and 5, each with index 1 or 2 appended.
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
            // With three beneficiaries, the numbers run 5, 6, 7 with the contact block, otherwise
            // 4, 5, 6.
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

    /**
     * Writes one beneficiary into the first block and stores its ID image URLs for the tap
     * previews. A null item leaves the block untouched.
     */
    private void setFirstBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String name = benefitInfoItem.getName();
            String identityNo = benefitInfoItem.getIdentityNo();
            String startDate = benefitInfoItem.getStartDate();
            String endDate = benefitInfoItem.getEndDate();
            String rate = benefitInfoItem.getRate();
            String address = benefitInfoItem.getAddress();
            firstBenefitFaceImg = benefitInfoItem.getFaceImg();
            fistBenefitBackImg = benefitInfoItem.getBackImg();

            tvBenefitPersonNameFirst.setText(name);
            tvBenefitPersonIDCardNoFirst.setText(MaskNumberUtils.maskIDCard(identityNo));
            // Both dates must be non-empty before they are reformatted and joined; otherwise the
            // label keeps its previous text.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                startDate = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                endDate = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeFirst.setText(startDate + "至" + endDate);
            }
            // The rate is shown as returned, followed by "%"; for example "25" displays as 25%.
            tvBenefitPersonRateFirst.setText(rate + "%");
            tvBenefitPersonAddressFirst.setText(address);

            Glide.with(CollectionChannelTwoActivity.this).load(firstBenefitFaceImg).into(ivBenefitIDCardFrontFirst);
            Glide.with(CollectionChannelTwoActivity.this).load(fistBenefitBackImg).into(ivBenefitIDCardBackFirst);
        }
    }

    /**
     * Same as setFirstBenefitData, but for the second block and its URL fields.
     */
    private void setSecondBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String name = benefitInfoItem.getName();
            String identityNo = benefitInfoItem.getIdentityNo();
            String startDate = benefitInfoItem.getStartDate();
            String endDate = benefitInfoItem.getEndDate();
            String rate = benefitInfoItem.getRate();
            String address = benefitInfoItem.getAddress();
            secondBenefitFaceImg = benefitInfoItem.getFaceImg();
            secondBenefitBackImg = benefitInfoItem.getBackImg();

            tvBenefitPersonNameSecond.setText(name);
            tvBenefitPersonIDCardNoSecond.setText(MaskNumberUtils.maskIDCard(identityNo));
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                startDate = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                endDate = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeSecond.setText(startDate + "至" + endDate);
            }
            tvBenefitPersonRateSecond.setText(rate + "%");
            tvBenefitPersonAddressSecond.setText(address);

            Glide.with(CollectionChannelTwoActivity.this).load(secondBenefitFaceImg).into(ivBenefitIDCardFrontSecond);
            Glide.with(CollectionChannelTwoActivity.this).load(secondBenefitBackImg).into(ivBenefitIDCardBackSecond);
        }
    }

    /**
     * Same as setFirstBenefitData, but for the third block and its URL fields.
     */
    private void setThirdBenefitData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String name = benefitInfoItem.getName();
            String identityNo = benefitInfoItem.getIdentityNo();
            String startDate = benefitInfoItem.getStartDate();
            String endDate = benefitInfoItem.getEndDate();
            String rate = benefitInfoItem.getRate();
            String address = benefitInfoItem.getAddress();
            thirdBenefitFaceImg = benefitInfoItem.getFaceImg();
            thirdBenefitBackImg = benefitInfoItem.getBackImg();

            tvBenefitPersonNameThird.setText(name);
            tvBenefitPersonIDCardNoThird.setText(MaskNumberUtils.maskIDCard(identityNo));
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                startDate = DateUtils.parseServerTime(startDate, "yyyyMMdd", "yyyy-MM-dd");
                endDate = DateUtils.parseServerTime(endDate, "yyyyMMdd", "yyyy-MM-dd");
                tvBenefitPersonIDCardValidityTimeThird.setText(startDate + "至" + endDate);
            }
            tvBenefitPersonRateThird.setText(rate + "%");
            tvBenefitPersonAddressThird.setText(address);

            Glide.with(CollectionChannelTwoActivity.this).load(thirdBenefitFaceImg).into(ivBenefitIDCardFrontThird);
            Glide.with(CollectionChannelTwoActivity.this).load(thirdBenefitBackImg).into(ivBenefitIDCardBackThird);
        }
    }

    /**
     * Body of the contact section, collapsed and expanded by the header tap set up in
     * initIncludeView.
     */
    @BindView(R.id.ll_contact_person_info)
    LinearLayout llContactPersonInfo;
    @BindView(R.id.iv_contact_ID_card_front)
    ImageView  ivContactIDCardFront;
    @BindView(R.id.iv_contact_ID_card_back)
    ImageView  ivContactIDCardBack;
    @BindView(R.id.rl_contact_person_info_title)
    RelativeLayout        rlContactPersonInfoTitle;
    @BindView(R.id.tv_contact_person_info_title)
    TextView   tvContactPersonInfoTitle;
    @BindView(R.id.iv_contact_person_info_title)
    ImageView  ivContactPersonInfoTitle;


    /**
     * Outer contact block. Its visibility, set when a contact name exists, also decides whether
     * the beneficiary titles start at 5 or at 4.
     */
    @BindView(R.id.ll_contact_person_info_block)
    LinearLayout llContactPersonInfoBlock;
    @BindView(R.id.tv_contact_person_name)
    TextView  tvContactPersonName;
    @BindView(R.id.tv_contact_person_ID_card_No)
    TextView  tvContactPersonIDCardNo;
    @BindView(R.id.tv_contact_person_ID_card_validity_time)
    TextView  tvContactPersonIDCardValidityTime;
    @BindView(R.id.tv_contact_person_phone_title)
    TextView   tvContactPersonPhoneTitle;
    /**
     * Contact phone, passed through MaskNumberUtils.maskPhone before display.
     */
    @BindView(R.id.tv_contact_person_phone)
    TextView        tvContactPersonPhone;
    /**
     * These fields are bound to ids that the earlier fields also use, so each one refers to the
     * same view instance as its earlier counterpart.
     */
    @BindView(R.id.iv_identification_pic_two)
    ImageView ivIdentificationPicTwo;
    @BindView(R.id.iv_account_license)
    ImageView ivAccountLicense;
    @BindView(R.id.tv_open_account_No)
    TextView tvOpenAccountNo;
    @BindView(R.id.iv_bank_card_photo)
    ImageView ivBankCardPhoto;
    @BindView(R.id.iv_ID_card_front)
    ImageView ivIDCardFront;
    @BindView(R.id.iv_ID_card_back)
    ImageView ivIDCardBack;
    @BindView(R.id.tv_store_number_single)
    TextView tvStoreNumberSingle;
    @BindView(R.id.iv_identification_pic_single)
    ImageView ivIdentificationPicSingle;
    @BindView(R.id.iv_not_legal_ID_card_front)
    ImageView ivNotLegalIDCardFront;
    @BindView(R.id.iv_not_legal_ID_card_back)
    ImageView ivNotLegalIDCardBack;
    @BindView(R.id.ll_not_legal_card_info)
    LinearLayout llNotLegalCardInfo;
    @BindView(R.id.iv_auth_letter_photo)
    ImageView ivAuthLetterPhoto;
    @BindView(R.id.ll_auth_letter_photo)
    LinearLayout llAuthLetterPhoto;
    @BindView(R.id.iv_hold_auth_letter_photo)
    ImageView ivHoldAuthLetterPhoto;
    @BindView(R.id.ll_hold_auth_letter_photo)
    LinearLayout llHoldAuthLetterPhoto;
    @BindView(R.id.ll_settle_phone_bank_phone)
    LinearLayout llSettleBankCardPhone;
}
