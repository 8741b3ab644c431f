/*
 * Holds one feature tag as an int id and a name. The accessor names keep the underscore, so
 * callers use getTag_id and setTag_name.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 特色标签实体
 */
public class CharacteristicBean {
    private int tag_id;
    private String tag_name;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
