/*
 * Holds the detail of one product, with its pictures as nested ProductImageListBean entries. Both
 * classes are Serializable, so the whole detail, list included, can go through Java serialization,
 * and every object reached from it must be serializable too. The field types matter to callers:
 * some numbers are primitives, some are nullable Integer wrappers, and some amounts are Strings.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailsBean implements Serializable {

    private String productName;
    private String logoImg;
    /**
     * productPoint is a primitive double and reads 0.0 when unset, while profitBean is a String
     * that stays null until set.
     */
    private double productPoint;
    private String profitBean;
    /**
     * These Integer fields may be null; assigning one to an int, as in int n = getProductNum(),
     * auto-unboxes it and throws NullPointerException when the value is null, so check before
     * using them as numbers.
     */
    private Integer priceStatus;
    private Integer sendGoodType;
    private Integer freeShippingVendor;
    private String cityName;
    private String supplierStoreName;
    private String customerServicePhone;
    private String detailForApp;
    /**
     * productionDate and expirationDate are raw Strings, and remainDate is an Integer stored
     * separately; nothing here computes one from the others.
     */
    private String productionDate;
    private String expirationDate;
    private Integer remainDate;
    private Integer productNum;
    private Integer productSaleCount;
    private String vendorId;
    /**
     * isMaterial is a String, not a boolean, so tests on it must compare text.
     */
    private String isMaterial;
    /**
     * Serializing this bean also serializes the list object itself, so the assigned List
     * implementation must be serializable as well, or writing fails with NotSerializableException.
     */
    private List<ProductImageListBean> productImageList;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public double getProductPoint() {
        return productPoint;
    }

    public void setProductPoint(double productPoint) {
        this.productPoint = productPoint;
    }

    public String getProfitBean() {
        return profitBean;
    }

    public void setProfitBean(String profitBean) {
        this.profitBean = profitBean;
    }

    public Integer getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(Integer priceStatus) {
        this.priceStatus = priceStatus;
    }

    public Integer getSendGoodType() {
        return sendGoodType;
    }

    public void setSendGoodType(Integer sendGoodType) {
        this.sendGoodType = sendGoodType;
    }

    public Integer getFreeShippingVendor() {
        return freeShippingVendor;
    }

    public void setFreeShippingVendor(Integer freeShippingVendor) {
        this.freeShippingVendor = freeShippingVendor;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getDetailForApp() {
        return detailForApp;
    }

    public void setDetailForApp(String detailForApp) {
        this.detailForApp = detailForApp;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Integer getRemainDate() {
        return remainDate;
    }

    public void setRemainDate(Integer remainDate) {
        this.remainDate = remainDate;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public Integer getProductSaleCount() {
        return productSaleCount;
    }

    public void setProductSaleCount(Integer productSaleCount) {
        this.productSaleCount = productSaleCount;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(String isMaterial) {
        this.isMaterial = isMaterial;
    }

    public List<ProductImageListBean> getProductImageList() {
        return productImageList;
    }

    public void setProductImageList(List<ProductImageListBean> productImageList) {
        this.productImageList = productImageList;
    }

    /**
     * 商品图片
     */
    public static class ProductImageListBean implements Serializable {

        /**
         * ProductImageListBean is static and Serializable, so an entry serializes without an
         * enclosing GoodDetailsBean; pic is its only field, a String that is null until set.
         */
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
