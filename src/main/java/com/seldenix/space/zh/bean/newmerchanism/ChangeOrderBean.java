/*
 * Models one mall order's details: order-level status, timing, delivery and amount fields, plus
 * two nested lists of store images and ordered products. The outer bean only stores references,
 * while the static nested classes StoreImgsBean and ProProductVosBean hold the per-store image and
 * per-item data. Getters return the same List objects that were set, so changes made through them
 * show up in the bean. Both lists are null until they are assigned.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.util.List;

//商城 订单详情
public class ChangeOrderBean {

    /**
     * expressPrice, converBean, cancelConverBean and expressBean are independent doubles. The bean
     * never adds the express amount into any total, so a caller that shows a grand total combines
     * them itself.
     */
    private double expressPrice;
    private String activityId;
    private String signinTime;
    private String outTime;
    private String groupStatus;
    /**
     * status is an int code, while groupStatus is a String. Each has a parallel name field
     * (statusName, groupStatusName) that is stored separately and is never derived from the code
     * here.
     */
    private int status;
    /**
     * totalProductNum is not computed from proProductVos. An order with two items of productNum 3
     * and 4 keeps whatever total was set, which is not necessarily 7.
     */
    private int totalProductNum;
    /**
     * orderDate, signinTime and outTime are plain text, so ordering orders by time requires
     * parsing.
     */
    private String orderDate;
    private String statusName;
    private String activityTypeName;
    private String expressName;
    private String orderCode;
    private String activityType;
    private String receiveAddress;
    private String notPerson;
    private String groupStatusName;
    /**
     * storeImgs and proProductVos are null until set. A caller that iterates them without a null
     * check throws NullPointerException for an order that never received them.
     */
    private List<StoreImgsBean> storeImgs;
    private List<ProProductVosBean> proProductVos;
    /**
     * receivePhone and receiveCellPhone are separate fields, and either may be null independently
     * of the other.
     */
    private String receiveName;
    private String receivePhone;
    private double converBean;
    private double cancelConverBean;
    /**
     * This order-level itemStatus is distinct from the itemStatus inside each ProProductVosBean.
     * Setting one does not update the other.
     */
    private int itemStatus;
    private String note;
    private String receiveCellPhone;
    private double expressBean;// 快递的折算代金豆

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public double getCancelConverBean() {
        return cancelConverBean;
    }

    public void setCancelConverBean(double cancelConverBean) {
        this.cancelConverBean = cancelConverBean;
    }

    public String getReceiveCellPhone() {
        return receiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        this.receiveCellPhone = receiveCellPhone;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public double getConverBean() {
        return converBean;
    }

    public void setConverBean(double converBean) {
        this.converBean = converBean;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getGroupStatusName() {
        return groupStatusName;
    }

    public void setGroupStatusName(String groupStatusName) {
        this.groupStatusName = groupStatusName;
    }

    public String getNotPerson() {
        return notPerson;
    }

    public void setNotPerson(String notPerson) {
        this.notPerson = notPerson;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public int getTotalProductNum() {
        return totalProductNum;
    }

    public void setTotalProductNum(int totalProductNum) {
        this.totalProductNum = totalProductNum;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(double expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<StoreImgsBean> getStoreImgs() {
        return storeImgs;
    }

    public void setStoreImgs(List<StoreImgsBean> storeImgs) {
        this.storeImgs = storeImgs;
    }

    public List<ProProductVosBean> getProProductVos() {
        return proProductVos;
    }

    public void setProProductVos(List<ProProductVosBean> proProductVos) {
        this.proProductVos = proProductVos;
    }

    /**
     * Static nested, so instances are created without any enclosing ChangeOrderBean. storeId is an
     * int that defaults to 0 when absent.
     */
    public static class StoreImgsBean {

        private String img;
        private int storeId;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }
    }

    /**
     * Per-item record. Its productId is a String, unlike the int productId in HomeProductListBean,
     * so the two are not directly comparable.
     */
    public static class ProProductVosBean {

        private String imageUrl;
        private String productName;
        /**
         * productPrice is a double. Multiplying 0.1 by 3, for example, gives 0.30000000000000004
         * rather than 0.3.
         */
        private double productPrice;
        private String itemStatusName;
        private String productId;
        private int productNum;
        /**
         * orderItemId defaults to 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int orderItemId;
        private int itemStatus;
        /**
         * activityId also appears on the outer order, and the two copies are independent of each
         * other.
         */
        private String activityId;

        public String getIsMaterial() {
            return isMaterial;
        }

        public void setIsMaterial(String isMaterial) {
            this.isMaterial = isMaterial;
        }

        /**
         * Declared after its accessors. Field position has no effect on initialisation in Java, so
         * it starts null like the other String fields.
         */
        private String isMaterial;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getItemStatusName() {
            return itemStatusName;
        }

        public void setItemStatusName(String itemStatusName) {
            this.itemStatusName = itemStatusName;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(int orderItemId) {
            this.orderItemId = orderItemId;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }
    }
}
