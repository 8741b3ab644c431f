/*
 * Carries an organization's transferable bean total and the stores that can receive beans, with
 * each store held in a nested id and name pair.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 转豆：机构可转豆总额及可转入的门店列表
 */
public class AgentOrganStoreListBean implements Serializable {

    /**
     * Held as a string, so any arithmetic needs parsing first; null means no value was given.
     */
    private String availableBeans;//可用豆额
    /**
     * The getter returns this same list reference, which is null rather than empty when never set.
     */
    private List<StoreListBean> storeList;//门店列表

    public String getAvailableBeans() {
        return availableBeans;
    }

    public void setAvailableBeans(String availableBeans) {
        this.availableBeans = availableBeans;
    }

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<StoreListBean> storeList) {
        this.storeList = storeList;
    }

    /**
     * 可转入的门店
     */
    public static class StoreListBean implements Serializable {

        /**
         * The nested class is static, so it can be built without an outer instance; storeId is
         * text, not a number.
         */
        private String storeId;//门店id
        private String storeName;//门店名称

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
}
