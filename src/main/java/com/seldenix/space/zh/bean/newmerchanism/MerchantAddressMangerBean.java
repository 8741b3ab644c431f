/*
 * Holds a success flag plus two independent lists, one of address rows with contact details and
 * one of area rows with province, city and district names and ids. Nothing here ties the two lists
 * together, so any pairing of an address's AreaSysNo with an area's SysNo is left to the code that
 * reads this bean.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.util.List;

public class MerchantAddressMangerBean {

    /**
     * Primitive, so it reads false until setSuccess is called.
     */
    private boolean success;
    /**
     * Stays null until setList is called; the getter hands back the stored list itself, so changes
     * made through it show up here.
     */
    private List<ListBean> list;
    /**
     * Capitalised like the other data fields, and null until setAreaList is called.
     */
    private List<AreaListBean> AreaList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<AreaListBean> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaListBean> AreaList) {
        this.AreaList = AreaList;
    }

    /**
     * One address entry; its int ids read 0 and its strings read null when never set.
     */
    public static class ListBean {

        private int SysNo;
        /**
         * Only an int is kept here; the area names live in AreaListBean and are not resolved by
         * this class.
         */
        private int AreaSysNo;
        private String Address;
        private String ContactName;
        private String ContactMobile;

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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }

        public String getContactMobile() {
            return ContactMobile;
        }

        public void setContactMobile(String ContactMobile) {
            this.ContactMobile = ContactMobile;
        }
    }

    /**
     * One area entry that carries both numeric ids and display names for province and city, but
     * only a name for the district.
     */
    public static class AreaListBean {

        private int SysNo;
        /**
         * The province and city ids sit next to their names, and nothing here checks that the two
         * agree.
         */
        private int ProvinceSysNo;
        private int CitySysNo;
        private String ProvinceName;
        private String CityName;
        private String DistrictName;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int SysNo) {
            this.SysNo = SysNo;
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

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getDistrictName() {
            return DistrictName;
        }

        public void setDistrictName(String DistrictName) {
            this.DistrictName = DistrictName;
        }
    }
}
