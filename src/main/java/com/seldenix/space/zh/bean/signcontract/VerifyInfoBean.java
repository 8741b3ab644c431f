/*
 * Holds identity, enterprise and picture details and moves them between Android components as a
 * Parcelable. writeToParcel writes fifteen values and the Parcel constructor reads them back in
 * the same order; each read pairs with the write at the same position, so a new field must be
 * added at the same point in both, or every later field reads the wrong value. verifyType and
 * businessType are ints and the rest are Strings, unlike AuthInfoBean, where both are Strings.
 */
package com.seldenix.space.zh.bean.signcontract;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyInfoBean implements Parcelable {

    /**
     * verifyType : 2
     * userName : 123
     * userCard : 123
     * regCode : 123
     * picture0 : dsfgsdfg
     * picture1 : sdfgsdfg
     * picture2 : gasdg
     * businessType : 1
     * creditCode : sdfgsdf
     * businessCode : sdfgsdfg
     * openVip : 1
     * organizaCode: dsfgsdfg
     * taxCode: dgsdfg
     */

    private int verifyType;
    private String userName;
    private String userCard;
    private String regCode;
    private String userPhone;
    private String picture0;
    private String picture1;
    private String picture2;
    private String enterpriName;
    private int businessType;
    private String creditCode;
    private String businessCode;
    private String openVip;
    private String organizaCode;
    private String taxCode;

    /**
     * Empty constructor for building the bean through setters; all Strings start null and the ints
     * start at 0.
     */
    public VerifyInfoBean() {

    }

    /**
     * Reads in write order: verifyType, userName, userCard, regCode, userPhone, picture0 to
     * picture2, enterpriName, businessType, creditCode, businessCode, organizaCode, taxCode,
     * openVip.
     */
    public VerifyInfoBean(Parcel in) {
        verifyType = in.readInt();
        userName = in.readString();
        userCard = in.readString();
        regCode = in.readString();
        userPhone = in.readString();
        picture0 = in.readString();
        picture1 = in.readString();
        picture2 = in.readString();
        enterpriName = in.readString();
        // This readInt must meet the writeInt for businessType; reading it as a String would
        // misalign every later field.
        businessType = in.readInt();
        creditCode = in.readString();
        businessCode = in.readString();
        organizaCode = in.readString();
        taxCode = in.readString();
        // openVip is declared before organizaCode and taxCode but is read last, matching
        // writeToParcel; declaration order plays no part.
        openVip = in.readString();
    }

    /**
     * Required by Parcelable: Android finds this static CREATOR by name to rebuild the bean from a
     * Parcel.
     */
    public static final Creator<VerifyInfoBean> CREATOR = new Creator<VerifyInfoBean>() {
        @Override
        public VerifyInfoBean createFromParcel(Parcel in) {
            return new VerifyInfoBean(in);
        }

        @Override
        public VerifyInfoBean[] newArray(int size) {
            // Gives an array of the requested size with null slots, used when a Parcel holds an
            // array of these beans.
            return new VerifyInfoBean[size];
        }
    };

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCard() {
        return userCard;
    }

    public void setUserCard(String userCard) {
        this.userCard = userCard;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPicture0() {
        return picture0;
    }

    public void setPicture0(String picture0) {
        this.picture0 = picture0;
    }

    public String getPicture1() {
        return picture1;
    }

    public void setPicture1(String picture1) {
        this.picture1 = picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public String getEnterpriName() {
        return enterpriName;
    }

    public void setEnterpriName(String enterpriName) {
        this.enterpriName = enterpriName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getOrganizaCode() {
        return organizaCode;
    }

    public void setOrganizaCode(String organizaCode) {
        this.organizaCode = organizaCode;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getOpenVip() {
        return openVip;
    }

    public void setOpenVip(String openVip) {
        this.openVip = openVip;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(verifyType);
        dest.writeString(userName);
        dest.writeString(userCard);
        dest.writeString(regCode);
        dest.writeString(userPhone);
        dest.writeString(picture0);
        dest.writeString(picture1);
        dest.writeString(picture2);
        dest.writeString(enterpriName);
        // Written as an int at the tenth position, right after enterpriName, so the reader finds
        // it at the same spot.
        dest.writeInt(businessType);
        dest.writeString(creditCode);
        dest.writeString(businessCode);
        dest.writeString(organizaCode);
        dest.writeString(taxCode);
        // The last value written, which is why the constructor reads openVip last.
        dest.writeString(openVip);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }
}
