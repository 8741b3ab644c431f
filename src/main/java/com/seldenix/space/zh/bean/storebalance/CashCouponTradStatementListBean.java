/*
 * Carries one entry of a statement list in private fields, each with a plain getter and setter:
 * store, customer and operator names and phones, numeric codes and ids, amounts and a creation
 * date. No method computes, converts or checks anything, so a caller fills the object through the
 * setters and reads it back through the getters in any order. Its fields and accessors match
 * TradStatementListBean one for one.
 */
package com.seldenix.space.zh.bean.storebalance;

public class CashCouponTradStatementListBean {

    private String storeName;
    /**
     * Boxed Integer codes such as this one and undoFlag stay null until set, so unboxing them to
     * int without a null check throws NullPointerException.
     */
    private Integer tradeSource;
    private Integer undoFlag;
    /**
     * Unlike the other numeric fields this is a primitive int, so it starts at 0 and can never be
     * null; an unset item type reads the same as an explicit 0.
     */
    private int itemType;
    /**
     * Amounts are binary doubles, so sums can drift slightly; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double amount;
    private Double addTotalAmount;//入账
    private Integer refundStatus;
    private String userName;
    private String operatorName;
    private Integer cusCustomerId;
    private Integer consumeDetailsId;
    private String operatorCellPhone;
    private Integer consumeType;
    private String cellPhone;
    /**
     * Held as Integer while the incoming amount is Double, so only whole numbers fit; a value such
     * as 12.5 must be rounded or truncated by the caller before the setter accepts it.
     */
    private Integer subtractTotalAmount;//现金券出账
    /**
     * The date is kept as text, and no format is enforced on it.
     */
    private String createDate;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getTradeSource() {
        return tradeSource;
    }

    public void setTradeSource(Integer tradeSource) {
        this.tradeSource = tradeSource;
    }

    public Integer getUndoFlag() {
        return undoFlag;
    }

    public void setUndoFlag(Integer undoFlag) {
        this.undoFlag = undoFlag;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAddTotalAmount() {
        return addTotalAmount;
    }

    public void setAddTotalAmount(Double addTotalAmount) {
        this.addTotalAmount = addTotalAmount;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Integer getCusCustomerId() {
        return cusCustomerId;
    }

    public void setCusCustomerId(Integer cusCustomerId) {
        this.cusCustomerId = cusCustomerId;
    }

    public Integer getConsumeDetailsId() {
        return consumeDetailsId;
    }

    public void setConsumeDetailsId(Integer consumeDetailsId) {
        this.consumeDetailsId = consumeDetailsId;
    }

    public String getOperatorCellPhone() {
        return operatorCellPhone;
    }

    public void setOperatorCellPhone(String operatorCellPhone) {
        this.operatorCellPhone = operatorCellPhone;
    }

    public Integer getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(Integer consumeType) {
        this.consumeType = consumeType;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public Integer getSubtractTotalAmount() {
        return subtractTotalAmount;
    }

    public void setSubtractTotalAmount(Integer subtractTotalAmount) {
        this.subtractTotalAmount = subtractTotalAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
