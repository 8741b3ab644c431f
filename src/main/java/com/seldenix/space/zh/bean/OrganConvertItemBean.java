/*
 * Pairs a monthly total, held as text, with a list of AccountDetailedInfoBean entries; getItemList
 * returns the stored list reference itself.
 */
package com.seldenix.space.zh.bean;

import com.seldenix.space.zh.bean.newmerchanism.AccountDetailedInfoBean;

import java.util.List;

public class OrganConvertItemBean {

    /**
     * 本月对换红豆
     */
    private String monthTotalBean;
    /**
     * The list is null until setItemList is called, so check for null before iterating.
     */
    private List<AccountDetailedInfoBean> itemList;

    public String getMonthTotalBean() {
        return monthTotalBean;
    }

    public void setMonthTotalBean(String monthTotalBean) {
        this.monthTotalBean = monthTotalBean;
    }

    public List<AccountDetailedInfoBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<AccountDetailedInfoBean> itemList) {
        this.itemList = itemList;
    }
}
