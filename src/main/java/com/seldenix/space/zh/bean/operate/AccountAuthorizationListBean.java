/*
 * Holds an account's real name, user name and mobile, plus a select flag that starts false. The
 * three text fields match CheckAccountBean, but the two classes are unrelated types, so a change
 * to one is not reflected in the other.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 账号授权列表实体
 */
public class AccountAuthorizationListBean {
    private String realName;
    private String sysUserName;
    private String mobile;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
