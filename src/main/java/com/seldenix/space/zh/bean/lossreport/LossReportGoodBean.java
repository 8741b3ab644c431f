/*
 * Holds one goods line picked for a loss report as plain fields; the accessors do no checks, so
 * any rule between the chosen count and its maximum lives with the callers.
 */
package com.seldenix.space.zh.bean.lossreport;

/**
 * 报损商品: a goods line chosen for a loss report, with the chosen count and its maximum.
 */
public class LossReportGoodBean {

    /**
     * productId and storeProductId are separate ints, and both default to 0 when unset.
     */
    private int productId;
    private int storeProductId;
    private String productName;
    private String productImgUrl;
    /**
     * productPrice is a String and must be parsed before any arithmetic.
     */
    private String productPrice;
    /**
     * setSelectGoodNum does not clamp to maxCount or to zero, so a call with 7 while maxCount is 5
     * stores 7.
     */
    private int selectGoodNum;
    private int maxCount;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getStoreProductId() {
        return storeProductId;
    }

    public void setStoreProductId(int storeProductId) {
        this.storeProductId = storeProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public int getSelectGoodNum() {
        return selectGoodNum;
    }

    public void setSelectGoodNum(int selectGoodNum) {
        this.selectGoodNum = selectGoodNum;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
