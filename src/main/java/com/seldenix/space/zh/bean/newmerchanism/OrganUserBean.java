/*
 * Carries one staff member's two identifiers, name, phone, role and four counters as plain fields,
 * each with a getter and a setter that store values unchecked. It is Serializable with no declared
 * serialVersionUID, so the runtime derives one from the fields.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

/**
 * 机构人员: one person of the organisation with the counts shown in the staff list.
 */
public class OrganUserBean implements Serializable {
    /**
     * sysNo and javaUserSysNo are two separate String identifiers held side by side; nothing here
     * links them or checks one against the other.
     */
    private String sysNo;
    private String javaUserSysNo;
    private String userName;
    private String phone;
    private String roleName;
    /**
     * The four counts are ints that default to 0, so a new instance shows zero in each until its
     * setter runs. No setter rejects negative values.
     */
    private int storeCount;
    private int userCount;
    private int storeSaleCount;
    private int userFenceDays;

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public String getJavaUserSysNo() {
        return javaUserSysNo;
    }

    public void setJavaUserSysNo(String javaUserSysNo) {
        this.javaUserSysNo = javaUserSysNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getStoreSaleCount() {
        return storeSaleCount;
    }

    public void setStoreSaleCount(int storeSaleCount) {
        this.storeSaleCount = storeSaleCount;
    }

    public int getUserFenceDays() {
        return userFenceDays;
    }

    public void setUserFenceDays(int userFenceDays) {
        this.userFenceDays = userFenceDays;
    }
}
