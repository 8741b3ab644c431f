/*
 * Holds one reply from the Java service as flat fields: status and message for the outcome, rows
 * for the payload text, total for the record count, and params for extra totals. rows stays raw
 * text, and the int fields code and total read 0 when absent.
 */
package com.seldenix.space.zh.bean;

/**
 * Java 接口的返回：status 为 "OK" 时成功，message 或 rows 是数据的 JSON 文本；
 * status 为 "ERROR" 时 message 是提示文字。
 */
public class NetJavaApi3 {

    private int code;
    private String status;
    private String message;
    private String rows;
    private int total;
    /**
     * Null when the reply has no params block.
     */
    private ParamsBean params;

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

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * 合计金额
         */
        private double totoalAmount;

        /**
         * A primitive double, so a missing amount reads 0.0; as a binary double, values such as
         * 0.1 are not held exactly.
         */
        public double getTotoalAmount() {
            return totoalAmount;
        }

        public void setTotoalAmount(double totoalAmount) {
            this.totoalAmount = totoalAmount;
        }
    }
}
