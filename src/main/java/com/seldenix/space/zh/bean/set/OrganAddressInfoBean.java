/*
 * Carries two lists taken from one response: area rows, each pairing province, district and city
 * names with int codes, and address rows with contact name, mobile, address text and an int
 * AreaSysNo. Both lists start null and are filled only through setAreaList and setList or a
 * field-based mapper; nothing here checks or joins them. Field names keep the exact case of the
 * keys in the sample comment, so renaming one breaks any mapping that matches by field name.
 */
package com.seldenix.space.zh.bean.set;

import java.util.List;

public class OrganAddressInfoBean {

    /**
     * SysNo : 1
     * ProvinceName : 北京市
     * ProvinceSysNo : 110000
     * DistrictName : 东城区
     * CitySysNo : 110101
     * CityName : 东城区
     */

    private List<AreaListBean> AreaList;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; null
     * until set.
     */
    public List<AreaListBean> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaListBean> AreaList) {
        this.AreaList = AreaList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared after its accessors, which Java allows; field order has no effect on them.
     */
    private List<ListBean> list;

    /**
     * One area row; its int codes read as 0 and its names as null for any key a response leaves
     * out.
     */
    public static class AreaListBean {
        private int SysNo;
        private String ProvinceName;
        private int ProvinceSysNo;
        private String DistrictName;
        private int CitySysNo;
        private String CityName;

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public int getProvinceSysNo() {
            return ProvinceSysNo;
        }

        public void setProvinceSysNo(int ProvinceSysNo) {
            this.ProvinceSysNo = ProvinceSysNo;
        }

        public int getCitySysNo() {
            return CitySysNo;
        }

        public void setCitySysNo(int CitySysNo) {
            this.CitySysNo = CitySysNo;
        }
    }

    /**
     * One address row; AreaSysNo is a plain int with no link kept to an AreaListBean here, and
     * unset ints read as 0.
     */
    public static class ListBean {
        private String ContactMobile;
        private String Address;
        private int SysNo;
        private int AreaSysNo;
        private String ContactName;

        public String getContactMobile() {
            return ContactMobile;
        }

        public void setContactMobile(String ContactMobile) {
            this.ContactMobile = ContactMobile;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
        }

        public int getAreaSysNo() {
            return AreaSysNo;
        }

        public void setAreaSysNo(int AreaSysNo) {
            this.AreaSysNo = AreaSysNo;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }
    }
}
