/*
 * Models one after-sale return in a list: the store and service phone, the state as a code plus
 * display text, the item count, two amounts and the returned products. Both classes are
 * Serializable, so an entry can be handed to another screen in a Bundle, and all fields are null
 * until set.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后（退货）单列表项
 */
public class OrderReturnListBean implements Serializable {

    private String orderReturnId;
    /**
     * The store name and customer-service phone apply to the whole return and are shared by every
     * item in returnItems.
     */
    private String supplierStoreName;
    private String customerServicePhone;
    /**
     * Boxed, so it is null when absent; compare it with equals, or check for null before unboxing.
     */
    private Integer returnState;
    private String returnStateText;
    /**
     * A count for the return as a whole, separate from each item's returnNum; nothing here checks
     * that the two agree.
     */
    private Integer returnNumber;
    /**
     * Both amounts are kept as the text received and are never parsed here, so no rounding happens
     * in this class.
     */
    private String returnAmount;
    private String realReturnAmount;
    /**
     * Null until set; each entry is one returned product.
     */
    private List<ReturnItemsBean> returnItems;

    public String getOrderReturnId() {
        return orderReturnId;
    }

    public void setOrderReturnId(String orderReturnId) {
        this.orderReturnId = orderReturnId;
    }

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public Integer getReturnState() {
        return returnState;
    }

    public void setReturnState(Integer returnState) {
        this.returnState = returnState;
    }

    public String getReturnStateText() {
        return returnStateText;
    }

    public void setReturnStateText(String returnStateText) {
        this.returnStateText = returnStateText;
    }

    public Integer getReturnNumber() {
        return returnNumber;
    }

    public void setReturnNumber(Integer returnNumber) {
        this.returnNumber = returnNumber;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getRealReturnAmount() {
        return realReturnAmount;
    }

    public void setRealReturnAmount(String realReturnAmount) {
        this.realReturnAmount = realReturnAmount;
    }

    public List<ReturnItemsBean> getReturnItems() {
        return returnItems;
    }

    public void setReturnItems(List<ReturnItemsBean> returnItems) {
        this.returnItems = returnItems;
    }

    /**
     * 退货商品
     */
    public static class ReturnItemsBean implements Serializable {

        /**
         * Product name and image address are text, the count is a boxed Integer, and price and
         * point are strings that are not parsed here.
         */
        private String productName;
        private String productImage;
        /**
         * Null when absent; unboxing it for arithmetic would throw NullPointerException.
         */
        private Integer returnNum;
        private String price;
        private String point;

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

        public Integer getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(Integer returnNum) {
            this.returnNum = returnNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
