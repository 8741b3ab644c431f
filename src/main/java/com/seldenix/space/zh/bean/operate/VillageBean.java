/*
 * Pairs a store's int sysNo with its name as a plain mutable holder; sysNo is 0 and storeName null
 * until set.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 门店实体
 */
public class VillageBean {
    private int sysNo;
    private String storeName;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
