/*
 * Holds one order header together with its list of PropretyChildOrdersBean items. The header
 * fields and the item list are set independently through plain setters, and no method reconciles
 * them. The class has no behaviour beyond getting and setting.
 */
package com.seldenix.space.zh.bean.property;

import java.util.List;

/**
 * 物业订单实体
 */
public class PropretyOrdersBean {
    private int id;
    private String orderCode;
    private String orderDate;
    /**
     * orderState and orderSourceType are int codes whose meanings this class does not define. Both
     * read 0 until set, so a missing value looks like code 0.
     */
    private int orderState;
    private int orderSourceType;
    private String activityName;
    private String storeName;
    private String contactName;
    /**
     * contactCellPhone and callContactCellPhone are two separate Strings; neither is derived from
     * the other, so updating one leaves the other unchanged.
     */
    private String contactCellPhone;
    private String callContactCellPhone;
    /**
     * productNum and orderAmount are not computed from orderItemList. Take two items with
     * productNum 1 and 2 and totalAmount 5.0 and 8.0: these fields still hold whatever was set,
     * not 3 and 13.0.
     */
    private int productNum;
    private double orderAmount;
    /**
     * orderItemList is null until set and is kept by reference. Items of RegimentalChildOrdersBean
     * can also be stored here, since it extends PropretyChildOrdersBean.
     */
    private List<PropretyChildOrdersBean> orderItemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<PropretyChildOrdersBean> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<PropretyChildOrdersBean> orderItemList) {
        this.orderItemList = orderItemList;
    }
}
