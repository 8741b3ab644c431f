/*
 * Holds one identity choice: three ids, the organ and role names, and a select flag, each with a
 * plain getter and setter.
 */
package com.seldenix.space.zh.bean.permission;

/**
 * 身份: one organisation and role the user may log in as.
 */
public class UserAuthItemBean {
    /**
     * The ids are Strings stored as given; nothing here checks that organId matches organName or
     * that userRoleId matches roleName.
     */
    private String javaUserId;
    private String userRoleId;
    private String organId;
    private String organName;
    private String roleName;
    /**
     * select starts false and changes only through setSelect. Nothing here keeps at most one item
     * selected, so a list of these can hold several true flags unless callers clear the others.
     */
    private boolean select;

    public String getJavaUserId() {
        return javaUserId;
    }

    public void setJavaUserId(String javaUserId) {
        this.javaUserId = javaUserId;
    }

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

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

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
