/*
 * Holds one industry entry as a code and a name, both strings that stay null until set.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;

/**
 * 行业类目（easyIndustry.json 中的一项）：id 为行业编码，name 为行业名称
 */
public class NetWorkIndustryBean implements Serializable {

    /**
     * The code is a string, so it is stored and compared as text, not as a number.
     */
    private String id;//行业编码
    private String name;//行业名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
