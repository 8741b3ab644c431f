/*
 * Holds one order line of a refund: product identity, counts, prices and weight, with plain
 * getters and setters and no logic. Counts are ints and money and weight are doubles, so unset
 * values read as 0 or 0.0 rather than null. Nothing here checks that refundNum, returnNum and
 * productNum agree, or multiplies a price by a count.
 */
package com.seldenix.space.zh.bean.property;

/**
 * 订单子项目实体类
 */
public class RefundAfterChildBean {
    /**
     * beanPrice : 0.01
     * id : 91
     * orderId : 308
     * paymentAmount : 0
     * productId : 11
     * productMode : 测单品劵
     * productName : (大)衣领夹
     * productNum : 1
     * productPrice : 0
     * productWeight : 0
     * refundNum : 0
     * returnNum : 1
     * virProductNum : 1
     */

    private double beanPrice;
    /**
     * Ids are ints defaulting to 0, so an unset id reads as 0.
     */
    private int id;
    /**
     * String fields such as imageUrl and productTitle start as null and stay so until their
     * setters run.
     */
    private String imageUrl;
    private int orderId;
    /**
     * Money held as double; values like 0.1 are approximate, so round before display or equality
     * checks.
     */
    private double paymentAmount;
    private int productId;
    private String productMode;
    private String productName;
    private int productNum;
    private double productPrice;
    private double productWeight;
    /**
     * No rule ties refundNum or returnNum to productNum; a return larger than the ordered count is
     * stored as given.
     */
    private int refundNum;
    private int returnNum;
    /**
     * A separate counter from productNum, set only by its own setter.
     */
    private int virProductNum;
    private String productTitle;

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public int getVirProductNum() {
        return virProductNum;
    }

    public void setVirProductNum(int virProductNum) {
        this.virProductNum = virProductNum;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getProductMode() {
        return productMode;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    /**
     * May return null when no image URL was set.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(double productWeight) {
        this.productWeight = productWeight;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getBeanPrice() {
        return beanPrice;
    }

    public void setBeanPrice(double beanPrice) {
        this.beanPrice = beanPrice;
    }

    /**
     * May return null; productTitle is a separate field that this getter does not fall back to.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
