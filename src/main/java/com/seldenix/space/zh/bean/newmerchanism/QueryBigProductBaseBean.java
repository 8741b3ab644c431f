/*
 * Wraps a list of QueryBigProductListBean entries; the getter returns the stored reference, which
 * is null until setList is called.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;
import java.util.List;

/**
 *
 *    @说明：  列表依次赋值
 */
public class QueryBigProductBaseBean implements Serializable{

    private List<QueryBigProductListBean> list;

    public List<QueryBigProductListBean> getList() {
        return list;
    }

    public void setList(List<QueryBigProductListBean> list) {
        this.list = list;
    }

}
