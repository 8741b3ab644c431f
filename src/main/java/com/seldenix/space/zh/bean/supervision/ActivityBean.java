/*
 * Holds one activity: its id and name, int codes for status and product type, begin and end dates
 * as text, an organisation name, two store names and a store id. Accessors store and return each
 * value unchanged, with no check that the end date comes after the begin date.
 */
package com.seldenix.space.zh.bean.supervision;

/**
 * 促销活动实体
 */
public class ActivityBean {
    private String activityId;
    private String activityName;
    /**
     * Both int codes have no range check here and read 0 when unset.
     */
    private int activityStatus;
    private int activityProductType;
    /**
     * The dates are Strings, so comparing begin against end depends on the format they were set
     * in.
     */
    private String activityBeginDate;
    private String activityEndDate;
    private String organName;
    private String productOutletStoreName;
    /**
     * storeId is a String here but an int in StoreListBean, which also carries an activityId, so
     * matching the two needs a conversion.
     */
    private String storeId;
    private String storeName;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public int getActivityProductType() {
        return activityProductType;
    }

    public void setActivityProductType(int activityProductType) {
        this.activityProductType = activityProductType;
    }

    public String getActivityBeginDate() {
        return activityBeginDate;
    }

    public void setActivityBeginDate(String activityBeginDate) {
        this.activityBeginDate = activityBeginDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getProductOutletStoreName() {
        return productOutletStoreName;
    }

    public void setProductOutletStoreName(String productOutletStoreName) {
        this.productOutletStoreName = productOutletStoreName;
    }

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
