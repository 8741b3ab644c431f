/*
 * Holds one report order record as independent fields with plain getters and setters. These cover
 * a code, ids, status and work type ints, store and warehouse names and addresses, contact names
 * and phone numbers, and a creation time. No value is checked, parsed or combined with another,
 * and the class is Serializable.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

public class DriverLossReportOrderBean implements Serializable {

    private String code;
    /**
     * damageId and workId are ints that default to 0, so an unset id reads as 0 rather than null.
     */
    private int damageId;
    /**
     * Phone numbers are Strings, which keeps leading zeros and symbols such as + that an int or
     * long would drop.
     */
    private String deliveryCellPhone;
    private String deliveryName;
    private String goodsAddress;
    /**
     * status and workType are raw ints with no allowed values defined here, so any int is
     * accepted.
     */
    private int status;
    private String storeName;
    private String warehouseAddress;
    private String warehouseCellPhone;
    private String warehouseName;
    private int workType;
    private int workId;
    /**
     * createTime is kept as the String it was given and is never parsed into a date. Comparing two
     * create times therefore needs parsing first, or else relies on String order.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDamageId() {
        return damageId;
    }

    public void setDamageId(int damageId) {
        this.damageId = damageId;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public String getDeliveryCellPhone() {
        return deliveryCellPhone;
    }

    public void setDeliveryCellPhone(String deliveryCellPhone) {
        this.deliveryCellPhone = deliveryCellPhone;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWarehouseCellPhone() {
        return warehouseCellPhone;
    }

    public void setWarehouseCellPhone(String warehouseCellPhone) {
        this.warehouseCellPhone = warehouseCellPhone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
