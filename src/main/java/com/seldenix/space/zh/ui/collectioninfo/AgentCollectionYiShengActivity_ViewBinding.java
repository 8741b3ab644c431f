/*
 * Binds the views of the AgentCollectionYiShengActivity layout to that activity's fields and later
 * releases them, in the style of ButterKnife's binders. Construction is the only binding step:
 * each field is filled by looking up a resource id under a root view and casting the result to the
 * expected widget class, with a field name attached for error messages. The binder keeps the
 * activity in target between the two steps. unbind must run at most once after construction,
 * because it nulls the fields and then leaves target null so any later call fails fast.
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
 * Implements ButterKnife's Unbinder so the activity can keep the returned object and call unbind
 * when its views should be released; the binder holds no view references of its own, only the
 * target activity.
 */
public class AgentCollectionYiShengActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. It is non-null from construction until unbind and null
     * afterwards, which is the state unbind checks to reject a second call.
     */
    private AgentCollectionYiShengActivity target;

    /**
     * Uses the window's decor view as the search root, so this has to run after the activity's
     * content view is set. Before that, the required lookups find nothing and the first one throws
     * IllegalStateException.
     */
    public AgentCollectionYiShengActivity_ViewBinding(AgentCollectionYiShengActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can be applied to a hierarchy other than the
     * window's. target is stored before any lookup. If a lookup throws, the fields assigned before
     * it keep their views and the later ones are left untouched.
     */
    public AgentCollectionYiShengActivity_ViewBinding(AgentCollectionYiShengActivity target, View source) {
        this.target = target;

        // Each call finds the view by id under source and casts it to the class given last. A
        // missing id, or a view of another class, throws IllegalStateException, and the quoted
        // text names the field in that message. For example, if the layout has no
        // card_positive_rl, construction stops at this first call with a message mentioning
        // cardPositiveRl.
        target.cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.card_positive_rl, "field 'cardPositiveRl'", RelativeLayout.class);
        target.tvQueryHanghao = Utils.findRequiredViewAsType(source, R.id.tv_queryHanghao, "field 'tvQueryHanghao'", TextView.class);
        // The class argument decides the cast, not the field's suffix.
        // store_settlement_bank_name_tv is looked up as an EditText, so the layout must declare an
        // EditText or a subclass under that id.
        target.storeSettlementBankNameTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_name_tv, "field 'storeSettlementBankNameTv'", EditText.class);
        target.storeSettlementBankNumTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_num_tv, "field 'storeSettlementBankNumTv'", EditText.class);
        target.storeBusinessLicenseInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_expend_iv, "field 'storeBusinessLicenseInfoExpendIv'", ImageView.class);
        target.storeBusinessLicenseInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_expend_ll, "field 'storeBusinessLicenseInfoExpendLl'", LinearLayout.class);
        // These three check boxes and their container are separate lookups. Nothing here links
        // them as a group or sets their checked state; the binder only stores the references.
        target.businessPersonCb = Utils.findRequiredViewAsType(source, R.id.business_person_cb, "field 'businessPersonCb'", CheckBox.class);
        target.businessCompanyCb = Utils.findRequiredViewAsType(source, R.id.business_company_cb, "field 'businessCompanyCb'", CheckBox.class);
        target.personalCb = Utils.findRequiredViewAsType(source, R.id.personal_cb, "field 'personalCb'", CheckBox.class);
        target.llPersonalCheckCb = Utils.findRequiredViewAsType(source, R.id.ll_personal_checkCb, "field 'llPersonalCheckCb'", LinearLayout.class);
        target.uploadBusinessLicenseIv = Utils.findRequiredViewAsType(source, R.id.upload_business_license_iv, "field 'uploadBusinessLicenseIv'", ImageView.class);
        target.uploadBusinessLicenseCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_business_license_close_iv, "field 'uploadBusinessLicenseCloseIv'", ImageView.class);
        target.uploadBusinessLicenseLl = Utils.findRequiredViewAsType(source, R.id.upload_business_license_ll, "field 'uploadBusinessLicenseLl'", LinearLayout.class);
        target.businessLicenseCodeEt = Utils.findRequiredViewAsType(source, R.id.business_license_code_et, "field 'businessLicenseCodeEt'", EditText.class);
        target.businessLicenseNameEt = Utils.findRequiredViewAsType(source, R.id.business_license_name_et, "field 'businessLicenseNameEt'", EditText.class);
        target.businessLicenseValidityTv = Utils.findRequiredViewAsType(source, R.id.business_license_validity_tv, "field 'businessLicenseValidityTv'", TextView.class);
        target.registerCapitalEt = Utils.findRequiredViewAsType(source, R.id.register_capital_et, "field 'registerCapitalEt'", EditText.class);
        target.rlRegisterCapital = Utils.findRequiredViewAsType(source, R.id.rl_register_capital, "field 'rlRegisterCapital'", RelativeLayout.class);
        target.uploadStoreTopIv = Utils.findRequiredViewAsType(source, R.id.upload_store_top_iv, "field 'uploadStoreTopIv'", ImageView.class);
        target.uploadStoreTopCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_store_top_close_iv, "field 'uploadStoreTopCloseIv'", ImageView.class);
        target.uploadStoreTopLl = Utils.findRequiredViewAsType(source, R.id.upload_store_top_ll, "field 'uploadStoreTopLl'", LinearLayout.class);
        target.businessLicenseAddressEt = Utils.findRequiredViewAsType(source, R.id.business_license_address_et, "field 'businessLicenseAddressEt'", EditText.class);
        target.industryTv = Utils.findRequiredViewAsType(source, R.id.industry_tv, "field 'industryTv'", TextView.class);
        target.storeBusinessLicenseInfoLl = Utils.findRequiredViewAsType(source, R.id.store_business_license_info_ll, "field 'storeBusinessLicenseInfoLl'", LinearLayout.class);
        target.storeSettlementInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_expend_iv, "field 'storeSettlementInfoExpendIv'", ImageView.class);
        target.storeSettlementInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_expend_ll, "field 'storeSettlementInfoExpendLl'", LinearLayout.class);
        // Like the check boxes above, the yes and no boxes are plain CheckBox references. The
        // binder attaches no listeners to any view it binds.
        target.fundCollectGroupYesCb = Utils.findRequiredViewAsType(source, R.id.fund_collect_group_yes_cb, "field 'fundCollectGroupYesCb'", CheckBox.class);
        target.fundCollectGroupNoCb = Utils.findRequiredViewAsType(source, R.id.fund_collect_group_no_cb, "field 'fundCollectGroupNoCb'", CheckBox.class);
        target.llIsEnableCashCollect = Utils.findRequiredViewAsType(source, R.id.ll_is_enable_cash_collect, "field 'llIsEnableCashCollect'", LinearLayout.class);
        target.storeSettlementPublicCb = Utils.findRequiredViewAsType(source, R.id.store_settlement_public_cb, "field 'storeSettlementPublicCb'", CheckBox.class);
        target.storeSettlementPrivateCb = Utils.findRequiredViewAsType(source, R.id.store_settlement_private_cb, "field 'storeSettlementPrivateCb'", CheckBox.class);
        target.storeNoLegalPersonSettlementPrivateCb = Utils.findRequiredViewAsType(source, R.id.store_no_legal_person_settlement_private_cb, "field 'storeNoLegalPersonSettlementPrivateCb'", CheckBox.class);
        target.storeNoLegalPersonSettlementPrivateLl = Utils.findRequiredViewAsType(source, R.id.store_no_legal_person_settlement_private_ll, "field 'storeNoLegalPersonSettlementPrivateLl'", LinearLayout.class);
        target.storeSettlementNameTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_name_tv, "field 'storeSettlementNameTv'", EditText.class);
        // The not_legal_person_card_* ids repeat the image, camera and close-icon pattern used by
        // card_positive_* and card_side_* further down. They are distinct ids, so the two sets are
        // separate view objects even though their field names look alike.
        target.notLegalPersonCardPositiveIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_iv, "field 'notLegalPersonCardPositiveIv'", ImageView.class);
        target.notLegalPersonCardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_camera_iv, "field 'notLegalPersonCardPositiveCameraIv'", ImageView.class);
        target.notLegalPersonCardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_camera_close_iv, "field 'notLegalPersonCardPositiveCameraCloseIv'", ImageView.class);
        target.notLegalPersonCardPositiveRl = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_positive_rl, "field 'notLegalPersonCardPositiveRl'", RelativeLayout.class);
        target.notLegalPersonCardSideIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_iv, "field 'notLegalPersonCardSideIv'", ImageView.class);
        target.notLegalPersonCardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_camera_iv, "field 'notLegalPersonCardSideCameraIv'", ImageView.class);
        target.notLegalPersonCardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_camera_close_iv, "field 'notLegalPersonCardSideCameraCloseIv'", ImageView.class);
        target.notLegalPersonCardSideRl = Utils.findRequiredViewAsType(source, R.id.not_legal_person_card_side_rl, "field 'notLegalPersonCardSideRl'", RelativeLayout.class);
        target.notLegalPersonStoreLegalCardNumTv = Utils.findRequiredViewAsType(source, R.id.not_legal_person_store_legal_card_num_tv, "field 'notLegalPersonStoreLegalCardNumTv'", EditText.class);
        target.llNotLegalPersonCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_legal_person_card_info, "field 'llNotLegalPersonCardInfo'", LinearLayout.class);
        target.storeSettlementAccountTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_account_tv, "field 'storeSettlementAccountTv'", EditText.class);
        target.storeSettlementBankCardPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_card_phone_tv, "field 'storeSettlementBankCardPhoneTv'", EditText.class);
        target.storeSettlementBankCardPhoneLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_bank_card_phone_ll, "field 'storeSettlementBankCardPhoneLl'", LinearLayout.class);
        target.uploadOpeningPermitIv = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_iv, "field 'uploadOpeningPermitIv'", ImageView.class);
        target.uploadOpeningPermitCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_close_iv, "field 'uploadOpeningPermitCloseIv'", ImageView.class);
        target.uploadOpeningPermitLl = Utils.findRequiredViewAsType(source, R.id.upload_opening_permit_ll, "field 'uploadOpeningPermitLl'", LinearLayout.class);
        // Field names follow the ids apart from case and underscores, as corpCardNo_et maps to
        // corpCardNoEt. The message text carries the field name, not the id, so error messages
        // point at the Java field.
        target.corpCardNoEt = Utils.findRequiredViewAsType(source, R.id.corpCardNo_et, "field 'corpCardNoEt'", EditText.class);
        target.corpCardNoLl = Utils.findRequiredViewAsType(source, R.id.corpCardNo_ll, "field 'corpCardNoLl'", LinearLayout.class);
        target.uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_iv, "field 'uploadBankCardIv'", ImageView.class);
        target.uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_close_iv, "field 'uploadBankCardCloseIv'", ImageView.class);
        target.uploadBankCardLl = Utils.findRequiredViewAsType(source, R.id.upload_bank_card_ll, "field 'uploadBankCardLl'", LinearLayout.class);
        target.uploadSettleAuthorityIv = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_iv, "field 'uploadSettleAuthorityIv'", ImageView.class);
        target.uploadSettleAuthorityCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_close_iv, "field 'uploadSettleAuthorityCloseIv'", ImageView.class);
        target.tvSettleAuthorityTemplateDown = Utils.findRequiredViewAsType(source, R.id.tv_settle_authority_template_down, "field 'tvSettleAuthorityTemplateDown'", TextView.class);
        target.uploadSettleAuthorityLl = Utils.findRequiredViewAsType(source, R.id.upload_settle_authority_ll, "field 'uploadSettleAuthorityLl'", LinearLayout.class);
        // The tip image and its container go through the same required lookup as the rest, so both
        // ids must exist in the layout whether or not they are visible at runtime.
        target.ivUploadHandleSettleAuthorityTip = Utils.findRequiredViewAsType(source, R.id.iv_upload_handle_settle_authority_tip, "field 'ivUploadHandleSettleAuthorityTip'", ImageView.class);
        target.llUploadHandleSettleAuthorityTip = Utils.findRequiredViewAsType(source, R.id.ll_upload_handle_settle_authority_tip, "field 'llUploadHandleSettleAuthorityTip'", LinearLayout.class);
        target.uploadHandleSettleAuthorityIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_settle_authority_iv, "field 'uploadHandleSettleAuthorityIv'", ImageView.class);
        target.uploadHandleSettleAuthorityCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_settle_authority_close_iv, "field 'uploadHandleSettleAuthorityCloseIv'", ImageView.class);
        target.tvOperateGuide = Utils.findRequiredViewAsType(source, R.id.tv_operate_guide, "field 'tvOperateGuide'", TextView.class);
        target.llHandleSettleAuthorityBlock = Utils.findRequiredViewAsType(source, R.id.ll_handle_settle_authority_block, "field 'llHandleSettleAuthorityBlock'", LinearLayout.class);
        target.storeSettlementInfoLl = Utils.findRequiredViewAsType(source, R.id.store_settlement_info_ll, "field 'storeSettlementInfoLl'", LinearLayout.class);
        target.storeLegalInfoExpendIv = Utils.findRequiredViewAsType(source, R.id.store_legal_info_expend_iv, "field 'storeLegalInfoExpendIv'", ImageView.class);
        target.storeLegalInfoExpendLl = Utils.findRequiredViewAsType(source, R.id.store_legal_info_expend_ll, "field 'storeLegalInfoExpendLl'", LinearLayout.class);
        // card_positive_rl, the container for these views, was bound at the very start. The order
        // of assignments does not affect the result, because each lookup is independent, but it
        // does decide which missing view is reported first.
        target.cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.card_positive_iv, "field 'cardPositiveIv'", ImageView.class);
        target.cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_iv, "field 'cardPositiveCameraIv'", ImageView.class);
        target.cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_positive_camera_close_iv, "field 'cardPositiveCameraCloseIv'", ImageView.class);
        target.cardSideIv = Utils.findRequiredViewAsType(source, R.id.card_side_iv, "field 'cardSideIv'", ImageView.class);
        target.cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_iv, "field 'cardSideCameraIv'", ImageView.class);
        target.cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.card_side_camera_close_iv, "field 'cardSideCameraCloseIv'", ImageView.class);
        target.cardSideRl = Utils.findRequiredViewAsType(source, R.id.card_side_rl, "field 'cardSideRl'", RelativeLayout.class);
        target.storeLegalUserNameTv = Utils.findRequiredViewAsType(source, R.id.store_legal_user_name_tv, "field 'storeLegalUserNameTv'", EditText.class);
        target.storeLegalCardNumTv = Utils.findRequiredViewAsType(source, R.id.store_legal_card_num_tv, "field 'storeLegalCardNumTv'", EditText.class);
        // store_legal_card_validity_tv is bound as a TextView while the neighbouring name and
        // number are EditText. Since EditText extends TextView, code that handles all three
        // together can do so only through TextView's API.
        target.storeLegalCardValidityTv = Utils.findRequiredViewAsType(source, R.id.store_legal_card_validity_tv, "field 'storeLegalCardValidityTv'", TextView.class);
        target.storeLegalPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.store_legal_phone_title_tv, "field 'storeLegalPhoneTitleTv'", TextView.class);
        target.storeLegalPhoneTv = Utils.findRequiredViewAsType(source, R.id.store_legal_phone_tv, "field 'storeLegalPhoneTv'", EditText.class);
        target.confirmStoreLegalPhoneTitleTv = Utils.findRequiredViewAsType(source, R.id.confirm_store_legal_phone_title_tv, "field 'confirmStoreLegalPhoneTitleTv'", TextView.class);
        target.confirmStoreLegalPhoneTv = Utils.findRequiredViewAsType(source, R.id.confirm_store_legal_phone_tv, "field 'confirmStoreLegalPhoneTv'", EditText.class);
        target.storeLegalInfoLl = Utils.findRequiredViewAsType(source, R.id.store_legal_info_ll, "field 'storeLegalInfoLl'", LinearLayout.class);
        // Both buttons are bound as TextView, so the layout may use any TextView subclass for
        // them, including Button.
        target.btnDraftCollection = Utils.findRequiredViewAsType(source, R.id.btn_draft_collection, "field 'btnDraftCollection'", TextView.class);
        target.btnSubmitCollection = Utils.findRequiredViewAsType(source, R.id.btn_submit_collection, "field 'btnSubmitCollection'", TextView.class);
        // This is an ordinary lookup under source. With the one-argument constructor, source is
        // the decor view rather than ll_root, so this id must lie inside the window's hierarchy
        // like every other id here.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);

        // These containers are bound alongside their children. Because the children were looked up
        // from source directly, they are found wherever they sit in the hierarchy, not only inside
        // these containers.
        target.tvStoreBusinessLicenseInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_business_license_info_title, "field 'tvStoreBusinessLicenseInfoTitle'", TextView.class);
        target.topCompanyLayout = Utils.findRequiredViewAsType(source, R.id.top_company_layout, "field 'topCompanyLayout'", LinearLayout.class);
        target.topPersonalLayout = Utils.findRequiredViewAsType(source, R.id.top_personal_layout, "field 'topPersonalLayout'", LinearLayout.class);
        target.storeSettlementInfo = Utils.findRequiredViewAsType(source, R.id.store_settlement_info, "field 'storeSettlementInfo'", LinearLayout.class);
        target.storeLegalInfo = Utils.findRequiredViewAsType(source, R.id.store_legal_info, "field 'storeLegalInfo'", LinearLayout.class);

        // account_name_et is a required EditText lookup like the others; a layout variant without
        // it makes construction throw here.
        target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);

        // The personal_ prefix on both the ids and the field names keeps these apart from
        // upload_bank_card_iv and upload_bank_card_close_iv bound earlier. The two pairs are
        // separate views held in separate fields.
        target.personal_uploadBankCardIv = Utils.findRequiredViewAsType(source, R.id.personal_upload_bank_card_iv, "field 'personal_uploadBankCardIv'", ImageView.class);
        target.personal_uploadBankCardCloseIv = Utils.findRequiredViewAsType(source, R.id.personal_upload_bank_card_close_iv, "field 'personal_uploadBankCardCloseIv'", ImageView.class);

        // bank_card_et, settle_bank_name_et and bank_hang_no_et are three independent EditText
        // lookups. None depends on another having been found first.
        target.bankCardEt = Utils.findRequiredViewAsType(source, R.id.bank_card_et, "field 'bankCardEt'", EditText.class);
        target.settleBankNameEt = Utils.findRequiredViewAsType(source, R.id.settle_bank_name_et, "field 'settleBankNameEt'", EditText.class);
        target.bankHangNoEt = Utils.findRequiredViewAsType(source, R.id.bank_hang_no_et, "field 'bankHangNoEt'", EditText.class);

        target.personal_cardPositiveIv = Utils.findRequiredViewAsType(source, R.id.personal_card_positive_iv, "field 'personal_cardPositiveIv'", ImageView.class);
        target.personal_cardPositiveCameraIv = Utils.findRequiredViewAsType(source, R.id.personal_card_positive_camera_iv, "field 'personal_cardPositiveCameraIv'", ImageView.class);
        target.personal_cardPositiveCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.personal_card_positive_camera_close_iv, "field 'personal_cardPositiveCameraCloseIv'", ImageView.class);


        // The personal card containers are RelativeLayout, the same class used for
        // card_positive_rl and card_side_rl in the other card sets.
        target.personal_cardPositiveRl = Utils.findRequiredViewAsType(source, R.id.personal_card_positive_rl, "field 'personal_cardPositiveRl'", RelativeLayout.class);

        target.personal_cardSideIv = Utils.findRequiredViewAsType(source, R.id.personal_card_side_iv, "field 'personal_cardSideIv'", ImageView.class);
        target.personal_cardSideCameraIv = Utils.findRequiredViewAsType(source, R.id.personal_card_side_camera_iv, "field 'personal_cardSideCameraIv'", ImageView.class);
        target.personal_cardSideCameraCloseIv = Utils.findRequiredViewAsType(source, R.id.personal_card_side_camera_close_iv, "field 'personal_cardSideCameraCloseIv'", ImageView.class);


        target.personal_cardSideRl = Utils.findRequiredViewAsType(source, R.id.personal_card_side_rl, "field 'personal_cardSideRl'", RelativeLayout.class);

        target.personalCardNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_card_number_et, "field 'personalCardNumberEt'", EditText.class);
        // personal_card_validity_date_et is looked up as a TextView despite its et ending. Only
        // TextView behaviour can be relied on through this field, and changing the class here
        // requires the field's declared type to still accept the new class.
        target.personalCardValidityDateEt = Utils.findRequiredViewAsType(source, R.id.personal_card_validity_date_et, "field 'personalCardValidityDateEt'", TextView.class);
        target.personalPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.personal_phone_number_et, "field 'personalPhoneNumberEt'", EditText.class);
        target.uploadConfirmLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_iv, "field 'uploadConfirmLetterIv'", ImageView.class);
        target.uploadConfirmLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_confirm_letter_close_iv, "field 'uploadConfirmLetterCloseIv'", ImageView.class);

        // Here the id and the field name differ. upload_handle_confirm_letter_iv and its close
        // icon fill uploadHandleLetterIv and upLoadHandleLetterCloseIv, so searching for the field
        // name will not find the id.
        target.uploadHandleLetterIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_iv, "field 'uploadHandleLetterIv'", ImageView.class);
        target.upLoadHandleLetterCloseIv = Utils.findRequiredViewAsType(source, R.id.upload_handle_confirm_letter_close_iv, "field 'upLoadHandleLetterCloseIv'", ImageView.class);

        // The id places tv first while the field places it last; the binding goes by the id shown,
        // not by the field name.
        target.personalQueryHanghaoTv = Utils.findRequiredViewAsType(source, R.id.personal_tv_queryHanghao, "field 'personalQueryHanghaoTv'", TextView.class);

        // This is the last lookup. If the constructor returns normally, every required view above
        // was found with the expected class.
        target.tvConfirmTemplateDown = Utils.findRequiredViewAsType(source, R.id.tv_confirm_template_down, "field 'tvConfirmTemplateDown'", TextView.class);

    }

    @Override
    public void unbind() {
        // Copies target into a local so the field can be cleared first while the view fields are
        // still reached through the local.
        AgentCollectionYiShengActivity target = this.target;
        // A null target means unbind has already run. Throwing here makes a second call fail
        // loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before touching the fields means the binder no longer references the
        // activity once unbind returns, and any repeat call hits the check above.
        this.target = null;

        // Nulls the fields the constructor assigned, in the same order, so the activity stops
        // holding these views from here on. Reading any of them after unbind yields null.
        target.cardPositiveRl = null;
        target.tvQueryHanghao = null;
        target.storeSettlementBankNameTv = null;
        target.storeSettlementBankNumTv = null;
        target.storeBusinessLicenseInfoExpendIv = null;
        target.storeBusinessLicenseInfoExpendLl = null;
        target.businessPersonCb = null;
        target.businessCompanyCb = null;
        target.personalCb = null;
        target.llPersonalCheckCb = null;
        target.uploadBusinessLicenseIv = null;
        target.uploadBusinessLicenseCloseIv = null;
        target.uploadBusinessLicenseLl = null;
        target.businessLicenseCodeEt = null;
        target.businessLicenseNameEt = null;
        target.businessLicenseValidityTv = null;
        target.registerCapitalEt = null;
        target.rlRegisterCapital = null;
        target.uploadStoreTopIv = null;
        target.uploadStoreTopCloseIv = null;
        target.uploadStoreTopLl = null;
        target.businessLicenseAddressEt = null;
        target.industryTv = null;
        target.storeBusinessLicenseInfoLl = null;
        target.storeSettlementInfoExpendIv = null;
        target.storeSettlementInfoExpendLl = null;
        target.fundCollectGroupYesCb = null;
        target.fundCollectGroupNoCb = null;
        // Containers are released the same way as their child widgets. Only the activity's
        // references are cleared; the views themselves and their parent links are not changed.
        target.llIsEnableCashCollect = null;
        target.storeSettlementPublicCb = null;
        target.storeSettlementPrivateCb = null;
        target.storeNoLegalPersonSettlementPrivateCb = null;
        target.storeNoLegalPersonSettlementPrivateLl = null;
        target.storeSettlementNameTv = null;
        target.notLegalPersonCardPositiveIv = null;
        target.notLegalPersonCardPositiveCameraIv = null;
        target.notLegalPersonCardPositiveCameraCloseIv = null;
        target.notLegalPersonCardPositiveRl = null;
        target.notLegalPersonCardSideIv = null;
        target.notLegalPersonCardSideCameraIv = null;
        target.notLegalPersonCardSideCameraCloseIv = null;
        target.notLegalPersonCardSideRl = null;
        target.notLegalPersonStoreLegalCardNumTv = null;
        target.llNotLegalPersonCardInfo = null;
        target.storeSettlementAccountTv = null;
        target.storeSettlementBankCardPhoneTv = null;
        target.storeSettlementBankCardPhoneLl = null;
        target.uploadOpeningPermitIv = null;
        target.uploadOpeningPermitCloseIv = null;
        target.uploadOpeningPermitLl = null;
        target.corpCardNoEt = null;
        target.corpCardNoLl = null;
        target.uploadBankCardIv = null;
        target.uploadBankCardCloseIv = null;
        target.uploadBankCardLl = null;
        target.uploadSettleAuthorityIv = null;
        target.uploadSettleAuthorityCloseIv = null;
        target.tvSettleAuthorityTemplateDown = null;
        target.uploadSettleAuthorityLl = null;
        target.ivUploadHandleSettleAuthorityTip = null;
        target.llUploadHandleSettleAuthorityTip = null;
        target.uploadHandleSettleAuthorityIv = null;
        target.uploadHandleSettleAuthorityCloseIv = null;
        target.tvOperateGuide = null;
        target.llHandleSettleAuthorityBlock = null;
        target.storeSettlementInfoLl = null;
        target.storeLegalInfoExpendIv = null;
        target.storeLegalInfoExpendLl = null;
        target.cardPositiveIv = null;
        target.cardPositiveCameraIv = null;
        target.cardPositiveCameraCloseIv = null;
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
        // The button fields are only set to null. This method removes no listeners from any view;
        // it just drops the activity's references.
        target.btnDraftCollection = null;
        target.btnSubmitCollection = null;
        target.llRoot = null;
        // The fields bound after llRoot in the constructor are cleared from here on, keeping the
        // two lists in step. A field added to the constructor needs a matching line here, or the
        // activity would keep that view after unbind.
        target.tvStoreBusinessLicenseInfoTitle = null;
        target.topCompanyLayout = null;
        target.topPersonalLayout = null;
        target.storeSettlementInfo = null;
        target.storeLegalInfo = null;
        target.accountNameEt = null;
        target.personal_uploadBankCardIv = null;
        target.personal_uploadBankCardCloseIv = null;
        target.bankCardEt = null;
        target.settleBankNameEt = null;
        target.bankHangNoEt = null;
        target.personal_cardPositiveIv = null;
        target.personal_cardPositiveCameraIv = null;
        target.personal_cardPositiveCameraCloseIv = null;
        // The personal card containers are cleared next to their image views, in the same order as
        // their lookups in the constructor.
        target.personal_cardPositiveRl = null;
        target.personal_cardSideIv = null;
        target.personal_cardSideCameraIv = null;
        target.personal_cardSideCameraCloseIv = null;
        target.personal_cardSideRl = null;
        target.personalCardNumberEt = null;
        target.personalCardValidityDateEt = null;
        target.personalPhoneNumberEt = null;
        target.uploadConfirmLetterIv = null;
        target.uploadConfirmLetterCloseIv = null;
        // These lines use the field names, not the ids, so they match uploadHandleLetterIv and
        // upLoadHandleLetterCloseIv from the constructor even though the ids read
        // upload_handle_confirm_letter.
        target.uploadHandleLetterIv = null;
        target.upLoadHandleLetterCloseIv = null;
        target.personalQueryHanghaoTv = null;
        // This is the last reference released. After it, the bound fields on the activity are null
        // and this binder holds neither the activity nor any view.
        target.tvConfirmTemplateDown =null;
    }
}
