/*
 * Describes the stock of one goods item (load type, case gauge, access URL, total count, name and
 * barcode) as private fields with getters and setters. It implements Serializable, and because
 * every field is an int or a String, default Java serialization can write the whole object without
 * custom code.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

public class SkuStockBean implements Serializable {

    private int loadType;
    private int casesGauge;
    private String accessUrl;
    /**
     * totalCount is an int, so it reads 0 when never set and cannot be null.
     */
    private int totalCount;
    private String goodsName;
    private String barCode;

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getCasesGauge() {
        return casesGauge;
    }

    public void setCasesGauge(int casesGauge) {
        this.casesGauge = casesGauge;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
