/*
 * Carries only an order code, which stays null until setOrderCode is called; nothing checks its
 * format.
 */
package com.seldenix.space.zh.bean.goodorder;

/**
 * 提货码订单: the order found by a pick-up code.
 */
public class OrderByPickUpCodeDetailBean {
    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

}
