package com.seldenix.space.zh.bean.yucai;

/**
 * 预采信息列表的ItemBean
 */
public class StoreYuCaiOrderChildItemBean {

}
