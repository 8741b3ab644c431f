package com.seldenix.space.zh.bean.newmerchanism;

/* 代理商 */
public class AgentBeanAccountBean {
}
