/*
 * Holds one row of an agent settlement list as a Serializable mutable bean, whose getters and
 * setters store and return each value unchanged. Amounts, rates and times are Strings left for the
 * caller to parse. businessType and operationType are primitive ints that read 0 until set, while
 * discountType is a nullable Integer. No serialVersionUID is declared, so the runtime derives one
 * from the class structure. Adding or removing a field changes that value and stops streams
 * written earlier from being read back.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;

public class AgentWaitSettleItemListBean implements Serializable {

    private String commissionTotalBean;
    private String platformTotalAmount;
    private String businessTypeName;//             string    业务类型名称
    private String storeName;//           string    门店名
    private String userRealityPaymentAmount;//           string    用户真实支付总额
    private String userReturnAmount;//           string    用户返利总额
    /**
     * Because this is an Integer, an unset discount type is null, and unboxing it into an int, for
     * example to switch on it, throws NullPointerException.
     */
    private Integer discountType;//                int    折扣类型
    private String discountRatio;//          string    应扣点额度
    private String platformAmount;//         string    平台真实扣点金额
    private String platformReturnAmount;//         string    平台返佣金额
    /**
     * This is primitive, so an unset row reads 0 and a check such as businessType == 2 is false
     * rather than failing.
     */
    private int businessType;//             int    业务类型 1:以旧换新,2:货款回收
    private String businessTypeDesc;//          string    业务类型描述
    private String operationTime;//            string    操作时间
    private String operationAmount;//          string    获得佣金金额
    private int operationType;//            int    操作类型:1-兑换佣金入账,2-回收货款扣除佣金
    private String settleRate;//               string    佣金比例

    /**
     * Nothing ties this to estimateSettleTime; both can be set at once, and neither setter clears
     * the other.
     */
    private String settleTime;//               string    兑换成功后操作时间,未兑换为空
    private String estimateSettleTime;//       string    预测兑换成功时间,已兑换为空
    /**
     * orderGroupCode and orderGroupSysNo are independent Strings, and setting one never fills in
     * or checks the other.
     */
    private String orderGroupCode;//             string    单据组号
    private String orderGroupSysNo;//          String    单据组系统单号

    /**
     * AgentWaitSettleItemBean has no matching field, so this id is lost when a row is copied into
     * that class field by field.
     */
    private String profitId;//   string  流水id

    public String getCommissionTotalBean() {
        return commissionTotalBean;
    }

    public void setCommissionTotalBean(String commissionTotalBean) {
        this.commissionTotalBean = commissionTotalBean;
    }

    public String getPlatformTotalAmount() {
        return platformTotalAmount;
    }

    public void setPlatformTotalAmount(String platformTotalAmount) {
        this.platformTotalAmount = platformTotalAmount;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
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

    /**
     * Returns the boxed value, which is null when never set. Compare two results with equals, not
     * ==, because boxed values outside the cached small range are distinct objects: two Integer
     * 200 values are not ==.
     */
    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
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

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public String getOrderGroupSysNo() {
        return orderGroupSysNo;
    }

    public void setOrderGroupSysNo(String orderGroupSysNo) {
        this.orderGroupSysNo = orderGroupSysNo;
    }

    public String getProfitId() {
        return profitId;
    }

    public void setProfitId(String profitId) {
        this.profitId = profitId;
    }
}
