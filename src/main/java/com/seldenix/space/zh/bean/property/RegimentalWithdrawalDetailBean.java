/*
 * Holds a list of withdrawal entries, each a nested item with all fields as strings, read and
 * written through plain getters and setters. The outer bean only carries the list and does no
 * filtering or sums.
 */
package com.seldenix.space.zh.bean.property;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested item implements Serializable; this outer class does not, so Java serialization
 * applies to items rather than to the whole bean.
 */
public class RegimentalWithdrawalDetailBean {

    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<WithdrawalItemBean> withdrawInfoList;

    public List<WithdrawalItemBean> getWithdrawInfoList() {
        return withdrawInfoList;
    }

    public void setWithdrawInfoList(List<WithdrawalItemBean> withdrawInfoList) {
        this.withdrawInfoList = withdrawInfoList;
    }

    /**
     * Static nested, so items can be built without an outer instance.
     */
    public static class WithdrawalItemBean implements Serializable {

        /**
         * withdrawAmount : 19.66
         * withdrawBankNo : 95595
         * withdrawApplyDate : 2020-10-06
         * withdrawAuditMsg :
         * withdrawStatusDesc : 审核中
         * withdrawBankName : 工商银行
         */

        private String withdrawAmount;
        /**
         * Kept as a String, so leading zeros in bank numbers are preserved, which an int would
         * drop.
         */
        private String withdrawBankNo;
        private String withdrawApplyDate;
        /**
         * Can be an empty string, so test for empty as well as null before showing it.
         */
        private String withdrawAuditMsg;
        private String withdrawStatusDesc;
        /**
         * Set only through its setter, independent of withdrawBankNo.
         */
        private String withdrawBankAccount;
        private String withdrawBankName;

        public String getWithdrawBankName() {
            return withdrawBankName;
        }

        public void setWithdrawBankName(String withdrawBankName) {
            this.withdrawBankName = withdrawBankName;
        }

        public String getWithdrawBankAccount() {
            return withdrawBankAccount;
        }

        public void setWithdrawBankAccount(String withdrawBankAccount) {
            this.withdrawBankAccount = withdrawBankAccount;
        }

        public String getWithdrawStatusDesc() {
            return withdrawStatusDesc;
        }

        public void setWithdrawStatusDesc(String withdrawStatusDesc) {
            this.withdrawStatusDesc = withdrawStatusDesc;
        }

        public String getWithdrawApplyDate() {
            return withdrawApplyDate;
        }

        public void setWithdrawApplyDate(String withdrawApplyDate) {
            this.withdrawApplyDate = withdrawApplyDate;
        }

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        /**
         * Amount text is stored as given; parse it before any arithmetic.
         */
        public void setWithdrawAmount(String withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public String getWithdrawBankNo() {
            return withdrawBankNo;
        }

        public void setWithdrawBankNo(String withdrawBankNo) {
            this.withdrawBankNo = withdrawBankNo;
        }

        public String getWithdrawAuditMsg() {
            return withdrawAuditMsg;
        }

        public void setWithdrawAuditMsg(String withdrawAuditMsg) {
            this.withdrawAuditMsg = withdrawAuditMsg;
        }
    }
}
