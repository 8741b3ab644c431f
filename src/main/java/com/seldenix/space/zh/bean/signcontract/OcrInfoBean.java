/*
 * Carries a person's name and identity number, a company name and license number, the urls of the
 * images behind them, and a VIP flag, as a Serializable value.
 */
package com.seldenix.space.zh.bean.signcontract;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized earlier then fail to load.
 */
public class OcrInfoBean implements Serializable {
    private String backImageUrl;
    private String companyName;
    private String faceImageUrl;
    private String identityNo;
    private String name;
    private String licenseNo;
    private String licenseImageUrl;
    /**
     * A String, not a boolean, so its getter is getIsOpenVip and callers compare its text.
     */
    private String isOpenVip;

    public String getIsOpenVip() {
        return isOpenVip;
    }

    public void setIsOpenVip(String isOpenVip) {
        this.isOpenVip = isOpenVip;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }


    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public String getLicenseImageUrl() {
        return licenseImageUrl;
    }

    public void setLicenseImageUrl(String licenseImageUrl) {
        this.licenseImageUrl = licenseImageUrl;
    }
}
