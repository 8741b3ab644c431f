/*
 * Represents one group order as plain mutable state: codes and dates as strings, money figures as
 * doubles, states and types as ints, an isCheck flag and a list of child item beans. Each field
 * has one getter and setter, and none of them validates, converts or derives anything;
 * orderAmount, for example, is not recalculated from the item list, and the income and transfer
 * amounts are neither summed nor checked against it. Dates stay strings in whatever format the
 * producer used, and parsing them is left to the caller.
 */
package com.seldenix.space.zh.bean.operate;

import java.util.List;

/**
 * 团购订单实体
 */
public class RegimentalOrdersBean {
    private String orderCode;
    /**
     * orderDate, refundDate and refundVerifyDate are independent strings with no ordering
     * enforced, so a refund date earlier than the order date is stored as given.
     */
    private String orderDate;
    private int id;
    private String refundDate;
    /**
     * All monetary fields are doubles, so sums across them can carry binary rounding error; round
     * or convert to BigDecimal before comparing totals.
     */
    private double rewardTransferAmount;
    private String contactName;
    private String refundReason;
    /**
     * Separate from housingIncome below; each has its own accessor pair, and setting one leaves
     * the other unchanged.
     */
    private double hoursingUserIncome;
    private double baseTransferAmount;
    private String wantDate;
    /**
     * Kept alongside wantDate and dateWeek as independent strings; nothing here keeps the three
     * consistent.
     */
    private String wantYearDate;
    private String dateWeek;
    private String arriveBeginDate;
    private String arriveEndDate;
    private String storeName;
    private double organIncome;
    private String contactCellPhone;
    private String storeAddress;
    private String refundVerifyDate;
    private double intermediaryIncome;
    private double districtUserIncome;
    private double housingIncome;
    private String addressDetail;
    /**
     * orderType, settleState, orderState and orderSourceType are raw ints that default to 0; this
     * class gives no meaning to any code.
     */
    private int orderType;
    private String deliveryUserName;
    private String deliveryMobile;
    private double orderAmount;
    private int settleState;
    private double transferAmount;
    private int orderState;
    private int orderSourceType;
    private String orderGroupCode;

    /**
     * Defaults to false and is not derived from any order state; with the field named isCheck, the
     * accessors are isCheck() and setCheck(), the shape JavaBean tools expect for a boolean
     * property named check.
     */
    private boolean isCheck;

    /**
     * Never initialized here, so it is null until setOrderItemList runs; callers must null-check
     * before iterating.
     */
    private List<RegimentalChildOrdersBean> orderItemList;

    public String getOrderGroupCode() {
        return orderGroupCode;
    }

    public void setOrderGroupCode(String orderGroupCode) {
        this.orderGroupCode = orderGroupCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // Assigns the field directly; the parameter is named check rather than isCheck, so no
        // this. prefix is needed.
        isCheck = check;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getDateWeek() {
        return dateWeek;
    }

    public void setDateWeek(String dateWeek) {
        this.dateWeek = dateWeek;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public String getWantYearDate() {
        return wantYearDate;
    }

    public void setWantYearDate(String wantYearDate) {
        this.wantYearDate = wantYearDate;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        // Stored as given; not compared with transferAmount or the item list.
        this.orderAmount = orderAmount;
    }

    public String getDeliveryUserName() {
        return deliveryUserName;
    }

    public void setDeliveryUserName(String deliveryUserName) {
        this.deliveryUserName = deliveryUserName;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSettleState() {
        return settleState;
    }

    public void setSettleState(int settleState) {
        this.settleState = settleState;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getArriveBeginDate() {
        return arriveBeginDate;
    }

    public void setArriveBeginDate(String arriveBeginDate) {
        this.arriveBeginDate = arriveBeginDate;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getId() {
        // An id that was never set reads as 0, the same as an id explicitly set to 0.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getRewardTransferAmount() {
        return rewardTransferAmount;
    }

    public void setRewardTransferAmount(double rewardTransferAmount) {
        this.rewardTransferAmount = rewardTransferAmount;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public double getHoursingUserIncome() {
        return hoursingUserIncome;
    }

    public void setHoursingUserIncome(double hoursingUserIncome) {
        this.hoursingUserIncome = hoursingUserIncome;
    }

    public double getBaseTransferAmount() {
        return baseTransferAmount;
    }

    public void setBaseTransferAmount(double baseTransferAmount) {
        this.baseTransferAmount = baseTransferAmount;
    }

    public String getArriveEndDate() {
        return arriveEndDate;
    }

    public void setArriveEndDate(String arriveEndDate) {
        this.arriveEndDate = arriveEndDate;
    }

    public double getOrganIncome() {
        return organIncome;
    }

    public void setOrganIncome(double organIncome) {
        this.organIncome = organIncome;
    }

    public double getHousingIncome() {
        return housingIncome;
    }

    public void setHousingIncome(double housingIncome) {
        this.housingIncome = housingIncome;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public double getIntermediaryIncome() {
        return intermediaryIncome;
    }

    public void setIntermediaryIncome(double intermediaryIncome) {
        this.intermediaryIncome = intermediaryIncome;
    }

    public String getRefundVerifyDate() {
        return refundVerifyDate;
    }

    public void setRefundVerifyDate(String refundVerifyDate) {
        this.refundVerifyDate = refundVerifyDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getWantDate() {
        return wantDate;
    }

    public void setWantDate(String wantDate) {
        this.wantDate = wantDate;
    }

    public double getDistrictUserIncome() {
        return districtUserIncome;
    }

    public void setDistrictUserIncome(double districtUserIncome) {
        this.districtUserIncome = districtUserIncome;
    }

    public List<RegimentalChildOrdersBean> getOrderItemList() {
        // Returns the stored list itself, so changes a caller makes to it show up in this bean.
        return orderItemList;
    }

    public void setOrderItemList(List<RegimentalChildOrdersBean> orderItemList) {
        // Keeps the caller's list reference rather than a copy; later changes to that list are
        // visible through getOrderItemList, and passing null clears the items.
        this.orderItemList = orderItemList;
    }

}
