/*
 * Holds the detail of one delivery-exception ticket: the store, the type label, one image address,
 * a description, an address, the delivery time and a status code, plus two product lists and a
 * status history. Both product lists reuse LossReportSearchGoodBean from the loss-report package,
 * so changes to that class alter what this ticket can carry. The history is a list of the nested
 * StatusLogInfoListItemBean, each entry with its own status code, label, time and note. All lists
 * stay null until set and are stored by reference.
 */
package com.seldenix.space.zh.bean.delivery;

import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import java.io.Serializable;
import java.util.List;

/**
 * 配送异常工单详情：店铺、类型、图片、描述、地址、配送时间、状态、取货与配送商品及状态记录。
 */
public class StoreDeliveryErrorSheetBean implements Serializable {

    private String storeName;
    private String typeName;
    /**
     * This is a single string, so the ticket carries at most one image address.
     */
    private String imageUrl;
    private String description;
    private String address;
    private String deliveryTime;
    /**
     * status is an int code with no label field at this level; labels appear only in the history
     * entries.
     */
    private int status;
    /**
     * takeProductList and deliverProductList share one element type but are separate lists, so the
     * same product may appear in both.
     */
    private List<LossReportSearchGoodBean> takeProductList;
    private List<LossReportSearchGoodBean> deliverProductList;
    /**
     * Entries stay in the order they were set; nothing here sorts them by createDate.
     */
    private List<StatusLogInfoListItemBean> statusLogInfoList;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LossReportSearchGoodBean> getTakeProductList() {
        return takeProductList;
    }

    public void setTakeProductList(List<LossReportSearchGoodBean> takeProductList) {
        this.takeProductList = takeProductList;
    }

    public List<LossReportSearchGoodBean> getDeliverProductList() {
        return deliverProductList;
    }

    public void setDeliverProductList(List<LossReportSearchGoodBean> deliverProductList) {
        this.deliverProductList = deliverProductList;
    }

    public List<StatusLogInfoListItemBean> getStatusLogInfoList() {
        return statusLogInfoList;
    }

    public void setStatusLogInfoList(List<StatusLogInfoListItemBean> statusLogInfoList) {
        this.statusLogInfoList = statusLogInfoList;
    }

    /**
     * 工单状态记录：状态、状态名、时间、备注。
     */
    public static class StatusLogInfoListItemBean implements Serializable {

        /**
         * Each entry stores its status code and statusName independently, and createDate is a raw
         * string.
         */
        private int status;
        private String statusName;
        private String createDate;
        /**
         * note is null when never set, and the getter returns it exactly as stored.
         */
        private String note;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

    }
}
