/*
 * Holds one account detail record as a plain mutable value object, with each private field read
 * and written only through its own getter and setter, and no validation or derived values.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class AccountDetailedInfoBean {

    private int sysNo;
    /**
     * Stored as a binary double; an unset record reads 0.0, which cannot be told apart from a real
     * zero amount.
     */
    private double convertCurrency;
    /**
     * Kept as text, so any ordering or date arithmetic needs the caller to parse it first.
     */
    private String createTime;
    private String storeName;
    private int pointType;
    private String note;//'操作类型方式',

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public double getConvertCurrency() {
        return convertCurrency;
    }

    public void setConvertCurrency(double convertCurrency) {
        this.convertCurrency = convertCurrency;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
