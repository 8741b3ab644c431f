package com.seldenix.space.zh.bean.property;

/**
 * 物业订单详情子项目实体: the same fields as PropretyChildOrdersBean
 */
public class PropretyOrdersChildDetailBean extends PropretyChildOrdersBean {
}
