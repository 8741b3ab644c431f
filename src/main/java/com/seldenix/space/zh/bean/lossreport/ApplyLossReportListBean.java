/*
 * Holds one loss-report application for a list: its id, state, date strings and goods lines, each
 * a nested ProductInfo. ProductInfo is also the goods type of ApplyLossReportDetailBean, so its
 * fields must suit both the list and the detail. No accessor validates or copies; getProductInfo
 * returns the very list object that was set.
 */
package com.seldenix.space.zh.bean.lossreport;

import java.util.List;

/**
 * 报损申请列表项: one loss-report application with its goods.
 */
public class ApplyLossReportListBean {

    private int applyId;
    private int state;
    private String createDate;
    private String auditDate;
    private String cancelDate;
    /**
     * productInfo starts as null, not as an empty list, until a setter assigns one, so iterate
     * only after a null check.
     */
    private List<ProductInfo> productInfo;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * 报损商品: one goods line of the application.
     */
    public static class ProductInfo {

        /**
         * ProductInfo is static, so goods lines can be created and held without an enclosing
         * ApplyLossReportListBean.
         */
        private int productId;
        private String productName;
        private String productImgUrl;
        /**
         * productPrice is a String, so any sum or comparison must parse it first.
         */
        private String productPrice;
        /**
         * This per-goods state is separate from the application's own state field.
         */
        private int state;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }
}
