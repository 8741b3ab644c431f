/*
 * Mutable holder for one store name, with no parcelling or serialization support.
 */
package com.seldenix.space.zh.bean.accountmanager;

public class StroeChildNewBean {

    String storeName;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
