/*
 * Wraps one list of HomeProductListBean entries; it stays null until setList is called, and the
 * getter returns that same list.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {

    private List<HomeProductListBean> list;

    public List<HomeProductListBean> getList() {
        return list;
    }

    public void setList(List<HomeProductListBean> list) {
        this.list = list;
    }
}
