/*
 * Holds one linked product with an id, full and short names, a count and a bean amount, through
 * plain accessors. It has the same simple name as the nested RealTimeInventoryBean.ProductListBean
 * but different fields, so imports must pick the intended one.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 关联商品实体
 */
public class ProductListBean {
    private int productId;
    private String productName;
    private String shortName;
    private int productNum;
    /**
     * converBeans is a double, so it can hold fractional amounts such as 2.5; nothing here ties it
     * to productNum.
     */
    private double converBeans;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getConverBeans() {
        return converBeans;
    }

    public void setConverBeans(double converBeans) {
        this.converBeans = converBeans;
    }
}
