/*
 * Holds one list entry as three strings with plain getters and setters; being Serializable lets it
 * be passed between screens in a Bundle.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 作战报告列表项：开始日期、结束日期、模板类型
 */
public class BattlefieldListBean implements Serializable {

    /**
     * The dates are kept as text and are never parsed here.
     */
    private String startDate;
    private String endDate;
    private String templateType;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
