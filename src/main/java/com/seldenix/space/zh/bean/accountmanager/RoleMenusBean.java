/*
 * One permission menu with an id, a name, a roleIds string and an int selection state, with no
 * logic of its own.
 */
package com.seldenix.space.zh.bean.accountmanager;

/**
 * 权限菜单: one permission menu; selectType 1 = not checked, 2 = checked, 3 = checked by the role and not changeable.
 */
public class RoleMenusBean {
    private String menuId;
    private String menuName;
    /**
     * Role ids held as one string, not a list; any splitting happens elsewhere.
     */
    private String roleIds;
    /**
     * A raw int with no range check, so any value can be set. It reads 0 until set, which is none
     * of the three states 1 to 3.
     */
    private int selectType;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

}
