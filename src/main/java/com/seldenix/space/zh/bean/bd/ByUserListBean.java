/*
 * Text fields plus one boolean select flag, with no logic. Serializable, so one entry can be
 * serialized as a whole.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 可选客户：名称、头像、外部联系人编号、是否最近选中的客户；select 为本地选中状态。
 */
public class ByUserListBean implements Serializable {

    private String name;
    private String avatar;
    /**
     * The external id as a string; nothing checks its format.
     */
    private String externalUserId;
    /**
     * A string, not a boolean, so any check on it compares text; its values are not defined here.
     */
    private String isLatestSelectedClient;
    /**
     * A local flag that reads false until set. It is not tied to isLatestSelectedClient, so
     * setting one never changes the other.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExternalUserId() {
        return externalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.externalUserId = externalUserId;
    }

    public String getIsLatestSelectedClient() {
        return isLatestSelectedClient;
    }

    public void setIsLatestSelectedClient(String isLatestSelectedClient) {
        this.isLatestSelectedClient = isLatestSelectedClient;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
