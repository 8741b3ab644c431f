/*
 * Holds two lists of selectable account types, one for unsettled entries and one for settled ones.
 * Each entry holds a code, a display name and a selection flag. The lists and their entries are
 * held by reference, so calling setSelect on an entry taken from a getter changes the entry inside
 * this bean. Both lists are null until set.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;
import java.util.List;

public class OrganAccountTypeBean implements Serializable {

    //待结算类型
    private List<OrganAccountItemTypeBean> unSettleTypeList;
    //已结算类型
    private List<OrganAccountItemTypeBean> settledTypeList;

    public List<OrganAccountItemTypeBean> getUnSettleTypeList() {
        return unSettleTypeList;
    }

    public void setUnSettleTypeList(List<OrganAccountItemTypeBean> unSettleTypeList) {
        this.unSettleTypeList = unSettleTypeList;
    }

    public List<OrganAccountItemTypeBean> getSettledTypeList() {
        return settledTypeList;
    }

    public void setSettledTypeList(List<OrganAccountItemTypeBean> settledTypeList) {
        this.settledTypeList = settledTypeList;
    }

    /**
     * Serializable, like its outer class, so serializing with non-empty lists works at
     * runtime.
     */
    public static class OrganAccountItemTypeBean implements Serializable {
        private String typeCode;
        private String typeName;
        /**
         * Naming the boolean field isSelect gives the accessors isSelect and setSelect, so
         * JavaBeans tools see the property as select. The flag is false until set.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
