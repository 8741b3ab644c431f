/*
 * Serializable holder for one product row: an Integer id, count and change flag, some text, three
 * prices kept as strings, and one boolean display flag. Getters and setters only store and return
 * values, so they can be called in any order and nothing is validated.
 */
package com.seldenix.space.zh.bean.changeprice;

import java.io.Serializable;

public class AgentProductListBean implements Serializable {

    private Integer organProductId;
    private String productName;
    private String productTags;
    private String productImage;
    private Integer productNum;
    /**
     * Boxed Integer, so it is null until set. Unboxing a null into an int throws
     * NullPointerException. Comparing two Integer values with == compares references, which is
     * only reliable from -128 to 127.
     */
    private Integer canChangePrice;
    /**
     * The three prices stay strings exactly as set. Any arithmetic needs the caller to parse them
     * first, and nothing here checks that they hold numbers.
     */
    private String organPrice;
    private String storePrice;
    private String userPrice;

    /**
     * Primitive, so it reads false until setShowTopDes(true) is called, whereas each boxed field
     * above starts as null.
     */
    private boolean showTopDes;

    public boolean isShowTopDes() {
        return showTopDes;
    }

    public void setShowTopDes(boolean showTopDes) {
        this.showTopDes = showTopDes;
    }

    public Integer getOrganProductId() {
        return organProductId;
    }

    public void setOrganProductId(Integer organProductId) {
        this.organProductId = organProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTags() {
        return productTags;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public Integer getCanChangePrice() {
        return canChangePrice;
    }

    public void setCanChangePrice(Integer canChangePrice) {
        this.canChangePrice = canChangePrice;
    }

    public String getOrganPrice() {
        return organPrice;
    }

    public void setOrganPrice(String organPrice) {
        this.organPrice = organPrice;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(String userPrice) {
        this.userPrice = userPrice;
    }
}
