/*
 * Groups identity and business details: a person's name, phone and ID card, an enterprise name,
 * and several codes and types. Every field is a String, even those the sample shows as numbers, so
 * checks must compare text, for example "1".equals(businessType), rather than test an int.
 * StoreVerifyBean has the same names but keeps verifyType as an int, so copying between the two
 * needs Integer.parseInt or String.valueOf on that one field.
 */
package com.seldenix.space.zh.bean.signcontract;

public class AuthInfoBean {

    /**
     * regCode : 123
     * contractVerifyId : 12
     * userCard : 1234567
     * businessType : 1
     * businessCode : 12
     * verifyType : 1
     * creditCode : 11
     */

    private String regCode;
    private String contractVerifyId;
    /**
     * userPhone, userName and enterpriName are not among the sample keys and stay null unless set.
     */
    private String userPhone;
    private String userName;
    private String userCard;
    private String businessType;
    private String businessCode;
    private String enterpriName;
    /**
     * A String here; parsing it into an int field throws NumberFormatException when it is null,
     * empty or not a number.
     */
    private String verifyType;
    private String creditCode;

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getContractVerifyId() {
        return contractVerifyId;
    }

    public void setContractVerifyId(String contractVerifyId) {
        this.contractVerifyId = contractVerifyId;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getEnterpriName() {
        return enterpriName;
    }

    public void setEnterpriName(String enterpriName) {
        this.enterpriName = enterpriName;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }
}
