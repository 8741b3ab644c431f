/*
 * Carries one product's stock overview for a store: store and product ids, the unit, counts for
 * purchase, exchange, returned, broken and stock-taking goods, plus two allot values. It is a
 * plain serializable holder, and every accessor just reads or writes its field.
 */
package com.seldenix.space.zh.bean.goodinventory;

import java.io.Serializable;

public class StoreProductOverviewBean implements Serializable {

    /**
     * The two allot values are Strings, unlike the Integer counts below, so they must be parsed
     * before any arithmetic with those counts.
     */
    private String allotOutStock;
    private String allotInStock;
    private String storeId;
    /**
     * These boxed Integer fields stay null when never set. Auto-unboxing one, as in int n =
     * getPurchase(), then throws NullPointerException, so check for null first.
     */
    private Integer productNum;
    private String productUnit;
    private String productId;
    private Integer purchase;
    private Integer exchange;
    private Integer returnGoods;
    private Integer brokenGoods;
    /**
     * takeStock and takeStockCount are independent fields; neither is derived from the other.
     */
    private Integer takeStock;
    private Integer takeStockCount;

    public String getAllotOutStock() {
        return allotOutStock;
    }

    public void setAllotOutStock(String allotOutStock) {
        this.allotOutStock = allotOutStock;
    }

    public String getAllotInStock() {
        return allotInStock;
    }

    public void setAllotInStock(String allotInStock) {
        this.allotInStock = allotInStock;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getPurchase() {
        return purchase;
    }

    public void setPurchase(Integer purchase) {
        this.purchase = purchase;
    }

    public Integer getExchange() {
        return exchange;
    }

    public void setExchange(Integer exchange) {
        this.exchange = exchange;
    }

    public Integer getReturnGoods() {
        return returnGoods;
    }

    public void setReturnGoods(Integer returnGoods) {
        this.returnGoods = returnGoods;
    }

    public Integer getBrokenGoods() {
        return brokenGoods;
    }

    public void setBrokenGoods(Integer brokenGoods) {
        this.brokenGoods = brokenGoods;
    }

    public Integer getTakeStock() {
        return takeStock;
    }

    public void setTakeStock(Integer takeStock) {
        this.takeStock = takeStock;
    }

    public Integer getTakeStockCount() {
        return takeStockCount;
    }

    public void setTakeStockCount(Integer takeStockCount) {
        this.takeStockCount = takeStockCount;
    }
}
