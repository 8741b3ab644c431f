/*
 * A Serializable filter option holding an int type value, a display name and a selected flag.
 */
package com.seldenix.space.zh.bean.storebalance;

import java.io.Serializable;

/**
 * 收款码报表筛选类型：类型值、名称、是否选中。
 */
public class PaymentCodeSelectTypeBean implements Serializable {

    private int type;//类型值
    private String name;//类型名称
    private boolean select;//是否选中

    /**
     * Declaring the two-arg constructor removes Java's implicit no-arg one, so this empty one is
     * kept for code that builds instances without arguments.
     */
    public PaymentCodeSelectTypeBean() {
    }

    /**
     * This leaves select at false, so each option starts unselected.
     */
    public PaymentCodeSelectTypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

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
}
