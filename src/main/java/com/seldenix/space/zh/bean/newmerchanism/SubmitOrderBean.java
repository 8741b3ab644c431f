/*
 * Holds three String results for a submitted order with no logic; each reads null until set, and
 * the payment amount is kept as descriptive text rather than as a number.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

public class SubmitOrderBean implements Serializable {
    private String businessNo;
    private String paymentAmountDesc;
    /**
     * Stored and returned as given; nothing here reads or checks its contents.
     */
    private String payInfo;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getPaymentAmountDesc() {
        return paymentAmountDesc;
    }

    public void setPaymentAmountDesc(String paymentAmountDesc) {
        this.paymentAmountDesc = paymentAmountDesc;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
