/*
 * Holds a dish property name and its list of tag strings. The setter keeps the caller's list
 * reference, and tags is null, not empty, until set.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

import java.util.List;

/**
 * 菜品属性实体
 */
public class PropertyBean {
    private String name;
    private List<String> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
