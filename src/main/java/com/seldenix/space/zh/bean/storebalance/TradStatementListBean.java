/*
 * Holds the fields of one trade statement row, with a getter and setter for each and no other
 * logic, so values pass through unchanged from whoever sets them to whoever reads them. Boxed
 * fields are null until set, and the one primitive field starts at zero. Its shape is the same as
 * CashCouponTradStatementListBean, so code that fills one can fill the other with the same calls.
 */
package com.seldenix.space.zh.bean.storebalance;

public class TradStatementListBean {
    private String storeName;
    private Integer tradeSource;
    private Integer undoFlag;
    /**
     * Primitive int: it defaults to 0 and is never null, so callers cannot tell an unset type from
     * an explicit 0.
     */
    private int itemType;
    /**
     * amount and addTotalAmount are Double, so they may be null and they hold binary fractions;
     * 0.1 + 0.2 stored here becomes 0.30000000000000004.
     */
    private Double amount;
    private Double addTotalAmount;//入账
    private Integer refundStatus;
    private String userName;
    private String operatorName;
    /**
     * Ids are boxed, so a row with no linked customer or consume detail keeps null here rather
     * than 0.
     */
    private Integer cusCustomerId;
    private Integer consumeDetailsId;
    private String operatorCellPhone;
    private Integer consumeType;
    private String cellPhone;
    /**
     * Integer, unlike the Double incoming total, so a fractional outgoing amount cannot be stored
     * without first rounding it.
     */
    private Integer subtractTotalAmount;//出账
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

    /**
     * Stores the string as given with no parsing, so a malformed date only surfaces wherever the
     * value is later read.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
