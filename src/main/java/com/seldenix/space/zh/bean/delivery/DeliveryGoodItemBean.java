/*
 * Holds one delivered product as a name and an image address, both plain strings that stay null
 * until set.
 */
package com.seldenix.space.zh.bean.delivery;

import java.io.Serializable;

/**
 * 配送商品项：名称与图片。
 */
public class DeliveryGoodItemBean implements Serializable {

    private String productName;
    /**
     * imageUrl is an address string, not image data.
     */
    private String imageUrl;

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

}
