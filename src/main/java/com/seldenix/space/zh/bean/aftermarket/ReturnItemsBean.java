/*
 * Both values are set in the constructor and stay strings, so a count of 3 is carried as "3".
 */
package com.seldenix.space.zh.bean.aftermarket;

/**
 * 申请退货的商品: item id and the count to return, sent as returnItems.
 */
public class ReturnItemsBean {

    public ReturnItemsBean(String itemId, String returnNum) {
        this.itemId = itemId;
        this.returnNum = returnNum;
    }

    private String itemId;
    /**
     * Held as text; nothing checks that it is a positive number.
     */
    private String returnNum;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }
}
