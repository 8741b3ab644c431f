/*
 * Holds a bean statement: income and outgoing totals plus a list of entries, with each entry a
 * nested record of one change. The totals are stored beside the list and are not computed from it
 * here, so they need not match the sum of the entries shown. Every value, amounts included, is a
 * string, so callers must parse before doing any math.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 豆明细：收入、支出合计及明细列表
 */
public class BeansDetailedBean implements Serializable {

    /**
     * As text, the total keeps whatever precision and sign it is given; null means it was absent.
     */
    private String totalIncome;//收入合计
    private String totalOutcome;//支出合计
    /**
     * The getter returns the stored list itself, or null when it was never set.
     */
    private List<ItemListBean> itemList;//明细列表

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalOutcome() {
        return totalOutcome;
    }

    public void setTotalOutcome(String totalOutcome) {
        this.totalOutcome = totalOutcome;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * 豆明细的一项
     */
    public static class ItemListBean implements Serializable {

        /**
         * A string, so a test for an increase has to compare against the text "1", not the number
         * 1.
         */
        private String type;//增减类型（1为增加，2为减少）
        /**
         * The bean amount as text; for example, an entry with type "2" and amount "30" reads as 30
         * beans taken out, following the type note.
         */
        private String convertCurrency;//豆数
        private String desc;//描述
        private String businessTypeName;//业务类型名称
        private String pointType;//豆类型
        private String createTime;//时间
        /**
         * orderId, sysNo and settleNo are three separate references, and any of them stays null
         * when the entry has no such link.
         */
        private String orderId;//订单id
        private String sysNo;//系统单号
        private String settleNo;//结佣单号
        private String storeCode;//门店编码
        private String storeName;//门店名称

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getConvertCurrency() {
            return convertCurrency;
        }

        public void setConvertCurrency(String convertCurrency) {
            this.convertCurrency = convertCurrency;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public String getPointType() {
            return pointType;
        }

        public void setPointType(String pointType) {
            this.pointType = pointType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSysNo() {
            return sysNo;
        }

        public void setSysNo(String sysNo) {
            this.sysNo = sysNo;
        }

        public String getSettleNo() {
            return settleNo;
        }

        public void setSettleNo(String settleNo) {
            this.settleNo = settleNo;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
