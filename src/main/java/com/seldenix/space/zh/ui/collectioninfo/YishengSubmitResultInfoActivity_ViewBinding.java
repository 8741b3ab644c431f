/*
 * Finds the views of the submit-result screen and stores each one in a field of
 * YishengSubmitResultInfoActivity, then sets those fields back to null when unbind() is called.
 * The one-argument constructor passes the window's decor view to the two-argument constructor, so
 * every lookup searches the whole window tree. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails if the id is missing from the tree or the view is not
 * of the requested class, and names the field in its message. The view tree must already exist
 * when binding starts, and unbind() may run only once per binding.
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
 * Holds the activity from construction until unbind(). Every field assigned in the constructor is
 * cleared again in unbind(), in the same order, so a new view field must be added to both lists or
 * it will keep its view after unbinding.
 */
public class YishengSubmitResultInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to detect
   * a repeated call.
   */
  private YishengSubmitResultInfoActivity target;

  /**
   * Uses getWindow().getDecorView() as the search root, so the activity's content view must
   * already be set when this runs; otherwise the ids are not in the tree and the first required
   * lookup fails.
   */
  public YishengSubmitResultInfoActivity_ViewBinding(YishengSubmitResultInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must resolve inside the subtree rooted at source, with a view of the stated
   * class; a single missing or mistyped view stops the constructor, and any fields set before the
   * failure keep their values.
   */
  public YishengSubmitResultInfoActivity_ViewBinding(YishengSubmitResultInfoActivity target,
      View source) {
    // Stored first so that unbind() can later reach the same activity whose fields are filled in
    // below.
    this.target = target;

    // Binds the action-bar group: the container, back icon, title text, right-hand text button,
    // and the two icons bound from ids ivSpeed and ivRefresh. The string argument is used only to
    // build the error message when a lookup fails.
    target.llVipActionBar = Utils.findRequiredViewAsType(source, R.id.ll_vip_actionBar, "field 'llVipActionBar'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.ivSpeed = Utils.findRequiredViewAsType(source, R.id.ivSpeed, "field 'ivSpeed'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    // Binds the three audit status texts shown near the top of the result screen.
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvOperateStatus = Utils.findRequiredViewAsType(source, R.id.tv_operate_status, "field 'tvOperateStatus'", TextView.class);
    // Binds one of the WeChat groups. Its "One" fields pair with the "Two" fields bound further
    // down (tvStoreNumberTwo, ivIdentificationPicTwo). The "Single" fields form a separate
    // parallel set with its own ids, so each text or image exists once per set.
    target.tvSupportPicOneTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name, "field 'tvSupportPicOneTypeName'", TextView.class);
    target.tvSupportPicTwoTypeName = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name, "field 'tvSupportPicTwoTypeName'", TextView.class);
    target.tvSupportAccountType = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type, "field 'tvSupportAccountType'", TextView.class);
    target.tvStoreNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one, "field 'tvStoreNumberOne'", TextView.class);
    target.ivIdentificationPicOne = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one, "field 'ivIdentificationPicOne'", ImageView.class);
    target.llWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication, "field 'llWechatAuthentication'", LinearLayout.class);
    // Binds the merchant-license section. Each section follows the same pattern: a title icon, a
    // title RelativeLayout row, the detail views, and a LinearLayout container (here
    // llMerchantLicenseInfo).
    target.ivMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_license_info_title, "field 'ivMerchantLicenseInfoTitle'", ImageView.class);
    target.rlMerchantLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_license_info_title, "field 'rlMerchantLicenseInfoTitle'", RelativeLayout.class);
    target.tvMerchantNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_network_type, "field 'tvMerchantNetworkType'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_business_license_No, "field 'tvBusinessLicenseNo'", TextView.class);
    target.tvMerchantRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_register_name, "field 'tvMerchantRegisterName'", TextView.class);
    target.tvBusinessLicenseValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_business_license_validity_time, "field 'tvBusinessLicenseValidityTime'", TextView.class);
    target.ivShopFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_photo, "field 'ivShopFrontPhoto'", ImageView.class);
    target.llMerchantLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_license_info, "field 'llMerchantLicenseInfo'", LinearLayout.class);
    // Binds the settlement section. The account-license and bank-card photos each have an
    // ImageView plus its own LinearLayout wrapper, so the wrapper can be handled separately from
    // the image inside it.
    target.ivMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.iv_merchant_settle_info_title, "field 'ivMerchantSettleInfoTitle'", ImageView.class);
    target.rlMerchantSettleInfoTitle = Utils.findRequiredViewAsType(source, R.id.rl_merchant_settle_info_title, "field 'rlMerchantSettleInfoTitle'", RelativeLayout.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_account_No, "field 'tvAccountNo'", TextView.class);
    target.tvSettleBankName = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_name, "field 'tvSettleBankName'", TextView.class);
    target.tvLineNumber = Utils.findRequiredViewAsType(source, R.id.tv_line_number, "field 'tvLineNumber'", TextView.class);
    target.ivAccountLicense = Utils.findRequiredViewAsType(source, R.id.iv_account_license, "field 'ivAccountLicense'", ImageView.class);
    target.llAccountLicense = Utils.findRequiredViewAsType(source, R.id.ll_account_license, "field 'llAccountLicense'", LinearLayout.class);
    target.ivBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_photo, "field 'ivBankCardPhoto'", ImageView.class);
    target.llBankCardPhoto = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_photo, "field 'llBankCardPhoto'", LinearLayout.class);
    target.llMerchantSettleInfo = Utils.findRequiredViewAsType(source, R.id.ll_merchant_settle_info, "field 'llMerchantSettleInfo'", LinearLayout.class);
    // Binds the legal-person section: front and back ID card images, name, ID number, validity
    // time, a phone title text separate from the phone value, and the section container.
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
    // Binds the scroll view and the SwipeToLoadLayout that wraps it. Both come from the same
    // source tree, so the order of these two lookups has no effect.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Binds the "Single" WeChat set. These views have ids distinct from the "One" and "Two" fields
    // above and need their own assignments wherever the activity fills the WeChat data.
    target.tvSupportPicOneTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single, "field 'tvSupportPicOneTypeNameSingle'", TextView.class);
    target.tvSupportPicTwoTypeNameSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single, "field 'tvSupportPicTwoTypeNameSingle'", TextView.class);
    target.tvSupportAccountTypeSingle = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single, "field 'tvSupportAccountTypeSingle'", TextView.class);
    target.tvStoreNumberSingle = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single, "field 'tvStoreNumberSingle'", TextView.class);
    target.ivIdentificationPicSingle = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single, "field 'ivIdentificationPicSingle'", ImageView.class);
    target.llWechatAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_authentication_single, "field 'llWechatAuthenticationSingle'", LinearLayout.class);
    // Completes the two-entry WeChat group begun with the "One" fields; rlWechatAuthentication is
    // its RelativeLayout container.
    target.tvStoreNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two, "field 'tvStoreNumberTwo'", TextView.class);
    target.ivIdentificationPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two, "field 'ivIdentificationPicTwo'", ImageView.class);
    target.rlWechatAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_wechat_authentication, "field 'rlWechatAuthentication'", RelativeLayout.class);
    // Binds the open-account number text and its row container as separate fields.
    target.tvOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_open_account_No, "field 'tvOpenAccountNo'", TextView.class);
    target.rlOpenAccountNo = Utils.findRequiredViewAsType(source, R.id.rl_open_account_No, "field 'rlOpenAccountNo'", RelativeLayout.class);
    // Binds the two identification label texts, one per payment channel group. The Zfb-suffixed
    // fields that follow mirror the WeChat fields one for one.
    target.tvWechatIdentification = Utils.findRequiredViewAsType(source, R.id.tv_wechat_identification, "field 'tvWechatIdentification'", TextView.class);
    target.tvZhifubaoIdentification = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_identification, "field 'tvZhifubaoIdentification'", TextView.class);
    // Binds the "Single" Zfb set, the counterpart of the "Single" WeChat set, ending with its
    // LinearLayout container.
    target.tvSupportPicOneTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_single_zfb, "field 'tvSupportPicOneTypeNameSingleZfb'", TextView.class);
    target.tvSupportPicTwoTypeNameSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_single_zfb, "field 'tvSupportPicTwoTypeNameSingleZfb'", TextView.class);
    target.tvSupportAccountTypeSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_single_zfb, "field 'tvSupportAccountTypeSingleZfb'", TextView.class);
    target.tvStoreNumberSingleZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_single_zfb, "field 'tvStoreNumberSingleZfb'", TextView.class);
    target.ivIdentificationPicSingleZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_single_zfb, "field 'ivIdentificationPicSingleZfb'", ImageView.class);
    target.llZhifubaoAuthenticationSingle = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication_single, "field 'llZhifubaoAuthenticationSingle'", LinearLayout.class);
    // Binds the two-entry Zfb group: type names, account type, the "One" and "Two" store numbers
    // and identification images, plus a LinearLayout and a RelativeLayout container.
    target.tvSupportPicOneTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_one_type_name_zfb, "field 'tvSupportPicOneTypeNameZfb'", TextView.class);
    target.tvSupportPicTwoTypeNameZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_pic_two_type_name_zfb, "field 'tvSupportPicTwoTypeNameZfb'", TextView.class);
    target.tvSupportAccountTypeZfb = Utils.findRequiredViewAsType(source, R.id.tv_support_account_type_zfb, "field 'tvSupportAccountTypeZfb'", TextView.class);
    target.tvStoreNumberOneZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_one_zfb, "field 'tvStoreNumberOneZfb'", TextView.class);
    target.ivIdentificationPicOneZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_one_zfb, "field 'ivIdentificationPicOneZfb'", ImageView.class);
    target.tvStoreNumberTwoZfb = Utils.findRequiredViewAsType(source, R.id.tv_store_number_two_zfb, "field 'tvStoreNumberTwoZfb'", TextView.class);
    target.ivIdentificationPicTwoZfb = Utils.findRequiredViewAsType(source, R.id.iv_identification_pic_two_zfb, "field 'ivIdentificationPicTwoZfb'", ImageView.class);
    target.llZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao_authentication, "field 'llZhifubaoAuthentication'", LinearLayout.class);
    target.rlZhifubaoAuthentication = Utils.findRequiredViewAsType(source, R.id.rl_zhifubao_authentication, "field 'rlZhifubaoAuthentication'", RelativeLayout.class);
    // The field name begins with two capital letters, while its id is ll_merchant_identification;
    // code that refers to it must use the name exactly as written.
    target.LLMerchantIdentification = Utils.findRequiredViewAsType(source, R.id.ll_merchant_identification, "field 'LLMerchantIdentification'", LinearLayout.class);
    // Binds the contact phone, address, industry and capital texts. Field names copy the id
    // spelling exactly, so tvContractPhone comes from tv_contract_phone and tvRegisterCaptial from
    // tv_register_captial.
    target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'tvBusinessAddress'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvRegisterCaptial = Utils.findRequiredViewAsType(source, R.id.tv_register_captial, "field 'tvRegisterCaptial'", TextView.class);
    // The show-name container is bound before its text view; the order does not matter, since each
    // lookup only reads the existing tree.
    target.llBusinessShowName = Utils.findRequiredViewAsType(source, R.id.ll_business_show_name, "field 'llBusinessShowName'", LinearLayout.class);
    target.tvBusinessShowName = Utils.findRequiredViewAsType(source, R.id.tv_business_show_name, "field 'tvBusinessShowName'", TextView.class);
    // Binds the ID-card views kept apart from the legal-person section: front and back images, ID
    // number, and the llNotLegalCardInfo container.
    target.ivNotLegalIDCardFront = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_front, "field 'ivNotLegalIDCardFront'", ImageView.class);
    target.ivNotLegalIDCardBack = Utils.findRequiredViewAsType(source, R.id.iv_not_legal_ID_card_back, "field 'ivNotLegalIDCardBack'", ImageView.class);
    target.tvNotLegalPersonIDCardNo = Utils.findRequiredViewAsType(source, R.id.tv_not_legal_person_ID_card_No, "field 'tvNotLegalPersonIDCardNo'", TextView.class);
    target.llNotLegalCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_card_info, "field 'llNotLegalCardInfo'", LinearLayout.class);
    // Binds the authorization-letter photo and the photo of holding that letter, each with its own
    // image view and wrapper layout.
    target.ivAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_auth_letter_photo, "field 'ivAuthLetterPhoto'", ImageView.class);
    target.llAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_auth_letter_photo, "field 'llAuthLetterPhoto'", LinearLayout.class);
    target.ivHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_hold_auth_letter_photo, "field 'ivHoldAuthLetterPhoto'", ImageView.class);
    target.llHoldAuthLetterPhoto = Utils.findRequiredViewAsType(source, R.id.ll_hold_auth_letter_photo, "field 'llHoldAuthLetterPhoto'", LinearLayout.class);
    // The field name and the id differ: tvSettleBankCardPhone is read from
    // tv_settle_phone_bank_phone, and the wrapper from ll_settle_phone_bank_phone. A lookup
    // failure names the field, so searching for the id will not find it in the message.
    target.tvSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.tv_settle_phone_bank_phone, "field 'tvSettleBankCardPhone'", TextView.class);
    target.llSettleBankCardPhone = Utils.findRequiredViewAsType(source, R.id.ll_settle_phone_bank_phone, "field 'llSettleBankCardPhone'", LinearLayout.class);
    // Binds the contact-phone row as a RelativeLayout separate from the tvContractPhone text
    // inside it.
    target.rlContractPhone = Utils.findRequiredViewAsType(source, R.id.rl_contract_phone, "field 'rlContractPhone'", RelativeLayout.class);
    // Binds the contact-person section. It has an outer block (llContactPersonInfoBlock), a title
    // text, icon and row, and an inner container (llContactPersonInfo). Its detail views match the
    // legal-person section field for field.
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
    target.llContactPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_contact_person_info, "field 'llContactPersonInfo'", LinearLayout.class);
  }

  /**
   * Releases every view reference taken in the constructor. It may be called once; a second call
   * throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the instance field can be cleared before the view fields,
    // while the local still reaches the activity.
    YishengSubmitResultInfoActivity target = this.target;
    // A null target means unbind() already ran on this object, so a repeat call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks the binding as spent, so a later unbind() hits the
    // check above.
    this.target = null;

    // Setting each field to null drops the activity's references to its views. Activity code that
    // reads any of these fields after unbinding gets null and must not touch them.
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
    // Clears the scroll view and swipe layout; code such as a refresh callback that reaches them
    // after unbind() finds null.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    // Clears the "Single" and "Two" WeChat fields, in the same order as they were bound, which
    // keeps the bind and unbind lists easy to compare.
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
    // Clears the Zfb fields, mirroring the WeChat clearing above.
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
    // Clears the capitalized field by its exact name, matching the assignment in the constructor.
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
    // Clears the settlement phone pair whose field names differ from their ids.
    target.tvSettleBankCardPhone = null;
    target.llSettleBankCardPhone = null;
    target.rlContractPhone = null;
    // Clears the contact-person section, the last group bound in the constructor.
    // llContactPersonInfo is the final field cleared, so every view field assigned there is null
    // once this method returns.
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
    target.llContactPersonInfo = null;
  }
}
