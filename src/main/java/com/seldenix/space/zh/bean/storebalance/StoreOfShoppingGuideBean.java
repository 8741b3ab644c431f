/*
 * Wraps one store id String; a new instance holds null until setStoreId is called.
 */
package com.seldenix.space.zh.bean.storebalance;

/**
 * 导购所在门店
 */
public class StoreOfShoppingGuideBean {
    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
