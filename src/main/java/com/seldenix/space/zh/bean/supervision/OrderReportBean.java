/*
 * Groups two daily order reports: a list of per-date online and offline order counts, and a list
 * of per-date online and offline amounts. The outer class only holds the two lists, and each
 * nested class holds one date's figures with getters and setters and no logic. The two lists are
 * set separately, so nothing here keeps their dates aligned or their lengths equal.
 */
package com.seldenix.space.zh.bean.supervision;

import java.util.List;

public class OrderReportBean {

    /**
     * 订单数量
     */
    private List<OrderReportNum> orderNumResListDTO;

    /**
     * 订单金额
     */
    private List<OrderReportAmount> orderReportResListDTO;

    /**
     * Counts are stored as double, so a whole count like 12 reads back as 12.0.
     */
    public static class OrderReportNum {

        /**
         * 日期 yyyy-mm-dd
         */
        private String date;

        /**
         * 线上
         */
        private double onlineNum;

        /**
         * 线下
         */
        private double offlineNum;

        public String getDate() {
            return this.date;
        }

        /**
         * The yyyy-mm-dd form is not checked; any string, including null, is accepted.
         */
        public void setDate(final String date) {
            this.date = date;
        }

        public double getOnlineNum() {
            return this.onlineNum;
        }

        public void setOnlineNum(final double onlineNum) {
            this.onlineNum = onlineNum;
        }

        public double getOfflineNum() {
            return this.offlineNum;
        }

        public void setOfflineNum(final double offlineNum) {
            this.offlineNum = offlineNum;
        }
    }

    /**
     * Each date carries both a sales amount and an original amount per channel; neither is derived
     * from the other here, so either may be larger.
     */
    public static class OrderReportAmount {
        /**
         * 日期 yyyy-mm-dd
         */
        private String date;

        /**
         * 线上销售金额
         */
        private double onlineSurplusAmount;

        /**
         * 线下销售金额
         */
        private double offlineSurplusAmount;

        /**
         * 线上销售原始金额
         */
        private double onlineAmount;

        /**
         * 线下销售原始金额
         */
        private double offlineAmount;

        public String getDate() {
            return this.date;
        }

        public void setDate(final String date) {
            this.date = date;
        }

        public double getOnlineSurplusAmount() {
            return this.onlineSurplusAmount;
        }

        public void setOnlineSurplusAmount(final double onlineSurplusAmount) {
            this.onlineSurplusAmount = onlineSurplusAmount;
        }

        public double getOfflineSurplusAmount() {
            return this.offlineSurplusAmount;
        }

        public void setOfflineSurplusAmount(final double offlineSurplusAmount) {
            this.offlineSurplusAmount = offlineSurplusAmount;
        }

        public double getOnlineAmount() {
            return this.onlineAmount;
        }

        public void setOnlineAmount(final double onlineAmount) {
            this.onlineAmount = onlineAmount;
        }

        public double getOfflineAmount() {
            return this.offlineAmount;
        }

        public void setOfflineAmount(final double offlineAmount) {
            this.offlineAmount = offlineAmount;
        }
    }

    public List<OrderReportNum> getOrderNumResListDTO() {
        return this.orderNumResListDTO;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public void setOrderNumResListDTO(final List<OrderReportNum> orderNumResListDTO) {
        this.orderNumResListDTO = orderNumResListDTO;
    }

    /**
     * Returns null rather than an empty list if the setter was never called.
     */
    public List<OrderReportAmount> getOrderReportResListDTO() {
        return this.orderReportResListDTO;
    }

    public void setOrderReportResListDTO(final List<OrderReportAmount> orderReportResListDTO) {
        this.orderReportResListDTO = orderReportResListDTO;
    }
}
