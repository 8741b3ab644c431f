/*
 * Holds one after-sale refund request as flat fields plus a list of returned order items, each a
 * RefundAfterChildBean. The class only stores and returns values; it checks no states, computes no
 * amounts and compares no dates. Field types are mixed: most counters and codes are primitive int,
 * buttonState is a nullable Integer, outPayId and payDate are untyped Object, and money appears
 * both as double and as String, so callers must handle each type as declared.
 */
package com.seldenix.space.zh.bean.property;

import java.util.List;

/**
 * 售后退款实体类
 */
public class RefundAfterBean {
    /**
     * activityMethod : 1
     * activityName : 单品可用
     * applicationRefundDate : 2019-10-14 10:48:31
     * arriveEndDate : 2019-10-26（周六）
     * arriveWeekDay : 2（周一周六）
     * buttonState : 1
     * callContactCellPhone : "有物流（叫快递），业务员电话"
     * contactAddressDetail : 原地址
     * contactCellPhone : null
     * contactName : 张三
     * costAmount : 0.04
     * id : 568
     * orderCode : 1602200547211777707014
     * orderDate : 2019-10-09
     * orderGroupCode : 2212016
     * orderId : 2319
     * orderProSumNum : 2
     * orderSourceType : 1
     * orderType : 1
     * outPayId : null
     * payDate : null
     * payMethod : 2
     * refundAmount : 0.04
     * refundDate : 2019-10-31
     * refundReason : 不要了 "refundReason": "原因（自动查询折中的答案）"
     * refundVerifyDate : null
     * returnCancelDate : 2019-10-13 16:14:18
     * returnConfirmDate : null
     * returnOrderItemList : [{"beanPrice":0.01,"id":673,"orderId":2319,"paymentAmount":0.02,"productId":13,"productMode":"测试规格2号","productName":"(大)衣领夹","productNum":2,"productPrice":0.05,"productWeight":0.03,"refundNum":0,"returnNum":2,"virProductNum":2}]
     * returnState : 1
     * storeId : 1275
     * totalAmount : 0.42
     */

    private int activityMethod;
    private String activityName;
    /**
     * Dates here are kept as strings with no parsing, so ordering or comparing them needs
     * conversion by the caller.
     */
    private String applicationRefundDate;
    private String arriveEndDate;
    private String arriveWeekDay;
    /**
     * Integer rather than int, so it can be null when no value is set; unboxing it into an int
     * then throws NullPointerException.
     */
    private Integer buttonState;
    private String callContactCellPhone;
    private String contactAddressDetail;
    private String contactCellPhone;
    private String contactName;
    /**
     * Kept as a String while refundAmount and totalAmount are double, so adding it to them
     * requires parsing first.
     */
    private String costAmount;
    /**
     * Primitive ids default to 0, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String orderCode;
    private String orderDate;
    private String orderGroupCode;
    private int orderId;
    private int orderProSumNum;
    private int orderSourceType;
    private int orderType;
    /**
     * Declared as Object, so the runtime type depends on whatever the setter stored; check with
     * instanceof before casting.
     */
    private Object outPayId;
    /**
     * Also Object; a cast to String or a date type fails with ClassCastException if another type
     * was stored.
     */
    private Object payDate;
    private int payMethod;
    /**
     * A double, so values such as 0.1 are held approximately; round or format before showing or
     * comparing amounts.
     */
    private double refundAmount;
    private String refundDate;
    private String refundReason;
    private String refundVerifyDate;
    private String returnCancelDate;
    private String returnConfirmDate;
    /**
     * Plain int state code; no check limits it to any set of values.
     */
    private int returnState;
    private int storeId;
    private double totalAmount;
    /**
     * Null until set; holds the item beans for this refund.
     */
    private List<RefundAfterChildBean> returnOrderItemList;

    public String getCallContactCellPhone() {
        return callContactCellPhone;
    }

    public void setCallContactCellPhone(String callContactCellPhone) {
        this.callContactCellPhone = callContactCellPhone;
    }

    /**
     * May return null; assign to Integer, or test for null before comparing with an int.
     */
    public Integer getButtonState() {
        return buttonState;
    }

    public void setButtonState(Integer buttonState) {
        this.buttonState = buttonState;
    }

    public int getActivityMethod() {
        return activityMethod;
    }

    public void setActivityMethod(int activityMethod) {
        this.activityMethod = activityMethod;
    }

    /**
     * Not checked against the size of returnOrderItemList or against the items' own counts.
     */
    public int getOrderProSumNum() {
        return orderProSumNum;
    }

    public void setOrderProSumNum(int orderProSumNum) {
        this.orderProSumNum = orderProSumNum;
    }

    /**
     * Text date; no order relative to applicationRefundDate or refundVerifyDate is enforced.
     */
    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Returns the text exactly as stored, so a value like "1.50" keeps its trailing zero.
     */
    public String getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getRefundVerifyDate() {
        return refundVerifyDate;
    }

    public void setRefundVerifyDate(String refundVerifyDate) {
        this.refundVerifyDate = refundVerifyDate;
    }

    public String getReturnConfirmDate() {
        return returnConfirmDate;
    }

    public void setReturnConfirmDate(String returnConfirmDate) {
        this.returnConfirmDate = returnConfirmDate;
    }

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public String getArriveWeekDay() {
        return arriveWeekDay;
    }

    public void setArriveWeekDay(String arriveWeekDay) {
        this.arriveWeekDay = arriveWeekDay;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getArriveEndDate() {
        return arriveEndDate;
    }

    public void setArriveEndDate(String arriveEndDate) {
        this.arriveEndDate = arriveEndDate;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getApplicationRefundDate() {
        return applicationRefundDate;
    }

    public void setApplicationRefundDate(String applicationRefundDate) {
        this.applicationRefundDate = applicationRefundDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    /**
     * Returns the stored Object unchanged; callers decide how to read it.
     */
    public Object getOutPayId() {
        return outPayId;
    }

    public void setOutPayId(Object outPayId) {
        this.outPayId = outPayId;
    }

    public String getContactAddressDetail() {
        return contactAddressDetail;
    }

    public void setContactAddressDetail(String contactAddressDetail) {
        this.contactAddressDetail = contactAddressDetail;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReturnCancelDate() {
        return returnCancelDate;
    }

    public void setReturnCancelDate(String returnCancelDate) {
        this.returnCancelDate = returnCancelDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * May return null or an object of any type, since the setter accepts any Object.
     */
    public Object getPayDate() {
        return payDate;
    }

    /**
     * Accepts any Object with no type check.
     */
    public void setPayDate(Object payDate) {
        this.payDate = payDate;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean's
     * list directly.
     */
    public List<RefundAfterChildBean> getReturnOrderItemList() {
        return returnOrderItemList;
    }

    /**
     * Stores the reference given, so later changes to the caller's list show up here; passing null
     * clears the items.
     */
    public void setReturnOrderItemList(List<RefundAfterChildBean> returnOrderItemList) {
        this.returnOrderItemList = returnOrderItemList;
    }

}
