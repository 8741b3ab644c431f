/*
 * Plain data holder for one offline-exchange product: eleven private fields, each read and written
 * through a getter and setter pair with no logic, checks or derived values, so callers always get
 * back exactly what was last set.
 */
package com.seldenix.space.zh.bean.intelligentordering.exchange;

/**
 * 线下兑换商品实体
 */
public class OffLineExchangeBean {
    /**
     * productId is a primitive int, so an instance never given an id reports 0 rather than null,
     * and callers cannot tell an unset id from a real id of 0.
     */
    private int productId;
    /**
     * The String fields start as null and stay null until a setter assigns them, so display code
     * must guard them.
     */
    private String productName;
    private String productTitle;
    private String productMode;
    private String productUnit;
    private String productDescription;
    private String imgUrl;
    /**
     * priceCurrentPoint, stockNum, productNum and showNumber are ints with no bounds: setters
     * store negative or zero values as given, and nothing here ties stockNum to productNum or
     * showNumber.
     */
    private int priceCurrentPoint;
    private int stockNum;
    private int productNum;
    private int showNumber;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductMode() {
        return productMode;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPriceCurrentPoint() {
        return priceCurrentPoint;
    }

    public void setPriceCurrentPoint(int priceCurrentPoint) {
        this.priceCurrentPoint = priceCurrentPoint;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }
}
