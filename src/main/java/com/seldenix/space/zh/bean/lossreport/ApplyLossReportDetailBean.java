/*
 * Holds the detail of one loss-report application as plain fields read and written through
 * accessors with no logic. Its goods list reuses ApplyLossReportListBean.ProductInfo, so the list
 * item and this detail share one goods shape, and a change to that nested class affects both.
 */
package com.seldenix.space.zh.bean.lossreport;

import java.util.List;

/**
 * 报损申请详情: the application with its reason, dates, audit result and goods.
 */
public class ApplyLossReportDetailBean {

    /**
     * state is a bare int with no constants defined here, so its meaning lives with the code that
     * sets and reads it.
     */
    private int state;
    private String applyReason;
    private String applyUserName;
    /**
     * The three dates are raw Strings that nothing here parses, and each stays null until set.
     */
    private String createDate;
    private String auditDate;
    private String cancelDate;
    private String refuseReason;
    private List<ApplyLossReportListBean.ProductInfo> productInfo;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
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

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public List<ApplyLossReportListBean.ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ApplyLossReportListBean.ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
