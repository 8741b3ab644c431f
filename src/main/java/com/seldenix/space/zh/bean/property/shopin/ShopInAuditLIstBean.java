/*
 * Holds one row of the audit list: a person id, an int audit state, the store's name and address,
 * and two separate refusal reasons, all passed through unchanged.
 */
package com.seldenix.space.zh.bean.property.shopin;

/**
 * 入驻审核列表实体
 */
public class ShopInAuditLIstBean {
    /**
     * Because of the underscore name, the accessors are getPerson_id and setPerson_id, and callers
     * and any name-based mapping must use those exact names.
     */
    private int person_id;
    private int auditState;
    private String storeName;
    private String storeAddress;
    /**
     * The two reasons are independent fields, so either can be null while the other is set.
     */
    private String cmRefuseReason;
    private String zbRefuseReason;

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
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

    public String getCmRefuseReason() {
        return cmRefuseReason;
    }

    public void setCmRefuseReason(String cmRefuseReason) {
        this.cmRefuseReason = cmRefuseReason;
    }

    public String getZbRefuseReason() {
        return zbRefuseReason;
    }

    public void setZbRefuseReason(String zbRefuseReason) {
        this.zbRefuseReason = zbRefuseReason;
    }
}
