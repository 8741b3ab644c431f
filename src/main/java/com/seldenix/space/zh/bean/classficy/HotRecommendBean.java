/*
 * Serializable holder for one recommended product: ids, two stock counts, two prices, a coin
 * value, text fields and a list of LabelBean. The fields are independent, and the accessors only
 * store and return values, with no derived results. Primitive numbers default to 0 and references
 * to null, so an unset price reads 0.0 rather than absent.
 */
package com.seldenix.space.zh.bean.classficy;

import java.io.Serializable;
import java.util.List;

public class HotRecommendBean implements Serializable {

    /**
     * The three doubles are read exactly as stored; nothing here relates the current price to the
     * basic price or to the coin value.
     */
    private double housingCoin;
    private int productId;
    private double priceCurrentPrice;
    private String imageUrl;
    private double priceBasicPrice;
    private int priceSendGoodType;
    /**
     * stock and productStock are two separate ints. Neither setter touches the other field, so
     * each caller must read the field it was given.
     */
    private int stock;
    private int productStock;
    /**
     * labelIds is one string while label is a list. They are set independently, and nothing keeps
     * the ids consistent with the list contents.
     */
    private String labelIds;
    private String productName;
    private String activityCode;
    private List<LabelBean> label;

    /**
     * Accessors for productTitle, which is declared further down. Java lets methods use a field
     * declared later in the class body.
     */
    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    private String productTitle;


    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public double getHousingCoin() {
        return housingCoin;
    }

    public void setHousingCoin(double housingCoin) {
        this.housingCoin = housingCoin;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getPriceCurrentPrice() {
        return priceCurrentPrice;
    }

    public void setPriceCurrentPrice(double priceCurrentPrice) {
        this.priceCurrentPrice = priceCurrentPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPriceBasicPrice() {
        return priceBasicPrice;
    }

    public void setPriceBasicPrice(double priceBasicPrice) {
        this.priceBasicPrice = priceBasicPrice;
    }

    public int getPriceSendGoodType() {
        return priceSendGoodType;
    }

    public void setPriceSendGoodType(int priceSendGoodType) {
        this.priceSendGoodType = priceSendGoodType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list are
     * seen by this bean.
     */
    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

}
