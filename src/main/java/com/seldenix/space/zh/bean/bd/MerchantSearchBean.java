/*
 * Holds a store id and name as strings with no logic. It matches GroupMerchantSearchBean field for
 * field but is a separate type.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 商户搜索输入提示项：店铺编号与名称。
 */
public class MerchantSearchBean implements Serializable {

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
