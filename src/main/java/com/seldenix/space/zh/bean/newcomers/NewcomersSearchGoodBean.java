/*
 * Holds one searched product with its id, title, picture, point price and a selected flag, read
 * and written through accessors with no logic.
 */
package com.seldenix.space.zh.bean.newcomers;

/**
 * 新人专享: one product found when adding goods to the newcomers list.
 */
public class NewcomersSearchGoodBean {
    private int productId;
    private String productTitle;
    private String productImg;
    /**
     * priceCurrentPoint is a String here, whereas OffLineExchangeBean keeps an int of the same
     * name, so values cannot move between them without parsing.
     */
    private String priceCurrentPoint;
    /**
     * selected defaults to false, so a new instance starts unselected.
     */
    private boolean selected;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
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

    public String getPriceCurrentPoint() {
        return priceCurrentPoint;
    }

    public void setPriceCurrentPoint(String priceCurrentPoint) {
        this.priceCurrentPoint = priceCurrentPoint;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
