/*
 * Holds one content string exactly as set; the report text is never parsed or formatted here.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 数据简报内容。
 */
public class DataBriefReportBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
