/*
 * Holds a list of dividend entries, each a nested item whose fields are all strings, read and
 * written through plain getters and setters. Nothing here parses, sorts or totals the entries, so
 * summing amounts means parsing the strings first. Both classes implement Serializable, so the
 * whole structure can go through Java serialization provided the list implementation is
 * serializable too.
 */
package com.seldenix.space.zh.bean.property;

import java.io.Serializable;
import java.util.List;

public class DividendInfoBean implements Serializable {

    /**
     * Null until setDividendInfoList is called, so callers must check for null before iterating.
     */
    private List<DividendInfoItemBean> dividendInfoList;

    /**
     * Returns the stored list itself, so changes made through the returned reference are seen by
     * this bean.
     */
    public List<DividendInfoItemBean> getDividendInfoList() {
        return dividendInfoList;
    }

    public void setDividendInfoList(List<DividendInfoItemBean> dividendInfoList) {
        this.dividendInfoList = dividendInfoList;
    }

    /**
     * Static nested, so items can be created without an outer instance.
     */
    public static class DividendInfoItemBean implements Serializable {

        /**
         * dividendAmount : 0.00
         * orderCode : 1601836473927848033234
         * orderDate : 2020-10-04
         * settleDate : 2020-10-07
         */

        private String dividendAmount;
        private String businessName;
        private String orderCode;
        private String orderDate;
        private String settleDate;
        private String typeDesc;
        /**
         * Starts as an empty string, unlike the other fields, which start as null; getFloorNumber
         * and getAddressNumber return "" unless a setter stores null.
         */
        private String floorNumber="";
        private String addressNumber="";

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getFloorNumber() {
            return floorNumber;
        }

        public void setFloorNumber(String floorNumber) {
            this.floorNumber = floorNumber;
        }

        public String getAddressNumber() {
            return addressNumber;
        }

        public void setAddressNumber(String addressNumber) {
            this.addressNumber = addressNumber;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getDividendAmount() {
            return dividendAmount;
        }

        public void setDividendAmount(String dividendAmount) {
            this.dividendAmount = dividendAmount;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }
    }
}
