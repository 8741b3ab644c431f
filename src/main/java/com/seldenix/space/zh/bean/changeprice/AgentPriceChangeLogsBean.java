/*
 * Carries one product price-change record: the product's name, image and tags, three price levels,
 * when the request was made, and when and with what opinion it was audited. Every value, prices
 * and times included, is a string stored exactly as set, with no parsing or checks. Each field
 * stays null until its setter is called.
 */
package com.seldenix.space.zh.bean.changeprice;

/**
 * 改价记录: one price change request of a product and its audit.
 */
public class AgentPriceChangeLogsBean {
    private String productName;
    private String productImage;
    private String productTags;
    /**
     * The three prices are plain strings, so any sum or comparison on them needs the caller to
     * parse them first.
     */
    private String organPrice;
    private String storePrice;
    private String userPrice;
    private String createTime;
    /**
     * The audit time has no link to createTime in this class, and nothing here orders or checks
     * the two times.
     */
    private String auditTime;
    private String auditOpinion;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductTags() {
        return productTags;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

}
