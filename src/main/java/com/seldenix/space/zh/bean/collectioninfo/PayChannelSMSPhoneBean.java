/*
 * Holds the single phone number to which a payment-channel SMS code is sent, as a string that
 * stays null until set.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;

/**
 * 支付通道短信验证：接收验证码的手机号
 */
public class PayChannelSMSPhoneBean implements Serializable {

    private String cellPhone;//接收验证码的手机号

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }
}
