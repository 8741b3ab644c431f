/*
 * Describes one returnable goods line. Price and point are text, and the two int counts are
 * surplusProductNum and curNum. The class never compares the counts, so any limit on curNum, such
 * as not exceeding surplusProductNum, is left to the caller. Both counts read 0 until set.
 */
package com.seldenix.space.zh.bean.aftermarket;

/**
 * 可退商品: a goods line of the order that can still be returned; curNum is the count the user picks.
 */
public class CanReturnItemInfoBean {

    private String itemId;
    private String productImage;
    private String productName;
    /**
     * Price and point are strings, so both must be parsed before any total is computed.
     */
    private String price;
    private String point;
    /**
     * The count still available to return; it reads 0 until set.
     */
    private int surplusProductNum;
    /**
     * Starts at 0 and changes only through setCurNum. With surplusProductNum 3, setCurNum(5) still
     * stores 5, because nothing clamps it.
     */
    private int curNum;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getSurplusProductNum() {
        return surplusProductNum;
    }

    public void setSurplusProductNum(int surplusProductNum) {
        this.surplusProductNum = surplusProductNum;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }
}
