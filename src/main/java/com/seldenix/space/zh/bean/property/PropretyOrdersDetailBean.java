/*
 * Holds one order's detail: its code, an int state and pay method, store and contact details, a
 * text value for each milestone date, and the list of item rows. Setters store each value as given
 * and getters return it unchanged, with no parsing or checks. So a date keeps whatever text form
 * it was set in, and an unset field reads null, or 0 for the two int fields.
 */
package com.seldenix.space.zh.bean.property;

import java.util.List;

/**
 * 物业订单详情实体
 */
public class PropretyOrdersDetailBean {
    private String orderCode;
    /**
     * This is a plain int code with no range check, so an unset state reads 0 and cannot be told
     * apart from a real code 0.
     */
    private int orderState;
    private int payMethod;
    private String storeName;
    private String storeCellPhone;
    private String storeAddress;
    /**
     * This is kept apart from storeCellPhone, and the class never derives one from the other, so
     * each must be set on its own; the same holds for the two contact phones.
     */
    private String callStoreCellPhone;
    private String contactName;
    private String contactCellPhone;
    private String callContactCellPhone;
    /**
     * The five date fields are Strings, not date types, so ordering or comparing them depends on
     * the format the caller supplied.
     */
    private String orderDate;
    private String payDate;
    private String sendDate;
    private String signDate;
    private String selfGainDate;
    /**
     * Items are PropretyOrdersChildDetailBean, which adds nothing to PropretyChildOrdersBean, so
     * code written for that parent type can read them.
     */
    private List<PropretyOrdersChildDetailBean> orderItemList;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCellPhone() {
        return storeCellPhone;
    }

    public void setStoreCellPhone(String storeCellPhone) {
        this.storeCellPhone = storeCellPhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getCallStoreCellPhone() {
        return callStoreCellPhone;
    }

    public void setCallStoreCellPhone(String callStoreCellPhone) {
        this.callStoreCellPhone = callStoreCellPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactCellPhone() {
        return contactCellPhone;
    }

    public void setContactCellPhone(String contactCellPhone) {
        this.contactCellPhone = contactCellPhone;
    }

    public String getCallContactCellPhone() {
        return callContactCellPhone;
    }

    public void setCallContactCellPhone(String callContactCellPhone) {
        this.callContactCellPhone = callContactCellPhone;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSelfGainDate() {
        return selfGainDate;
    }

    public void setSelfGainDate(String selfGainDate) {
        this.selfGainDate = selfGainDate;
    }

    public List<PropretyOrdersChildDetailBean> getOrderItemList() {
        return orderItemList;
    }

    /**
     * This stores the caller's list itself, not a copy, so later changes to that list show through
     * getOrderItemList; null is stored as given.
     */
    public void setOrderItemList(List<PropretyOrdersChildDetailBean> orderItemList) {
        this.orderItemList = orderItemList;
    }
}
