package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

/**
 * 大商户商品列表项: one entry of QueryBigProductBaseBean.list. No field of it is read by the app.
 */
public class QueryBigProductListBean implements Serializable {
}
