/*
 * Holds the gateway's reply as plain fields; T and E are declared, but no field uses them.
 */
package com.seldenix.space.zh.bean;

/**
 * 网关接口的返回：code 为 2000 且 status 为 "OK" 时成功，data 是数据的 JSON 文本；
 * 失败时 message 是提示文字。99204 表示登录已失效。
 * 类型参数不影响字段，个别页面写成 GatewayReturnBean<String, String>，多数页面用原始类型。
 */
public class GatewayReturnBean<T, E> {

    private int code;
    private String status;
    private String message;
    /**
     * Kept as raw JSON text, so it has to be parsed a second time into whatever bean is needed.
     */
    private String data;
    /**
     * An int, so it reads 0 when the reply has no total.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
