/*
 * Three Strings with plain accessors: an image address, a promotion title and an application date,
 * none of them parsed or checked.
 */
package com.seldenix.space.zh.bean.shoppingguide;

/**
 * 标签申请记录: product, its promotion title and the date applied.
 */
public class ProductLableBean {

    private String productImage;
    private String productPromotionTitle;
    /**
     * The date is text, not a date type, so ordering records by it depends on the format it was
     * set in.
     */
    private String applyDate;

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
