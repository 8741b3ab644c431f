/*
 * Holds one banner page's image address and name.
 */
package com.seldenix.space.zh.bean;

/**
 * 轮播图数据: image address and name of one banner page.
 */
public class DataBean {
    /**
     * Public as well as wrapped by getImageUrl and setImageUrl, so it can be read or written
     * either way.
     */
    public String imageUrl;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
