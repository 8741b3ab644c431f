/*
 * Pairs an organId with its display organName, both strings that stay null until set; it is
 * Serializable, so it can be passed in a Bundle.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 可管理的组织（部门）
 */
public class ControlOrganListBean implements Serializable {

    private String organId;
    private String organName;

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }
}
