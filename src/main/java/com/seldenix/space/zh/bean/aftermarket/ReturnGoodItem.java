/*
 * Display data for one returned goods line. Image, name and price are text, and the returned count
 * is an int.
 */
package com.seldenix.space.zh.bean.aftermarket;

import java.io.Serializable;

/**
 * 退货商品: one goods line of an after-sales order detail.
 */
public class ReturnGoodItem implements Serializable {

    private String productImage;
    private String productName;
    /**
     * The price is text, so a line total needs parsing first; for example, "12.50" with returnNum
     * 2 gives 25.00.
     */
    private String price;
    /**
     * An int count that reads 0 until set, unlike ReturnItemsBean, where the count is a string.
     */
    private int returnNum;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }
}
