/*
 * Holds one trade record from the refund list together with its OrderItemsBean lines. Its getter
 * and setter pairs let a bean-based mapper such as fastjson, used elsewhere here, fill each field
 * from the key of the same name. Money values are kept as strings, and codes such as orderType,
 * withdrawStatus and payMethod as ints, each code paired with a display-text field. Both classes
 * implement Serializable, so a record and its items can travel together in an Intent or Bundle
 * extra.
 */
package com.seldenix.space.zh.bean.collection;

import java.io.Serializable;
import java.util.List;

/**退款列表的实体类
 * */
public class TradeDetailBean implements Serializable {


    /**
     * orderType : 5
     * profitId : 3
     * orderTypeDesc : 一卡通
     * tradeAmount : 10.00
     * storeAmount : 9.50
     * withdrawStatus : 6
     * withdrawStatusName : 已退款
     * orderAmount : 10.00
     * nonpartAmount : 10
     * preferentialAmount : 0.01
     * orderSource : 3
     * beans : 0.01
     * waiterId : 18
     * isRefunded : N
     * payMethod : 30
     * payMethodName : 三方扫码
     * tradeTime : 2019-09-01 21:11:19
     * withdrawTime : 2019-09-01 22:22:22
     * withdrawFee : 0.50
     */

    private String tradeNo;
    /**
     * int fields such as discountWay stay 0 when never set, so 0 cannot be told apart from a
     * missing value; String fields stay null instead.
     */
    private int discountWay;
    private int orderType;
    private int profitId;
    private String orderTypeDesc;
    private String phone;
    /**
     * Amounts are strings, so any arithmetic or formatting must parse them first; no rounding or
     * scale is applied in this class.
     */
    private String tradeAmount;
    private String storeAmount;
    /**
     * withdrawStatus holds the numeric code and withdrawStatusName its display text; the two are
     * set separately and nothing here keeps them in step.
     */
    private int withdrawStatus;
    private String withdrawStatusName;
    private String orderAmount;
    private String nonpartAmount;
    private String preferentialAmount;
    /**
     * orderSource is a String although orderType beside it is an int, so it compares as text.
     */
    private String orderSource;
    private String beans;
    private int waiterId;
    private String waiterName;
    /**
     * isRefunded is a text flag rather than a boolean, so checks against it must compare strings.
     */
    private String isRefunded;
    /**
     * payMethod is the numeric code and payMethodName its display text, set separately like the
     * withdraw pair.
     */
    private int payMethod;
    private String payMethodName;
    private String tradeTime;
    private String withdrawTime;
    private String withdrawFee;
    private String discountRate;
    /**
     * For the whole record to serialize, every element of this list must be serializable, which is
     * why OrderItemsBean implements Serializable.
     */
    private List<OrderItemsBean> orderItems;
    private String tradeSource;
    private String tradeSourceDesc;


    public int getDiscountWay() {
        return discountWay;
    }

    public void setDiscountWay(int discountWay) {
        this.discountWay = discountWay;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns the stored list itself, not a copy, or null when none was set, so callers must check
     * before iterating; changes to the returned list change this record.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getProfitId() {
        return profitId;
    }

    public void setProfitId(int profitId) {
        this.profitId = profitId;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public String getStoreAmount() {
        return storeAmount;
    }

    public void setStoreAmount(String storeAmount) {
        this.storeAmount = storeAmount;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawStatusName() {
        return withdrawStatusName;
    }

    public void setWithdrawStatusName(String withdrawStatusName) {
        this.withdrawStatusName = withdrawStatusName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getNonpartAmount() {
        return nonpartAmount;
    }

    public void setNonpartAmount(String nonpartAmount) {
        this.nonpartAmount = nonpartAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getBeans() {
        return beans;
    }

    public void setBeans(String beans) {
        this.beans = beans;
    }

    public int getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(int waiterId) {
        this.waiterId = waiterId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getIsRefunded() {
        return isRefunded;
    }

    public void setIsRefunded(String isRefunded) {
        this.isRefunded = isRefunded;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public String getTradeSource() {
        return tradeSource;
    }

    public void setTradeSource(String tradeSource) {
        this.tradeSource = tradeSource;
    }

    public String getTradeSourceDesc() {
        return tradeSourceDesc;
    }

    public void setTradeSourceDesc(String tradeSourceDesc) {
        this.tradeSourceDesc = tradeSourceDesc;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    /**
     * One line of an order. Its amount is a string like the outer amounts, and it is Serializable
     * so the outer record's list can be serialized with it.
     */
    public static class OrderItemsBean implements Serializable{

        /**
         * amount : 550.2
         * number : 2
         */

        private String amount;
        /**
         * A plain int count that stays 0 when never set.
         */
        private int number;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
