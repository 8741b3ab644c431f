/*
 * Holds the code and the name as two independent strings; nothing checks that they belong
 * together.
 */
package com.seldenix.space.zh.bean.aftermarket;

/**
 * 快递公司: code and name of one express company.
 */
public class ExpressBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
