/*
 * A filter option with an int type code, a display name and a selected flag. The no-arg
 * constructor leaves type at 0, name null and select false.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 筛选类型选项：类型值、名称、是否选中。
 */
public class VipSelectTypeBean implements Serializable {

    private int type;
    private String name;
    /**
     * A mutable flag, so a list of options can be toggled in place. Nothing here clears the other
     * options when one is selected.
     */
    private boolean select;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public VipSelectTypeBean() {
    }

    /**
     * Sets all three values at once; for example, new VipSelectTypeBean(1, name, true) builds an
     * option that starts selected.
     */
    public VipSelectTypeBean(int type, String name, boolean select) {
        this.type = type;
        this.name = name;
        this.select = select;
    }

}
