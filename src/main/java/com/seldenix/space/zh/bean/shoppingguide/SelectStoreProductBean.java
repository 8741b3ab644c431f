/*
 * Holds one selectable product entry: its id, its promotion title and a chosen flag.
 */
package com.seldenix.space.zh.bean.shoppingguide;

public class SelectStoreProductBean {
    private String productId;
    private String productPromotionTitle;
    private boolean isChoose;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductPromotionTitle() {
        return productPromotionTitle;
    }

    public void setProductPromotionTitle(String productPromotionTitle) {
        this.productPromotionTitle = productPromotionTitle;
    }

    /**
     * isChoose and setChoose follow the boolean-property naming, so the property is seen as
     * choose; it starts false.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
