/*
 * Groups one month's income: monthAmount plus a list of OrderListBean entries, each with an order
 * code, creation time and receipt amount.
 */
package com.seldenix.space.zh.bean.property;

import java.util.List;

/**
 * 物业账户明细（按月）实体
 */
public class PropertyAccountDetailListBean {
    /**
     * monthAmount is stored as set and is not computed from orderList. With entries of 20.0 and
     * 30.0 it stays whatever the setter gave rather than 50.0.
     */
    private double monthAmount;
    /**
     * orderList is null until set and is held by reference, so changes made through getOrderList
     * affect this instance.
     */
    private List<OrderListBean> orderList;

    public double getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(double monthAmount) {
        this.monthAmount = monthAmount;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * 月内订单收入
     */
    public static class OrderListBean {
        private String orderCode;
        private String createTime;
        private double receiptAmount;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getReceiptAmount() {
            return receiptAmount;
        }

        public void setReceiptAmount(double receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

    }
}
