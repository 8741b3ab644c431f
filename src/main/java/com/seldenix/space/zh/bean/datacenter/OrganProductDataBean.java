/*
 * Holds figures for one product as independent fields with plain getters and setters. The class is
 * Serializable, and instances are collected in lists by OrganProductDataListBean.
 */
package com.seldenix.space.zh.bean.datacenter;

import java.io.Serializable;

public class OrganProductDataBean implements Serializable {

    /**
     * productTitle and productName are separate Strings with no link between them, so each must be
     * set on its own.
     */
    private String productTitle;
    private int totalProductNum;
    private int orderCount;
    private int storeCount;
    /**
     * totalBeanCount is stored, not computed, since nothing here multiplies productPrice by
     * totalProductNum. For example, a price of 2.5 with 4 units need not give 10.0.
     */
    private double totalBeanCount;
    private String productName;
    private double productPrice;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getTotalProductNum() {
        return totalProductNum;
    }

    public void setTotalProductNum(int totalProductNum) {
        this.totalProductNum = totalProductNum;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public double getTotalBeanCount() {
        return totalBeanCount;
    }

    public void setTotalBeanCount(double totalBeanCount) {
        this.totalBeanCount = totalBeanCount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }
}
