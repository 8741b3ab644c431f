/*
 * Keeps one product row of a clearance list: identity, two prices, several stock figures and a
 * sold count, each in its own field behind a getter and setter. realStock and productStock are
 * separate values, and the class keeps no rule tying them together or to saleProductNum. Any gap
 * between expected and counted stock must be worked out by the caller: productStock 10 and
 * realStock 8 give a shortfall of 2 only once someone subtracts them. Numbers default to 0 and
 * strings to null.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 清盘  商品列表数据实体
 */
public class PlateStorageBean {

    private String activityCode;
    private double productSalePrice;
    /**
     * Not updated when realStock or saleProductNum change; each setter touches only its own field.
     */
    private int productStock;
    private int productId;
    private int activityItemId;
    private String imageUrl;
    /**
     * Stored only; nothing here limits other counts by this value.
     */
    private int limitedNumber;
    private int sort;
    private String productName;
    private double productPrice;
    private int replenishStock;    //调整数量
    private int applyStock;
    /**
     * Any int is kept, including negatives or values above productStock.
     */
    private int realStock;
    private int saleProductNum;

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    /**
     * Returned as the raw double, with no rounding.
     */
    public double getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(double productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public int getReplenishStock() {
        return replenishStock;
    }

    public void setReplenishStock(int replenishStock) {
        this.replenishStock = replenishStock;
    }

    public int getApplyStock() {
        return applyStock;
    }

    public void setApplyStock(int applyStock) {
        this.applyStock = applyStock;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getActivityItemId() {
        return activityItemId;
    }

    public void setActivityItemId(int activityItemId) {
        this.activityItemId = activityItemId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public int getLimitedNumber() {
        return limitedNumber;
    }

    public void setLimitedNumber(int limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getRealStock() {
        return realStock;
    }

    public void setRealStock(int realStock) {
        this.realStock = realStock;
    }

    public int getSaleProductNum() {
        return saleProductNum;
    }

    public void setSaleProductNum(int saleProductNum) {
        this.saleProductNum = saleProductNum;
    }

}
