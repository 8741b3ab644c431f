/*
 * Holds the full detail of one loss report as plain fields with getters and setters that only
 * store and return values. Nothing here derives a total from the goods lines or checks that the
 * reported, real and damage amounts agree; each arrives as a separate value. The goods lines reuse
 * LossReportOrderBean.ProductInfoBean, so the report list and this detail share one goods type,
 * and a change there reaches both.
 */
package com.seldenix.space.zh.bean.lossreport;

import java.util.List;

/**
 * 报损单详情: the report with its driver, totals, amounts, pictures, recordings and goods.
 */
public class LossReportDetailBean {

    private String reportCode;
    private String reportDate;
    /**
     * status is an int code and statusName its text carried alongside; the two are set
     * independently, so nothing keeps them consistent if only one is changed.
     */
    private int status;
    private String statusName;
    private String createUserName;
    private String applyReason;
    private String refuseReason;
    private String driverName;
    private String driverPhone;
    /**
     * Counts and bean amounts are Strings, not numbers: to add, compare or format them a caller
     * must parse each one and handle null or non-numeric text, since the setters accept any
     * String.
     */
    private String totalCount;
    private String totalBean;
    private String realTotalCount;
    private String realTotalBean;
    /**
     * storeDamageBean, organDamageBean and organProfit are stored as given; no relation between
     * them and totalBean or realTotalBean is enforced here.
     */
    private String storeDamageBean;
    private String organDamageBean;
    private String organProfit;
    /**
     * imageList and audioList are lists of plain Strings, told apart only by which field holds
     * them, and both are null until set.
     */
    private List<String> imageList;
    private List<String> audioList;
    /**
     * productList is returned as the same list object that was set, so changes made through the
     * getter are seen by every holder of this bean.
     */
    private List<LossReportOrderBean.ProductInfoBean> productList;

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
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

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalBean() {
        return totalBean;
    }

    public void setTotalBean(String totalBean) {
        this.totalBean = totalBean;
    }

    public String getRealTotalCount() {
        return realTotalCount;
    }

    public void setRealTotalCount(String realTotalCount) {
        this.realTotalCount = realTotalCount;
    }

    public String getRealTotalBean() {
        return realTotalBean;
    }

    public void setRealTotalBean(String realTotalBean) {
        this.realTotalBean = realTotalBean;
    }

    public String getStoreDamageBean() {
        return storeDamageBean;
    }

    public void setStoreDamageBean(String storeDamageBean) {
        this.storeDamageBean = storeDamageBean;
    }

    public String getOrganDamageBean() {
        return organDamageBean;
    }

    public void setOrganDamageBean(String organDamageBean) {
        this.organDamageBean = organDamageBean;
    }

    public String getOrganProfit() {
        return organProfit;
    }

    public void setOrganProfit(String organProfit) {
        this.organProfit = organProfit;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<String> audioList) {
        this.audioList = audioList;
    }

    public List<LossReportOrderBean.ProductInfoBean> getProductList() {
        return productList;
    }

    public void setProductList(List<LossReportOrderBean.ProductInfoBean> productList) {
        this.productList = productList;
    }
}
