/*
 * Two fields, a url String and an int type, each stored and returned unchanged; a new instance has
 * a null url and type 0.
 */
package com.seldenix.space.zh.bean.shoppingguide;

/**
 * 签退图片: a picture address; type tells the add button apart from a picture.
 */
public class SignOutPicBean {

    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
