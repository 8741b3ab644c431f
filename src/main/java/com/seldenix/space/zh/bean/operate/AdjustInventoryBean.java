/*
 * Holds one product line of an adjustment list: identity, two prices and several stock counts,
 * each in its own field behind a plain getter and setter. Nothing here computes, checks or links
 * the counts to one another, so a caller that needs an adjusted total must combine productStock,
 * applyStock and replenishStock itself. Unset ints read as 0, doubles as 0.0 and strings as null
 * until a setter runs.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 调转清单对象
 */
public class AdjustInventoryBean {
    private String activityCode;
    /**
     * Prices are stored as double, so values such as 0.1 are binary approximations; round or
     * format before display or comparison.
     */
    private double productSalePrice;
    private int applyStock;      //申请数量
    private int productId;
    private int activityItemId;
    private String imageUrl;        //图片
    private int productStock;       //原库存
    /**
     * Stored as given; no setter keeps applyStock or carNum within this limit.
     */
    private int limitedNumber;      //限购数量
    /**
     * Plain ordering key; the class does not sort anything itself.
     */
    private int sort;
    private String productName;
    private double productPrice;
    private int replenishStock;    //调整数量
    private int carNum;            //购物车数量

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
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

    /**
     * Any int is accepted, including negatives; whether a negative adjustment makes sense is for
     * the caller to decide.
     */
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
}
