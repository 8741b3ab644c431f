/*
 * Models one stock line for a product: unit text, identifiers, quantity, current price, image,
 * lock type and lock count, plus a list of per-service-line entries held in the nested
 * SellServicelineListBean. Values go in only through setters and come out through getters, with no
 * computation. Each nested entry pairs a type code with its own product count, separate from the
 * outer ProductNum.
 */
package com.seldenix.space.zh.bean;

import java.util.List;

public class StockBean {

    private String Product_Unit;
    private String Product_UnitDescription;
    /**
     * The list is null until setSell_servicelineList is called. The getter returns this same list
     * reference, so any change a caller makes to the list shows through this bean.
     */
    private List<SellServicelineListBean> sell_servicelineList;
    private int Product_SysNo;
    private int ProductNum;
    private String ProductName;
    /**
     * CurrentPrice is a double, so round it when displaying or comparing instead of testing exact
     * equality.
     */
    private double CurrentPrice;
    private String Product_Img;
    private int LockType;
    private int Lock_number;

    public String getProduct_Unit() {
        return Product_Unit;
    }

    public void setProduct_Unit(String product_Unit) {
        Product_Unit = product_Unit;
    }

    public String getProduct_UnitDescription() {
        return Product_UnitDescription;
    }

    public void setProduct_UnitDescription(String product_UnitDescription) {
        Product_UnitDescription = product_UnitDescription;
    }

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    /**
     * Parameter and field share a name here, so the this qualifier is what makes the assignment
     * reach the field; setLockType and setLock_number instead rely on the difference in case.
     */
    public void setProduct_SysNo(int Product_SysNo) {
        this.Product_SysNo = Product_SysNo;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int ProductNum) {
        this.ProductNum = ProductNum;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double CurrentPrice) {
        this.CurrentPrice = CurrentPrice;
    }

    public String getProduct_Img() {
        return Product_Img;
    }

    public void setProduct_Img(String Product_Img) {
        this.Product_Img = Product_Img;
    }

    public int getLockType() {
        return LockType;
    }

    public void setLockType(int lockType) {
        LockType = lockType;
    }

    public int getLock_number() {
        return Lock_number;
    }

    public void setLock_number(int lock_number) {
        Lock_number = lock_number;
    }

    public List<SellServicelineListBean> getSell_servicelineList() {
        return sell_servicelineList;
    }

    public void setSell_servicelineList(List<SellServicelineListBean> sell_servicelineList) {
        this.sell_servicelineList = sell_servicelineList;
    }

    /**
     * Declared static, so an entry can be created with new StockBean.SellServicelineListBean()
     * without any outer StockBean instance.
     */
    public static class SellServicelineListBean {

        private int type;
        private int ProductNum;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int ProductNum) {
            this.ProductNum = ProductNum;
        }
    }
}
