/*
 * Carries one resolved address as plain strings, from province down to street, plus the area_SysNo
 * value. It is Serializable, so it can travel in an Intent or Bundle, and every field stays null
 * until its setter runs.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 按定位查询到的地址信息：省、市、区、街道名称及区域编号。
 */
public class AddressByInfoBean implements Serializable {

    /**
     * Kept as text rather than as a number, exactly as set.
     */
    private String area_SysNo;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;

    public String getArea_SysNo() {
        return area_SysNo;
    }

    public void setArea_SysNo(String area_SysNo) {
        this.area_SysNo = area_SysNo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

}
