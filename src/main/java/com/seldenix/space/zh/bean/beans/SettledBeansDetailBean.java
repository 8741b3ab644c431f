/*
 * Declares an empty class with no fields or methods, carrying no data.
 */
package com.seldenix.space.zh.bean.beans;

public class SettledBeansDetailBean {
}
