/*
 * Pairs a count of refundable orders with their total amount, which is kept as a string.
 */
package com.seldenix.space.zh.bean.collection;

import java.io.Serializable;

/**
 * 可退款订单：订单数与金额
 */
public class RefundOrderNumBean implements Serializable {

    /**
     * This is an Integer rather than an int, so an unset count reads as null, and callers must
     * check it before unboxing.
     */
    private Integer orderNumber;//订单数
    private String amount;//金额

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
