/*
 * Carries an id, an image URL and a name for a first-level type entry.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * renaming a field changes it, and older serialized copies then fail to deserialize.
 */
public class FirstTypeListDTO implements Serializable {
    private Integer firstId;
    private String firstImgUrl;
    private String firstName;

    public Integer getFirstId() {
        return firstId;
    }

    public void setFirstId(Integer firstId) {
        this.firstId = firstId;
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public void setFirstImgUrl(String firstImgUrl) {
        this.firstImgUrl = firstImgUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
