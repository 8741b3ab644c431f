/*
 * Holds one notice as four Strings: title, description, creation date and an extra message, each
 * passed through its accessor unchanged.
 */
package com.seldenix.space.zh.bean.property.shopin;

/**
 * 团长公告实体
 */
public class RegimentalNoticeBean {
    private String title;
    private String description;
    /**
     * The date stays as text in whatever form it was set, so sorting notices by it depends on that
     * format.
     */
    private String createDate;
    private String attachMsg;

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

    public String getAttachMsg() {
        return attachMsg;
    }

    public void setAttachMsg(String attachMsg) {
        this.attachMsg = attachMsg;
    }
}
