/*
 * Holds one inventory-adjustment record: an int id, the changed quantity, the store name and the
 * creation date as text, each behind an unchecked getter and setter.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 调整库存记录实体
 */
public class AdjustableInventoryBean {
    private int id;
    /**
     * changeNum is an int here but a String in AdjustableInventoryDetailsBean, so moving a value
     * between the two needs conversion.
     */
    private int changeNum;
    private String storeName;
    private String createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(int changeNum) {
        this.changeNum = changeNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
