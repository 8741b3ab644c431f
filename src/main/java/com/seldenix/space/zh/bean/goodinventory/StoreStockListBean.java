/*
 * Holds one product of a store stock list, with its id, title, image, unit, price text and count,
 * through plain accessors.
 */
package com.seldenix.space.zh.bean.goodinventory;

/**
 * 门店库存: one product of the store stock list.
 */
public class StoreStockListBean {
    private int productId;
    private String productTitle;
    private String productImage;
    private String productUnit;
    /**
     * The price is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String priceCurrentPoint;
    /**
     * productNum is a boxed Integer that stays null until set, so assigning getProductNum() to an
     * int while it is null throws NullPointerException. productId, by contrast, is a primitive
     * that defaults to 0.
     */
    private Integer productNum;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getPriceCurrentPoint() {
        return priceCurrentPoint;
    }

    public void setPriceCurrentPoint(String priceCurrentPoint) {
        this.priceCurrentPoint = priceCurrentPoint;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

}
