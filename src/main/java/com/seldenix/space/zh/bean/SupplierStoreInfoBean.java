/*
 * A plain string holder. Location comes as province and city names rather than codes, and nothing
 * here checks or formats any value.
 */
package com.seldenix.space.zh.bean;

/**
 * 供应商店铺信息: name, logo and place of a supplier's store.
 */
public class SupplierStoreInfoBean {
    private String supplierStoreName;
    /**
     * Logo image address as a string; nothing here checks that it is well formed or loads it.
     */
    private String supplierStoreLogUrl;
    /**
     * Province and city are independent fields; nothing checks that the city lies in the province.
     */
    private String provinceName;
    private String cityName;

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public String getSupplierStoreLogUrl() {
        return supplierStoreLogUrl;
    }

    public void setSupplierStoreLogUrl(String supplierStoreLogUrl) {
        this.supplierStoreLogUrl = supplierStoreLogUrl;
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
}
