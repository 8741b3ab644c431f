/*
 * Holds the detail of one cash exchange reward application: the applicant with sex, masked phone
 * and card number, and position; the store; the reward rate; the date; and the audit outcome. Sex
 * and position arrive as readable text rather than codes, unlike StoreJoinBean, where they are
 * ints. Every field is a string passed through its setter with no checks.
 */
package com.seldenix.space.zh.bean.cashexchange;

import java.io.Serializable;

/**
 * 现金现兑奖励申请详情
 */
public class JoinManagerApplyInfoBean implements Serializable {

    private String userName;//用户姓名
    private String userSexDesc;//性别
    private String userMaskPhone;//手机号（掩码）
    /**
     * Only the masked card number is kept, so the full number cannot be read from this bean.
     */
    private String userMaskCardNo;//卡号（掩码）
    private String userPositionDesc;//职位
    private String storeName;//门店名称
    private String storeAddress;//门店地址
    /**
     * Kept as text, so a value such as "5%" is stored as is and must be parsed before any math.
     */
    private String rewardRate;//现金现兑奖励比例
    private String applyDate;//申请时间
    /**
     * Only the description is held, with no raw audit code as in CashExchangeRewardBean.
     */
    private String auditStateDesc;//审核状态描述
    /**
     * Stays null unless set, and nothing here empties it when the state changes.
     */
    private String auditFallMsg;//审核失败原因

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSexDesc() {
        return userSexDesc;
    }

    public void setUserSexDesc(String userSexDesc) {
        this.userSexDesc = userSexDesc;
    }

    public String getUserMaskPhone() {
        return userMaskPhone;
    }

    public void setUserMaskPhone(String userMaskPhone) {
        this.userMaskPhone = userMaskPhone;
    }

    public String getUserMaskCardNo() {
        return userMaskCardNo;
    }

    public void setUserMaskCardNo(String userMaskCardNo) {
        this.userMaskCardNo = userMaskCardNo;
    }

    public String getUserPositionDesc() {
        return userPositionDesc;
    }

    public void setUserPositionDesc(String userPositionDesc) {
        this.userPositionDesc = userPositionDesc;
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

    public String getRewardRate() {
        return rewardRate;
    }

    public void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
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
