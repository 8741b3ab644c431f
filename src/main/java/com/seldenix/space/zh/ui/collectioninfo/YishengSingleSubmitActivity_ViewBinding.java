/*
 * Looks up the views of YishengSingleSubmitActivity's form by resource id and stores each one in a
 * field of that activity, then later sets all those fields back to null. One of the two
 * constructors does all the binding: it resolves every id inside a given root view and checks each
 * view's class. The other constructor supplies the activity's window decor view as that root.
 * unbind() is the matching teardown and may run only once per binding object. Calls must therefore
 * go in this order: the layout must exist, then the binding is constructed, then unbind() is
 * called once.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldenix.space.zh3721.organization.R;

/**
 * Holds the activity that receives the views until unbind() runs. Through the Unbinder interface,
 * callers can release every view reference with one call and need no knowledge of the individual
 * fields.
 */
public class YishengSingleSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and later cleared. It is non-null from construction until
   * the first unbind(), and null afterward. That null is how unbind() detects a repeated call.
   */
  private YishengSingleSubmitActivity target;

  /**
   * Uses the activity's window decor view as the search root, so any view in the window can be
   * found. The content layout must already be set on the activity. Otherwise none of the ids can
   * be found, and the first required lookup fails with an exception.
   */
  public YishengSingleSubmitActivity_ViewBinding(YishengSingleSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field by looking up its id under source. Utils.findRequiredViewAsType throws when
   * an id is absent or when the view is not the requested class. The quoted "field '...'" text
   * goes only into that exception's message. The lookups run in written order with no rollback. If
   * one fails partway, the fields assigned before it stay set on the activity and the rest stay as
   * they were. The ids resolve against the R class imported from
   * com.seldenix.space.zh3721.organization, so the layout must come from that resource set.
   */
  public YishengSingleSubmitActivity_ViewBinding(YishengSingleSubmitActivity target, View source) {
    this.target = target;

    // The block from here to the settlement section covers the business-license area. It holds an
    // expand arrow with its clickable row, the license photo, text fields and the storefront
    // photo. The block ends with the container that holds the whole section.
    target.storeBusinessLicenseInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_expend_iv, "field 'storeBusinessLicenseInfoExpendIv'", ImageView.class);
    target.storeBusinessLicenseInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_expend_ll, "field 'storeBusinessLicenseInfoExpendLl'", LinearLayout.class);
    // Both entries are separate CheckBox views with no link between them here. Any rule that only
    // one may be checked must be enforced by the activity.
    target.businessPersonCb = Utils.findRequiredViewAsType(source, R.id.business_person_cb, "field 'businessPersonCb'", CheckBox.class);
    target.businessCompanyCb = Utils.findRequiredViewAsType(source, R.id.business_company_cb, "field 'businessCompanyCb'", CheckBox.class);
    // Each photo slot here and below uses the same trio: the image preview, a close icon beside
    // it, and the layout around them. Keep all three ids together when editing the layout.
    target.uploadBusinessLicenseIv = Utils.findRequiredViewAsType(source, R.id.upload_business_license_iv, "field 'uploadBusinessLicenseIv'", ImageView.class);
    target.uploadBusinessLicenseCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_business_license_close_iv, "field 'uploadBusinessLicenseCloseIv'", ImageView.class);
    target.uploadBusinessLicenseLl = Utils.findRequiredViewAsType(source, R.id.upload_business_license_ll, "field 'uploadBusinessLicenseLl'", LinearLayout.class);
    // These are bound as EditText, so the layout must declare EditText or a subclass at these ids.
    // Otherwise the type check in the lookup throws.
    target.businessLicenseCodeEt = Utils.findRequiredViewAsType(source, R.id.business_license_code_et, "field 'businessLicenseCodeEt'", EditText.class);
    target.businessLicenseNameEt = Utils.findRequiredViewAsType(source, R.id.business_license_name_et, "field 'businessLicenseNameEt'", EditText.class);
    // This validity field is bound only as TextView. The layout may use any TextView subclass
    // here, and the activity can rely only on the TextView API.
    target.businessLicenseValidityTv = Utils.findRequiredViewAsType(source, R.id.business_license_validity_tv, "field 'businessLicenseValidityTv'", TextView.class);
    target.uploadStoreTopIv = Utils.findRequiredViewAsType(source, R.id.upload_store_top_iv, "field 'uploadStoreTopIv'", ImageView.class);
    target.uploadStoreTopCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_store_top_close_iv, "field 'uploadStoreTopCloseIv'", ImageView.class);
    target.uploadStoreTopLl = Utils.findRequiredViewAsType(source, R.id.upload_store_top_ll, "field 'uploadStoreTopLl'", LinearLayout.class);
    // This is the outer container of the license section, looked up after its children. Because
    // all lookups search source, the order of these lines does not depend on how the views nest.
    target.storeBusinessLicenseInfoLl = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_ll, "field 'storeBusinessLicenseInfoLl'", LinearLayout.class);
    // The settlement section starts here. It has the same pattern of expand arrow and row, then
    // choice boxes, account fields and photo slots.
    target.storeSettlementInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_expend_iv, "field 'storeSettlementInfoExpendIv'", ImageView.class);
    target.storeSettlementInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_expend_ll, "field 'storeSettlementInfoExpendLl'", LinearLayout.class);
    // Like the earlier pair, these settlement-type boxes are bound as independent CheckBox views.
    target.storeSettlementPublicCb = Utils.findRequiredViewAsType(source, R.id.store_settlement_public_cb, "field 'storeSettlementPublicCb'", CheckBox.class);
    target.storeSettlementPrivateCb = Utils.findRequiredViewAsType(source, R.id.store_settlement_private_cb, "field 'storeSettlementPrivateCb'", CheckBox.class);
    // The field names end in Tv, but the requested class is EditText. The layout must therefore
    // supply editable views here. Changing them to plain TextView would make the lookup throw.
    target.storeSettlementNameTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_name_tv, "field 'storeSettlementNameTv'", EditText.class);
    target.storeSettlementAccountTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_account_tv, "field 'storeSettlementAccountTv'", EditText.class);
    target.storeSettlementBankNameTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_name_tv, "field 'storeSettlementBankNameTv'", EditText.class);
    target.storeSettlementBankNumTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_num_tv, "field 'storeSettlementBankNumTv'", EditText.class);
    // The opening-permit and bank-card photo slots each follow the preview, close icon and
    // container trio.
    target.uploadOpeningPermitIv = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_iv, "field 'uploadOpeningPermitIv'", ImageView.class);
    target.uploadOpeningPermitCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_close_iv, "field 'uploadOpeningPermitCloseIv'", ImageView.class);
    target.uploadOpeningPermitLl = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_ll, "field 'uploadOpeningPermitLl'", LinearLayout.class);
    target.uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_iv, "field 'uploadBankCardIv'", ImageView.class);
    target.uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_close_iv, "field 'uploadBankCardCloseIv'", ImageView.class);
    target.uploadBankCardLl = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_ll, "field 'uploadBankCardLl'", LinearLayout.class);
    target.storeSettlementInfoLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_ll, "field 'storeSettlementInfoLl'", LinearLayout.class);
    // The legal-person section starts here. It has two ID-card photo slots, front and side, each
    // inside a RelativeLayout. Each slot has an extra camera icon between the preview and the
    // close icon.
    target.storeLegalInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_legal_info_expend_iv, "field 'storeLegalInfoExpendIv'", ImageView.class);
    target.storeLegalInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_legal_info_expend_ll, "field 'storeLegalInfoExpendLl'", LinearLayout.class);
    // cardPositive and cardSide each bind four views, and the RelativeLayout ids must stay
    // RelativeLayout. A LinearLayout at these ids would fail the type check.
    target.cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.card_positive_iv, "field 'cardPositiveIv'", ImageView.class);
    target.cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_iv, "field 'cardPositiveCameraIv'", ImageView.class);
    target.cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_close_iv, "field 'cardPositiveCameraCloseIv'", ImageView.class);
    target.cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.card_positive_rl, "field 'cardPositiveRl'", RelativeLayout.class);
    target.cardSideIv = Utils.findRequiredViewAsType(source, R.id.card_side_iv, "field 'cardSideIv'", ImageView.class);
    target.cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_iv, "field 'cardSideCameraIv'", ImageView.class);
    target.cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_close_iv, "field 'cardSideCameraCloseIv'", ImageView.class);
    target.cardSideRl = Utils.findRequiredViewAsType(source, R.id.card_side_rl, "field 'cardSideRl'", RelativeLayout.class);
    // Name and card number are editable. The validity field below is a TextView, which matches the
    // business-license validity field.
    target.storeLegalUserNameTv = Utils.findRequiredViewAsType(source, R.id.store_legal_user_name_tv, "field 'storeLegalUserNameTv'", EditText.class);
    target.storeLegalCardNumTv = Utils.findRequiredViewAsType(source, R.id.store_legal_card_num_tv, "field 'storeLegalCardNumTv'", EditText.class);
    target.storeLegalCardValidityTv = Utils.findRequiredViewAsType(source, R.id.store_legal_card_validity_tv, "field 'storeLegalCardValidityTv'", TextView.class);
    // Each phone input is bound together with its separate title TextView, so the activity can
    // change a label without touching the input.
    target.storeLegalPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.store_legal_phone_title_tv, "field 'storeLegalPhoneTitleTv'", TextView.class);
    target.storeLegalPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_legal_phone_tv, "field 'storeLegalPhoneTv'", EditText.class);
    target.confirmStoreLegalPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.confirm_store_legal_phone_title_tv, "field 'confirmStoreLegalPhoneTitleTv'", TextView.class);
    target.confirmStoreLegalPhoneTv = Utils.findRequiredViewAsType(source, R.id.confirm_store_legal_phone_tv, "field 'confirmStoreLegalPhoneTv'", EditText.class);
    target.storeLegalInfoLl = Utils.findRequiredViewAsType(source, R.id.store_legal_info_ll, "field 'storeLegalInfoLl'", LinearLayout.class);
    // The draft and submit controls are bound as TextView, not Button, so only the TextView API is
    // available for them.
    target.btnDraftCollection = Utils.findRequiredViewAsType(source, R.id.btn_draft_collection, "field 'btnDraftCollection'", TextView.class);
    target.btnSubmitCollection = Utils.findRequiredViewAsType(source, R.id.btn_submit_collection, "field 'btnSubmitCollection'", TextView.class);
    // The fund-collect yes and no boxes come as a pair, with no link between them at this level.
    target.fundCollectGroupYesCb = Utils.findRequiredViewAsType(source, R.id.fund_collect_group_yes_cb, "field 'fundCollectGroupYesCb'", CheckBox.class);
    target.fundCollectGroupNoCb = Utils.findRequiredViewAsType(source, R.id.fund_collect_group_no_cb, "field 'fundCollectGroupNoCb'", CheckBox.class);
    // The field name reads llIsEnableCahsCollect, but the id is ll_is_enable_cash_collect. A
    // rename must treat the Java field and the resource id separately.
    target.llIsEnableCahsCollect = Utils.findRequiredViewAsType(source, R.id.ll_is_enable_cash_collect, "field 'llIsEnableCahsCollect'", LinearLayout.class);
    // These ids use mixed case (corpCardNo_ll, corpCardNo_et), so any search by id must match that
    // exact spelling.
    target.corpCardNoLl = Utils.findRequiredViewAsType(source, R.id.corpCardNo_ll, "field 'corpCardNoLl'", LinearLayout.class);
    target.corpCardNoEt = Utils.findRequiredViewAsType(source, R.id.corpCardNo_et, "field 'corpCardNoEt'", EditText.class);
    target.businessLicenseAddressEt = Utils.findRequiredViewAsType(source, R.id.business_license_address_et, "field 'businessLicenseAddressEt'", EditText.class);
    // industryTv is a TextView, not an EditText. Its value is set by the activity's code rather
    // than typed in.
    target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
    target.collectionShowNameEt = Utils.findRequiredViewAsType(source, R.id.collection_show_name_et, "field 'collectionShowNameEt'", EditText.class);
    target.registerCapitalEt = Utils.findRequiredViewAsType(source, R.id.register_capital_et, "field 'registerCapitalEt'", EditText.class);
    target.collectionShowNameLl = Utils.findRequiredViewAsType(source, R.id.collection_show_name_ll, "field 'collectionShowNameLl'", LinearLayout.class);
    // The registered-capital row is a RelativeLayout, while its input above is an EditText.
    target.rlRegisterCapital = Utils.findRequiredViewAsType(source, R.id.rl_register_capital, "field 'rlRegisterCapital'", RelativeLayout.class);
    // These legal-person receive-message yes and no boxes are also independent CheckBox views.
    target.legalPersonReceiveMsgYesCb = Utils.findRequiredViewAsType(source, R.id.legal_person_receive_msg_yes_cb, "field 'legalPersonReceiveMsgYesCb'", CheckBox.class);
    target.legalPersonReceiveMsgNoCb = Utils.findRequiredViewAsType(source, R.id.legal_person_receive_msg_no_cb, "field 'legalPersonReceiveMsgNoCb'", CheckBox.class);
    // The expand arrow and title row for the receive-message info. The content container that
    // matches them is bound further down.
    target.legalPersonReceiveMsgInfoTitleExpendIv = Utils.findRequiredViewAsType(source, R.id.legal_person_receive_msg_info_title_expend_iv, "field 'legalPersonReceiveMsgInfoTitleExpendIv'", ImageView.class);
    target.legalPersonReceiveMsgInfoTitleLl = Utils.findRequiredViewAsType(source, R.id.legal_person_receive_msg_info_title_ll, "field 'legalPersonReceiveMsgInfoTitleLl'", LinearLayout.class);
    // The contacts ID-card slots mirror the legal-person ones: a preview, a camera icon, a close
    // icon and a RelativeLayout for each of front and side.
    target.contactsCardPositiveIv = Utils.findRequiredViewAsType(source, R.id.contacts_card_positive_iv, "field 'contactsCardPositiveIv'", ImageView.class);
    target.contactsCardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.contacts_card_positive_camera_iv, "field 'contactsCardPositiveCameraIv'", ImageView.class);
    target.contactsCardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.contacts_card_positive_camera_close_iv, "field 'contactsCardPositiveCameraCloseIv'", ImageView.class);
    target.contactsCardPositiveRl = Utils.findRequiredViewAsType(source, R.id.contacts_card_positive_rl, "field 'contactsCardPositiveRl'", RelativeLayout.class);
    target.contactsCardSideIv = Utils.findRequiredViewAsType(source, R.id.contacts_card_side_iv, "field 'contactsCardSideIv'", ImageView.class);
    target.contactsCardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.contacts_card_side_camera_iv, "field 'contactsCardSideCameraIv'", ImageView.class);
    target.contactsCardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.contacts_card_side_camera_close_iv, "field 'contactsCardSideCameraCloseIv'", ImageView.class);
    target.contactsCardSideRl = Utils.findRequiredViewAsType(source, R.id.contacts_card_side_rl, "field 'contactsCardSideRl'", RelativeLayout.class);
    // Contact name, card number and phone are EditText. The validity and phone title are TextView,
    // the same split as in the legal-person section.
    target.contactsNameTv = Utils.findRequiredViewAsType(source, R.id.contacts_name_tv, "field 'contactsNameTv'", EditText.class);
    target.contactsCardNumTv = Utils.findRequiredViewAsType(source, R.id.contacts_card_num_tv, "field 'contactsCardNumTv'", EditText.class);
    target.contactsCardValidityTv = Utils.findRequiredViewAsType(source, R.id.contacts_card_validity_tv, "field 'contactsCardValidityTv'", TextView.class);
    target.contactsPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.contacts_phone_title_tv, "field 'contactsPhoneTitleTv'", TextView.class);
    target.contactsPhoneTv = Utils.findRequiredViewAsType(source, R.id.contacts_phone_tv, "field 'contactsPhoneTv'", EditText.class);
    // Both the content container and the outer container of the receive-message info are bound
    // here, so the activity can show or hide either one.
    target.legalPersonReceiveMsgInfoContentLl = Utils.findRequiredViewAsType(source, R.id.legal_person_receive_msg_info_content_ll, "field 'legalPersonReceiveMsgInfoContentLl'", LinearLayout.class);
    target.legalPersonReceiveMsgInfoLl = Utils.findRequiredViewAsType(source, R.id.legal_person_receive_msg_info_ll, "field 'legalPersonReceiveMsgInfoLl'", LinearLayout.class);
    // The benefitInfo ids use mixed case, and the yes and no boxes are two unrelated CheckBox
    // views.
    target.benefitInfoYesCb = Utils.findRequiredViewAsType(source, R.id.benefitInfo_yes_cb, "field 'benefitInfoYesCb'", CheckBox.class);
    target.benefitInfoNoCb = Utils.findRequiredViewAsType(source, R.id.benefitInfo_no_cb, "field 'benefitInfoNoCb'", CheckBox.class);
    target.llLegalPersonReceiveMsg = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_receive_msg, "field 'llLegalPersonReceiveMsg'", LinearLayout.class);
    target.benefitInfoLayout = Utils.findRequiredViewAsType(source, R.id.benefitInfo_layout, "field 'benefitInfoLayout'", LinearLayout.class);
    target.busniessLicensePhotoXing = Utils.findRequiredViewAsType(source, R.id.business_license_photo_xing, "field 'busniessLicensePhotoXing'", TextView.class);
    target.registerCapitalXing = Utils.findRequiredViewAsType(source, R.id.register_capital_xing, "field 'registerCapitalXing'", TextView.class);
    target.storeTopPhotoXing = Utils.findRequiredViewAsType(source, R.id.store_top_xing, "field 'storeTopPhotoXing'", TextView.class);
    target.businessLicenseAddressXing = Utils.findRequiredViewAsType(source, R.id.business_license_address_xing, "field 'businessLicenseAddressXing'", TextView.class);
    target.industryXing = Utils.findRequiredViewAsType(source, R.id.industry_xing, "field 'industryXing'", TextView.class);
    target.bankCardXing = Utils.findRequiredViewAsType(source, R.id.bank_card_xing, "field 'bankCardXing'", TextView.class);
    target.openingPermitXing = Utils.findRequiredViewAsType(source, R.id.opening_permit_xing, "field 'openingPermitXing'", TextView.class);
    target.legalCardPhotoXing = Utils.findRequiredViewAsType(source, R.id.legal_card_photo_xing, "field 'legalCardPhotoXing'", TextView.class);
    // tvQueryHanghao binds the id tv_queryHanghao, including its mixed case.
    target.tvQueryHanghao = Utils.findRequiredViewAsType(source, R.id.tv_queryHanghao, "field 'tvQueryHanghao'", TextView.class);
    // The row and its checkbox have different ids and different field names.
    // storeNoLegalPersonPrivateCb maps to store_no_legal_person_settlement_private_cb.
    target.storeNoLegalPersonSettlementPrivateLl = Utils.findRequiredViewAsType(source, R.id.store_no_legal_person_settlement_private_ll, "field 'storeNoLegalPersonSettlementPrivateLl'", LinearLayout.class);
    target.storeNoLegalPersonPrivateCb = Utils.findRequiredViewAsType(source, R.id.store_no_legal_person_settlement_private_cb, "field 'storeNoLegalPersonPrivateCb'", CheckBox.class);
    // The settle-authority block has its own photo slot. Here the container is looked up before
    // its preview and close icon, which does not matter because each lookup is independent.
    target.llHandleSettleAuthorityBlock = Utils.findRequiredViewAsType(source, R.id.ll_handle_settle_authority_block, "field 'llHandleSettleAuthorityBlock'", LinearLayout.class);
    target.uploadSettleAuthorityLl = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_ll, "field 'uploadSettleAuthorityLl'", LinearLayout.class);
    target.upLoadSettleAuthorityIv = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_iv, "field 'upLoadSettleAuthorityIv'", ImageView.class);
    target.uploadSettleAuthorityCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_close_iv, "field 'uploadSettleAuthorityCloseIv'", ImageView.class);
    // The field is named uploadHandleSettleAuthIv, but the id is spelled out in full as
    // upload_handle_settle_authority_iv. Its close icon has the same mismatch.
    target.uploadHandleSettleAuthIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_settle_authority_iv, "field 'uploadHandleSettleAuthIv'", ImageView.class);
    target.uploadHandleSettleAuthCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_settle_authority_close_iv, "field 'uploadHandleSettleAuthCloseIv'", ImageView.class);
    // The guide and template links are bound as TextView. Their click handling, if any, is set up
    // outside this class.
    target.tvOperateGuide = Utils.findRequiredViewAsType(source, R.id.tv_operate_guide, "field 'tvOperateGuide'", TextView.class);
    target.tvSettleAuthorityTemplateDown = Utils.findRequiredViewAsType(source, R.id.tv_settle_authority_template_down, "field 'tvSettleAuthorityTemplateDown'", TextView.class);
    target.llUploadHandleSettleAuthTip = Utils.findRequiredViewAsType(source, R.id.ll_upload_handle_settle_authority_tip, "field 'llUploadHandleSettleAuthTip'", LinearLayout.class);
    // The not-legal-person ID-card area repeats the four-view front and side pattern under its own
    // container.
    target.llNotLegalPersonCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_person_card_info, "field 'llNotLegalPersonCardInfo'", LinearLayout.class);
    target.notLegalPersonCardPositiveIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_iv, "field 'notLegalPersonCardPositiveIv'", ImageView.class);
    target.notLegalPersonCardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_camera_iv, "field 'notLegalPersonCardPositiveCameraIv'", ImageView.class);
    target.notLegalPersonCardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_camera_close_iv, "field 'notLegalPersonCardPositiveCameraCloseIv'", ImageView.class);
    target.notLegalPersonCardPositiveRl = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_rl, "field 'notLegalPersonCardPositiveRl'", RelativeLayout.class);
    target.notLegalPersonCardSideIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_iv, "field 'notLegalPersonCardSideIv'", ImageView.class);
    target.notLegalPersonCardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_camera_iv, "field 'notLegalPersonCardSideCameraIv'", ImageView.class);
    target.notLegalPersonCardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_camera_close_iv, "field 'notLegalPersonCardSideCameraCloseIv'", ImageView.class);
    target.notLegalPersonCardSideRl = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_rl, "field 'notLegalPersonCardSideRl'", RelativeLayout.class);
    // This card-number input is an EditText, even though the field name ends in Tv.
    target.notLegalPersonStoreLegalCardNumTv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_store_legal_card_num_tv, "field 'notLegalPersonStoreLegalCardNumTv'", EditText.class);
    // This lookup is the last one in the constructor. The field storeSettleBankCardPhoneTv maps to
    // id store_settlement_bank_card_phone_tv, and it must be an EditText inside the bound layout.
    target.storeSettleBankCardPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_card_phone_tv, "field 'storeSettleBankCardPhoneTv'", EditText.class);
    target.storeSettleBankCardPhoneLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_card_phone_ll, "field 'storeSettleBankCardPhoneLl'", LinearLayout.class);
  }

  /**
   * Releases every view reference stored on the activity, so the activity no longer holds views
   * after its layout is torn down.
   */
  @Override
  public void unbind() {
    // Copies the target into a local first, so the field can be cleared before the per-view
    // nulling below.
    YishengSingleSubmitActivity target = this.target;
    // A second call finds target already null and throws. Each binding object can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes this binding drop the activity even while the fields are
    // still being reset.
    this.target = null;

    // The assignments below mirror the constructor's, in the same order. Any field added to the
    // constructor needs a matching null line here, or the activity keeps holding that view.
    target.storeBusinessLicenseInfoExpendIv = null;
    target.storeBusinessLicenseInfoExpendLl = null;
    target.businessPersonCb = null;
    target.businessCompanyCb = null;
    target.uploadBusinessLicenseIv = null;
    target.uploadBusinessLicenseCloseIv = null;
    target.uploadBusinessLicenseLl = null;
    target.businessLicenseCodeEt = null;
    target.businessLicenseNameEt = null;
    target.businessLicenseValidityTv = null;
    target.uploadStoreTopIv = null;
    target.uploadStoreTopCloseIv = null;
    target.uploadStoreTopLl = null;
    target.storeBusinessLicenseInfoLl = null;
    target.storeSettlementInfoExpendIv = null;
    target.storeSettlementInfoExpendLl = null;
    target.storeSettlementPublicCb = null;
    target.storeSettlementPrivateCb = null;
    target.storeSettlementNameTv = null;
    target.storeSettlementAccountTv = null;
    target.storeSettlementBankNameTv = null;
    target.storeSettlementBankNumTv = null;
    target.uploadOpeningPermitIv = null;
    target.uploadOpeningPermitCloseIv = null;
    target.uploadOpeningPermitLl = null;
    target.uploadBankCardIv = null;
    target.uploadBankCardCloseIv = null;
    target.uploadBankCardLl = null;
    target.storeSettlementInfoLl = null;
    target.storeLegalInfoExpendIv = null;
    target.storeLegalInfoExpendLl = null;
    target.cardPositiveIv = null;
    target.cardPositiveCameraIv = null;
    target.cardPositiveCameraCloseIv = null;
    target.cardPositiveRl = null;
    target.cardSideIv = null;
    target.cardSideCameraIv = null;
    target.cardSideCameraCloseIv = null;
    target.cardSideRl = null;
    target.storeLegalUserNameTv = null;
    target.storeLegalCardNumTv = null;
    target.storeLegalCardValidityTv = null;
    target.storeLegalPhoneTitleTv = null;
    target.storeLegalPhoneTv = null;
    target.confirmStoreLegalPhoneTitleTv = null;
    target.confirmStoreLegalPhoneTv = null;
    target.storeLegalInfoLl = null;
    // From here on, the action controls, choice boxes and inputs added after the legal-person
    // section are cleared in the order they were bound.
    target.btnDraftCollection = null;
    target.btnSubmitCollection = null;
    target.fundCollectGroupYesCb = null;
    target.fundCollectGroupNoCb = null;
    target.llIsEnableCahsCollect = null;
    target.corpCardNoLl = null;
    target.corpCardNoEt = null;
    target.businessLicenseAddressEt = null;
    target.industryTv = null;
    target.collectionShowNameEt = null;
    target.registerCapitalEt = null;
    target.collectionShowNameLl = null;
    target.rlRegisterCapital = null;
    target.legalPersonReceiveMsgYesCb = null;
    target.legalPersonReceiveMsgNoCb = null;
    target.legalPersonReceiveMsgInfoTitleExpendIv = null;
    target.legalPersonReceiveMsgInfoTitleLl = null;
    target.contactsCardPositiveIv = null;
    target.contactsCardPositiveCameraIv = null;
    target.contactsCardPositiveCameraCloseIv = null;
    target.contactsCardPositiveRl = null;
    target.contactsCardSideIv = null;
    target.contactsCardSideCameraIv = null;
    target.contactsCardSideCameraCloseIv = null;
    target.contactsCardSideRl = null;
    target.contactsNameTv = null;
    target.contactsCardNumTv = null;
    target.contactsCardValidityTv = null;
    target.contactsPhoneTitleTv = null;
    target.contactsPhoneTv = null;
    target.legalPersonReceiveMsgInfoContentLl = null;
    target.legalPersonReceiveMsgInfoLl = null;
    target.benefitInfoYesCb = null;
    target.benefitInfoNoCb = null;
    target.llLegalPersonReceiveMsg = null;
    target.benefitInfoLayout = null;
    // The *Xing TextViews, the query link and the settle-authority views are released next. The
    // same field names are used as in the constructor.
    target.busniessLicensePhotoXing = null;
    target.registerCapitalXing = null;
    target.storeTopPhotoXing = null;
    target.businessLicenseAddressXing = null;
    target.industryXing = null;
    target.bankCardXing = null;
    target.openingPermitXing = null;
    target.legalCardPhotoXing = null;
    target.tvQueryHanghao = null;
    target.storeNoLegalPersonSettlementPrivateLl = null;
    target.storeNoLegalPersonPrivateCb = null;
    target.llHandleSettleAuthorityBlock = null;
    target.uploadSettleAuthorityLl = null;
    target.upLoadSettleAuthorityIv = null;
    target.uploadSettleAuthorityCloseIv = null;
    target.uploadHandleSettleAuthIv = null;
    target.uploadHandleSettleAuthCloseIv = null;
    target.tvOperateGuide = null;
    target.tvSettleAuthorityTemplateDown = null;
    target.llUploadHandleSettleAuthTip = null;
    // The not-legal-person ID-card views are cleared together, matching their constructor block.
    target.llNotLegalPersonCardInfo = null;
    target.notLegalPersonCardPositiveIv = null;
    target.notLegalPersonCardPositiveCameraIv = null;
    target.notLegalPersonCardPositiveCameraCloseIv = null;
    target.notLegalPersonCardPositiveRl = null;
    target.notLegalPersonCardSideIv = null;
    target.notLegalPersonCardSideCameraIv = null;
    target.notLegalPersonCardSideCameraCloseIv = null;
    target.notLegalPersonCardSideRl = null;
    target.notLegalPersonStoreLegalCardNumTv = null;
    target.storeSettleBankCardPhoneTv = null;
    // This is the last reference cleared. Once this line runs, the activity holds no view that the
    // constructor assigned.
    target.storeSettleBankCardPhoneLl = null;
  }
}
