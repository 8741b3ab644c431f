/*
 * Carries one goods row as plain mutable state, with one getter and setter per field for product
 * identity, prices and stock figures. No method derives one count from another: saleProductNum,
 * productStock, applyStock, replenishStock and carNum are set and read independently, so any
 * remaining-stock figure must be computed by the caller. Numbers default to 0 and strings to null
 * until a setter runs.
 */
package com.seldenix.space.zh.bean.operate;

public class GoodsListBean {

    private String activityCode;
    /**
     * Both prices are doubles with no rounding, so arithmetic on them can pick up fractional
     * error; use BigDecimal or round when summing for display.
     */
    private double productSalePrice;
    private int productStock;
    private int productId;
    private int activityItemId;
    private String imageUrl;
    private int limitedNumber;
    private int sort;
    private String productName;
    private double productPrice;
    private int replenishStock;
    private int applyStock;
    /**
     * No setter caps this against limitedNumber or productStock; values above either are stored
     * unchanged.
     */
    private int carNum;
    /**
     * Independent of productStock; recording a sale here does not decrement stock.
     */
    private int saleProductNum;

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public int getSaleProductNum() {
        return saleProductNum;
    }

    public void setSaleProductNum(int saleProductNum) {
        this.saleProductNum = saleProductNum;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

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

    /**
     * Ordering key only; sorting a list of these beans must read it through getSort.
     */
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
}
