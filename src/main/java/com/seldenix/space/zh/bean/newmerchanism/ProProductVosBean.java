/*
 * Holds one product line as plain fields with unchecked getters and setters. Unlike the merchant
 * beans beside it, it does not implement Serializable, so Java serialization throws if an instance
 * is reached in a serialized object graph.
 */
package com.seldenix.space.zh.bean.newmerchanism;

/**
 * 采购订单商品: one product line of a purchase order.
 */
public class ProProductVosBean {
    private String productId;
    private String productName;
    private String imgUrl;
    /**
     * productNum and productPrice are stored independently and nothing here multiplies them, so a
     * line total such as 2 × 9.5 = 19.0 has to be computed by the caller.
     */
    private int productNum;
    private double productPrice;
    /**
     * isMaterial is a String, not a boolean, so callers compare its text. itemStatus is an int
     * whose values this class does not define.
     */
    private String isMaterial;
    private int itemStatus;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(String isMaterial) {
        this.isMaterial = isMaterial;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }
}
