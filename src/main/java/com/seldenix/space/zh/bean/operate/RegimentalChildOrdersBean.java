package com.seldenix.space.zh.bean.operate;

import com.seldenix.space.zh.bean.property.PropretyChildOrdersBean;

/**
 * 团购订单子项目实体: the same fields as PropretyChildOrdersBean
 */
public class RegimentalChildOrdersBean extends PropretyChildOrdersBean {
}
