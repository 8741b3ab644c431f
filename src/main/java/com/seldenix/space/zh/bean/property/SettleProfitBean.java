/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.seldenix.space.zh.bean.property;

public class SettleProfitBean {
}
