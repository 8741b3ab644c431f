/*
 * Holds the result of a signing as eight Strings, each with its own field note, passed through the
 * accessors unchanged. It implements Serializable, so an instance can be written by Java
 * serialization, and every field, being a String, serializes as well.
 */
package com.seldenix.space.zh.bean.signcontract;

import java.io.Serializable;

/**
 * 签约成功信息：合同编号、签约人、企业及证照编码
 */
public class SignSuccessfulBean implements Serializable {

    /**
     * No field is checked for length or format, so the card number and the registration codes are
     * kept exactly as set.
     */
    private String contractId;//合同编号
    private String userName;//签约人姓名
    private String userCard;//签约人身份证号
    private String enterpriName;//企业名称
    private String businessCode;//营业执照编码
    private String creditCode;//统一社会信用代码
    private String organizaCode;//组织机构代码
    /**
     * A field added later must itself be serializable, or writing an instance throws
     * NotSerializableException.
     */
    private String taxCode;//税务登记号

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getEnterpriName() {
        return enterpriName;
    }

    public void setEnterpriName(String enterpriName) {
        this.enterpriName = enterpriName;
    }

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

    public String getOrganizaCode() {
        return organizaCode;
    }

    public void setOrganizaCode(String organizaCode) {
        this.organizaCode = organizaCode;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }
}
