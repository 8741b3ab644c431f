/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.seldenix.space.zh.bean.lossreport;

public class AddLossReportBean {
}
