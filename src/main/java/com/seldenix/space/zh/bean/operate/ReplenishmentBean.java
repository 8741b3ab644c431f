/*
 * Holds one replenishment record: an int id and productNumber, the store name and a createDate
 * string, each with an unchecked accessor.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 补货记录实体
 */
public class ReplenishmentBean {
    /**
     * Has the same shape as AdjustableInventoryBean, with productNumber in place of changeNum, yet
     * the two classes share no type, so code can't treat them interchangeably.
     */
    private int id;
    private int productNumber;
    private String storeName;
    private String createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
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
