/*
 * Records one request to end cooperation with a store, together with its review: the store's
 * identity and address, the request time, the contact, the shelf install state, the salesperson,
 * two reasons and two numeric states. All values are held as the setters receive them, and the
 * class links none of them to each other. Strings default to null and the two ints to 0.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 终止合作审核记录：店铺、申请时间、联系人、货架安装状态、销售、拒绝/终止原因、审核状态。
 */
public class StoreAuditBean implements Serializable {

    /**
     * Identifier of this audit record, kept apart from storeSysNo, which belongs to the store.
     */
    private String id;
    private String storeSysNo;
    private String storeName;
    private String storeAddress;
    private String createTime;
    private String contact;
    private String cellPhone;
    /**
     * Kept as text, so it holds whatever value it is given rather than a fixed code.
     */
    private String installStatus;
    private String sellerName;
    /**
     * refuseReason and stopReason are separate fields, and nothing here ties either one to
     * auditStatus or status.
     */
    private String refuseReason;
    private String stopReason;
    /**
     * auditStatus and status are two independent ints; both read 0 when never set, so a real 0
     * cannot be told apart from a missing value.
     */
    private int auditStatus;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(String storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
