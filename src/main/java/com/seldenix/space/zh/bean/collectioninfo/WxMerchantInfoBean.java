/*
 * Holds WeChat merchant details: the address of a QR code image, the merchant number, a
 * sub-channel and an int type.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;

/**
 * 微信商户信息：实名认证二维码图片、微信商户号、子通道和类型
 */
public class WxMerchantInfoBean implements Serializable {

    /**
     * img holds an address string, not image bytes.
     */
    private String img;//二维码图片地址
    private String wxStoreCode;//微信商户号
    private String subChannel;//子通道
    /**
     * type is an int with no values defined here, so an unset type reads as 0.
     */
    private int type;//类型

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWxStoreCode() {
        return wxStoreCode;
    }

    public void setWxStoreCode(String wxStoreCode) {
        this.wxStoreCode = wxStoreCode;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
