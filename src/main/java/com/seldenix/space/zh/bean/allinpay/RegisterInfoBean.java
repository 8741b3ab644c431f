/*
 * Serializable record of registration details: names, identity and license numbers, several image
 * strings, bank data, a failure message and a progress value. Every field is private with a plain
 * getter and setter, and no setter checks or converts its input. Number-like values such as card
 * and id numbers are kept as Strings.
 */
package com.seldenix.space.zh.bean.allinpay;

import java.io.Serializable;

public class RegisterInfoBean implements Serializable {

    private String depositBank;
    /**
     * Kept as a String, so leading zeros and letters survive that a numeric type would drop or
     * reject.
     */
    private String customerIdcard;
    private String companyName;
    private String businessLicenseImg;
    private String licenseCode;
    private String idcardBackImg;
    private String customerName;
    private String idcardFrontImg;
    private String realnameAuthPhone;
    /**
     * A String keeps leading zeros and the exact digit count.
     */
    private String bankCardNum;
    private String failMsg;
    /**
     * Primitive int, so it reads 0 when never set, and an unset value cannot be told apart from a
     * real 0.
     */
    private int progress;
    private String bankNo;
    private String toPublicAccount;
    //1 个人，2 企业
    private String memberType;

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getCustomerIdcard() {
        return customerIdcard;
    }

    public void setCustomerIdcard(String customerIdcard) {
        this.customerIdcard = customerIdcard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }

    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }

    public String getLicenseCode() {
        return licenseCode;
    }

    public void setLicenseCode(String licenseCode) {
        this.licenseCode = licenseCode;
    }

    public String getIdcardBackImg() {
        return idcardBackImg;
    }

    public void setIdcardBackImg(String idcardBackImg) {
        this.idcardBackImg = idcardBackImg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIdcardFrontImg() {
        return idcardFrontImg;
    }

    public void setIdcardFrontImg(String idcardFrontImg) {
        this.idcardFrontImg = idcardFrontImg;
    }

    public String getRealnameAuthPhone() {
        return realnameAuthPhone;
    }

    public void setRealnameAuthPhone(String realnameAuthPhone) {
        this.realnameAuthPhone = realnameAuthPhone;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getToPublicAccount() {
        return toPublicAccount;
    }

    /**
     * Stores any value given, including null.
     */
    public void setToPublicAccount(String toPublicAccount) {
        this.toPublicAccount = toPublicAccount;
    }

    /**
     * Returns the type as a String, so checks must compare with the text "1" or "2" rather than
     * the numbers; any other value passes through unchecked.
     */
    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
