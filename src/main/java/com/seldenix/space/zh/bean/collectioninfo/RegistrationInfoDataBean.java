/*
 * Carries a merchant's payment-channel registration snapshot in three nested layers: top-level
 * channel state codes and on/off switches, the full registration form in RegistrationInfoBean, and
 * the beneficial owners as a list of BenefitInfoItem held by that form. Reading any form value
 * therefore goes through getRegistrationInfo() first, and that call, like the list, can return
 * null. All three classes implement Serializable so the whole tree serializes together, and any
 * new nested field type must be Serializable too, or serialization fails. No method checks,
 * converts or derives a value; each getter returns exactly what its setter stored.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;
import java.util.List;

/**
 * 支付通道入网资料：各通道状态、开通设置、入网信息及受益人列表
 */
public class RegistrationInfoDataBean implements Serializable {

    /**
     * The three channel states are raw int codes whose meanings this class does not define. An
     * unset state reads as 0, which cannot be told apart from a real 0 for that channel.
     */
    private int allinPayState;//通联入网状态
    private int easyPayState;//易生入网状态
    private int easyPayVirtualState;//易生虚拟账户状态
    /**
     * The switches are ints, not booleans. The field comments name 1 as enabled, so compare with 1
     * rather than treating any non-zero value as on, and expect 0 when a value was never set.
     */
    private int isEnableCashCollect;//是否开通现金码收款 1:开通
    /**
     * A field with this same name also exists on RegistrationInfoBean; the two are separate
     * copies, and nothing here keeps them equal.
     */
    private int isEnableModifyVirtualAccount;//是否允许修改虚拟账户
    private int isEnableNonIndependentCashCollect;//是否开通非独立部署现金码收款 1:开通
    /**
     * This switch sits at the top level, while the payee choice of privateSettleType lives inside
     * the form, and the two are never cross-checked.
     */
    private int isEnableNonLegalSettlement;//是否开启非法人结算
    private int isIndependentDeploy;//是否独立部署
    /**
     * registAccountType, state and virtualType are unexplained int codes. Like
     * isEnableModifyVirtualAccount, virtualType is also duplicated on RegistrationInfoBean.
     */
    private int registAccountType;//注册开通类型
    private int state;//状态
    private int virtualType;//虚拟账户类型
    /**
     * This is null until setRegistrationInfo is called, so callers must check it before reaching
     * any form field.
     */
    private RegistrationInfoBean registrationInfo;//入网信息

    public int getAllinPayState() {
        return allinPayState;
    }

    public void setAllinPayState(int allinPayState) {
        this.allinPayState = allinPayState;
    }

    public int getEasyPayState() {
        return easyPayState;
    }

    public void setEasyPayState(int easyPayState) {
        this.easyPayState = easyPayState;
    }

    public int getEasyPayVirtualState() {
        return easyPayVirtualState;
    }

    public void setEasyPayVirtualState(int easyPayVirtualState) {
        this.easyPayVirtualState = easyPayVirtualState;
    }

    public int getIsEnableCashCollect() {
        return isEnableCashCollect;
    }

    public void setIsEnableCashCollect(int isEnableCashCollect) {
        this.isEnableCashCollect = isEnableCashCollect;
    }

    public int getIsEnableModifyVirtualAccount() {
        return isEnableModifyVirtualAccount;
    }

    public void setIsEnableModifyVirtualAccount(int isEnableModifyVirtualAccount) {
        this.isEnableModifyVirtualAccount = isEnableModifyVirtualAccount;
    }

    public int getIsEnableNonIndependentCashCollect() {
        return isEnableNonIndependentCashCollect;
    }

    public void setIsEnableNonIndependentCashCollect(int isEnableNonIndependentCashCollect) {
        this.isEnableNonIndependentCashCollect = isEnableNonIndependentCashCollect;
    }

    public int getIsEnableNonLegalSettlement() {
        return isEnableNonLegalSettlement;
    }

    public void setIsEnableNonLegalSettlement(int isEnableNonLegalSettlement) {
        this.isEnableNonLegalSettlement = isEnableNonLegalSettlement;
    }

    public int getIsIndependentDeploy() {
        return isIndependentDeploy;
    }

    public void setIsIndependentDeploy(int isIndependentDeploy) {
        this.isIndependentDeploy = isIndependentDeploy;
    }

    public int getRegistAccountType() {
        return registAccountType;
    }

    public void setRegistAccountType(int registAccountType) {
        this.registAccountType = registAccountType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVirtualType() {
        return virtualType;
    }

    public void setVirtualType(int virtualType) {
        this.virtualType = virtualType;
    }

    /**
     * Returns the held reference, not a copy, so edits made through it change this object's form.
     */
    public RegistrationInfoBean getRegistrationInfo() {
        return registrationInfo;
    }

    /**
     * Stores the reference as given; passing null drops the form, and later getRegistrationInfo
     * calls return null.
     */
    public void setRegistrationInfo(RegistrationInfoBean registrationInfo) {
        this.registrationInfo = registrationInfo;
    }

    /**
     * 入网信息
     */
    public static class RegistrationInfoBean implements Serializable {

        /**
         * The form fields run in groups: merchant and license data, legal-person identity,
         * settlement account, non-legal-person payee documents, contact person, then the
         * permission switches and the beneficiary list. Every *Img field is a string, not image
         * bytes, and every date is an unparsed string.
         */
        private String memberType;//商家类型
        /**
         * businessName is separate from companyName, so the collection display name can differ
         * from the license name; its edit switch is isEnableModifyBusinessName, further down.
         */
        private String businessName;//收款展示名称
        private String companyName;//营业执照名称
        private String licenseNo;//营业执照注册号
        private String corpCardNo;//统一社会信用代码
        private String capital;//注册资本
        private String registerAddress;//注册地址
        private String establishDate;//成立日期
        private String validPeriod;//营业期限
        /**
         * startDate and endDate are certificate validity strings that are never compared or
         * parsed; the contact person has a separate pair in contactStartDate and contactEndDate.
         */
        private String startDate;//证件有效期开始
        private String endDate;//证件有效期结束
        private String storeCategory;//所属行业
        private String storePhotoImg;//门店照片
        private String businessLicenseImg;//营业执照照片
        private String legalPerson;//法人姓名
        private String legalPhone;//法人手机号
        /**
         * identityNo, faceImg and backImg belong to the legal person; the payee and the contact
         * each have their own identity number and ID photos further down.
         */
        private String identityNo;//法人身份证号
        private String faceImg;//法人身份证正面
        private String backImg;//法人身份证反面
        /**
         * This is an Integer rather than an int, unlike the switches, so a missing settlement type
         * reads as null instead of 0.
         */
        private Integer accountType;//结算类型
        /**
         * Only the value 2 selects non-legal-person settlement, so an unset field (0) and the
         * value 1 both fall into legal-person private settlement.
         */
        private int privateSettleType;//对私结算类型 2 非法人对私，其余为法人对私
        private String accountName;//结算户名
        private String accountCardNo;//结算账号
        /**
         * The bank name and the branch number are independent strings; nothing here checks that
         * they refer to the same bank.
         */
        private String accountBankName;//开户行
        private String accountBankNo;//开户行行号
        private String accountCardImg;//银行卡照片
        private String accountImg;//开户许可证照片
        /**
         * The account* identity, phone and ID-photo fields describe the non-legal-person payee and
         * are stored apart from the legal person's identityNo, faceImg and backImg. Nothing here
         * fills one set from the other.
         */
        private String accountIdentityNo;//非法人身份证号
        private String accountPhone;//非法人银行卡预留手机号
        private String accountFaceImg;//非法人身份证正面
        private String accountBackImg;//非法人身份证反面
        /**
         * The authorization letter and the confirmation letter each take a plain photo and a
         * hand-held photo. That makes four independent strings, with no check that both halves of
         * a pair are present.
         */
        private String authorizationLetterImg;//结算授权书
        private String holdAuthorizationLetterImg;//手持结算授权书
        private String confirmLetterImg;//确认函
        private String holdConfirmLetterImg;//手持确认函
        /**
         * The contact-person fields mirror the legal-person fields but are separate, so when one
         * person fills both roles the same data is stored twice.
         */
        private String contactName;//联系人姓名
        private String contactPhone;//联系人手机号
        private String contactIdentityNo;//联系人身份证号
        private String contactFaceImg;//联系人身份证正面
        private String contactBackImg;//联系人身份证反面
        /**
         * Contact validity dates are strings, like the legal person's, and the start is never
         * checked against the end.
         */
        private String contactStartDate;//联系人证件开始时间
        private String contactEndDate;//联系人证件结束时间
        /**
         * These permission switches are ints with no values defined here, and any that were never
         * set read as 0.
         */
        private int isEnableModifyBusinessName;//是否允许修改收款展示名称
        /**
         * Shares its name with the outer class's field, as virtualType does, so the two levels can
         * carry different values.
         */
        private int isEnableModifyVirtualAccount;//是否允许修改虚拟账户
        private int isEnablePersonRegister;//是否允许个人入网
        private int virtualType;//虚拟账户类型
        /**
         * This is null until set, and an empty list is also possible, so check for both before
         * iterating.
         */
        private List<BenefitInfoItem> benefitInfoList;//受益人列表

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public String getCorpCardNo() {
            return corpCardNo;
        }

        public void setCorpCardNo(String corpCardNo) {
            this.corpCardNo = corpCardNo;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public String getEstablishDate() {
            return establishDate;
        }

        public void setEstablishDate(String establishDate) {
            this.establishDate = establishDate;
        }

        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStoreCategory() {
            return storeCategory;
        }

        public void setStoreCategory(String storeCategory) {
            this.storeCategory = storeCategory;
        }

        public String getStorePhotoImg() {
            return storePhotoImg;
        }

        public void setStorePhotoImg(String storePhotoImg) {
            this.storePhotoImg = storePhotoImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getLegalPhone() {
            return legalPhone;
        }

        public void setLegalPhone(String legalPhone) {
            this.legalPhone = legalPhone;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        /**
         * May return null; assigning the result to an int unboxes it and throws
         * NullPointerException in that case.
         */
        public Integer getAccountType() {
            return accountType;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        /**
         * Returns 0 when never set, which counts as legal-person settlement under the rule on the
         * field.
         */
        public int getPrivateSettleType() {
            return privateSettleType;
        }

        public void setPrivateSettleType(int privateSettleType) {
            this.privateSettleType = privateSettleType;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        /**
         * Returns the settlement account number as stored; no card-number format check happens on
         * set.
         */
        public String getAccountCardNo() {
            return accountCardNo;
        }

        public void setAccountCardNo(String accountCardNo) {
            this.accountCardNo = accountCardNo;
        }

        public String getAccountBankName() {
            return accountBankName;
        }

        public void setAccountBankName(String accountBankName) {
            this.accountBankName = accountBankName;
        }

        public String getAccountBankNo() {
            return accountBankNo;
        }

        public void setAccountBankNo(String accountBankNo) {
            this.accountBankNo = accountBankNo;
        }

        public String getAccountCardImg() {
            return accountCardImg;
        }

        public void setAccountCardImg(String accountCardImg) {
            this.accountCardImg = accountCardImg;
        }

        public String getAccountImg() {
            return accountImg;
        }

        public void setAccountImg(String accountImg) {
            this.accountImg = accountImg;
        }

        public String getAccountIdentityNo() {
            return accountIdentityNo;
        }

        public void setAccountIdentityNo(String accountIdentityNo) {
            this.accountIdentityNo = accountIdentityNo;
        }

        public String getAccountPhone() {
            return accountPhone;
        }

        public void setAccountPhone(String accountPhone) {
            this.accountPhone = accountPhone;
        }

        public String getAccountFaceImg() {
            return accountFaceImg;
        }

        public void setAccountFaceImg(String accountFaceImg) {
            this.accountFaceImg = accountFaceImg;
        }

        public String getAccountBackImg() {
            return accountBackImg;
        }

        public void setAccountBackImg(String accountBackImg) {
            this.accountBackImg = accountBackImg;
        }

        public String getAuthorizationLetterImg() {
            return authorizationLetterImg;
        }

        public void setAuthorizationLetterImg(String authorizationLetterImg) {
            this.authorizationLetterImg = authorizationLetterImg;
        }

        public String getHoldAuthorizationLetterImg() {
            return holdAuthorizationLetterImg;
        }

        public void setHoldAuthorizationLetterImg(String holdAuthorizationLetterImg) {
            this.holdAuthorizationLetterImg = holdAuthorizationLetterImg;
        }

        public String getConfirmLetterImg() {
            return confirmLetterImg;
        }

        public void setConfirmLetterImg(String confirmLetterImg) {
            this.confirmLetterImg = confirmLetterImg;
        }

        public String getHoldConfirmLetterImg() {
            return holdConfirmLetterImg;
        }

        public void setHoldConfirmLetterImg(String holdConfirmLetterImg) {
            this.holdConfirmLetterImg = holdConfirmLetterImg;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getContactIdentityNo() {
            return contactIdentityNo;
        }

        public void setContactIdentityNo(String contactIdentityNo) {
            this.contactIdentityNo = contactIdentityNo;
        }

        public String getContactFaceImg() {
            return contactFaceImg;
        }

        public void setContactFaceImg(String contactFaceImg) {
            this.contactFaceImg = contactFaceImg;
        }

        public String getContactBackImg() {
            return contactBackImg;
        }

        public void setContactBackImg(String contactBackImg) {
            this.contactBackImg = contactBackImg;
        }

        public String getContactStartDate() {
            return contactStartDate;
        }

        public void setContactStartDate(String contactStartDate) {
            this.contactStartDate = contactStartDate;
        }

        public String getContactEndDate() {
            return contactEndDate;
        }

        public void setContactEndDate(String contactEndDate) {
            this.contactEndDate = contactEndDate;
        }

        public int getIsEnableModifyBusinessName() {
            return isEnableModifyBusinessName;
        }

        public void setIsEnableModifyBusinessName(int isEnableModifyBusinessName) {
            this.isEnableModifyBusinessName = isEnableModifyBusinessName;
        }

        public int getIsEnableModifyVirtualAccount() {
            return isEnableModifyVirtualAccount;
        }

        public void setIsEnableModifyVirtualAccount(int isEnableModifyVirtualAccount) {
            this.isEnableModifyVirtualAccount = isEnableModifyVirtualAccount;
        }

        public int getIsEnablePersonRegister() {
            return isEnablePersonRegister;
        }

        public void setIsEnablePersonRegister(int isEnablePersonRegister) {
            this.isEnablePersonRegister = isEnablePersonRegister;
        }

        public int getVirtualType() {
            return virtualType;
        }

        public void setVirtualType(int virtualType) {
            this.virtualType = virtualType;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * form's beneficiaries.
         */
        public List<BenefitInfoItem> getBenefitInfoList() {
            return benefitInfoList;
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list show through
         * getBenefitInfoList.
         */
        public void setBenefitInfoList(List<BenefitInfoItem> benefitInfoList) {
            this.benefitInfoList = benefitInfoList;
        }
    }

    /**
     * 受益人信息
     */
    public static class BenefitInfoItem implements Serializable {

        /**
         * Each beneficiary is a set of strings: identity, certificate validity, address, share and
         * two ID photos, none of them validated here.
         */
        private String name;//姓名
        private String identityNo;//证件号码
        /**
         * The validity dates are kept as text and never compared, so an end date before the start
         * date is stored unchanged.
         */
        private String startDate;//证件有效期开始
        private String endDate;//证件有效期结束
        private String address;//住址
        /**
         * rate is text, so totalling the shares across benefitInfoList needs each value parsed
         * first. For example, "60" and "40" sum to 100 only after conversion, and nothing here
         * checks the total or the range.
         */
        private String rate;//受益占比
        private String faceImg;//身份证正面
        private String backImg;//身份证反面

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the share string exactly as stored, without trimming or conversion.
         */
        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        /**
         * These are this beneficiary's own ID photos, distinct from the form's legal-person
         * faceImg and backImg.
         */
        public String getFaceImg() {
            return faceImg;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }
    }
}
