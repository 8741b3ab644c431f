/*
 * Models one store's pre-order as a header plus product lines: group id, store name and phone,
 * user, a status text, an order number, two amounts kept as Strings, and a list of ProductItem.
 * ProductItem is a static nested class, so a line can be built without an enclosing order, which
 * lets a parser create lines on their own. Nothing here sums quantities or ties orderNumber to the
 * size of items; both come in as given.
 */
package com.seldenix.space.zh.bean.yucai;

import java.util.List;

/**
 * 预采订单: one pre-order of a store with its product lines.
 */
public class StoreYuCaiOrderItemBean {
    private String groupId;
    private String storeName;
    private String statusText;
    private String userName;
    private String storePhone;
    private int orderNumber;
    private String expressBean;
    private String pointPay;
    /**
     * Null until setItems is called. The getter returns this same list, not a copy, so changing
     * the returned list changes this order.
     */
    private List<ProductItem> items;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(String expressBean) {
        this.expressBean = expressBean;
    }

    public String getPointPay() {
        return pointPay;
    }

    public void setPointPay(String pointPay) {
        this.pointPay = pointPay;
    }

    public List<ProductItem> getItems() {
        return items;
    }

    public void setItems(List<ProductItem> items) {
        this.items = items;
    }

    /**
     * one product line of the pre-order.
     */
    public static class ProductItem {
        private String productMasterImg;
        /**
         * Both ints read 0 when the source leaves them out.
         */
        private int storeQuantity;
        private int itemStatus;

        public String getProductMasterImg() {
            return productMasterImg;
        }

        public void setProductMasterImg(String productMasterImg) {
            this.productMasterImg = productMasterImg;
        }

        public int getStoreQuantity() {
            return storeQuantity;
        }

        public void setStoreQuantity(int storeQuantity) {
            this.storeQuantity = storeQuantity;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

    }
}
