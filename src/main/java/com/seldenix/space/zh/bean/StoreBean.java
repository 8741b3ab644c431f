/*
 * A plain mutable holder with no logic. Its string fields hold identity, address and contact text.
 * Its four int fields hold coded settings whose meanings are not defined here. It is Serializable,
 * so the whole store can be serialized as one object.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 店铺信息：名称、地址、销售、开户人、联系方式，以及配送方式、充值类型、店铺性质与类型。
 */
public class StoreBean implements Serializable {

    /**
     * Kept as text, not a number, so ids with leading zeros or letters survive unchanged.
     */
    private String storeId;
    private String storeName;
    private String storeAddress;
    private String sellerName;
    /**
     * Distinct from sellerName; the two are set separately and nothing here links them.
     */
    private String userName;
    private String userPhone;
    private String mail;
    /**
     * These int codes default to 0 when never set, so 0 cannot be told apart from a missing value.
     * No code values are defined in this class.
     */
    private int deliverWay;
    private int rechargeType;
    private int storeNature;
    private int storeType;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getDeliverWay() {
        return deliverWay;
    }

    public void setDeliverWay(int deliverWay) {
        this.deliverWay = deliverWay;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getStoreNature() {
        return storeNature;
    }

    public void setStoreNature(int storeNature) {
        this.storeNature = storeNature;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

}
