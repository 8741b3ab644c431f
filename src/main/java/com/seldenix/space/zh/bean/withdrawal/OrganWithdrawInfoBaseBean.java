/*
 * Wraps a withdrawal summary: two running totals kept as strings and a list of OrganWithdrawInfo
 * entries. It is Serializable so the whole summary, list included, can be passed around as one
 * object.
 */
package com.seldenix.space.zh.bean.withdrawal;

import java.io.Serializable;
import java.util.List;

/**
 * 商家提现中获取的提现信息基类Bean
 */
public class OrganWithdrawInfoBaseBean implements Serializable {

    /**
     * 累计现金额
     */
    private String totalCashAmount;
    /**
     * 累计换成商家硬币的数量
     */
    private String totalBeanAmount;
    /**
     * 提现列表
     */
    private List<OrganWithdrawInfo> itemList;

    public String getTotalCashAmount() {
        return totalCashAmount;
    }

    public void setTotalCashAmount(String totalCashAmount) {
        this.totalCashAmount = totalCashAmount;
    }

    public String getTotalBeanAmount() {
        return totalBeanAmount;
    }

    public void setTotalBeanAmount(String totalBeanAmount) {
        this.totalBeanAmount = totalBeanAmount;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * bean; it is null until setItemList is called.
     */
    public List<OrganWithdrawInfo> getItemList() {
        return itemList;
    }

    /**
     * Keeps the given reference rather than a copy, so later changes to the caller's list are
     * visible through getItemList.
     */
    public void setItemList(List<OrganWithdrawInfo> itemList) {
        this.itemList = itemList;
    }
}
