/*
 * Holds one product of a restocking record. Name and image stay null and productNumber stays 0
 * until their setters run.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 补货记录商品：名称、图片、补货数。
 */
public class ProductInfoBean implements Serializable {

    private String productName;
    private String productImage;
    /**
     * productNumber accepts any int, negative values included, since no setter validates its
     * input.
     */
    private int productNumber;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

}
