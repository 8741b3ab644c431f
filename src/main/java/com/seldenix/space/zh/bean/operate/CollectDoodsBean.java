/*
 * Holds one collected product's image URL, name and borrowNum, all as Strings with unchecked
 * accessors, so borrowNum must be parsed before any arithmetic and may be null until set.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 领用货物实体
 */
public class CollectDoodsBean {
    private String imageUrl;
    private String productName;
    private String borrowNum;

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

    public String getBorrowNum() {
        return borrowNum;
    }

    public void setBorrowNum(String borrowNum) {
        this.borrowNum = borrowNum;
    }
}
