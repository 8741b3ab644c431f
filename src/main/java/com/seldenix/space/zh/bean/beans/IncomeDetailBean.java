/*
 * Holds an income listing: an expected revenue figure as a String plus a list of
 * IncomeDetailItemBean rows, one per profit entry. setItemResList keeps the given list object
 * rather than a copy, and both fields are null until set. Each row holds a type, a source code and
 * its name, a store, a time, an amount and a jump code. The source code is an int and every other
 * row field is a String.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;
import java.util.List;

public class IncomeDetailBean implements Serializable {

    /**
     * This list is null until set, so check for null before iterating it.
     */
    private List<IncomeDetailItemBean> itemResList;
    private String expectedRevenue;//预期收益

    public String getExpectedRevenue() {
        return expectedRevenue;
    }

    public void setExpectedRevenue(String expectedRevenue) {
        this.expectedRevenue = expectedRevenue;
    }

    public List<IncomeDetailItemBean> getItemResList() {
        return itemResList;
    }

    public void setItemResList(List<IncomeDetailItemBean> itemResList) {
        this.itemResList = itemResList;
    }

    /**
     * Serializable, like its outer class, so an IncomeDetailBean with a non-empty list can be
     * serialized.
     */
    public static class IncomeDetailItemBean implements Serializable {

        //string 类型(1-款收入,2-佣金收入)
        private String profitType;
        //int  来源: (1：以旧换新, 2:个人回收)
        private int profitSource;
        //string  来源名称
        private String profitSourceName;
        //string 门店名称
        private String storeName;
        //string 创建时间
        private String createTime;

        //string 收益
        private String profitBean;

        //string 跳转类型
        private String jumpCode;

        public String getProfitType() {
            return profitType;
        }

        public void setProfitType(String profitType) {
            this.profitType = profitType;
        }

        /**
         * Returns 0 when the source was never set, which matches neither documented source. The
         * String profitType beside it reads null in the same case.
         */
        public int getProfitSource() {
            return profitSource;
        }

        public void setProfitSource(int profitSource) {
            this.profitSource = profitSource;
        }

        public String getProfitSourceName() {
            return profitSourceName;
        }

        public void setProfitSourceName(String profitSourceName) {
            this.profitSourceName = profitSourceName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProfitBean() {
            return profitBean;
        }

        public void setProfitBean(String profitBean) {
            this.profitBean = profitBean;
        }

        /**
         * The jump code is returned exactly as stored, and nothing here checks it against known
         * codes.
         */
        public String getJumpCode() {
            return jumpCode;
        }

        public void setJumpCode(String jumpCode) {
            this.jumpCode = jumpCode;
        }


    }
}
