/*
 * Wraps a list of BigStoreOrderListBean orders with one signDate string. The list reference is
 * stored as given and is null, not empty, until set, and signDate is not parsed.
 */
package com.seldenix.space.zh.bean.goodorder;

import java.util.List;

/**
 * 商品订单列表: the orders of a page and the sign time of the day.
 */
public class ProductOrderBean {
    private String signDate;
    private List<BigStoreOrderListBean> productOrderList;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public List<BigStoreOrderListBean> getProductOrderList() {
        return productOrderList;
    }

    public void setProductOrderList(List<BigStoreOrderListBean> productOrderList) {
        this.productOrderList = productOrderList;
    }
}
