/*
 * Plain mutable holder for a merchant's name, address, ConvertCurrency, rate and rc values, with
 * one getter and setter per field and no logic.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismMerchantInfoBean {
    private String StorerName;//商家名称
    private int ConvertCurrency; //币兑换
    /**
     * A plain int with no link to ConvertCurrency; nothing here converts or scales either value.
     */
    private int rate;
    private int rc; //当前商家积分
    private String Address;

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int convertCurrency) {
        ConvertCurrency = convertCurrency;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
