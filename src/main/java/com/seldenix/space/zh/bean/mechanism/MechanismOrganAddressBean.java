/*
 * Holds one organisation address: province, city and district names, street text, contact name and
 * mobile, and two int keys. It has getters and setters but no validation or formatting, so any of
 * the strings may be null or empty as received.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismOrganAddressBean {
    /**
     * These fields are public, so callers can bypass the setters and write them directly; both
     * routes change the same value.
     */
    public int OrganSysno; //用户编码
    public String Address;//具体地址
    public String ContactName;//人员名字
    public String ContactMobile;//人员电话
    public String Area_ProvinceName;//省
    public String Area_CityName;//市
    public String Area_DistrictName;//区
    /**
     * Kept apart from the three area name fields; nothing here checks that this key matches those
     * names.
     */
    public int Area_SysNo;

    public int getOrganSysno() {
        return OrganSysno;
    }

    public void setOrganSysno(int organSysno) {
        OrganSysno = organSysno;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactMobile() {
        return ContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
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

    public int getArea_SysNo() {
        return Area_SysNo;
    }

    public void setArea_SysNo(int area_SysNo) {
        Area_SysNo = area_SysNo;
    }
}
