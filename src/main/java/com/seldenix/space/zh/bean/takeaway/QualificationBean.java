/*
 * Collects a contact's identity details, a credit code and hash strings for several document
 * pictures, each in a private String field with a plain getter and setter. Because every field is
 * a String, default Java serialization can write the whole object without extra code. Nothing
 * validates the values: an ID number or credit code of any length or form is accepted, and every
 * getter returns null until its setter runs.
 */
package com.seldenix.space.zh.bean.takeaway;

import java.io.Serializable;

public class QualificationBean implements Serializable {

    private String contactName;//联系人姓名
    private String idCard;//联系人身份证号
    private String creditCode;//统一社会信用代码
    /**
     * The picture fields hold strings, not image bytes.
     */
    private String ownerIdPicFrontHash;//联系人身份证正面照
    private String ownerIdPicBackHash;//联系人身份证背面照
    private String businessLicencePicHash;//工商营业执照
    /**
     * Although marked as multi-select, this field and the food licence field are a single String
     * each, so each holds one string however many pictures are chosen.
     */
    private String handheldLicencePicHash;//法人手持证件照 复选
    private String foodLicensePicHash;//餐饮服务经营许可证照片 复选

    public String getContactName() {
        return this.contactName;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public void setIdCard(final String idCard) {
        this.idCard = idCard;
    }

    public String getCreditCode() {
        return this.creditCode;
    }

    public void setCreditCode(final String creditCode) {
        this.creditCode = creditCode;
    }

    public String getOwnerIdPicFrontHash() {
        return this.ownerIdPicFrontHash;
    }

    public void setOwnerIdPicFrontHash(final String ownerIdPicFrontHash) {
        this.ownerIdPicFrontHash = ownerIdPicFrontHash;
    }

    public String getOwnerIdPicBackHash() {
        return this.ownerIdPicBackHash;
    }

    public void setOwnerIdPicBackHash(final String ownerIdPicBackHash) {
        this.ownerIdPicBackHash = ownerIdPicBackHash;
    }

    public String getBusinessLicencePicHash() {
        return this.businessLicencePicHash;
    }

    public void setBusinessLicencePicHash(final String businessLicencePicHash) {
        this.businessLicencePicHash = businessLicencePicHash;
    }

    public String getHandheldLicencePicHash() {
        return this.handheldLicencePicHash;
    }

    public void setHandheldLicencePicHash(final String handheldLicencePicHash) {
        this.handheldLicencePicHash = handheldLicencePicHash;
    }

    public String getFoodLicensePicHash() {
        return this.foodLicensePicHash;
    }

    public void setFoodLicensePicHash(final String foodLicensePicHash) {
        this.foodLicensePicHash = foodLicensePicHash;
    }
}
