/*
 * Holds one choice of dish variety with a name, a description and an int picture id. picId is 0
 * and the Strings are null until set, and nothing validates them.
 */
package com.seldenix.space.zh.bean.intelligentordering.addvariety;

/**
 * 菜品类型选择实体
 */
public class ChooseVarietyBean {
    private String name;
    private String desc;
    private int picId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }
}
