/*
 * Holds one account's real name, user name and mobile as Strings with plain accessors. It has the
 * same fields as AccountAuthorizationListBean minus the select flag, but the two types are
 * unrelated.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 查看账号实体
 */
public class CheckAccountBean {
    private String realName;
    private String sysUserName;
    private String mobile;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public void setSysUserName(String sysUserName) {
        this.sysUserName = sysUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
