/*
 * Holds one store with an int id, a name, an address and an activity id, and implements the picker
 * library's IPickerViewData so a picker can show it as a row.
 */
package com.seldenix.space.zh.bean.supervision;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 门店列表实体
 */
public class StoreListBean implements IPickerViewData {
    private int storeId;
    private String storeName;
    private String storeAddress;
    private String activityId;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public String getPickerViewText() {
        // The picker row text is the store name, so an unset name gives null text.
        return storeName;
    }
}
