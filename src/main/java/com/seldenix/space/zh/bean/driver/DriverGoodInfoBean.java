/*
 * Holds one product line of a driver pickup, pairing the expected count with the driver's count
 * and the warehouse's count. The bean only stores values and never derives one from another.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 司机取货商品：明细编号、名称、图片、应取数量、司机实取数量、实际入库数量、差异数量。
 */
public class DriverGoodInfoBean implements Serializable {

    private String itemId;
    private String productName;
    private String productImage;
    /**
     * The three quantities are independent ints that default to 0; setting productNum 10 and
     * driverTakeProductNum 8 changes nothing else in the bean.
     */
    private int productNum;
    private int driverTakeProductNum;
    private int realWarehouseNum;
    /**
     * A String rather than an int like the counts, so a caller comparing it with them must parse
     * it first; it is null until set, not 0.
     */
    private String differenceQuantity;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getDriverTakeProductNum() {
        return driverTakeProductNum;
    }

    public void setDriverTakeProductNum(int driverTakeProductNum) {
        this.driverTakeProductNum = driverTakeProductNum;
    }

    public int getRealWarehouseNum() {
        return realWarehouseNum;
    }

    public void setRealWarehouseNum(int realWarehouseNum) {
        this.realWarehouseNum = realWarehouseNum;
    }

    public String getDifferenceQuantity() {
        return differenceQuantity;
    }

    public void setDifferenceQuantity(String differenceQuantity) {
        this.differenceQuantity = differenceQuantity;
    }

}
