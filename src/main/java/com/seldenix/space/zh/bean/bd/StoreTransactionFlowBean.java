/*
 * Models a transaction-flow summary made of three totals plus a list of rows of the nested
 * FlowListBean, each row carrying a pay amount, a pay-times text, a profit amount, a name and a
 * date string. The totals are independent fields and are never summed from flowList here, so a
 * caller who edits rows must also set the totals to keep them consistent. flowList stays null
 * until setFlowList is called.
 */
package com.seldenix.space.zh.bean.bd;

import java.util.List;

public class StoreTransactionFlowBean {


    /**
     * customerPayMoneyTotal : 0.00
     * customerPayTimesTotal : 0
     * companyProfitTotal : 0.00
     * flowList : [{"customerPayMoney":0,"customerPayTimes":"0人","companyProfit":0,"businessName":"未分"},{"customerPayMoney":0,"customerPayTimes":"0人","companyProfit":0,"businessName":"已分"}]
     */
    private double customerPayMoneyTotal;
    /**
     * Pay-times values are Strings rather than counts because rows carry a unit suffix in the
     * sample above, for example "0人", so they cannot be added without stripping that text first.
     */
    private String customerPayTimesTotal;
    private double companyProfitTotal;
    private List<FlowListBean> flowList;

    public double getCustomerPayMoneyTotal() {
        return customerPayMoneyTotal;
    }

    public void setCustomerPayMoneyTotal(double customerPayMoneyTotal) {
        this.customerPayMoneyTotal = customerPayMoneyTotal;
    }

    public String getCustomerPayTimesTotal() {
        return customerPayTimesTotal;
    }

    public void setCustomerPayTimesTotal(String customerPayTimesTotal) {
        this.customerPayTimesTotal = customerPayTimesTotal;
    }

    public double getCompanyProfitTotal() {
        return companyProfitTotal;
    }

    public void setCompanyProfitTotal(double companyProfitTotal) {
        this.companyProfitTotal = companyProfitTotal;
    }

    public List<FlowListBean> getFlowList() {
        return flowList;
    }

    public void setFlowList(List<FlowListBean> flowList) {
        this.flowList = flowList;
    }

    public static class FlowListBean {
        /**
         * customerPayMoney : 0
         * customerPayTimes : 0人
         * companyProfit : 0
         * businessName : 未分
         */

        private String repDate;
        /**
         * repDate is absent from the sample above; when it is not set it is null, while the double
         * fields default to 0.0.
         */
        private double customerPayMoney;
        private String customerPayTimes;
        private double companyProfit;
        private String businessName;

        public String getRepDate() {
            return repDate;
        }

        public void setRepDate(String repDate) {
            this.repDate = repDate;
        }

        public double getCustomerPayMoney() {
            return customerPayMoney;
        }

        public void setCustomerPayMoney(double customerPayMoney) {
            this.customerPayMoney = customerPayMoney;
        }

        public String getCustomerPayTimes() {
            return customerPayTimes;
        }

        public void setCustomerPayTimes(String customerPayTimes) {
            this.customerPayTimes = customerPayTimes;
        }

        public double getCompanyProfit() {
            return companyProfit;
        }

        public void setCompanyProfit(double companyProfit) {
            this.companyProfit = companyProfit;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }
    }
}
