/*
 * Holds one agent settlement entry as a plain mutable bean. Each private field has a getter and
 * setter pair, with no logic, no validation and no links between fields. Every amount, rate and
 * time is a String kept exactly as set, so the caller must parse it before doing any arithmetic or
 * comparison. The three codes businessType, operationType and discountType are primitive ints that
 * read 0 until set. The class does not implement Serializable, so passing an instance to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.seldenix.space.zh.bean.beans;

/**
 * Shares most field names with AgentWaitSettleItemListBean, but it adds userReturnTotalAmount and
 * lacks the order group, profit id and businessTypeName fields. Neither class converts to the
 * other, so any copying between them maps fields by hand.
 */
public class AgentWaitSettleItemBean {

    private String platformTotalAmount;//         String    平台扣点金额
    private String commissionTotalBean;//       string    佣金总额(代理商获得)
    /**
     * An instance whose code was never set reads 0, which matches neither documented code, so a
     * test such as getBusinessType() == 1 is simply false.
     */
    private int businessType;//         int    业务类型 1:以旧换新,2:货款回收
    private String businessTypeDesc;//     string    业务类型描述
    private String userReturnTotalAmount;//总返利
    private String operationTime;//       string    操作时间
    private String operationAmount;//     string    获得佣金金额
    /**
     * With code 2 the amount is a deduction, but operationAmount keeps whatever sign it was given,
     * because nothing here negates or checks it.
     */
    private int operationType;//       int    操作类型:1-兑换佣金入账,2-回收货款扣除佣金
    private String settleRate;//          string    佣金比例
    private String settleTime;//          string    兑换成功后操作时间,未兑换为空
    /**
     * The notes describe settleTime and estimateSettleTime as mutually exclusive, but the setters
     * accept both together, and setting one never clears the other.
     */
    private String estimateSettleTime;//  string    预测兑换成功时间,已兑换为空
    private String storeName;//    店铺名称
    private String userRealityPaymentAmount;//     string    用户真实支付总额
    private String userReturnAmount;//    string    用户返利总额
    /**
     * This is a primitive int, while AgentWaitSettleItemListBean uses a nullable Integer. A
     * missing discount type therefore reads 0 here but null there.
     */
    private int discountType;//           int    折扣类型
    /**
     * As a String, "0" and "0.00" differ under equals, so parse the value before testing for the
     * no-discount case.
     */
    private String discountRatio;//   string    折扣比例,0:无折扣
    private String platformAmount;//  string    平台真实扣点金额
    private String platformReturnAmount;//  string    平台返佣金额

    public String getPlatformTotalAmount() {
        return platformTotalAmount;
    }

    public void setPlatformTotalAmount(String platformTotalAmount) {
        this.platformTotalAmount = platformTotalAmount;
    }

    /**
     * The accessors keep the field's Bean suffix, so reflection-based JavaBeans tools see a
     * property named commissionTotalBean.
     */
    public String getCommissionTotalBean() {
        return commissionTotalBean;
    }

    public void setCommissionTotalBean(String commissionTotalBean) {
        this.commissionTotalBean = commissionTotalBean;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeDesc() {
        return businessTypeDesc;
    }

    public void setBusinessTypeDesc(String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    public String getUserReturnTotalAmount() {
        return userReturnTotalAmount;
    }

    public void setUserReturnTotalAmount(String userReturnTotalAmount) {
        this.userReturnTotalAmount = userReturnTotalAmount;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(String operationAmount) {
        this.operationAmount = operationAmount;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getSettleRate() {
        return settleRate;
    }

    public void setSettleRate(String settleRate) {
        this.settleRate = settleRate;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public String getEstimateSettleTime() {
        return estimateSettleTime;
    }

    public void setEstimateSettleTime(String estimateSettleTime) {
        this.estimateSettleTime = estimateSettleTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserRealityPaymentAmount() {
        return userRealityPaymentAmount;
    }

    public void setUserRealityPaymentAmount(String userRealityPaymentAmount) {
        this.userRealityPaymentAmount = userRealityPaymentAmount;
    }

    public String getUserReturnAmount() {
        return userReturnAmount;
    }

    public void setUserReturnAmount(String userReturnAmount) {
        this.userReturnAmount = userReturnAmount;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(String discountRatio) {
        this.discountRatio = discountRatio;
    }

    public String getPlatformAmount() {
        return platformAmount;
    }

    public void setPlatformAmount(String platformAmount) {
        this.platformAmount = platformAmount;
    }

    public String getPlatformReturnAmount() {
        return platformReturnAmount;
    }

    public void setPlatformReturnAmount(String platformReturnAmount) {
        this.platformReturnAmount = platformReturnAmount;
    }
}
