/*
 * Holds a numeric id and a name for one province entry; id is a primitive long, so it reads 0 when
 * never set.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 选择器使用的省份项：编号与名称。
 */
public class ProvinceSelectBean implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
