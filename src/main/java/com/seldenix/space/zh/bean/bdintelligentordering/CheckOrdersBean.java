/*
 * Describes one merchant in the smart ordering lookup: its identifiers, name, address, opening
 * time and whether smart ordering is turned on.
 */
package com.seldenix.space.zh.bean.bdintelligentordering;

import java.io.Serializable;

/**
 * 查单（智能订货）商户：编号、名称、地址、开户时间；smartOrderStatus 0 未开通，1 已开通。
 */
public class CheckOrdersBean implements Serializable {

    /**
     * An int key held apart from the text storeCode; no setter keeps the two in step.
     */
    private int sysNo;
    private String storeCode;
    private String storeName;
    private String address;
    /**
     * Kept as text, so no date parsing or time zone handling happens here.
     */
    private String openTime;
    /**
     * Reads 0 when unset, which the class note treats as not opened, so a missing value looks the
     * same as a merchant that is not opened.
     */
    private int smartOrderStatus;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getSmartOrderStatus() {
        return smartOrderStatus;
    }

    public void setSmartOrderStatus(int smartOrderStatus) {
        this.smartOrderStatus = smartOrderStatus;
    }

}
