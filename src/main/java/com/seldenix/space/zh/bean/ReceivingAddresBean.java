/*
 * Carries one receiving address in public fields with matching getters and setters, and implements
 * Android's Parcelable so it can be written to and rebuilt from a Parcel. writeToParcel writes
 * twelve fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR is the entry point Android uses to rebuild instances. The four Object-typed fields are
 * not part of that exchange, so after a round trip through a Parcel they are null.
 */
package com.seldenix.space.zh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingAddresBean implements Parcelable {


    public int SysNo;

    public int CustomerSysNo;

    /**
     * This field and the other Object-typed fields are left out of the parcel format below.
     */
    public Object AddressTitle;

    public String ReceiveName;

    public String ReceiveContact;

    public Object ReceivePhone;

    public String ReceiveCellPhone;

    public Object ReceiveFax;

    public int ReceiveAreaSysNo;

    public String ReceiveAddress;

    public Object ReceiveZip;

    public String Area_ProvinceName;

    public String Area_CityName;

    public String Area_DistrictName;

    /**
     * IsDefault is an int, and the parcel code writes and reads it as an int.
     */
    public int IsDefault;
    public String City;

    /**
     * Reads values in exactly the order writeToParcel writes them: three ints, four strings, one
     * int, then four strings. Parcel data carries no field names, so adding, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * field.
     */
    protected ReceivingAddresBean(Parcel in) {
        SysNo = in.readInt();
        CustomerSysNo = in.readInt();
        IsDefault = in.readInt();
        City = in.readString();
        ReceiveName = in.readString();
        ReceiveContact = in.readString();
        ReceiveCellPhone = in.readString();
        ReceiveAreaSysNo = in.readInt();
        ReceiveAddress = in.readString();
        Area_ProvinceName = in.readString();
        Area_CityName = in.readString();
        Area_DistrictName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Any change to this sequence must be mirrored in the Parcel constructor.
        dest.writeInt(SysNo);
        dest.writeInt(CustomerSysNo);
        dest.writeInt(IsDefault);
        dest.writeString(City);
        dest.writeString(ReceiveName);
        dest.writeString(ReceiveContact);
        dest.writeString(ReceiveCellPhone);
        dest.writeInt(ReceiveAreaSysNo);
        dest.writeString(ReceiveAddress);
        dest.writeString(Area_ProvinceName);
        dest.writeString(Area_CityName);
        dest.writeString(Area_DistrictName);
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling. createFromParcel
     * hands the Parcel to the protected constructor, and newArray allocates an array of nulls of
     * the requested size.
     */
    public static final Creator<ReceivingAddresBean> CREATOR = new Creator<ReceivingAddresBean>() {
        @Override
        public ReceivingAddresBean createFromParcel(Parcel in) {
            return new ReceivingAddresBean(in);
        }

        @Override
        public ReceivingAddresBean[] newArray(int size) {
            return new ReceivingAddresBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Builds an empty instance to be filled field by field; the int fields start at 0 and the
     * reference fields at null.
     */
    public ReceivingAddresBean() {
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public Object getAddressTitle() {
        return AddressTitle;
    }

    public void setAddressTitle(Object addressTitle) {
        AddressTitle = addressTitle;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getReceiveContact() {
        return ReceiveContact;
    }

    public void setReceiveContact(String receiveContact) {
        ReceiveContact = receiveContact;
    }

    public Object getReceivePhone() {
        return ReceivePhone;
    }

    public void setReceivePhone(Object receivePhone) {
        ReceivePhone = receivePhone;
    }

    public String getReceiveCellPhone() {
        return ReceiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        ReceiveCellPhone = receiveCellPhone;
    }

    public Object getReceiveFax() {
        return ReceiveFax;
    }

    public void setReceiveFax(Object receiveFax) {
        ReceiveFax = receiveFax;
    }

    public int getReceiveAreaSysNo() {
        return ReceiveAreaSysNo;
    }

    public void setReceiveAreaSysNo(int receiveAreaSysNo) {
        ReceiveAreaSysNo = receiveAreaSysNo;
    }

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public Object getReceiveZip() {
        return ReceiveZip;
    }

    public void setReceiveZip(Object receiveZip) {
        ReceiveZip = receiveZip;
    }

    public String getArea_ProvinceName() {
        return Area_ProvinceName;
    }

    public void setArea_ProvinceName(String area_ProvinceName) {
        Area_ProvinceName = area_ProvinceName;
    }

    public String getArea_CityName() {
        return Area_CityName;
    }

    public void setArea_CityName(String area_CityName) {
        Area_CityName = area_CityName;
    }

    public String getArea_DistrictName() {
        return Area_DistrictName;
    }

    public void setArea_DistrictName(String area_DistrictName) {
        Area_DistrictName = area_DistrictName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }
}
