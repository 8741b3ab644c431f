/*
 * Wraps a list of OrganProductDataBean; the getter returns the stored reference itself, which is
 * null until set.
 */
package com.seldenix.space.zh.bean.datacenter;

import java.util.List;

public class OrganProductDataListBean {

    private List<OrganProductDataBean> itemList;

    public List<OrganProductDataBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrganProductDataBean> itemList) {
        this.itemList = itemList;
    }
}
