/*
 * Holds one transfer request's store name, address and activityProductType, all Strings stored by
 * setters without checks.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 调拨申请实体
 */
public class TransferApplicationBean {
    private String storeName;
    private String address;
    /**
     * activityProductType is free text here, so any set of allowed values lives outside this
     * class, and it is null until set.
     */
    private String activityProductType;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getActivityProductType() {
        return activityProductType;
    }

    public void setActivityProductType(String activityProductType) {
        this.activityProductType = activityProductType;
    }
}
