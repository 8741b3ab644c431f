/*
 * Carries one material application, from request through audit to the outbound order, as plain
 * fields with getters and setters. Requested counts and counts on the outbound order sit in
 * separate fields and are never reconciled here. The product list is kept by reference, and all
 * time values are preformatted Strings. There is no explicit constructor, so every field starts at
 * its default: null for objects and 0 for ints.
 */
package com.seldenix.space.zh.bean.bd;

import java.util.List;

/**
 * Describe:待处理申请和审批记录公用
 */
public class MaterialApplyBean {
    private String materialApplyId;// 驳回num
    private String storeName;// 门店名称
    /**
     * Requested counts; the outbound order's own counts are kept in realMaterialTotalSpeciesNum
     * and realMaterialTotalPieceNum and can differ from these.
     */
    private int materialTotalSpeciesNum;// 申请物料品种数
    private int materialTotalPieceNum;// 申请物料件数
    private String applyTimeString;// 申请时间
    private String noPassReason;// 不通过原因
    private String driverName;// 司机姓名
    private String driverPhone;// 司机电话
    private String confirmCreateTimeString;// 出库单创建时间
    /**
     * Status is an int, but the class defines no constants for its values, so the codes come from
     * whatever fills the bean.
     */
    private int status;// 状态, 审核通过,审核不通过,已发货,已签收
    private String applyReason;// 申请原因
    private String auditTimeString;// 审批时间
    /**
     * Null until set; the getter returns this same list object, so changes made through it alter
     * this bean's contents.
     */
    private List<MaterialProductBean> productList;// 出库商品集合
    private int realMaterialTotalSpeciesNum;// 出库单创建出库商品品种总数量
    private int realMaterialTotalPieceNum;// 出库单创建出库商品件总数量

    public String getMaterialApplyId() {
        return materialApplyId;
    }

    public void setMaterialApplyId(String materialApplyId) {
        this.materialApplyId = materialApplyId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getMaterialTotalSpeciesNum() {
        return materialTotalSpeciesNum;
    }

    public void setMaterialTotalSpeciesNum(int materialTotalSpeciesNum) {
        this.materialTotalSpeciesNum = materialTotalSpeciesNum;
    }

    public int getMaterialTotalPieceNum() {
        return materialTotalPieceNum;
    }

    public void setMaterialTotalPieceNum(int materialTotalPieceNum) {
        this.materialTotalPieceNum = materialTotalPieceNum;
    }

    public String getApplyTimeString() {
        return applyTimeString;
    }

    public void setApplyTimeString(String applyTimeString) {
        this.applyTimeString = applyTimeString;
    }

    public String getNoPassReason() {
        return noPassReason;
    }

    public void setNoPassReason(String noPassReason) {
        this.noPassReason = noPassReason;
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

    public String getConfirmCreateTimeString() {
        return confirmCreateTimeString;
    }

    public void setConfirmCreateTimeString(String confirmCreateTimeString) {
        this.confirmCreateTimeString = confirmCreateTimeString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getAuditTimeString() {
        return auditTimeString;
    }

    public void setAuditTimeString(String auditTimeString) {
        this.auditTimeString = auditTimeString;
    }

    public List<MaterialProductBean> getProductList() {
        return productList;
    }

    /**
     * Stores the caller's list reference as given, so the caller's later changes to that list
     * appear here.
     */
    public void setProductList(List<MaterialProductBean> productList) {
        this.productList = productList;
    }

    public int getRealMaterialTotalSpeciesNum() {
        return realMaterialTotalSpeciesNum;
    }

    public void setRealMaterialTotalSpeciesNum(int realMaterialTotalSpeciesNum) {
        this.realMaterialTotalSpeciesNum = realMaterialTotalSpeciesNum;
    }

    public int getRealMaterialTotalPieceNum() {
        return realMaterialTotalPieceNum;
    }

    public void setRealMaterialTotalPieceNum(int realMaterialTotalPieceNum) {
        this.realMaterialTotalPieceNum = realMaterialTotalPieceNum;
    }
}
