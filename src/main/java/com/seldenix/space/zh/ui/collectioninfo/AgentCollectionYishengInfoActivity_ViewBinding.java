/*
 * Connects the fields of AgentCollectionYishengInfoActivity to the views in its inflated layout,
 * and later drops those links. Construction looks up each view by id under a root view, checks its
 * class, and writes it straight into the matching activity field, so those fields must be
 * reachable from this package. The instance keeps only the activity as state. unbind() reads that
 * reference, clears it, and sets the bound fields back to null. Calls must follow one order: bind
 * once after the layout exists, then unbind at most once.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.EditText;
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
 * Implements ButterKnife's Unbinder so the owner can hold the result as that interface and release
 * the views through unbind() without knowing the activity type.
 */
public class AgentCollectionYishengInfoActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind(). Its being null is the only way unbind()
     * detects a second call.
     */
    private AgentCollectionYishengInfoActivity target;

    /**
     * Convenience form for binding an activity directly.
     */
    public AgentCollectionYishengInfoActivity_ViewBinding(AgentCollectionYishengInfoActivity target) {
        // Searches the window's decor view, which holds the whole window tree. The activity's
        // layout must already be set as its content, or the lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Taking an explicit source lets the caller choose which root is searched. Every id below must
     * resolve under that root to a view of the stated class.
     */
    public AgentCollectionYishengInfoActivity_ViewBinding(AgentCollectionYishengInfoActivity target, View source) {
        // Stored first so unbind() later knows which activity's fields to clear.
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id under source and casts
        // it to the given class. A missing view, or one of another class, throws
        // IllegalStateException, and the quoted text names the field in that message. Lookups run
        // top to bottom, so a failure leaves the fields above it already set on the activity and
        // those below untouched.
        target.llVipActionBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_actionBar, "field 'llVipActionBar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        // ivSpeed and ivRefresh use camel-case ids, unlike their neighbours. A layout edit must
        // keep these exact ids or binding throws here.
        target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
        // These three text views are read as TextView. A layout may use any TextView subclass for
        // them, since the check only requires an instance of the given class.
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
        target.tvOperateStatus = Utils.findRequiredViewAsType(source, R.id.tv_operate_status, "field 'tvOperateStatus'", TextView.class);
        // The pic-one, pic-two, account-type, store-number and identification-pic views form one
        // set. The same set is bound again below under _single, _zfb and _single_zfb ids, so every
        // copy must exist in the layout at once with its own id.
        target.tvSupportPicOneTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name, "field 'tvSupportPicOneTypeName'", TextView.class);
        target.tvSupportPicTwoTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name, "field 'tvSupportPicTwoTypeName'", TextView.class);
        target.tvSupportAccountType = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type, "field 'tvSupportAccountType'", TextView.class);
        target.tvStoreNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one, "field 'tvStoreNumberOne'", TextView.class);
        target.ivIdentificationPicOne = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one, "field 'ivIdentificationPicOne'", ImageView.class);
        target.llWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication, "field 'llWechatAuthentication'", LinearLayout.class);
        // This section's title is bound three times: as an ImageView here, as a RelativeLayout
        // next, and as a TextView further down. These are three distinct views with the ids iv_,
        // rl_ and tv_merchant_license_info_title, and removing any one breaks binding.
        target.ivMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_license_info_title, "field 'ivMerchantLicenseInfoTitle'", ImageView.class);
        target.rlMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_license_info_title, "field 'rlMerchantLicenseInfoTitle'", RelativeLayout.class);
        target.tvMerchantNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_network_type, "field 'tvMerchantNetworkType'", TextView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
        target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_business_license_No, "field 'tvBusinessLicenseNo'", TextView.class);
        target.tvMerchantRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register_name, "field 'tvMerchantRegisterName'", TextView.class);
        target.tvBusinessLicenseValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_business_license_validity_time, "field 'tvBusinessLicenseValidityTime'", TextView.class);
        target.ivShopFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_photo, "field 'ivShopFrontPhoto'", ImageView.class);
        target.llMerchantLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_license_info, "field 'llMerchantLicenseInfo'", LinearLayout.class);
        // The settle-info title follows the same pattern as the license title, with an ImageView,
        // a RelativeLayout and, lower down, a LinearLayout with the ll_ id.
        target.ivMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_settle_info_title, "field 'ivMerchantSettleInfoTitle'", ImageView.class);
        target.rlMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_settle_info_title, "field 'rlMerchantSettleInfoTitle'", RelativeLayout.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        // Some ids end in an upper-case segment such as tv_account_No. Ids are case-sensitive, so
        // the layout must match this spelling exactly.
        target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_No, "field 'tvAccountNo'", TextView.class);
        target.tvSettleBankName = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_name, "field 'tvSettleBankName'", TextView.class);
        target.tvLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_line_number, "field 'tvLineNumber'", TextView.class);
        target.ivAccountLicense = Utils.findRequiredViewAsType(source, R.id.iv_account_license, "field 'ivAccountLicense'", ImageView.class);
        target.llAccountLicense = Utils.findRequiredViewAsType(source, R.id.ll_account_license, "field 'llAccountLicense'", LinearLayout.class);
        // Image views and the LinearLayout wrapping them are bound as separate fields, so both the
        // picture and its container can be reached independently.
        target.ivBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_photo, "field 'ivBankCardPhoto'", ImageView.class);
        target.llBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_photo, "field 'llBankCardPhoto'", LinearLayout.class);
        target.llMerchantSettleInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_settle_info, "field 'llMerchantSettleInfo'", LinearLayout.class);
        // The legal-person title repeats the three-view pattern, with its LinearLayout form bound
        // further down.
        target.ivMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_legal_person_info_title, "field 'ivMerchantLegalPersonInfoTitle'", ImageView.class);
        target.rlMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_legal_person_info_title, "field 'rlMerchantLegalPersonInfoTitle'", RelativeLayout.class);
        target.ivIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_front, "field 'ivIDCardFront'", ImageView.class);
        target.ivIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_ID_card_back, "field 'ivIDCardBack'", ImageView.class);
        target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
        target.tvLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_No, "field 'tvLegalPersonIDCardNo'", TextView.class);
        target.tvLegalPersonIDCardValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_ID_card_validity_time, "field 'tvLegalPersonIDCardValidityTime'", TextView.class);
        target.tvLegalPersonPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone_title, "field 'tvLegalPersonPhoneTitle'", TextView.class);
        target.tvLegalPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_phone, "field 'tvLegalPersonPhone'", TextView.class);
        target.llMerchantLegalPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_legal_person_info, "field 'llMerchantLegalPersonInfo'", LinearLayout.class);
        // swipeTarget must be a NestedScrollView and swipeToLoadLayout the SwipeToLoadLayout class
        // from its library, or a subclass of either. Otherwise the cast check throws.
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The _single set duplicates the first set's fields. Both sets are bound on every
        // construction, whichever one the activity shows.
        target.tvSupportPicOneTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single, "field 'tvSupportPicOneTypeNameSingle'", TextView.class);
        target.tvSupportPicTwoTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single, "field 'tvSupportPicTwoTypeNameSingle'", TextView.class);
        target.tvSupportAccountTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single, "field 'tvSupportAccountTypeSingle'", TextView.class);
        target.tvStoreNumberSingle = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single, "field 'tvStoreNumberSingle'", TextView.class);
        target.ivIdentificationPicSingle = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single, "field 'ivIdentificationPicSingle'", ImageView.class);
        target.llWechatAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication_single, "field 'llWechatAuthenticationSingle'", LinearLayout.class);
        // A second store number and identification picture pair with the first set. The "One" and
        // "Two" suffixes mark the pair, while "Single" marks the separate one-item set.
        target.tvStoreNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two, "field 'tvStoreNumberTwo'", TextView.class);
        target.ivIdentificationPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two, "field 'ivIdentificationPicTwo'", ImageView.class);
        target.rlWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_wechat_authentication, "field 'rlWechatAuthentication'", RelativeLayout.class);
        target.tvOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_open_account_No, "field 'tvOpenAccountNo'", TextView.class);
        target.rlOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.rl_open_account_No, "field 'rlOpenAccountNo'", RelativeLayout.class);
        target.tvWechatIdentification = Utils.findRequiredViewAsType(source, R.id.tv_wechat_identification, "field 'tvWechatIdentification'", TextView.class);
        target.tvZhifubaoIdentification = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_identification, "field 'tvZhifubaoIdentification'", TextView.class);
        // The _single_zfb set is the zfb counterpart of the _single set, with the same field
        // pattern and a distinct id for each view.
        target.tvSupportPicOneTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single_zfb, "field 'tvSupportPicOneTypeNameSingleZfb'", TextView.class);
        target.tvSupportPicTwoTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single_zfb, "field 'tvSupportPicTwoTypeNameSingleZfb'", TextView.class);
        target.tvSupportAccountTypeSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single_zfb, "field 'tvSupportAccountTypeSingleZfb'", TextView.class);
        target.tvStoreNumberSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single_zfb, "field 'tvStoreNumberSingleZfb'", TextView.class);
        target.ivIdentificationPicSingleZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single_zfb, "field 'ivIdentificationPicSingleZfb'", ImageView.class);
        target.llZhifubaoAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication_single, "field 'llZhifubaoAuthenticationSingle'", LinearLayout.class);
        // The paired zfb set mirrors the first set plus its second store number and picture, with
        // every id ending in _zfb.
        target.tvSupportPicOneTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_zfb, "field 'tvSupportPicOneTypeNameZfb'", TextView.class);
        target.tvSupportPicTwoTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_zfb, "field 'tvSupportPicTwoTypeNameZfb'", TextView.class);
        target.tvSupportAccountTypeZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_zfb, "field 'tvSupportAccountTypeZfb'", TextView.class);
        target.tvStoreNumberOneZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one_zfb, "field 'tvStoreNumberOneZfb'", TextView.class);
        target.ivIdentificationPicOneZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one_zfb, "field 'ivIdentificationPicOneZfb'", ImageView.class);
        target.tvStoreNumberTwoZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two_zfb, "field 'tvStoreNumberTwoZfb'", TextView.class);
        target.ivIdentificationPicTwoZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two_zfb, "field 'ivIdentificationPicTwoZfb'", ImageView.class);
        target.llZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication, "field 'llZhifubaoAuthentication'", LinearLayout.class);
        target.rlZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao_authentication, "field 'rlZhifubaoAuthentication'", RelativeLayout.class);
        // This field name starts with two capitals. The quoted text matches that spelling, while
        // the id is lower case, ll_merchant_identification.
        target.LLMerchantIdentification = Utils.findRequiredViewAsType(source, R.id.ll_merchant_identification, "field 'LLMerchantIdentification'", LinearLayout.class);
        // From here the bound views move to contact, address, industry and registration fields.
        // tvRegisterCaptial and its id share the same spelling, so search the layout for that
        // exact form.
        target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
        target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'tvBusinessAddress'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvRegisterCaptial = Utils.findRequiredViewAsType(source, R.id.tv_register_captial, "field 'tvRegisterCaptial'", TextView.class);
        target.llBusinessShowName = Utils.findRequiredViewAsType(source, R.id.ll_business_show_name, "field 'llBusinessShowName'", LinearLayout.class);
        target.tvBusinessShowName = Utils.findRequiredViewAsType(source, R.id.tv_business_show_name, "field 'tvBusinessShowName'", TextView.class);
        // The not-legal ID card views are bound alongside the legal-person ones above. Both groups
        // must exist in the layout, whichever the activity shows.
        target.ivNotLegalIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_front, "field 'ivNotLegalIDCardFront'", ImageView.class);
        target.ivNotLegalIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_back, "field 'ivNotLegalIDCardBack'", ImageView.class);
        target.tvNotLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_not_legal_person_ID_card_No, "field 'tvNotLegalPersonIDCardNo'", TextView.class);
        target.llNotLegalCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_card_info, "field 'llNotLegalCardInfo'", LinearLayout.class);
        // Each auth-letter picture comes with its wrapping LinearLayout. The "hold" pair below
        // follows the same shape.
        target.ivAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_auth_letter_photo, "field 'ivAuthLetterPhoto'", ImageView.class);
        target.llAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_auth_letter_photo, "field 'llAuthLetterPhoto'", LinearLayout.class);
        target.ivHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hold_auth_letter_photo, "field 'ivHoldAuthLetterPhoto'", ImageView.class);
        target.llHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_hold_auth_letter_photo, "field 'llHoldAuthLetterPhoto'", LinearLayout.class);
        // The field is named tvSettleBankCardPhone but its id is tv_settle_phone_bank_phone, and
        // the next LinearLayout has the same mismatch. Find them in the layout by id, not by field
        // name.
        target.tvSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_settle_phone_bank_phone, "field 'tvSettleBankCardPhone'", TextView.class);
        target.llSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.ll_settle_phone_bank_phone, "field 'llSettleBankCardPhone'", LinearLayout.class);
        target.rlContractPhone = Utils.findRequiredViewAsType(source, R.id.rl_contract_phone, "field 'rlContractPhone'", RelativeLayout.class);
        // This is the TextView form of the license title whose ImageView and RelativeLayout forms
        // were bound earlier.
        target.tvMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_merchant_license_info_title, "field 'tvMerchantLicenseInfoTitle'", TextView.class);
        target.llCompanyLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_license_info, "field 'llCompanyLicenseInfo'", LinearLayout.class);
        target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
        target.llMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.ll_merchant_settle_info_title, "field 'llMerchantSettleInfoTitle'", LinearLayout.class);
        target.llMerchantLegalPersonInfoTitle = Utils.findRequiredViewAsType(source, R.id.ll_merchant_legal_person_info_title, "field 'llMerchantLegalPersonInfoTitle'", LinearLayout.class);
        // From here several inputs are bound as EditText. A layout that declared them as a plain
        // TextView would fail the class check and throw.
        target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);
        // Upload and close image views come in pairs, so each picture slot can be reached
        // separately from its close control.
        target.uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_iv, "field 'uploadBankCardIv'", ImageView.class);
        target.uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_close_iv, "field 'uploadBankCardCloseIv'", ImageView.class);
        target.bankCardEt = Utils.findRequiredViewAsType(source, R.id.bank_card_et, "field 'bankCardEt'", EditText.class);
        target.settleBankNameEt = Utils.findRequiredViewAsType(source, R.id.settle_bank_name_et, "field 'settleBankNameEt'", EditText.class);
        target.bankHangNoEt = Utils.findRequiredViewAsType(source, R.id.bank_hang_no_et, "field 'bankHangNoEt'", EditText.class);
        // The card front slot binds four views: the picture, a camera image, a close image and
        // their RelativeLayout container. The card back slot below binds the same four with
        // card_side ids.
        target.cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.card_positive_iv, "field 'cardPositiveIv'", ImageView.class);
        target.cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_iv, "field 'cardPositiveCameraIv'", ImageView.class);
        target.cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_close_iv, "field 'cardPositiveCameraCloseIv'", ImageView.class);
        target.cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.card_positive_rl, "field 'cardPositiveRl'", RelativeLayout.class);
        target.cardSideIv = Utils.findRequiredViewAsType(source, R.id.card_side_iv, "field 'cardSideIv'", ImageView.class);
        target.cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_iv, "field 'cardSideCameraIv'", ImageView.class);
        target.cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_close_iv, "field 'cardSideCameraCloseIv'", ImageView.class);
        target.cardSideRl = Utils.findRequiredViewAsType(source, R.id.card_side_rl, "field 'cardSideRl'", RelativeLayout.class);
        target.personalCardNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_card_number_et, "field 'personalCardNumberEt'", EditText.class);
        // Unlike the other fields ending in Et, this one is fetched as TextView. The view behind
        // it may be any TextView, including an EditText, but the activity field must accept a
        // TextView.
        target.personalCardValidityDateEt = Utils.findRequiredViewAsType(source, R.id.personal_card_validity_date_et, "field 'personalCardValidityDateEt'", TextView.class);
        target.personalPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_phone_number_et, "field 'personalPhoneNumberEt'", EditText.class);
        // The confirm-letter slot pairs a picture with its close image, as the bank-card slot
        // does.
        target.uploadConfirmLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_iv, "field 'uploadConfirmLetterIv'", ImageView.class);
        target.uploadConfirmLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_close_iv, "field 'uploadConfirmLetterCloseIv'", ImageView.class);
        // The field names say handle letter while the ids say handle_confirm_letter, and the close
        // field is spelled upLoadHandleLetterCloseIv. Keep both spellings exactly as they are when
        // editing.
        target.uploadHandleLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_iv, "field 'uploadHandleLetterIv'", ImageView.class);
        target.upLoadHandleLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_close_iv, "field 'upLoadHandleLetterCloseIv'", ImageView.class);
    }

    /**
     * Releases the views once. Calling it a second time throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's fields are
        // nulled.
        AgentCollectionYishengInfoActivity target = this.target;
        // A null target means unbind() already ran, so this rejects any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the loop of assignments, so even if a later line failed, the next call
        // would still be seen as a repeat.
        this.target = null;

        // Each bound field is set back to null so the activity stops holding its views. Code that
        // reads these fields after unbind() gets null and must not touch the views. The
        // assignments are independent, so their order does not matter.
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
        target.llAccountLicense = null;
        target.ivBankCardPhoto = null;
        target.llBankCardPhoto = null;
        target.llMerchantSettleInfo = null;
        target.ivMerchantLegalPersonInfoTitle = null;
        target.rlMerchantLegalPersonInfoTitle = null;
        target.ivIDCardFront = null;
        target.ivIDCardBack = null;
        target.tvLegalPersonName = null;
        target.tvLegalPersonIDCardNo = null;
        target.tvLegalPersonIDCardValidityTime = null;
        target.tvLegalPersonPhoneTitle = null;
        target.tvLegalPersonPhone = null;
        target.llMerchantLegalPersonInfo = null;
        // The swipe container and its scroll target are released like any other view. The activity
        // must not use them for loading after this point.
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.tvSupportPicOneTypeNameSingle = null;
        target.tvSupportPicTwoTypeNameSingle = null;
        target.tvSupportAccountTypeSingle = null;
        target.tvStoreNumberSingle = null;
        target.ivIdentificationPicSingle = null;
        target.llWechatAuthenticationSingle = null;
        target.tvStoreNumberTwo = null;
        target.ivIdentificationPicTwo = null;
        target.rlWechatAuthentication = null;
        target.tvOpenAccountNo = null;
        target.rlOpenAccountNo = null;
        target.tvWechatIdentification = null;
        target.tvZhifubaoIdentification = null;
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
        // Cleared under the same two-capital name that the constructor assigned.
        target.LLMerchantIdentification = null;
        target.tvContractPhone = null;
        target.tvBusinessAddress = null;
        target.tvIndustry = null;
        target.tvRegisterCaptial = null;
        target.llBusinessShowName = null;
        target.tvBusinessShowName = null;
        target.ivNotLegalIDCardFront = null;
        target.ivNotLegalIDCardBack = null;
        target.tvNotLegalPersonIDCardNo = null;
        target.llNotLegalCardInfo = null;
        target.ivAuthLetterPhoto = null;
        target.llAuthLetterPhoto = null;
        target.ivHoldAuthLetterPhoto = null;
        target.llHoldAuthLetterPhoto = null;
        // The phone field and its LinearLayout are released under their field names, which differ
        // from their ids.
        target.tvSettleBankCardPhone = null;
        target.llSettleBankCardPhone = null;
        target.rlContractPhone = null;
        target.tvMerchantLicenseInfoTitle = null;
        target.llCompanyLicenseInfo = null;
        target.llPersonalInfo = null;
        target.llMerchantSettleInfoTitle = null;
        target.llMerchantLegalPersonInfoTitle = null;
        // The EditText inputs are released like the other views. Text a caller wants to keep must
        // be read from them before unbind() runs.
        target.accountNameEt = null;
        target.uploadBankCardIv = null;
        target.uploadBankCardCloseIv = null;
        target.bankCardEt = null;
        target.settleBankNameEt = null;
        target.bankHangNoEt = null;
        target.cardPositiveIv = null;
        target.cardPositiveCameraIv = null;
        target.cardPositiveCameraCloseIv = null;
        target.cardPositiveRl = null;
        target.cardSideIv = null;
        target.cardSideCameraIv = null;
        target.cardSideCameraCloseIv = null;
        target.cardSideRl = null;
        target.personalCardNumberEt = null;
        // Released as the TextView it was bound as.
        target.personalCardValidityDateEt = null;
        target.personalPhoneNumberEt = null;
        target.uploadConfirmLetterIv = null;
        target.uploadConfirmLetterCloseIv = null;
        target.uploadHandleLetterIv = null;
        // This list must stay in step with the constructor's. A field bound there but left out
        // here would keep its view referenced after unbind().
        target.upLoadHandleLetterCloseIv = null;
    }
}
