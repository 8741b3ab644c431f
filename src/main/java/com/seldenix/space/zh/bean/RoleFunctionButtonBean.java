/*
 * Describes one button as a label, an image resource id and the name of the role it belongs to,
 * all plain mutable fields with no logic.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 我的页面功能按钮：名称、图标、所属角色
 */
public class RoleFunctionButtonBean implements Serializable {

    private String btnName;
    /**
     * Android resource id stored as an int; it reads 0 until set, and this class never resolves
     * it.
     */
    private int imgRes;
    private String roleName;

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
