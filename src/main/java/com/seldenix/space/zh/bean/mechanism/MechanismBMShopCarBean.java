/*
 * Holds one cart line as plain mutable fields with getters and setters and no logic. It implements
 * Serializable, so a whole instance, with every field, can be written and read back through Java
 * object serialization. Nothing checks or links the fields: count, limitCount and allNumber are
 * independent values, and setting isLimit does not cap count.
 */
package com.seldenix.space.zh.bean.mechanism;

import java.io.Serializable;

/**
 * 五金购物车bean,需序列化
 */

public class MechanismBMShopCarBean implements Serializable {
    private int preBuyNum; //预计销售件数
    /**
     * Kept as a String, not a boolean or int, so callers must compare it as text.
     */
    private String isMaterial;
    private int priceStatus;
    /**
     * An int flag that is separate from the boolean isSelect below. Each is stored and set on its
     * own, so changing one leaves the other unchanged.
     */
    private int isSelected;
    private String sourceImg; //源产品的图片路径
    /**
     * Exposed through two accessor pairs, getpType/setpType and getPType/setPType, which read and
     * write this same field; each pair sees changes made through the other.
     */
    private String pType;
    private int sendGoodType;
    private int vendorSysNo;
    private String sourceName;
    private String imgPath;
    /**
     * Production and expiration dates are stored as raw strings, with no parsing or format check
     * here.
     */
    private String productionDate;
    private String expirationDate;
    /**
     * A boxed Integer, so unlike the int fields it defaults to null and can stay null. Unboxing
     * it, as in int d = getRemainDate(), then throws NullPointerException.
     */
    private Integer remainDate;
    /**
     * Held as a String, not as a nested object.
     */
    private String profitBean;
    private int isLimit;
    /**
     * Stored independently; setting it changes neither count nor isLimit.
     */
    private int limitCount;
    private boolean isSelect;
    private int sysNo;
    private int count; //购物车商品数量
    private String title; //商品名称
    private double cb;
    private double gb; //商保币
    private double gpb; //黄金币
    private int allNumber;
    private String product_UnitDescription;
    private String product_Unit;

    public int getPreBuyNum() {
        return preBuyNum;
    }

    public void setPreBuyNum(int preBuyNum) {
        this.preBuyNum = preBuyNum;
    }

    public String getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(String isMaterial) {
        this.isMaterial = isMaterial;
    }


    public int getPriceStatus() {
        return priceStatus;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getSourceImg() {
        return sourceImg;
    }

    public void setSourceImg(String sourceImg) {
        this.sourceImg = sourceImg;
    }

    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public int getSendGoodType() {
        return sendGoodType;
    }

    public void setSendGoodType(int sendGoodType) {
        this.sendGoodType = sendGoodType;
    }

    public int getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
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

    public String getProfitBean() {
        return profitBean;
    }

    public void setProfitBean(String profitBean) {
        this.profitBean = profitBean;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Boolean accessor pair for isSelect; it does not touch the int isSelected field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getCb() {
        return cb;
    }

    public void setCb(double cb) {
        this.cb = cb;
    }

    public double getGb() {
        return gb;
    }

    public void setGb(double gb) {
        this.gb = gb;
    }

    public double getGpb() {
        return gpb;
    }

    public void setGpb(double gpb) {
        this.gpb = gpb;
    }

    /**
     * Second accessor pair for pType, with the same effect as getpType/setpType above.
     */
    public String getPType() {
        return pType;
    }

    public void setPType(String pType) {
        this.pType = pType;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public String getProduct_UnitDescription() {
        return product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        this.product_UnitDescription = product_UnitDescription;
    }

    public String getProduct_Unit() {
        return product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        this.product_Unit = product_Unit;
    }
}
