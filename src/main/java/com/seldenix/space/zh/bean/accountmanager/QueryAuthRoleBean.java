/*
 * The screen-side form of the role permissions: a list of roles, each holding its own menus, menu
 * groups and a chosen flag. Its group type comes from QueryAuthRoleNetBean.RoleMenuGroupBean, so
 * both shapes share that class and its expand flag. The setters keep lists by reference. If two
 * roles are given the same list, they share it, and changing a menu's selectType in one shows in
 * the other.
 */
package com.seldenix.space.zh.bean.accountmanager;

import java.util.List;

/**
 * 角色权限 as the screen keeps it: every role with its own copy of the menus and menu groups.
 */
public class QueryAuthRoleBean {
    private List<RolesBean> roles;

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    /**
     * 角色: one role with its own menus and menu groups, and whether it is chosen.
     */
    public static class RolesBean {
        private String roleId;
        private String roleName;
        private List<RoleMenusBean> roleMenus;
        /**
         * Uses the network bean's group type, so any change to RoleMenuGroupBean affects both
         * beans.
         */
        private List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroup;
        /**
         * A local flag with no counterpart in the network RolesBean; it reads false until set.
         */
        private boolean select;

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

        public List<RoleMenusBean> getRoleMenus() {
            return roleMenus;
        }

        public void setRoleMenus(List<RoleMenusBean> roleMenus) {
            this.roleMenus = roleMenus;
        }

        public List<QueryAuthRoleNetBean.RoleMenuGroupBean> getRoleMenuGroup() {
            return roleMenuGroup;
        }

        public void setRoleMenuGroup(List<QueryAuthRoleNetBean.RoleMenuGroupBean> roleMenuGroup) {
            this.roleMenuGroup = roleMenuGroup;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
