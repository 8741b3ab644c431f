/*
 * Describes one store in a product's pre-order list: name, address, phone, contact user, order
 * time and the quantity ordered. Values are set field by field through the setters, typically by a
 * JSON parser, and nothing checks them.
 */
package com.seldenix.space.zh.bean.yucai;

/**
 * 预采: one store that pre-ordered the product, with the quantity.
 */
public class StoreYuCaiGoodNumBean {
    private String storeName;
    private String storeAddress;
    private String storePhone;
    private String userName;
    private String orderTime;
    /**
     * The only numeric field; it reads 0 when the source omits it, which looks the same as an
     * order of zero.
     */
    private int organQuantity;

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

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrganQuantity() {
        return organQuantity;
    }

    public void setOrganQuantity(int organQuantity) {
        this.organQuantity = organQuantity;
    }

}
