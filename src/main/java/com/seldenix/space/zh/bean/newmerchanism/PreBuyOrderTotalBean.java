/*
 * Holds five order-summary values, all kept as Strings with no checks or derived fields, so counts
 * and the price must be parsed before any arithmetic. Each reads null until its setter is called.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

public class PreBuyOrderTotalBean implements Serializable {
    /**
     * The store count and the product counts are kept separately, and nothing here checks that
     * they agree.
     */
    private String storeNum;
    private String orderNum;
    private String storeProductNum;
    private String organProductNum;
    /**
     * A String, so a value such as "12.50" is kept exactly as given.
     */
    private String totalPrice;

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStoreProductNum() {
        return storeProductNum;
    }

    public void setStoreProductNum(String storeProductNum) {
        this.storeProductNum = storeProductNum;
    }

    public String getOrganProductNum() {
        return organProductNum;
    }

    public void setOrganProductNum(String organProductNum) {
        this.organProductNum = organProductNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
