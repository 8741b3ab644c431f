/*
 * Holds one container order for display: its codes, state, slot, product and money values, all set
 * and read through plain accessors with no checks.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 货柜订单：单号、状态、货柜类型与格口、商品、单价、支付金额与抵扣豆数。
 */
public class DriverOrderBean implements Serializable {

    private String orderCode;
    /**
     * orderState is an unchecked int, and an unset bean reads 0.
     */
    private int orderState;
    private int containerType;
    private String containerItemCode;
    private String productName;
    private String imageUrl;
    /**
     * Prices and amounts are binary doubles, so sums can pick up rounding error; for example, 0.1
     * plus 0.2 gives 0.30000000000000004. The bean neither rounds these values nor relates
     * productPrice, paymentAmount and converBeanAmount to each other.
     */
    private double productPrice;
    private double paymentAmount;
    private double converBeanAmount;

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

    public int getContainerType() {
        return containerType;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public String getContainerItemCode() {
        return containerItemCode;
    }

    public void setContainerItemCode(String containerItemCode) {
        this.containerItemCode = containerItemCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getConverBeanAmount() {
        return converBeanAmount;
    }

    public void setConverBeanAmount(double converBeanAmount) {
        this.converBeanAmount = converBeanAmount;
    }

}
