/*
 * Holds one application for a cash exchange reward: the applicant, a masked phone number, the
 * store, the date, the audit state as both code and readable text, and the failure reason. All
 * fields are strings passed through unchanged, and none is worked out from another.
 */
package com.seldenix.space.zh.bean.cashexchange;

import java.io.Serializable;

/**
 * 现金现兑奖励申请记录
 */
public class CashExchangeRewardBean implements Serializable {

    /**
     * Text id of the application, used as given.
     */
    private String id;//申请id
    private String userName;//用户姓名
    /**
     * Only the masked number is held, so the full phone number is never available from this bean.
     */
    private String userMaskPhone;//用户手机号（掩码）
    private String storeName;//门店名称
    private String storeAddress;//门店地址
    private String applyDate;//申请时间
    /**
     * auditState and auditStateDesc are set separately, so nothing here keeps the code and its
     * text in step.
     */
    private String auditState;//审核状态
    private String auditStateDesc;//审核状态描述
    /**
     * Nothing here clears this reason when auditState changes.
     */
    private String auditFallMsg;//审核失败原因

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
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

    public String getAuditFallMsg() {
        return auditFallMsg;
    }

    public void setAuditFallMsg(String auditFallMsg) {
        this.auditFallMsg = auditFallMsg;
    }
}
