/*
 * Holds a store id and name as strings. It has the same fields as MerchantSearchBean, but the two
 * are distinct types and cannot be used in each other's place.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 集团商户搜索结果：店铺编号与名称。
 */
public class GroupMerchantSearchBean implements Serializable {

    private String storeId;
    private String storeName;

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

}
