/*
 * Holds one row of a delivery-exception ticket list: the ticket number, the type and status (each
 * as a code plus a ready-made display name), the store, two phone numbers and the creation date.
 * Nothing in this class ties a code to its name.
 */
package com.seldenix.space.zh.bean.delivery;

import java.io.Serializable;

/**
 * 配送异常工单列表项：单号、类型、状态、店铺、创建人与司机电话、创建时间。
 */
public class DeliveryErrorSheetListItemBean implements Serializable {

    /**
     * sheetId is an int, so an unset id reads as 0 rather than null.
     */
    private int sheetId;
    /**
     * type and typeName are separate fields with no mapping between them, and the same holds for
     * status and statusName, so a code and its label can disagree.
     */
    private int type;
    private String typeName;
    private int status;
    private String statusName;
    private String storeName;
    private String createUserPhone;
    private String driverPhone;
    /**
     * createDate is a raw string; nothing here parses it or applies a sort order.
     */
    private String createDate;

    public int getSheetId() {
        return sheetId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

}
