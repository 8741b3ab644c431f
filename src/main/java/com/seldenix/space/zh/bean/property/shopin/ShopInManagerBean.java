/*
 * Holds one person entry: a person id, the store's name and address, and the person's name and
 * phone, each passed through its accessor unchanged.
 */
package com.seldenix.space.zh.bean.property.shopin;

/**
 * 入驻人员实体
 */
public class ShopInManagerBean {
    /**
     * This uses the same person_id spelling as ShopInAuditLIstBean, so its accessors are
     * getPerson_id and setPerson_id.
     */
    private int person_id;
    private String storeName;
    private String storeAddress;
    private String userName;
    private String userPhone;

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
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
}
