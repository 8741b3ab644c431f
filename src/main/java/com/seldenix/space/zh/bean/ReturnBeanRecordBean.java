/*
 * Holds a record's time text and a currency text as two strings, with plain getters and setters
 * and no conversion.
 */
package com.seldenix.space.zh.bean;

public class ReturnBeanRecordBean {

    private String backTime;
    private String convertCurrency;

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getConvertCurrency() {
        return convertCurrency;
    }

    public void setConvertCurrency(String convertCurrency) {
        this.convertCurrency = convertCurrency;
    }
}
