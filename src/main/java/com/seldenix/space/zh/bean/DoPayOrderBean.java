/*
 * Holds the four string values of a payment order, each behind a plain getter and setter.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * The class is Serializable without a declared serialVersionUID, so the JVM derives one from the
 * class shape. Adding or renaming fields changes that id, and older serialized forms then stop
 * loading.
 */
public class DoPayOrderBean implements Serializable {

    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    private String businessNo;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }


    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    private String paymentAmount;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
