/*
 * Holds one selectable picture with an int id and two URLs. imageUrl and detailImageUrl are
 * independent, so setting one never fills the other, and both stay null until set.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 图片选择实体
 */
public class PictureChooseBean {
    private int imageId;
    private String imageUrl;
    private String detailImageUrl;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }
}
