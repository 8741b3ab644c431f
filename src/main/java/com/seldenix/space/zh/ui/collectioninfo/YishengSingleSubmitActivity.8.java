package com.seldenix.space.zh.ui.collectioninfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;
import java.util.List;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    private String mShowGroupName;
    private String mCapital;
    private String mContactPersonName;
    private String mContactPersonCardNum;
    private String mContactPersonPhone;

    private String storeSettlementName;
    private String storeSettlementAccount;
    private String businessLicenseName;
    private String businessLicenseCode;
    private String storeLegalUserName;
    private String storeLegalCardNum;

    private String businessLicenseImageUrl, cardPositiveImageUrl, cardSideImageUrl, openingPermitImageUrl,
            bankCardUrl, settleAuthorityUrl, handleSettleAuthorityUrl, contactPositiveUrl, contactSideUrl,
            notLegalPersonPositiveUrl, notLegalPersonSideUrl;
    private String registerAddress;
    private String storeLegalPhone;
    private String corpCardNo;
    private String notLegalPersonCardNo;
    private String notLegalBankCardPhone;

    @BindView(R.id.industry_tv)
    TextView industryTv;
    @BindView(R.id.business_license_code_et)
    EditText businessLicenseCodeEt;
    @BindView(R.id.business_license_name_et)
    EditText businessLicenseNameEt;
    @BindView(R.id.store_settlement_account_tv)
    EditText storeSettlementAccountTv;
    @BindView(R.id.store_legal_user_name_tv)
    EditText storeLegalUserNameTv;
    @BindView(R.id.store_legal_card_num_tv)
    EditText storeLegalCardNumTv;
    @BindView(R.id.not_legal_person_store_legal_card_num_tv)
    EditText notLegalPersonStoreLegalCardNumTv;
    @BindView(R.id.store_settlement_bank_card_phone_ll)
    LinearLayout storeSettleBankCardPhoneLl;
    @BindView(R.id.store_settlement_bank_card_phone_tv)
    EditText storeSettleBankCardPhoneTv;
    @BindView(R.id.store_legal_card_validity_tv)
    TextView storeLegalCardValidityTv;
    @BindView(R.id.business_license_validity_tv)
    TextView businessLicenseValidityTv;
    @BindView(R.id.contacts_card_validity_tv)
    TextView contactsCardValidityTv;
    @BindView(R.id.contacts_name_tv)
    EditText contactsNameTv;
    @BindView(R.id.contacts_card_num_tv)
    EditText contactsCardNumTv;
    @BindView(R.id.contacts_phone_tv)
    EditText contactsPhoneTv;
    @BindView(R.id.corpCardNo_et)
    EditText corpCardNoEt;
    @BindView(R.id.corpCardNo_ll)
    LinearLayout corpCardNoLl;
    @BindView(R.id.business_license_address_et)
    EditText businessLicenseAddressEt;
    @BindView(R.id.store_legal_phone_tv)
    EditText storeLegalPhoneTv;
    @BindView(R.id.store_no_legal_person_settlement_private_cb)
    CheckBox storeNoLegalPersonPrivateCb;
    @BindView(R.id.register_capital_et)
    EditText registerCapitalEt;
    @BindView(R.id.rl_register_capital)
    RelativeLayout rlRegisterCapital;
    @BindView(R.id.benefitInfo_layout)
    LinearLayout benefitInfoLayout;
    RelativeLayout benefitPersonFirstLayout;
    RelativeLayout benefitPersonSecondLayout;
    RelativeLayout benefitPersonThirdLayout;
    LinearLayout firstBenefitPersonDelete;
    LinearLayout firstBenefitPersonAdd;
    LinearLayout secondBenefitPersonDelete;
    LinearLayout secondBenefitPersonAdd;

    @BindView(R.id.collection_show_name_ll)
    LinearLayout collectionShowNameLl;
    @BindView(R.id.collection_show_name_et)
    EditText collectionShowNameEt;

    @BindView(R.id.ll_legal_person_receive_msg)
    LinearLayout llLegalPersonReceiveMsg;
    @BindView(R.id.ll_not_legal_person_card_info)
    LinearLayout llNotLegalPersonCardInfo;
    @BindView(R.id.ll_handle_settle_authority_block)
    LinearLayout llHandleSettleAuthorityBlock;
    @BindView(R.id.legal_person_receive_msg_info_ll)
    LinearLayout legalPersonReceiveMsgInfoLl;
    @BindView(R.id.benefitInfo_yes_cb)
    CheckBox benefitInfoYesCb;
    @BindView(R.id.benefitInfo_no_cb)
    CheckBox benefitInfoNoCb;
    @BindView(R.id.legal_person_receive_msg_yes_cb)
    CheckBox legalPersonReceiveMsgYesCb;
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;
    @BindView(R.id.business_company_cb)
    CheckBox businessCompanyCb;
    @BindView(R.id.business_person_cb)
    CheckBox businessPersonCb;

    private int childMerchantRegistAccountType;
    private int mIsIndependentDeploy;

    /**
     * Fills the form from a saved registration record and sets which blocks are visible. A null
     * record leaves the screen untouched. Each text field is written only when the record holds a
     * non-empty value, so a missing value keeps whatever the field showed before.
     */
    private void updateData(RegistrationInfoDataBean.RegistrationInfoBean basicInfo) {
        if (basicInfo == null) {
            return;
        }

        // 企业个人
        String strMemberType = basicInfo.getMemberType();
        int memberType;
        // An empty or "0" member type is treated as 2 (enterprise), so the company box is checked
        // by default. Any other non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (TextUtils.isEmpty(strMemberType) || strMemberType.equals("0")) {
            memberType = 2;
        } else {
            memberType = Integer.valueOf(strMemberType);
        }
        // businessAccessType keeps the resolved member type, so the settlement-card block further
        // down sees 2 even when the record had an empty or "0" value.
        businessAccessType = memberType;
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
        // The display-name row shows only for a group merchant store, and only if the record
        // allows renaming or the screen was opened with jumpState 1.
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
            // Both the start and the end date must be present. The raw yyyyMMdd strings are kept
            // as they are, and only the shown text is reformatted. For example, 20200101 and
            // 20300101 are shown as "2020-01-01 至 2030-01-01".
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
            // Equality with an Integer: getAccountType() is compared against int literals, so it
            // is unboxed. It is only reached after the null check above.
            merchantSettlementType = basicInfo.getAccountType();
            if (basicInfo.getAccountType() == 1) {
                storeSettlementPublicCb.setChecked(true);
            } else if (basicInfo.getAccountType() == 2) {
                storeSettlementPrivateCb.setChecked(true);
            }
        } else {
            // With no stored account type, the settlement side follows the member type: enterprise
            // (2) becomes public (1) and individual (3) becomes private (2). Any other member type
            // leaves merchantSettlementType and both checkboxes as they were.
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
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
        } else {
            llLegalPersonReceiveMsg.setVisibility(View.VISIBLE);
        }

        // 对私-法人对私-非法人对私类型
        storeLegalPrivateType = basicInfo.getPrivateSettleType();
        if (merchantSettlementType == 2) {
            if (storeLegalPrivateType == 1) {
                storeSettlementPrivateCb.setChecked(true);
                // The authorization upload shows only for registAccountType 1, and never for a
                // child merchant store on account type 2. The same test is repeated for private
                // type 2 below.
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

                if (registAccountType == 1 && !(CheckOrderCommonUtils.isChildMerchantStore() &&
                        childMerchantRegistAccountType == 2)) {
                    uploadSettleAuthorityLl.setVisibility(View.VISIBLE);
                } else {
                    uploadSettleAuthorityLl.setVisibility(View.GONE);
                }
                llHandleSettleAuthorityBlock.setVisibility(View.VISIBLE);
                storeSettleBankCardPhoneLl.setVisibility(View.VISIBLE);
                // These URLs are assigned even when empty, which clears any earlier value. Only
                // non-empty URLs are passed to updatePicture.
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
                settleAuthorityUrl = basicInfo.getAuthorizationLetterImg();
                updatePicture(settleAuthorityUrl, 3012);
            }

        }


        // The opening permit is hidden only for an individual member with private settlement, and
        // only under registAccountType 1 or independent deployment. Every other case shows it.
        if ((registAccountType == 1 || mIsIndependentDeploy == 1) && (memberType == 3 && merchantSettlementType == 2)) {
            // 个人对私时不显示开户许可证照
            uploadOpeningPermitLl.setVisibility(View.GONE);
        } else {
            uploadOpeningPermitLl.setVisibility(View.VISIBLE);
        }

        // The bank card upload is only ever made visible here, never hidden, so its visibility in
        // the public case depends on the layout or on earlier code.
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
            // A stored opening-permit image forces its block visible again, even if the check at
            // 303 hid it, so an existing image is always shown.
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
        // This tests businessAccessType, the normalized member type, rather than the raw value
        // from the record.
        if ((businessAccessType == 2 && merchantSettlementType == 2)) {
            // 企业对私才显示结算卡号，子商户且走授权时不显示
            if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {
                corpCardNoLl.setVisibility(View.GONE);
            } else {
                corpCardNoLl.setVisibility(View.VISIBLE);
            }
            corpCardNoEt.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
        } else {
            storeSettlementAccountTv.setText(TextUtils.isEmpty(corpCardNo) ? "" : corpCardNo);
            corpCardNoLl.setVisibility(View.GONE);
        }
        // 营业地址
        registerAddress = basicInfo.getRegisterAddress();
        if (!TextUtils.isEmpty(registerAddress)) {
            businessLicenseAddressEt.setText(registerAddress);
        }
        // 经营类目
        mIndustryCode = basicInfo.getStoreCategory();
        // An empty store category falls back to "02" before its display name is looked up.
        if (TextUtils.isEmpty(mIndustryCode)) {
            mIndustryCode = "02";
        }
        String businessName = getStoreCategoryName(mIndustryCode);
        industryTv.setText(businessName);

        // 注册资本
        mCapital = basicInfo.getCapital();
        // The capital row is always shown for an enterprise, even with no value. For an individual
        // it shows only when a capital value exists.
        if (!TextUtils.isEmpty(mCapital) || memberType == 2) {
            rlRegisterCapital.setVisibility(View.VISIBLE);
            registerCapitalEt.setText(mCapital);
        } else {
            rlRegisterCapital.setVisibility(View.GONE);
        }

        // 显示名称
        mShowGroupName = basicInfo.getBusinessName();
        if (CheckOrderCommonUtils.isGroupMerchantStore()) {
            collectionShowNameEt.setText(mShowGroupName);
        }

        //联系人
        mContactPersonName = basicInfo.getContactName();

        //联系人正面照
        //联系人反面照
        contactPositiveUrl = basicInfo.getContactFaceImg();
        contactSideUrl = basicInfo.getContactBackImg();
        //联系人证件号
        mContactPersonCardNum = basicInfo.getContactIdentityNo();

        //联系人证件有效期
        mContactPersonStartTime = basicInfo.getContactStartDate();
        mContactPersonEndTime = basicInfo.getContactEndDate();

        //联系人手机号
        mContactPersonPhone = basicInfo.getContactPhone();
        // A non-empty contact name is what marks "not the legal person" for receiving messages. It
        // checks No and fills the contact block. Other contact fields are shown as they are, even
        // when empty.
        if (!TextUtils.isEmpty(mContactPersonName)) {
            legalPersonReceiveMsgNoCb.setChecked(true);
            legalPersonReceiveMsgInfoLl.setVisibility(View.VISIBLE);
            legalPersonReceiveMsgYesCb.setChecked(false);
            contactsNameTv.setText(mContactPersonName);
            contactsCardNumTv.setText(mContactPersonCardNum);

            // Both dates are formatted even if one is empty, so the result depends on how
            // DateUtils.parseServerTime handles an empty or null string.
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
            legalPersonReceiveMsgNoCb.setChecked(false);
            legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
            legalPersonReceiveMsgYesCb.setChecked(true);
        }

        // 是否开启收益人
        List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoList = basicInfo.getBenefitInfoList();
        // Up to three beneficiaries fill the three fixed slots. A list longer than 3 checks Yes
        // but fills no slot, and still calls updateBenefitPersonLayout.
        if (benefitInfoList != null && benefitInfoList.size() > 0) {
            benefitInfoYesCb.setChecked(true);
            benefitInfoNoCb.setChecked(false);

            // With one beneficiary only the add button is shown. With two, both add and delete are
            // shown on the last slot. With three, add is hidden everywhere because three is the
            // limit.
            if (benefitInfoList.size() == 1) {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
                setBenefitFirstData(benefitInfoList.get(0));

                firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                firstBenefitPersonDelete.setVisibility(View.GONE);
            }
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
            updateBenefitPersonLayout();
        } else {
            benefitInfoYesCb.setChecked(false);
            benefitInfoNoCb.setChecked(true);
        }


        // This runs last so it overrides the visibility set earlier for the contact and
        // beneficiary blocks. In this case those blocks are hidden whatever the record contained.
        if (CheckOrderCommonUtils.isChildMerchantStore() && childMerchantRegistAccountType == 2) {//子商户且走授权 不填写联系人及受益人
            legalPersonReceiveMsgInfoLl.setVisibility(View.GONE);
            llLegalPersonReceiveMsg.setVisibility(View.GONE);
            benefitInfoLayout.setVisibility(View.GONE);
            benefitPersonFirstLayout.setVisibility(View.GONE);
            benefitPersonSecondLayout.setVisibility(View.GONE);
            benefitPersonThirdLayout.setVisibility(View.GONE);
            // Only jumpState 3 also greys out the fields and locks the images.
            if (jumpState == 3) {
                childMerchantItemNotEditStatus();
            }
        }

    }

    /**
     * Greys out the license, capital, address, industry and legal-person fields. Empty fields show
     * the placeholder "非必填" as their text. For each image, an empty one has its picker disabled,
     * and an existing one has its close button hidden so it cannot be removed.
     */
    private void childMerchantItemNotEditStatus() {
        businessLicenseCodeEt.setTextColor(getResources().getColor(R.color.c_999999));
        // This checks the field copied from the record, not the EditText, so a blank record value
        // is replaced even if something else filled the field.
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

}
