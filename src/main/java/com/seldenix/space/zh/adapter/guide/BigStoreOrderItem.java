/*
 * Plain holder of one goods line. Every field, quantity and price included, is a String, and all
 * start as null.
 */
package com.seldenix.space.zh.adapter.guide;

/**
 * 大商户订单商品: image, name, quantity and price of one goods line of a cash order.
 */
public class BigStoreOrderItem {

    private String productImg;
    private String productName;
    /**
     * The quantity is kept as text, so any arithmetic on it needs parsing first.
     */
    private String productNum;
    private String productPrice;

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
