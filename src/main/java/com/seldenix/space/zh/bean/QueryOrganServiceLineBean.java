/*
 * Wraps a single string of service-line data with a getter and setter; no parsing or validation
 * happens here.
 */
package com.seldenix.space.zh.bean;

public class QueryOrganServiceLineBean {

    private String serviceLines;

    public String getServiceLines() {
        return serviceLines;
    }

    public void setServiceLines(String serviceLines) {
        this.serviceLines = serviceLines;
    }
}
