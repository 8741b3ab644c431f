/*
 * Holds one payment-channel registration record as a flat, mutable set of fields: company and
 * licence data, legal-person and contact identity documents, settlement account details,
 * cash-collection flags, and a progress value with an error message. Each method only reads or
 * writes one field. Nothing here validates input, converts types or keeps fields consistent with
 * each other, and callers fill and read it through setters and getters in any order. Int flags
 * start at 0, and string fields start as null except the three that are initialized to empty
 * strings.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.util.List;

/**
 * With no explicit constructor, the implicit no-argument one gives an instance with default
 * values, so code can build it empty and set fields afterwards.
 */
public class PayChannelRegistrationDetailBean {

    /**
     * This flag is an int rather than a boolean; it reads 0 until a setter writes another value,
     * and any int is accepted.
     */
    private int isEnablePersonRegister;
    /**
     * These three start as empty strings, so their getters return an empty string instead of null
     * on a fresh instance; a setter can still store null in them.
     */
    private String registerAddress = "";         //企业注册地址
    private String storeCategory = "";        //经营类目
    private String capital = "";      //注册资本

    /**
     * Company and licence details are plain text, and the date fields are kept as strings without
     * parsing, so any format or an empty value is stored unchanged and any comparison or ordering
     * of dates is left to the caller.
     */
    private String companyName;
    private String licenseNo;
    private String startDate;
    private String endDate;
    private String establishDate;
    private String validPeriod;
    /**
     * Image fields hold whatever string is supplied; this class neither loads nor checks it.
     */
    private String faceImg;
    private String backImg;
    private String businessLicenseImg;
    private String accountImg;
    /**
     * Starts at 0 and is not limited to any set of values here.
     */
    private int memberType;
    private String legalPerson;
    private String identityNo;
    private String legalPhone;
    /**
     * These two ints start at 0 like the other int fields, and no setter restricts their range.
     */
    private int virtualType;
    private int isEnableModifyVirtualAccount;

    /**
     * Progress and errorMessage are independent: setting one never clears or changes the other, so
     * an old message can remain after progress is updated.
     */
    private int progress;
    private String errorMessage;
    private String withdrawType;


    /**
     * Settlement account fields. AccountType is a String, unlike int type fields such as
     * registAccountType and privateSettleType, so comparisons against it need string values.
     */
    private String storePhotoImg;
    private String accountName;
    private String accountCardNo;
    private String accountBankName;
    private String accountBankNo;
    private String accountType;
    /**
     * StoreId is held as text, so an identifier with leading zeros or letters keeps its exact
     * form.
     */
    private String storeId;
    private String corpCardNo;//公司账户卡号
    /**
     * The cash-collection and deployment flags are stored separately with no cross-check, so
     * isCashCollect can hold 1 while isEnableCashCollect holds 0.
     */
    private int isEnableCashCollect;
    private int isCashCollect;
    private int isIndependentDeploy;//是否独立部署
    private int isEnableNonIndependentCashCollect;
    /**
     * The element type is the nested BenefitInfoItem of RegistrationInfoDataBean; the field stays
     * null until set.
     */
    private List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoList;
    private String businessName;
    /**
     * CreateDate is a string like the other date fields and is never parsed here.
     */
    private String createDate;
    private String contactPhone;
    private String contactName;
    private String contactIdentityNo;

    /**
     * The contact's document dates and images parallel startDate, endDate, faceImg and backImg,
     * but in separate fields, so setting one set never overwrites the other.
     */
    private String contactStartDate;
    private String contactEndDate;
    private String contactFaceImg;
    private String contactBackImg;

    /**
     * Stored as a String rather than an int flag, so callers compare it as text.
     */
    private String hasPreregister;

    /**
     * Stored as an int like the other flags; the setter also accepts values other than 0 and 1.
     */
    private int isEnableNonLegalSettlement;	//是否支持非法人结算（1 是）
    private String accountCardImg;
    /**
     * Both start at 0, and the bean gives no meaning to particular values.
     */
    private int registAccountType;
    private int privateSettleType;
    private String authorizationLetterImg;		//法人授权书
    private String holdAuthorizationLetterImg;	//手持法人授权书

    /**
     * Identity fields of the account holder, kept apart from the legal-person and contact fields.
     */
    private String accountFaceImg;
    private String accountBackImg;
    private String accountIdentityNo;
    private String accountPhone;

    /**
     * These confirmation letter images are stored as a pair, in the same way as the authorization
     * letter fields above.
     */
    private String confirmLetterImg;

    private String holdConfirmLetterImg;

    /**
     * The accessors below do not follow the order of the fields; each one reads or writes exactly
     * its own field.
     */
    public String getConfirmLetterImg() {
        return confirmLetterImg;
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

    public void setConfirmLetterImg(String confirmLetterImg) {
        this.confirmLetterImg = confirmLetterImg;
    }

    public String getHoldConfirmLetterImg() {
        return holdConfirmLetterImg;
    }

    public void setHoldConfirmLetterImg(String holdConfirmLetterImg) {
        this.holdConfirmLetterImg = holdConfirmLetterImg;
    }

    public int getIsEnableModifyVirtualAccount() {
        return isEnableModifyVirtualAccount;
    }

    public void setIsEnableModifyVirtualAccount(int isEnableModifyVirtualAccount) {
        this.isEnableModifyVirtualAccount = isEnableModifyVirtualAccount;
    }

    public int getRegistAccountType() {
        return registAccountType;
    }

    public void setRegistAccountType(int registAccountType) {
        this.registAccountType = registAccountType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactIdentityNo() {
        return contactIdentityNo;
    }

    public void setContactIdentityNo(String contactIdentityNo) {
        this.contactIdentityNo = contactIdentityNo;
    }

    public int getPrivateSettleType() {
        return privateSettleType;
    }

    public void setPrivateSettleType(int privateSettleType) {
        this.privateSettleType = privateSettleType;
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

    public String getAccountIdentityNo() {
        return accountIdentityNo;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public void setAccountIdentityNo(String accountIdentityNo) {
        this.accountIdentityNo = accountIdentityNo;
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

    public int getIsEnableNonLegalSettlement() {
        return isEnableNonLegalSettlement;
    }

    public void setIsEnableNonLegalSettlement(int isEnableNonLegalSettlement) {
        this.isEnableNonLegalSettlement = isEnableNonLegalSettlement;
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

    public String getStoreCategory() {
        return storeCategory;
    }

    public void setStoreCategory(String storeCategory) {
        this.storeCategory = storeCategory;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this bean; it
     * returns null if the list was never set.
     */
    public List<RegistrationInfoDataBean.BenefitInfoItem> getBenefitInfoList() {
        return benefitInfoList;
    }

    /**
     * Keeps the given reference, not a copy, so the caller and this bean share one list
     * afterwards.
     */
    public void setBenefitInfoList(List<RegistrationInfoDataBean.BenefitInfoItem> benefitInfoList) {
        this.benefitInfoList = benefitInfoList;
    }

    public int getIsEnableNonIndependentCashCollect() {
        return isEnableNonIndependentCashCollect;
    }

    public void setIsEnableNonIndependentCashCollect(int isEnableNonIndependentCashCollect) {
        this.isEnableNonIndependentCashCollect = isEnableNonIndependentCashCollect;
    }

    public int getIsIndependentDeploy() {
        return isIndependentDeploy;
    }

    public void setIsIndependentDeploy(int isIndependentDeploy) {
        this.isIndependentDeploy = isIndependentDeploy;
    }

    public int getIsCashCollect() {
        return isCashCollect;
    }

    public void setIsCashCollect(int isCashCollect) {
        this.isCashCollect = isCashCollect;
    }

    public String getCorpCardNo() {
        return corpCardNo;
    }

    public void setCorpCardNo(String corpCardNo) {
        this.corpCardNo = corpCardNo;
    }

    public int getIsEnableCashCollect() {
        return isEnableCashCollect;
    }

    public void setIsEnableCashCollect(int isEnableCashCollect) {
        this.isEnableCashCollect = isEnableCashCollect;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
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

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public String getAccountCardImg() {
        return accountCardImg;
    }

    public void setAccountCardImg(String accountCardImg) {
        this.accountCardImg = accountCardImg;
    }

    /**
     * This setter sits apart from its getter; like the other date-like fields, it takes any
     * string.
     */
    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getStorePhotoImg() {
        return storePhotoImg;
    }

    public void setStorePhotoImg(String storePhotoImg) {
        this.storePhotoImg = storePhotoImg;
    }

    public String getAccountImg() {
        return accountImg;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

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

    public String getAccountType() {
        return accountType;
    }

    /**
     * Stores any string, including null; no check ties it to the int type fields.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getProgress() {
        return progress;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    /**
     * Any int is accepted, including a negative one, and errorMessage is left as it was.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getHasPreregister() {
        return hasPreregister;
    }

    /**
     * Stores the text as given, and null is allowed.
     */
    public void setHasPreregister(String hasPreregister) {
        this.hasPreregister = hasPreregister;
    }
}
