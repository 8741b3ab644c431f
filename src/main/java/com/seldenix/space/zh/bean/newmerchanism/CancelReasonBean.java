/*
 * Plain holder of two Strings with accessors only; name and value are set independently, so one
 * can change without the other, and either may be null.
 */
package com.seldenix.space.zh.bean.newmerchanism;

/**
 * 取消原因: shown name and sent value of one order-cancel reason.
 */
public class CancelReasonBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
