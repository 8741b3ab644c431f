/*
 * This has the same shape as SignOutPicBean but is a separate type: a url String and an int type,
 * with a null url and type 0 until set.
 */
package com.seldenix.space.zh.bean.shoppingguide;

/**
 * 签退视频: a video address; type tells the add button apart from a video.
 */
public class SignOutVideoBean {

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
