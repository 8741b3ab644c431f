/*
 * Holds a recharge summary: two totals as Strings and a list of RechargeRecord rows, each row a
 * bean of five Strings. Both classes are Serializable, so an instance with a populated list
 * serializes provided the list implementation is serializable too. setRechargeRecords keeps the
 * caller's list object, so later changes to that list show through getRechargeRecords. The list is
 * null until set.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;
import java.util.List;

public class ChargeBeansRecordBean implements Serializable {

    private String totalRechargeBeans;
    private String totalPayAmount;
    private List<RechargeRecord> rechargeRecords;

    public String getTotalRechargeBeans() {
        return totalRechargeBeans;
    }

    public void setTotalRechargeBeans(String totalRechargeBeans) {
        this.totalRechargeBeans = totalRechargeBeans;
    }

    public String getTotalPayAmount() {
        return totalPayAmount;
    }

    public void setTotalPayAmount(String totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public List<RechargeRecord> getRechargeRecords() {
        return rechargeRecords;
    }

    public void setRechargeRecords(List<RechargeRecord> rechargeRecords) {
        this.rechargeRecords = rechargeRecords;
    }

    /**
     * Being static, rows can be created without an outer instance, and they serialize without
     * carrying a reference to one.
     */
    public static class RechargeRecord implements Serializable {
        private String createTime;
        private String rechargeType;
        private String convertCurrency;
        private String convertMoney;
        /**
         * Status and type are free-form Strings, and nothing here limits them to fixed values.
         */
        private String rechargeStatus;

        public String getConvertCurrency() {
            return convertCurrency;
        }

        public void setConvertCurrency(String convertCurrency) {
            this.convertCurrency = convertCurrency;
        }

        public String getConvertMoney() {
            return convertMoney;
        }

        public void setConvertMoney(String convertMoney) {
            this.convertMoney = convertMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }
    }
}
