/*
 * Serializable snapshot of one return order, bundling ids, state, amounts, the returned items,
 * supplier and buyer contact data, timestamps, media lists and arbitration and audit fields. Each
 * field is private and reached only through a plain getter and setter that neither validates nor
 * converts. Amounts and dates are kept as Strings, so any arithmetic or date comparison first
 * needs parsing by the caller. Several flags and counts are boxed Integers that can be null, and
 * the two list fields are held by reference rather than copied.
 */
package com.seldenix.space.zh.bean.aftermarket;

import java.io.Serializable;
import java.util.List;

public class OrderReturnDetailBean implements Serializable {

    /**
     * A separate String from orderReturnId; both are kept, and neither is derived from the other.
     */
    private String orderReturnCode;
    private String groupCode;
    private String orderReturnId;
    private String returnAuditRefuseReason;

    /**
     * Serializing this object also serializes this list, so the list and each ReturnGoodItem in it
     * must be serializable, or writing fails with NotSerializableException.
     */
    private List<ReturnGoodItem> returnItems;

    /**
     * Boxed, so an absent state stays null instead of becoming 0; returnStateText is a separate
     * field not derived from this value, so the two can disagree if only one is set.
     */
    private Integer returnState;
    private String returnStateText;
    /**
     * Held as text, so a value such as "12.50" keeps its written form; summing or comparing it
     * needs parsing first.
     */
    private String returnAmount;
    /**
     * Boxed count, null when not set.
     */
    private Integer returnNumber;
    private String vendorId;
    //供应商联系人
    private String supplierContact;
    //供应商商户电话
    private String supplierContactPhone;
    //供应商商户地址
    private String supplierStoreAddress;
    //供应商商户名
    private String supplierStoreName;
    //供应商客服电话
    private String customerServicePhone;
    //供应商电话
    private String maskSupplierContactPhone;
    //货物类型/退货类型
    private String returnTypeText;
    /**
     * The code beside returnTypeText; setting one does not update the other.
     */
    private String returnType;

    /**
     * Every date field here is a raw String, so the class neither checks its format nor orders the
     * dates.
     */
    private String refundDate;
    private String allowArbitrationDate;
    private String applyArbitrationDate;
    private String returnApplyDate;
    private String returnCancelDate;
    private String returnDeliverDate;
    //退货原因
    private String returnReason;
    //退货详细描述
    private String returnExplain;
    //买家127手机号(店铺用的)
    private String buyUserPhone;
    //买家127手机号虚拟(供应商端用的)
    private String maskBuyUserPhone;
    //买家联系人
    private String buyUserName;
    //买家地址
    private String buyUserAddress;
    //照片
    private List<String> returnImages;
    //语音
    private List<String> returnAudios;

    //是否申请仲裁，0否，1是
    private Integer applyIsArbitration;
    //初审时间
    private String firstAuditDate;
    //供应商退货理由
    private String platformAuditReason;
    //供应商审核的退款总金额
    private String platformRealReturnAmount;

    public String getOrderReturnCode() {
        return orderReturnCode;
    }

    public void setOrderReturnCode(String orderReturnCode) {
        this.orderReturnCode = orderReturnCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getOrderReturnId() {
        return orderReturnId;
    }

    public void setOrderReturnId(String orderReturnId) {
        this.orderReturnId = orderReturnId;
    }

    /**
     * Returns the boxed value; unboxing it into an int when it is null throws
     * NullPointerException.
     */
    public Integer getReturnState() {
        return returnState;
    }

    public void setReturnState(Integer returnState) {
        this.returnState = returnState;
    }

    public String getReturnStateText() {
        return returnStateText;
    }

    public void setReturnStateText(String returnStateText) {
        this.returnStateText = returnStateText;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    /**
     * The same null rule as getReturnState applies when unboxing.
     */
    public Integer getReturnNumber() {
        return returnNumber;
    }

    public void setReturnNumber(Integer returnNumber) {
        this.returnNumber = returnNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public String getSupplierContact() {
        return supplierContact;
    }

    public void setSupplierContact(String supplierContact) {
        this.supplierContact = supplierContact;
    }

    public String getSupplierContactPhone() {
        return supplierContactPhone;
    }

    public void setSupplierContactPhone(String supplierContactPhone) {
        this.supplierContactPhone = supplierContactPhone;
    }

    public String getSupplierStoreAddress() {
        return supplierStoreAddress;
    }

    public void setSupplierStoreAddress(String supplierStoreAddress) {
        this.supplierStoreAddress = supplierStoreAddress;
    }

    public String getMaskSupplierContactPhone() {
        return maskSupplierContactPhone;
    }

    /**
     * Stored apart from supplierContactPhone; nothing here links one to the other or derives one
     * from the other.
     */
    public void setMaskSupplierContactPhone(String maskSupplierContactPhone) {
        this.maskSupplierContactPhone = maskSupplierContactPhone;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnTypeText() {
        return returnTypeText;
    }

    public void setReturnTypeText(String returnTypeText) {
        this.returnTypeText = returnTypeText;
    }

    public String getReturnAuditRefuseReason() {
        return returnAuditRefuseReason;
    }

    public void setReturnAuditRefuseReason(String returnAuditRefuseReason) {
        this.returnAuditRefuseReason = returnAuditRefuseReason;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getReturnApplyDate() {
        return returnApplyDate;
    }

    public void setReturnApplyDate(String returnApplyDate) {
        this.returnApplyDate = returnApplyDate;
    }

    public String getReturnCancelDate() {
        return returnCancelDate;
    }

    public void setReturnCancelDate(String returnCancelDate) {
        this.returnCancelDate = returnCancelDate;
    }

    public String getReturnDeliverDate() {
        return returnDeliverDate;
    }

    public void setReturnDeliverDate(String returnDeliverDate) {
        this.returnDeliverDate = returnDeliverDate;
    }

    public String getApplyArbitrationDate() {
        return applyArbitrationDate;
    }

    public void setApplyArbitrationDate(String applyArbitrationDate) {
        this.applyArbitrationDate = applyArbitrationDate;
    }

    /**
     * allowArbitrationDate and applyArbitrationDate are separate strings, and nothing here checks
     * their order.
     */
    public String getAllowArbitrationDate() {
        return allowArbitrationDate;
    }

    public void setAllowArbitrationDate(String allowArbitrationDate) {
        this.allowArbitrationDate = allowArbitrationDate;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnExplain() {
        return returnExplain;
    }

    public void setReturnExplain(String returnExplain) {
        this.returnExplain = returnExplain;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public String getBuyUserPhone() {
        return buyUserPhone;
    }

    public void setBuyUserPhone(String buyUserPhone) {
        this.buyUserPhone = buyUserPhone;
    }

    public String getMaskBuyUserPhone() {
        return maskBuyUserPhone;
    }

    /**
     * Independent of buyUserPhone; each must be set on its own.
     */
    public void setMaskBuyUserPhone(String maskBuyUserPhone) {
        this.maskBuyUserPhone = maskBuyUserPhone;
    }

    public String getBuyUserAddress() {
        return buyUserAddress;
    }

    public void setBuyUserAddress(String buyUserAddress) {
        this.buyUserAddress = buyUserAddress;
    }

    public List<String> getReturnImages() {
        return returnImages;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getReturnImages.
     */
    public void setReturnImages(List<String> returnImages) {
        this.returnImages = returnImages;
    }

    public List<String> getReturnAudios() {
        return returnAudios;
    }

    /**
     * Same by-reference storage as setReturnImages.
     */
    public void setReturnAudios(List<String> returnAudios) {
        this.returnAudios = returnAudios;
    }

    /**
     * Boxed, so null is distinct from 0; comparing it with an int literal unboxes it and throws on
     * null.
     */
    public Integer getApplyIsArbitration() {
        return applyIsArbitration;
    }

    public void setApplyIsArbitration(Integer applyIsArbitration) {
        this.applyIsArbitration = applyIsArbitration;
    }

    public String getFirstAuditDate() {
        return firstAuditDate;
    }

    public void setFirstAuditDate(String firstAuditDate) {
        this.firstAuditDate = firstAuditDate;
    }

    public String getPlatformAuditReason() {
        return platformAuditReason;
    }

    public void setPlatformAuditReason(String platformAuditReason) {
        this.platformAuditReason = platformAuditReason;
    }

    /**
     * A String amount kept apart from returnAmount; neither is computed from the other.
     */
    public String getPlatformRealReturnAmount() {
        return platformRealReturnAmount;
    }

    public void setPlatformRealReturnAmount(String platformRealReturnAmount) {
        this.platformRealReturnAmount = platformRealReturnAmount;
    }

    /**
     * Returns the stored list reference, or null if it was never set; no empty list is supplied in
     * its place.
     */
    public List<ReturnGoodItem> getReturnItems() {
        return returnItems;
    }

    /**
     * Takes the list as given, without copying.
     */
    public void setReturnItems(List<ReturnGoodItem> returnItems) {
        this.returnItems = returnItems;
    }
}
