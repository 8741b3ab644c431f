/*
 * Holds the review detail of one temporary guide task: the guide, the store, the assignment time,
 * the dividend flag, the audit description and the failure reason. It has no task id and no raw
 * audit code, only the readable description, so it cannot by itself be matched to a
 * GuideTemporaryTaskBean.
 */
package com.seldenix.space.zh.bean.cashexchange;

import java.io.Serializable;

/**
 * 临时导购任务审核详情
 */
public class GuideWorkAuditInfoBean implements Serializable {

    private String userName;//导购姓名
    /**
     * Only the masked phone number is held here.
     */
    private String userMaskPhone;//导购手机号（掩码）
    private String storeName;//门店名称
    private String storeAddress;//门店地址
    private String distributionDate;//分配时间
    /**
     * A string rather than a boolean, so its meaning rests on whatever text is set; null when
     * absent.
     */
    private String isJoinDividend;//是否参与分红
    private String auditStateDesc;//审核状态描述
    /**
     * Read alongside auditStateDesc, but nothing here links the two.
     */
    private String auditFallMsg;//审核失败原因

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMaskPhone() {
        return userMaskPhone;
    }

    public void setUserMaskPhone(String userMaskPhone) {
        this.userMaskPhone = userMaskPhone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDistributionDate() {
        return distributionDate;
    }

    public void setDistributionDate(String distributionDate) {
        this.distributionDate = distributionDate;
    }

    public String getIsJoinDividend() {
        return isJoinDividend;
    }

    public void setIsJoinDividend(String isJoinDividend) {
        this.isJoinDividend = isJoinDividend;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public void setAuditStateDesc(String auditStateDesc) {
        this.auditStateDesc = auditStateDesc;
    }

    public String getAuditFallMsg() {
        return auditFallMsg;
    }

    public void setAuditFallMsg(String auditFallMsg) {
        this.auditFallMsg = auditFallMsg;
    }
}
