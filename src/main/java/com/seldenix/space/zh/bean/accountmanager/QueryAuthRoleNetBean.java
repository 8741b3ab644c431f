/*
 * Holds the permission data in three flat lists: roles, every menu, and menu groups that each
 * carry their own menu list. Unlike QueryAuthRoleBean, a role here has only an id and a name, with
 * no menus nested under it. The expand flag on each group is local state kept inside this bean.
 * Every list is null until set and is stored by reference.
 */
package com.seldenix.space.zh.bean.accountmanager;

import java.util.List;

/**
 * 角色权限 as the server sends it: the roles, all permission menus and the menu groups.
 */
public class QueryAuthRoleNetBean {
    private List<RolesBean> roles;
    /**
     * A flat list of every menu. The groups below carry their own menu lists, and whether an entry
     * there is the same object as one here depends on how the lists were filled.
     */
    private List<RoleMenusBean> roleMenus;
    private List<RoleMenuGroupBean> roleMenuGroup;

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public List<RoleMenusBean> getRoleMenus() {
        return roleMenus;
    }

    public void setRoleMenus(List<RoleMenusBean> roleMenus) {
        this.roleMenus = roleMenus;
    }

    public List<RoleMenuGroupBean> getRoleMenuGroup() {
        return roleMenuGroup;
    }

    public void setRoleMenuGroup(List<RoleMenuGroupBean> roleMenuGroup) {
        this.roleMenuGroup = roleMenuGroup;
    }

    /**
     * 角色: one role.
     */
    public static class RolesBean {
        private String roleId;
        /**
         * A role here carries no selection flag or menus, unlike QueryAuthRoleBean.RolesBean.
         */
        private String roleName;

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

    /**
     * 权限分组: a named group of permission menus.
     */
    public static class RoleMenuGroupBean {
        private String groupName;
        private List<RoleMenusBean> roleMenus;
        /**
         * Reads false until setExpand(true) is called; no value for it arrives with the other
         * fields.
         */
        private boolean expand;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<RoleMenusBean> getRoleMenus() {
            return roleMenus;
        }

        public void setRoleMenus(List<RoleMenusBean> roleMenus) {
            this.roleMenus = roleMenus;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

    }
}
