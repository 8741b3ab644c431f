/*
 * Holds one notice as three strings, all null until their setters run; each setter keeps the value
 * it is given, with no parsing or checks.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 入驻审核通知消息：标题、内容、时间。
 */
public class MsgNoticeBean implements Serializable {

    private String title;
    private String description;
    /**
     * Kept as text rather than a date type, so any formatting or comparison of times is left to
     * the caller.
     */
    private String createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

}
