/*
 * Connects one CollectionChannelTwoActivity to the views of its layout and later lets them go
 * again. The constructor looks up each view by its resource id under a root view, checks it
 * against the declared widget class, and writes it straight into a field of the activity. The
 * unbind method then sets every one of those fields back to null. The two must run in that order,
 * and unbind only once, because this object keeps the activity reference between them and drops it
 * on the first unbind. Several layout ids are written into two differently named fields, so each
 * such pair shares one view object.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh3721.organization.R;

/**
 * Implements Butterknife's Unbinder so the activity can keep this object and call unbind when its
 * views should be released; the activity reference below is its only state.
 */
public class CollectionChannelTwoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose view fields are filled in. It is set in the constructor and set to null by
     * the first unbind, which is how a second unbind call is detected.
     */
    private CollectionChannelTwoActivity target;

    /**
     * Form used with an activity alone: the search root is the window's decor view, so the lookups
     * can only succeed once the activity's content layout has been set; before that the required
     * ids are absent and the first lookup throws.
     */
    public CollectionChannelTwoActivity_ViewBinding(CollectionChannelTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source and assigns it to an activity field. Each
     * Utils.findRequiredViewAsType call finds the view by id and casts it to the given class; a
     * missing id or a view of another class throws an exception whose message names the field from
     * the quoted description. Fields assigned before a failing lookup stay set on the activity.
     */
    public CollectionChannelTwoActivity_ViewBinding(CollectionChannelTwoActivity target, View source) {
        // Stored before any lookup so that unbind can later reach the same activity.
        this.target = target;

        // Fields are written directly on the activity, so each bound field there must be reachable
        // from this package, that is, not private. Renaming one there means changing both its
        // assignment here and its clearing in unbind.
        target.llVipActionBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_actionBar, "field 'llVipActionBar'", LinearLayout.class);
        // The header views are bound as required like all the others, so a layout that lacks any
        // of them fails here at construction, not later when the activity first touches the field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // Each of these is cast to TextView, so the layout must declare a TextView or a subclass
        // at these ids for the type check to pass.
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
        target.tvOperateStatus = Utils.findRequiredViewAsType(source, R.id.tv_operate_status, "field 'tvOperateStatus'", TextView.class);
        // Identification group that ends with the ll_wechat_authentication container: picture type
        // names, account type, and two store numbers, each with an identification image.
        target.tvSupportPicOneTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name, "field 'tvSupportPicOneTypeName'", TextView.class);
        target.tvSupportPicTwoTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name, "field 'tvSupportPicTwoTypeName'", TextView.class);
        target.tvSupportAccountType = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type, "field 'tvSupportAccountType'", TextView.class);
        target.tvStoreNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one, "field 'tvStoreNumberOne'", TextView.class);
        target.ivIdentificationPicOne = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one, "field 'ivIdentificationPicOne'", ImageView.class);
        target.tvStoreNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two, "field 'tvStoreNumberTwo'", TextView.class);
        // tv_store_number_single is bound here to tv_store_number_single and again further down to
        // tvStoreNumberSingle. Both lookups search the same source for the same id, so both fields
        // point at one TextView, and a change made through either shows in both.
        target.tv_store_number_single = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single, "field 'tv_store_number_single'", TextView.class);
        target.ivIdentificationPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two, "field 'ivIdentificationPicTwo'", ImageView.class);
        target.llWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication, "field 'llWechatAuthentication'", LinearLayout.class);
        // Merchant licence section: a title row made of an ImageView and a RelativeLayout, the
        // licence text and image views, and finally the section's LinearLayout at
        // ll_merchant_license_info.
        target.ivMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_license_info_title, "field 'ivMerchantLicenseInfoTitle'", ImageView.class);
        target.rlMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_license_info_title, "field 'rlMerchantLicenseInfoTitle'", RelativeLayout.class);
        target.tvMerchantNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_network_type, "field 'tvMerchantNetworkType'", TextView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_business_license_No, "field 'tvBusinessLicenseNo'", TextView.class);
        target.tvMerchantRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register_name, "field 'tvMerchantRegisterName'", TextView.class);
        target.tvBusinessLicenseValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_business_license_validity_time, "field 'tvBusinessLicenseValidityTime'", TextView.class);
        target.ivShopFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_photo, "field 'ivShopFrontPhoto'", ImageView.class);
        target.llMerchantLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_license_info, "field 'llMerchantLicenseInfo'", LinearLayout.class);
        target.ivMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_settle_info_title, "field 'ivMerchantSettleInfoTitle'", ImageView.class);
        target.rlMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_settle_info_title, "field 'rlMerchantSettleInfoTitle'", RelativeLayout.class);
        // Settlement section: account type, name, number, bank name and line number, then the
        // account licence image and the opening-account views.
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_No, "field 'tvAccountNo'", TextView.class);
        target.tvSettleBankName = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_name, "field 'tvSettleBankName'", TextView.class);
        target.tvLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_line_number, "field 'tvLineNumber'", TextView.class);
        // iv_account_license is bound again later to iv_account_license, giving two fields for one
        // ImageView.
        target.ivAccountLicense = Utils.findRequiredViewAsType(source, R.id.iv_account_license, "field 'ivAccountLicense'", ImageView.class);
        // tv_open_account_No is looked up twice, here and two lines below for tv_open_account_No;
        // the second lookup returns the same TextView, so the two fields are aliases.
        target.tvOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_open_account_No, "field 'tvOpenAccountNo'", TextView.class);
        target.rlOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.rl_open_account_No, "field 'rlOpenAccountNo'", RelativeLayout.class);
        target.tv_open_account_No = Utils.findRequiredViewAsType(source, R.id.tv_open_account_No, "field 'tv_open_account_No'", TextView.class);
        target.llAccountLicense = Utils.findRequiredViewAsType(source, R.id.ll_account_license, "field 'llAccountLicense'", LinearLayout.class);
        // iv_bank_card_photo fills both ivBankCardPhoto here and iv_bank_card_photo two lines down
        // with the same ImageView.
        target.ivBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_photo, "field 'ivBankCardPhoto'", ImageView.class);
        target.llBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_photo, "field 'llBankCardPhoto'", LinearLayout.class);
        target.iv_bank_card_photo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_photo, "field 'iv_bank_card_photo'", ImageView.class);
        target.llMerchantSettleInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_settle_info, "field 'llMerchantSettleInfo'", LinearLayout.class);
        target.ivMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_legal_person_info_title, "field 'ivMerchantLegalPersonInfoTitle'", ImageView.class);
        // The identity card front and back ids are bound here to the underscore-named fields and
        // again a few lines below to ivIDCardFront and ivIDCardBack. Both pairs refer to the same
        // two views.
        target.iv_ID_card_front = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_front, "field 'iv_ID_card_front'", ImageView.class);
        target.iv_ID_card_back = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_back, "field 'iv_ID_card_back'", ImageView.class);
        target.rlMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_legal_person_info_title, "field 'rlMerchantLegalPersonInfoTitle'", RelativeLayout.class);
        target.ivIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_front, "field 'ivIDCardFront'", ImageView.class);
        target.ivIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_back, "field 'ivIDCardBack'", ImageView.class);
        target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
        target.tvLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_No, "field 'tvLegalPersonIDCardNo'", TextView.class);
        target.tvLegalPersonIDCardValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_validity_time, "field 'tvLegalPersonIDCardValidityTime'", TextView.class);
        target.tvLegalPersonPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone_title, "field 'tvLegalPersonPhoneTitle'", TextView.class);
        target.tvLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone, "field 'tvLegalPersonPhone'", TextView.class);
        target.llMerchantLegalPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_legal_person_info, "field 'llMerchantLegalPersonInfo'", LinearLayout.class);
        // SwipeToLoadLayout finds its scrolling content by the id swipe_target, so this view's id
        // and NestedScrollView type are shared by this cast and by the swipe layout bound on the
        // next line.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // Cash-collect row container and its text, bound as required like every other view in this
        // list.
        target.llCashCollect = Utils.findRequiredViewAsType(source, R.id.ll_cash_collect, "field 'llCashCollect'", LinearLayout.class);
        target.tvCashCollect = Utils.findRequiredViewAsType(source, R.id.tv_cash_collect, "field 'tvCashCollect'", TextView.class);
        // Second field for iv_account_license; it receives the same ImageView as ivAccountLicense.
        target.iv_account_license = Utils.findRequiredViewAsType(source, R.id.iv_account_license, "field 'iv_account_license'", ImageView.class);
        // Underscore-named fields for the non-legal-person card block and the two authorisation
        // letter photo blocks. Each of these ids is bound again further down to a camelCase field,
        // such as llNotLegalCardInfo or ivNotLegalIDCardFront, so every pair shares one view.
        target.ll_not_legal_card_info = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_card_info, "field 'll_not_legal_card_info'", LinearLayout.class);
        target.iv_not_legal_ID_card_front = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_front, "field 'iv_not_legal_ID_card_front'", ImageView.class);
        target.iv_not_legal_ID_card_back = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_back, "field 'iv_not_legal_ID_card_back'", ImageView.class);
        target.ll_auth_letter_photo = Utils.findRequiredViewAsType(source, R.id.ll_auth_letter_photo, "field 'll_auth_letter_photo'", LinearLayout.class);
        target.iv_auth_letter_photo = Utils.findRequiredViewAsType(source, R.id.iv_auth_letter_photo, "field 'iv_auth_letter_photo'", ImageView.class);
        target.ll_hold_auth_letter_photo = Utils.findRequiredViewAsType(source, R.id.ll_hold_auth_letter_photo, "field 'll_hold_auth_letter_photo'", LinearLayout.class);
        target.iv_hold_auth_letter_photo = Utils.findRequiredViewAsType(source, R.id.iv_hold_auth_letter_photo, "field 'iv_hold_auth_letter_photo'", ImageView.class);
        // Text views for the WeChat and Zhifubao identification headings.
        target.tvWechatIdentification = Utils.findRequiredViewAsType(source, R.id.tv_wechat_identification, "field 'tvWechatIdentification'", TextView.class);
        target.tvZhifubaoIdentification = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_identification, "field 'tvZhifubaoIdentification'", TextView.class);
        // Single variants of the first identification group. tvStoreNumberSingle and
        // ivIdentificationPicSingle below repeat ids that are already bound to
        // tv_store_number_single and iv_identification_pic_single.
        target.tvSupportPicOneTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single, "field 'tvSupportPicOneTypeNameSingle'", TextView.class);
        target.tvSupportPicTwoTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single, "field 'tvSupportPicTwoTypeNameSingle'", TextView.class);
        target.iv_identification_pic_single = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single, "field 'iv_identification_pic_single'", ImageView.class);
        target.tvSupportAccountTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single, "field 'tvSupportAccountTypeSingle'", TextView.class);
        // iv_identification_pic_two was already bound to ivIdentificationPicTwo above; this second
        // field holds the same ImageView.
        target.iv_identification_pic_two = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two, "field 'iv_identification_pic_two'", ImageView.class);
        target.tvStoreNumberSingle = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single, "field 'tvStoreNumberSingle'", TextView.class);
        target.ivIdentificationPicSingle = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single, "field 'ivIdentificationPicSingle'", ImageView.class);
        target.llWechatAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication_single, "field 'llWechatAuthenticationSingle'", LinearLayout.class);
        target.rlWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_wechat_authentication, "field 'rlWechatAuthentication'", RelativeLayout.class);
        // Zhifubao identification group, built like the first one: single variants first, then the
        // One and Two variants. Each uses its own _zfb id, so none of them shares a view with the
        // earlier group.
        target.tvSupportPicOneTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single_zfb, "field 'tvSupportPicOneTypeNameSingleZfb'", TextView.class);
        target.tvSupportPicTwoTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single_zfb, "field 'tvSupportPicTwoTypeNameSingleZfb'", TextView.class);
        target.tvSupportAccountTypeSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single_zfb, "field 'tvSupportAccountTypeSingleZfb'", TextView.class);
        target.tvStoreNumberSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single_zfb, "field 'tvStoreNumberSingleZfb'", TextView.class);
        target.ivIdentificationPicSingleZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single_zfb, "field 'ivIdentificationPicSingleZfb'", ImageView.class);
        target.llZhifubaoAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication_single, "field 'llZhifubaoAuthenticationSingle'", LinearLayout.class);
        target.tvSupportPicOneTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_zfb, "field 'tvSupportPicOneTypeNameZfb'", TextView.class);
        target.tvSupportPicTwoTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_zfb, "field 'tvSupportPicTwoTypeNameZfb'", TextView.class);
        target.tvSupportAccountTypeZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_zfb, "field 'tvSupportAccountTypeZfb'", TextView.class);
        target.tvStoreNumberOneZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one_zfb, "field 'tvStoreNumberOneZfb'", TextView.class);
        target.ivIdentificationPicOneZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one_zfb, "field 'ivIdentificationPicOneZfb'", ImageView.class);
        target.tvStoreNumberTwoZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two_zfb, "field 'tvStoreNumberTwoZfb'", TextView.class);
        target.ivIdentificationPicTwoZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two_zfb, "field 'ivIdentificationPicTwoZfb'", ImageView.class);
        target.llZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication, "field 'llZhifubaoAuthentication'", LinearLayout.class);
        target.rlZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao_authentication, "field 'rlZhifubaoAuthentication'", RelativeLayout.class);
        // Merchant identification container, followed by the general merchant text fields for
        // contact phone, business address, industry and registered capital.
        target.llMerchantIdentification = Utils.findRequiredViewAsType(source, R.id.ll_merchant_identification, "field 'llMerchantIdentification'", LinearLayout.class);
        target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
        target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'tvBusinessAddress'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvRegisterCaptial = Utils.findRequiredViewAsType(source, R.id.tv_register_captial, "field 'tvRegisterCaptial'", TextView.class);
        // CamelCase aliases of the non-legal-person card and authorisation photo views, which are
        // already bound above under underscore names.
        target.ivNotLegalIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_front, "field 'ivNotLegalIDCardFront'", ImageView.class);
        target.ivNotLegalIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_back, "field 'ivNotLegalIDCardBack'", ImageView.class);
        target.tvNotLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_not_legal_person_ID_card_No, "field 'tvNotLegalPersonIDCardNo'", TextView.class);
        // ll_settle_phone_bank_phone is bound here and again as llSettleBankCardPhone. The text
        // view beside it has the id tv_settle_phone_bank_phone but the field name
        // tvSettleBankCardPhone, so searching for one spelling will not find the other.
        target.ll_settle_phone_bank_phone = Utils.findRequiredViewAsType(source, R.id.ll_settle_phone_bank_phone, "field 'll_settle_phone_bank_phone'", LinearLayout.class);
        target.llNotLegalCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_card_info, "field 'llNotLegalCardInfo'", LinearLayout.class);
        target.ivAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_auth_letter_photo, "field 'ivAuthLetterPhoto'", ImageView.class);
        target.llAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_auth_letter_photo, "field 'llAuthLetterPhoto'", LinearLayout.class);
        target.ivHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hold_auth_letter_photo, "field 'ivHoldAuthLetterPhoto'", ImageView.class);
        target.llHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_hold_auth_letter_photo, "field 'llHoldAuthLetterPhoto'", LinearLayout.class);
        target.tvSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_settle_phone_bank_phone, "field 'tvSettleBankCardPhone'", TextView.class);
        target.llSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.ll_settle_phone_bank_phone, "field 'llSettleBankCardPhone'", LinearLayout.class);
        // Contact person section, shaped like the legal person one: a block container, a title
        // row, both identity card images, name, card number, validity, phone title and phone, and
        // finally the ll_contact_person_info container.
        target.llContactPersonInfoBlock = Utils.findRequiredViewAsType(source, R.id.ll_contact_person_info_block, "field 'llContactPersonInfoBlock'", LinearLayout.class);
        target.tvContactPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_info_title, "field 'tvContactPersonInfoTitle'", TextView.class);
        target.ivContactPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_contact_person_info_title, "field 'ivContactPersonInfoTitle'", ImageView.class);
        target.rlContactPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_contact_person_info_title, "field 'rlContactPersonInfoTitle'", RelativeLayout.class);
        target.ivContactIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_contact_ID_card_front, "field 'ivContactIDCardFront'", ImageView.class);
        target.ivContactIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_contact_ID_card_back, "field 'ivContactIDCardBack'", ImageView.class);
        target.tvContactPersonName = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_name, "field 'tvContactPersonName'", TextView.class);
        target.tvContactPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_ID_card_No, "field 'tvContactPersonIDCardNo'", TextView.class);
        target.tvContactPersonIDCardValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_ID_card_validity_time, "field 'tvContactPersonIDCardValidityTime'", TextView.class);
        target.tvContactPersonPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_phone_title, "field 'tvContactPersonPhoneTitle'", TextView.class);
        target.tvContactPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_person_phone, "field 'tvContactPersonPhone'", TextView.class);
        // Last lookup. Once the constructor returns, every listed activity field holds a non-null
        // view of its checked class until unbind runs.
        target.llContactPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_contact_person_info, "field 'llContactPersonInfo'", LinearLayout.class);
    }

    /**
     * Releases the views so the activity no longer holds them through these fields. It may be
     * called only once per binding; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copied into a local so the fields can still be cleared after the shared reference is
        // dropped two lines down.
        CollectionChannelTwoActivity target = this.target;
        // A null reference means unbind already ran; throwing instead of returning makes a double
        // release show up at the call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so this binding stops referring to the activity
        // even if the activity still refers to this binding.
        this.target = null;

        // Every field assigned in the constructor is set to null here, so any activity code that
        // reads one afterwards gets null and must not touch views after unbind. A binding added
        // above needs its own clearing line here.
        target.llVipActionBar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightBtn = null;
        target.ivSpeed = null;
        target.ivRefresh = null;
        target.tvAuditStatus = null;
        target.tvAuditTime = null;
        target.tvOperateStatus = null;
        target.tvSupportPicOneTypeName = null;
        target.tvSupportPicTwoTypeName = null;
        target.tvSupportAccountType = null;
        target.tvStoreNumberOne = null;
        target.ivIdentificationPicOne = null;
        target.tvStoreNumberTwo = null;
        // Aliased fields are cleared one at a time like the rest; nulling one field of a pair
        // leaves the other pointing at the view until its own line runs.
        target.tv_store_number_single = null;
        target.ivIdentificationPicTwo = null;
        target.llWechatAuthentication = null;
        target.ivMerchantLicenseInfoTitle = null;
        target.rlMerchantLicenseInfoTitle = null;
        target.tvMerchantNetworkType = null;
        target.ivBusinessLicense = null;
        target.tvBusinessLicenseNo = null;
        target.tvMerchantRegisterName = null;
        target.tvBusinessLicenseValidityTime = null;
        target.ivShopFrontPhoto = null;
        target.llMerchantLicenseInfo = null;
        target.ivMerchantSettleInfoTitle = null;
        target.rlMerchantSettleInfoTitle = null;
        target.tvAccountType = null;
        target.tvAccountName = null;
        target.tvAccountNo = null;
        target.tvSettleBankName = null;
        target.tvLineNumber = null;
        target.ivAccountLicense = null;
        target.tvOpenAccountNo = null;
        target.rlOpenAccountNo = null;
        // Second field for tv_open_account_No, cleared separately from tvOpenAccountNo.
        target.tv_open_account_No = null;
        target.llAccountLicense = null;
        target.ivBankCardPhoto = null;
        target.llBankCardPhoto = null;
        target.iv_bank_card_photo = null;
        target.llMerchantSettleInfo = null;
        target.ivMerchantLegalPersonInfoTitle = null;
        target.iv_ID_card_front = null;
        target.iv_ID_card_back = null;
        target.rlMerchantLegalPersonInfoTitle = null;
        target.ivIDCardFront = null;
        target.ivIDCardBack = null;
        target.tvLegalPersonName = null;
        target.tvLegalPersonIDCardNo = null;
        target.tvLegalPersonIDCardValidityTime = null;
        target.tvLegalPersonPhoneTitle = null;
        target.tvLegalPersonPhone = null;
        target.llMerchantLegalPersonInfo = null;
        // Only the activity's fields are set to null; the scroll content and the swipe layout stay
        // in the view hierarchy and are not otherwise changed.
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.llCashCollect = null;
        target.tvCashCollect = null;
        target.iv_account_license = null;
        target.ll_not_legal_card_info = null;
        target.iv_not_legal_ID_card_front = null;
        target.iv_not_legal_ID_card_back = null;
        target.ll_auth_letter_photo = null;
        target.iv_auth_letter_photo = null;
        target.ll_hold_auth_letter_photo = null;
        target.iv_hold_auth_letter_photo = null;
        target.tvWechatIdentification = null;
        target.tvZhifubaoIdentification = null;
        target.tvSupportPicOneTypeNameSingle = null;
        target.tvSupportPicTwoTypeNameSingle = null;
        target.iv_identification_pic_single = null;
        target.tvSupportAccountTypeSingle = null;
        // Each line only writes null to one field, so the order of clearing has no effect.
        target.iv_identification_pic_two = null;
        target.tvStoreNumberSingle = null;
        target.ivIdentificationPicSingle = null;
        target.llWechatAuthenticationSingle = null;
        target.rlWechatAuthentication = null;
        target.tvSupportPicOneTypeNameSingleZfb = null;
        target.tvSupportPicTwoTypeNameSingleZfb = null;
        target.tvSupportAccountTypeSingleZfb = null;
        target.tvStoreNumberSingleZfb = null;
        target.ivIdentificationPicSingleZfb = null;
        target.llZhifubaoAuthenticationSingle = null;
        target.tvSupportPicOneTypeNameZfb = null;
        target.tvSupportPicTwoTypeNameZfb = null;
        target.tvSupportAccountTypeZfb = null;
        target.tvStoreNumberOneZfb = null;
        target.ivIdentificationPicOneZfb = null;
        target.tvStoreNumberTwoZfb = null;
        target.ivIdentificationPicTwoZfb = null;
        target.llZhifubaoAuthentication = null;
        target.rlZhifubaoAuthentication = null;
        target.llMerchantIdentification = null;
        target.tvContractPhone = null;
        target.tvBusinessAddress = null;
        target.tvIndustry = null;
        target.tvRegisterCaptial = null;
        target.ivNotLegalIDCardFront = null;
        target.ivNotLegalIDCardBack = null;
        target.tvNotLegalPersonIDCardNo = null;
        // This field and llSettleBankCardPhone, further down, hold the same view, and both are
        // cleared.
        target.ll_settle_phone_bank_phone = null;
        target.llNotLegalCardInfo = null;
        target.ivAuthLetterPhoto = null;
        target.llAuthLetterPhoto = null;
        target.ivHoldAuthLetterPhoto = null;
        target.llHoldAuthLetterPhoto = null;
        target.tvSettleBankCardPhone = null;
        target.llSettleBankCardPhone = null;
        target.llContactPersonInfoBlock = null;
        target.tvContactPersonInfoTitle = null;
        target.ivContactPersonInfoTitle = null;
        target.rlContactPersonInfoTitle = null;
        target.ivContactIDCardFront = null;
        target.ivContactIDCardBack = null;
        target.tvContactPersonName = null;
        target.tvContactPersonIDCardNo = null;
        target.tvContactPersonIDCardValidityTime = null;
        target.tvContactPersonPhoneTitle = null;
        target.tvContactPersonPhone = null;
        // Final field. From here on the activity holds no view through these fields, and this
        // instance holds no activity.
        target.llContactPersonInfo = null;
    }
}
