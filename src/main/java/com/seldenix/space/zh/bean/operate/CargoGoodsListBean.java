/*
 * Holds one cargo product: an int productId, image URL, name, stock and carNum, with getters and
 * setters that store values unchecked.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 货物商品列表实体
 */
public class CargoGoodsListBean {
    private int productId;
    private String imageUrl;
    private String productName;
    /**
     * productStock is a String while carNum is an int, so comparing stock with carNum, for example
     * "12" against 5, needs productStock parsed first.
     */
    private String productStock;
    private int carNum;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductStock() {
        return productStock;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }
}
