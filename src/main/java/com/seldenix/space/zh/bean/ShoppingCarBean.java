/*
 * Holds one cart entry, made of a product number, a quantity and a creation-time string, with
 * getters and setters that store values unchanged.
 */
package com.seldenix.space.zh.bean;

public class ShoppingCarBean {

    private int ProductSysNo;
    private int Qty;
    private String CreateTime;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getQty() {
        return Qty;
    }

    /**
     * There is no range check, so a zero or negative quantity is stored as given.
     */
    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
