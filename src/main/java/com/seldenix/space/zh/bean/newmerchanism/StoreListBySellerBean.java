/*
 * Holds one store's name, type, two int codes and creation time as plain fields with unchecked
 * accessors. It is not Serializable.
 */
package com.seldenix.space.zh.bean.newmerchanism;

/**
 * 拓展的商户: one store developed by a seller.
 */
public class StoreListBySellerBean {
    private String storeName;
    private String storeType;
    /**
     * rechargeType and shopStatus are int codes whose meanings are not defined here, and both read
     * 0 until set. storeType and createTime stay as text.
     */
    private int rechargeType;
    private int shopStatus;
    private String createTime;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
