/*
 * One row of the withdrawal history: id, amount, bean count, apply date, a numeric audit status
 * and its text description. It implements Serializable so a whole row can travel in an Intent
 * extra or a Bundle. That only works while every field stays serializable, as these Strings and
 * the int are.
 */
package com.seldenix.space.zh.bean.withdrawal;

import java.io.Serializable;

/**
 * 提现记录的一项
 */
public class OrganWithdrawInfo implements Serializable {

    private String id;//提现id
    private String withdrawAmount;//提现金额
    private String withdrawBeans;//提现豆数
    private String applyDate;//申请时间
    /**
     * An int, so a record whose status was never set reads as 0.
     */
    private int auditStatus;//审核状态
    private String desc;//状态描述

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawBeans() {
        return withdrawBeans;
    }

    public void setWithdrawBeans(String withdrawBeans) {
        this.withdrawBeans = withdrawBeans;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
