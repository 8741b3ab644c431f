/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class NewProductListBean {
}
