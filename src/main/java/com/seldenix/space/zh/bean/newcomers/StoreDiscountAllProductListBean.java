/*
 * Holds one product of the store's list with its id, title, picture, discount price, count and
 * update date, all as Strings, with no logic in the accessors.
 */
package com.seldenix.space.zh.bean.newcomers;

/**
 * 新人专享: one product of the store's newcomers list.
 */
public class StoreDiscountAllProductListBean {
    /**
     * productId is a String here but an int in NewcomersSearchGoodBean, so matching a searched
     * product against this list needs a conversion, e.g. 12 against "12".
     */
    private String productId;
    private String productTitle;
    private String productImg;
    private String discountPrice;
    private String productNum;
    /**
     * updateDate is raw text and is not parsed here.
     */
    private String updateDate;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

}
