/*
 * Holds a single tag name string, null until set, with no other state or logic.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 查单列表中每个店铺可执行的操作标签。
 */
public class CheckItemOpitionBean implements Serializable {

    private String tagName;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

}
