/*
 * Holds a second-level home type's id and display name.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. A field change
 * makes older serialized copies fail to deserialize.
 */
public class HomeTypeSecondListBean implements Serializable {
    /**
     * homeTypeSecondId : 1
     * homeTypeSecondName : 日用品
     */

    private Integer homeTypeSecondId;
    private String homeTypeSecondName;

    public Integer getHomeTypeSecondId() {
        return homeTypeSecondId;
    }

    public void setHomeTypeSecondId(Integer homeTypeSecondId) {
        this.homeTypeSecondId = homeTypeSecondId;
    }

    public String getHomeTypeSecondName() {
        return homeTypeSecondName;
    }

    public void setHomeTypeSecondName(String homeTypeSecondName) {
        this.homeTypeSecondName = homeTypeSecondName;
    }
}
