/*
 * Holds one loss report for a store list, with reported and real totals beside its goods lines,
 * each a nested ProductInfoBean. ProductInfoBean is also the goods type of LossReportDetailBean,
 * so its fields serve both views. All accessors store and return values as given, with no summing,
 * parsing or null checks.
 */
package com.seldenix.space.zh.bean.lossreport;

import java.util.List;

/**
 * 报损单列表项: one loss report of a store, with reported and picked-up totals and its goods.
 */
public class LossReportOrderBean {

    private int reportId;
    private String storeName;
    /**
     * status is an int code kept beside its statusName text, and the bean does not tie one to the
     * other.
     */
    private int status;
    private String statusName;
    /**
     * The totals are Strings; checking them against the goods lines means parsing each count and
     * price, since the bean holds no numbers.
     */
    private String totalCount;
    private String totalBean;
    private String realTotalCount;
    private String realTotalBean;
    private List<ProductInfoBean> productInfo;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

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

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalBean() {
        return totalBean;
    }

    public void setTotalBean(String totalBean) {
        this.totalBean = totalBean;
    }

    public String getRealTotalCount() {
        return realTotalCount;
    }

    public void setRealTotalCount(String realTotalCount) {
        this.realTotalCount = realTotalCount;
    }

    public String getRealTotalBean() {
        return realTotalBean;
    }

    public void setRealTotalBean(String realTotalBean) {
        this.realTotalBean = realTotalBean;
    }

    public List<ProductInfoBean> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfoBean> productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * 报损商品: reported count, picked-up count and prices of one goods line.
     */
    public static class ProductInfoBean {

        /**
         * ProductInfoBean is static, so goods lines can be built and held without an enclosing
         * LossReportOrderBean; all of its fields are Strings.
         */
        private String productName;
        private String productImageUrl;
        /**
         * price and organPurchasePrice are carried side by side; nothing here derives one from the
         * other or a line total from price times count.
         */
        private String price;
        private String organPurchasePrice;
        private String count;
        /**
         * count and takeCount are separate Strings, so a line whose takeCount differs from count
         * keeps both, and any difference must be worked out by the caller after parsing.
         */
        private String takeCount;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrganPurchasePrice() {
            return organPurchasePrice;
        }

        public void setOrganPurchasePrice(String organPurchasePrice) {
            this.organPurchasePrice = organPurchasePrice;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTakeCount() {
            return takeCount;
        }

        public void setTakeCount(String takeCount) {
            this.takeCount = takeCount;
        }

    }
}
