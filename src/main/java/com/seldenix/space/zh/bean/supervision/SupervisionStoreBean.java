/*
 * Holds one supervised store as plain mutable data: its id, name, signing time, a numeric store
 * type and a choose flag. Nothing here validates or converts values. Strings stay null, and the
 * int and the boolean stay 0 and false, until a setter or a JSON parser fills them.
 */
package com.seldenix.space.zh.bean.supervision;

/**
 * 督导门店实体
 */
public class SupervisionStoreBean {
    private String storeId;
    private String storeName;
    private int storeType;
    private String signingTime;
    private boolean choose;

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

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getSigningTime() {
        return signingTime;
    }

    public void setSigningTime(String signingTime) {
        this.signingTime = signingTime;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
