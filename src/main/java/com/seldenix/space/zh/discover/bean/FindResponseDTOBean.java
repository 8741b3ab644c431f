/*
 * One item of the discover list: id, title, content URL, cover image URL, a numeric format and a
 * sort value. It is Serializable so an item can be passed whole in an Intent or a Bundle. All
 * fields are plain values that read 0 or null when unset.
 */
package com.seldenix.space.zh.discover.bean;

import java.io.Serializable;

/**
 * 发现: one item of the discover list; format tells a video from a document.
 */
public class FindResponseDTOBean implements Serializable {
    private int id;
    private String title;
    private String url;
    private String imgUrl;
    private int format;
    private int sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
