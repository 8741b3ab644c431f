package com.seldenix.space.zh.bean;

/**
 * .NET 接口返回: Result {code, msg} and Content (a JSON string), the same envelope as NetWorkApiBean.
 */
public class NetJavaApi4 extends NetWorkApiBean {
}
