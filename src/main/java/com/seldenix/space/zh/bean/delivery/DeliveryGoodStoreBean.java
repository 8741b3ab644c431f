/*
 * Holds one store that can be chosen for delivery, as a string id, name and address with no
 * validation.
 */
package com.seldenix.space.zh.bean.delivery;

import java.io.Serializable;

/**
 * 可选配送店铺：编号、名称、地址。
 */
public class DeliveryGoodStoreBean implements Serializable {

    /**
     * storeId is a string here, unlike the int sheetId of the ticket list rows, so store ids are
     * compared as text.
     */
    private String storeId;
    private String storeName;
    private String storeAddress;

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

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

}
