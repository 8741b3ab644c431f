/*
 * Holds one searched goods item with its id, two picture fields, prices, a maximum count and the
 * device-side quantity and selection. It is Serializable, and all its fields are Strings or
 * primitives, so the whole item goes through Java serialization.
 */
package com.seldenix.space.zh.bean.lossreport;

import java.io.Serializable;

/**
 * 报损商品搜索结果: a goods item found for a loss report or delivery error sheet; selected and quantity are set on the device.
 */
public class LossReportSearchGoodBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the serialization id is computed from the class shape;
     * adding or removing a field changes it, and copies serialized earlier can no longer be read
     * back.
     */
    private int productId;
    private String productName;
    /**
     * imageUrl and productImgUrl are separate fields and either may be null, so display code must
     * choose between them.
     */
    private String imageUrl;
    private String productImgUrl;
    private String productPrice;
    private String beanPrice;
    private int maxCount;
    /**
     * quantity is a String while maxCount is an int, so comparing them needs a parse, e.g. "3"
     * against 5.
     */
    private String quantity;
    private boolean selected;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getBeanPrice() {
        return beanPrice;
    }

    public void setBeanPrice(String beanPrice) {
        this.beanPrice = beanPrice;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
