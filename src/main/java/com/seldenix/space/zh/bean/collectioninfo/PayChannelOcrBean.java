/*
 * Carries, in one flat object, the fields recognized from photos of a business license, an ID card
 * and a bank card. Each value is an unchecked string, and a field whose document was not scanned
 * stays null, so callers read only the group they asked for.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;

/**
 * 证件 OCR 识别结果（营业执照、身份证、银行卡）
 */
public class PayChannelOcrBean implements Serializable {

    /**
     * licenseNo and corpCardNo are separate fields, so either one can be filled while the other is
     * null.
     */
    private String licenseNo;//营业执照注册号
    private String companyName;//营业执照企业名称
    private String legalPerson;//法人姓名
    /**
     * address and registerAddress are two distinct fields, and nothing here copies one into the
     * other.
     */
    private String address;//地址
    private String capital;//注册资本
    /**
     * Dates and the validity period are raw strings; nothing here parses them or checks a range.
     */
    private String establishDate;//成立日期
    private String validPeriod;//营业期限
    private String registerAddress;//注册地址
    private String corpCardNo;//统一社会信用代码
    /**
     * These are the ID-card fields; startDate and endDate bound the card's validity, and this
     * class never compares the two.
     */
    private String identityName;//身份证姓名
    private String identityNo;//身份证号
    private String startDate;//证件有效期开始
    private String endDate;//证件有效期结束
    /**
     * From a bank-card scan only the card number is kept; the bank name is not part of this
     * object.
     */
    private String accountCardNo;//银行卡号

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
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

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getCorpCardNo() {
        return corpCardNo;
    }

    public void setCorpCardNo(String corpCardNo) {
        this.corpCardNo = corpCardNo;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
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

    public String getAccountCardNo() {
        return accountCardNo;
    }

    public void setAccountCardNo(String accountCardNo) {
        this.accountCardNo = accountCardNo;
    }
}
