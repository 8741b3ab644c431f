/*
 * Holds a reply as three strings: status, message and rows, with rows left as raw text; all three
 * are null until set, and nothing is parsed here.
 */
package com.seldenix.space.zh.bean;

/**
 * 线下兑换接口返回实体
 */
public class OffLineApiBean {
    private String status;
    private String message;
    private String rows;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }
}
