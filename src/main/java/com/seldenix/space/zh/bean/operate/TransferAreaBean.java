/*
 * Stores one transfer request as plain mutable state: applicant, auditor and store names, several
 * address strings, times, a string status and an int transferState. Each field has its own getter
 * and setter with no validation or conversion, and nothing ties status to transferState or the
 * date strings to each other. Strings default to null and ints to 0.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 调转对象
 */
public class TransferAreaBean {
    /**
     * isBorrow is a String, not a boolean, so callers compare its text; null means it was never
     * set.
     */
    private String isBorrow;
    private int id;
    private String creatRealName;
    /**
     * applyAddress and applyAdress are two separate fields with separate accessors; setting one
     * leaves the other unchanged, so the caller must read the one its source filled.
     */
    private String applyAddress;
    private String applyStoreName;
    private String auditStoreName;
    /**
     * Kept as text, independent of the int transferState below; updating one does not update the
     * other.
     */
    private String status;
    private String createDate;
    private String auditDate;
    private String applicant;
    /**
     * applyTime, createDate, auditDate and checkTime are raw strings in the producer's format;
     * compare or sort them only after parsing.
     */
    private String applyTime;
    private String applyAdress;
    private String auditor;
    private String checkTime;
    private String transferAdress;
    private int transferState;
    private String auditRealName;
    /**
     * auditAdress, transferAdress and applyAdress are distinct from each other and from
     * applyAddress.
     */
    private String auditAdress;

    public String getApplyStoreName() {
        return applyStoreName;
    }

    public void setApplyStoreName(String applyStoreName) {
        this.applyStoreName = applyStoreName;
    }

    public String getAuditAdress() {
        return auditAdress;
    }

    public void setAuditAdress(String auditAdress) {
        this.auditAdress = auditAdress;
    }

    public String getAuditRealName() {
        return auditRealName;
    }

    public void setAuditRealName(String auditRealName) {
        this.auditRealName = auditRealName;
    }

    public String getIsBorrow() {
        return isBorrow;
    }

    public void setIsBorrow(String isBorrow) {
        this.isBorrow = isBorrow;
    }

    public String getCreatRealName() {
        return creatRealName;
    }

    public void setCreatRealName(String creatRealName) {
        this.creatRealName = creatRealName;
    }

    public String getApplyAddress() {
        return applyAddress;
    }

    public void setApplyAddress(String applyAddress) {
        this.applyAddress = applyAddress;
    }

    public int getId() {
        // Returns 0 when no id has been set, the same as an explicit id of 0.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuditStoreName() {
        return auditStoreName;
    }

    public void setAuditStoreName(String auditStoreName) {
        this.auditStoreName = auditStoreName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyAdress() {
        return applyAdress;
    }

    public void setApplyAdress(String applyAdress) {
        this.applyAdress = applyAdress;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getTransferAdress() {
        return transferAdress;
    }

    public void setTransferAdress(String transferAdress) {
        this.transferAdress = transferAdress;
    }

    public int getTransferState() {
        return transferState;
    }

    public void setTransferState(int transferState) {
        this.transferState = transferState;
    }
}
