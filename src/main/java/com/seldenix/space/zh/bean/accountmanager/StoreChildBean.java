/*
 * Holds the text fields of one child account as plain strings, each set on its own with no checks.
 * Serializable, so one account can be serialized as a whole.
 */
package com.seldenix.space.zh.bean.accountmanager;

import java.io.Serializable;

/**
 * 子账号: one child account of the organisation.
 */
public class StoreChildBean implements Serializable {
    /**
     * An id separate from roleId; the class keeps both and never derives one from the other.
     */
    private String userRoleId;
    private String userName;
    private String cellPhone;
    private String organName;
    /**
     * roleId and roleName are set independently, so nothing keeps them consistent when only one of
     * them changes.
     */
    private String roleId;
    private String roleName;

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

}
