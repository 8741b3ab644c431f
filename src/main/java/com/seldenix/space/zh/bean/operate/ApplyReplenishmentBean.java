/*
 * Holds one product in a replenishment request: its image URL, its name and two int quantities,
 * each with an unchecked getter and setter.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 补货申请商品实体
 */
public class ApplyReplenishmentBean {
    private String imageUrl;
    private String productName;
    /**
     * auditNumber and productNumber are set separately and nothing here relates them, so neither
     * can be assumed to bound the other. Both start at 0.
     */
    private int auditNumber;
    private int productNumber;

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

    public int getAuditNumber() {
        return auditNumber;
    }

    public void setAuditNumber(int auditNumber) {
        this.auditNumber = auditNumber;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }
}
