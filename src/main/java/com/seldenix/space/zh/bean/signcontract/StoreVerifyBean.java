/*
 * Holds the same identity and business fields as AuthInfoBean (person name, phone and card,
 * enterprise name, codes, types and a contract verify id), but keeps verifyType as an int. The two
 * copy field by field except verifyType, which needs String.valueOf one way and Integer.parseInt
 * the other. VerifyInfoBean also keeps verifyType as an int but makes businessType an int too,
 * while here businessType stays a String.
 */
package com.seldenix.space.zh.bean.signcontract;

public class StoreVerifyBean {
    /**
     * userPhone : 12
     * creditCode : 12
     * businessCode : 12
     * userName : 12
     * userCard : 12_1
     * businessType : 1
     * verifyType : 2
     * regCode : 1
     */
    private String userPhone;
    private String creditCode;
    private String businessCode;
    private String userName;
    /**
     * The sample value 12_1 holds more than digits, so this stays a String.
     */
    private String userCard;
    private String businessType;
    /**
     * An int, so an unset value reads 0; the sample shows 2.
     */
    private int verifyType;
    private String contractVerifyId;
    private String enterpriName;
    private String regCode;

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

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }
}
