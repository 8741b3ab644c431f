/*
 * Describes one line of a restock order; each field is stored and returned exactly as given, and
 * no field is worked out from another.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 补货订单明细中的商品：名称、图片、豆数、数量、状态。
 */
public class OrderDetailBean implements Serializable {

    private String productTitle;
    private String imgUrl;
    /**
     * A double, so fractional bean counts fit; it reads 0.0 when never set.
     */
    private double point;
    /**
     * Reads 0 when never set; nothing here multiplies it by point to give a line total.
     */
    private int quantity;
    /**
     * Held as text, unlike the int status fields elsewhere in this package.
     */
    private String status;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
