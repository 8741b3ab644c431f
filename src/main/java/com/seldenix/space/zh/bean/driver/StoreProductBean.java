/*
 * Holds one entry of a store product list for display, with a free-text status and an integer
 * quantity. All fields are set and read directly, with no checks or conversions.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 店铺商品清单项：标题、名称、图片、单位、数量、状态。
 */
public class StoreProductBean implements Serializable {

    private String productTitle;
    private String productName;
    private String imageUrl;
    private String productUnit;
    /**
     * quantity defaults to 0 when unset, while the String fields default to null.
     */
    private int quantity;
    /**
     * status is a plain String, and no set of allowed values is enforced here.
     */
    private String status;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
