/*
 * Holds one order record: its code, a verifier name, an item count, three money amounts as
 * doubles, and a list of nested OrderItemList entries that each hold only an image address.
 * Accessors pass values through unchanged.
 */
package com.seldenix.space.zh.bean.supervision;

import java.util.List;

/**
 * 高单记录实体
 */
public class HighHistoryBean {
    private String orderCode;
    private String verifyUserName;
    /**
     * productNum is stored on its own and is not computed from orderItemList, so the two can
     * differ.
     */
    private int productNum;
    /**
     * The amounts are doubles, so a decimal such as 0.1 is held only approximately, and nothing
     * here relates refundAmount to orderAmount.
     */
    private double highOrderReward;
    private double refundAmount;
    private double orderAmount;
    private List<OrderItemList> orderItemList;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getVerifyUserName() {
        return verifyUserName;
    }

    public void setVerifyUserName(String verifyUserName) {
        this.verifyUserName = verifyUserName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getHighOrderReward() {
        return highOrderReward;
    }

    public void setHighOrderReward(double highOrderReward) {
        this.highOrderReward = highOrderReward;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<OrderItemList> getOrderItemList() {
        return orderItemList;
    }

    /**
     * This keeps the caller's list itself, not a copy, and null is stored as given.
     */
    public void setOrderItemList(List<OrderItemList> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * 订单商品
     */
    public static class OrderItemList {
        private String productImage;

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

    }
}
