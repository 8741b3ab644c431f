/*
 * Holds a role id and the role's menu ids as two strings; roleMenuIds is a single string, not a
 * list.
 */
package com.seldenix.space.zh.bean.accountmanager;

/**
 * 子账号信息: the role and permission menus of one child account, read when it is edited.
 */
public class OrganUserBean {
    private String roleId;
    /**
     * One string holding all the menu ids; any splitting into separate ids happens outside this
     * class.
     */
    private String roleMenuIds;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleMenuIds() {
        return roleMenuIds;
    }

    public void setRoleMenuIds(String roleMenuIds) {
        this.roleMenuIds = roleMenuIds;
    }

}
