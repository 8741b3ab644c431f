/*
 * Holds one staff row for an activity: an int operator id, the activity id String, two name
 * fields, a phone and an int role code, all passed through unchanged.
 */
package com.seldenix.space.zh.bean.supervision;

/**
 * 活动人员列表实体
 */
public class ActivityStaffListBean {
    private int storeOperatorId;
    private String activityId;
    /**
     * userName and realName are separate fields, so neither falls back to the other when it is
     * null.
     */
    private String userName;
    private String realName;
    private String cellPhone;
    /**
     * This is an int code with no range check; it reads 0 when unset.
     */
    private int userRole;

    public int getStoreOperatorId() {
        return storeOperatorId;
    }

    public void setStoreOperatorId(int storeOperatorId) {
        this.storeOperatorId = storeOperatorId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
