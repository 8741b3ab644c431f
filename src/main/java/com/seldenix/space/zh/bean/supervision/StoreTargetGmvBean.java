/*
 * Ties a store name to its target GMV; the target is kept as a String, so no numeric parsing or
 * range check happens here.
 */
package com.seldenix.space.zh.bean.supervision;

public class StoreTargetGmvBean {

    private String storeName;
    private String targetGmv;

    public String getStoreName() {
        return this.storeName;
    }

    public void setStoreName(final String storeName) {
        this.storeName = storeName;
    }

    public String getTargetGmv() {
        return this.targetGmv;
    }

    public void setTargetGmv(final String targetGmv) {
        this.targetGmv = targetGmv;
    }
}
