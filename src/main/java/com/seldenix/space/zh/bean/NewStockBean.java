/*
 * Describes one stock product as a flat data object: identity, unit, name, current price, image,
 * quantity, lock state and purchase classification, plus a per-service-line breakdown in
 * sell_servicelineList. All fields are private and reached only through getters and setters, which
 * store and return values unchanged. The class does not implement Serializable, so writing it with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.seldenix.space.zh.bean;

import java.util.List;

public class NewStockBean {
    private int Product_SysNo;
    private String Product_Unit;
    private String Product_UnitDescription;
    private String ProductName;
    /**
     * CurrentPrice is a double while profitBean and productPrices are Strings, so price arithmetic
     * involving those two needs them parsed first.
     */
    private double CurrentPrice;
    private String Product_Img;
    /**
     * ProductNum, lock_num and StoreProductNumJXC are independent ints. No setter enforces
     * lock_num <= ProductNum or any relation to the total stock figure.
     */
    private int ProductNum;
    private int LockType; // 锁单状态  0 锁单成功   1 不能锁单（与平台交易）  2 锁单量已达上限，不能锁单
    private int lock_num;//锁单数量(铂钻、玖璟特殊产品，只能锁一件)
    private int StoreProductNumJXC;//进销存的总库存数量

    private int productType;//0:微仓现货；2:微仓采购
    private int purchaseType;//产品采购类型 0 非编号采购 1 编号采购
    private int loadType;//0松宝用户
    /**
     * Kept as text, so it may be null or non-numeric, and callers must parse it before summing.
     */
    private String profitBean;//利润（积分）

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getSendGoodType() {
        return sendGoodType;
    }

    public void setSendGoodType(int sendGoodType) {
        this.sendGoodType = sendGoodType;
    }

    /**
     * The two fields use different code sets per their notes, with 2 appearing only for
     * sendGoodType. Neither setter rejects other values.
     */
    private int goodType; // 0为团订单商品，1为积分订单商品
    private int sendGoodType;// 0为团队订单商品，1为积分订单商品，2为全都有

    public String getProductPrices() {
        return productPrices;
    }

    public void setProductPrices(String productPrices) {
        this.productPrices = productPrices;
    }

    private String productPrices;//商品的价格组合

    public String getProfitBean() {
        return profitBean;
    }

    public void setProfitBean(String profitBean) {
        this.profitBean = profitBean;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getLock_num() {
        return lock_num;
    }

    public void setLock_num(int lock_num) {
        this.lock_num = lock_num;
    }

    public int getStoreProductNumJXC() {
        return StoreProductNumJXC;
    }

    public void setStoreProductNumJXC(int storeProductNumJXC) {
        StoreProductNumJXC = storeProductNumJXC;
    }

    public int getProduct_SysNo() {
        return Product_SysNo;
    }

    public void setProduct_SysNo(int product_SysNo) {
        Product_SysNo = product_SysNo;
    }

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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public double getCurrentPrice() {
        return CurrentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        CurrentPrice = currentPrice;
    }

    public String getProduct_Img() {
        return Product_Img;
    }

    public void setProduct_Img(String product_Img) {
        Product_Img = product_Img;
    }

    public int getProductNum() {
        return ProductNum;
    }

    public void setProductNum(int productNum) {
        ProductNum = productNum;
    }

    public int getLockType() {
        return LockType;
    }

    public void setLockType(int lockType) {
        LockType = lockType;
    }

    public List<SellServicelineListBean> getSell_servicelineList() {
        return sell_servicelineList;
    }

    public void setSell_servicelineList(List<SellServicelineListBean> sell_servicelineList) {
        this.sell_servicelineList = sell_servicelineList;
    }

    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this bean.
     */
    private List<SellServicelineListBean> sell_servicelineList;

    private String isMaterial;
    public String getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(String isMaterial) {
        this.isMaterial = isMaterial;
    }

    /**
     * One service line's share of the product: its id, display name and quantity. Its ProductNum
     * is separate from the outer ProductNum, and nothing here checks that the lines add up to it.
     */
    public static class SellServicelineListBean {

        private int sell_serviceline;
        private String sell_serviceline_Name;
        private int ProductNum;

        public String getSell_serviceline_Name() {
            return sell_serviceline_Name;
        }

        public void setSell_serviceline_Name(String sell_serviceline_Name) {
            this.sell_serviceline_Name = sell_serviceline_Name;
        }

        public int getSell_serviceline() {
            return sell_serviceline;
        }

        public void setSell_serviceline(int sell_serviceline) {
            this.sell_serviceline = sell_serviceline;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public void setProductNum(int productNum) {
            ProductNum = productNum;
        }
    }
}
