/*
 * Holds one goods order of a store, with its header values and its product lines in the nested
 * OrderItemsBean. Header counts and amounts are stored independently of the lines: orderProductNum
 * is not computed from productOrderItemList, and moneyAmount is not the sum of price times number.
 * A caller changing the lines must therefore keep the header in step itself.
 */
package com.seldenix.space.zh.bean.goodorder;

import java.util.List;

/**
 * 商品订单: one goods order of a store with its product lines.
 */
public class BigStoreOrderListBean {
    private String orderCode;
    private String storeName;
    /**
     * orderDate is kept as a String, with no parsing or format check.
     */
    private String orderDate;
    private int orderState;
    private int orderProductNum;
    /**
     * converBean and moneyAmount are Strings here, while the item prices are doubles; combining
     * them needs parsing first, for example Double.parseDouble on moneyAmount.
     */
    private String converBean;
    private String moneyAmount;
    /**
     * The setter keeps the caller's list reference, and the field is null rather than empty until
     * set.
     */
    private List<OrderItemsBean> productOrderItemList;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderProductNum() {
        return orderProductNum;
    }

    public void setOrderProductNum(int orderProductNum) {
        this.orderProductNum = orderProductNum;
    }

    public String getConverBean() {
        return converBean;
    }

    public void setConverBean(String converBean) {
        this.converBean = converBean;
    }

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public List<OrderItemsBean> getProductOrderItemList() {
        return productOrderItemList;
    }

    public void setProductOrderItemList(List<OrderItemsBean> productOrderItemList) {
        this.productOrderItemList = productOrderItemList;
    }

    /**
     * Each line keeps productImg and imageUrl as two separate image fields, and neither is filled
     * from the other.
     */
    public static class OrderItemsBean {
        private String productName;
        private String productImg;
        private String imageUrl;
        private int productNum;
        /**
         * productPrice is a binary double, so a line total can carry rounding error; for example,
         * three items at 0.1 multiply to 0.30000000000000004.
         */
        private double productPrice;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }
    }
}
