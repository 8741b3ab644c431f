/*
 * Describes one temporary shopping guide task: the guide, the store and the assignment time, with
 * the audit state as both code and text. Unlike the other beans in this package, it holds both the
 * full and the masked phone number, each set on its own.
 */
package com.seldenix.space.zh.bean.cashexchange;

import java.io.Serializable;

/**
 * 临时导购任务
 */
public class GuideTemporaryTaskBean implements Serializable {

    /**
     * Text id of the task.
     */
    private String workId;//任务id
    private String userName;//导购姓名
    /**
     * userPhone and userMaskPhone are independent fields; setting one neither fills in nor updates
     * the other.
     */
    private String userPhone;//导购手机号
    private String userMaskPhone;//导购手机号（掩码）
    private String storeName;//门店名称
    private String storeAddress;//门店地址
    /**
     * Assignment time as text; it is not parsed here.
     */
    private String distributionDate;//分配时间
    /**
     * The code and its description are stored apart, so a caller that changes one has to change
     * the other itself.
     */
    private String auditState;//审核状态
    private String auditStateDesc;//审核状态描述

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public void setAuditStateDesc(String auditStateDesc) {
        this.auditStateDesc = auditStateDesc;
    }
}
