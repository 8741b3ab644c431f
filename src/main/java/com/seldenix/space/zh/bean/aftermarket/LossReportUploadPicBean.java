/*
 * Holds a picture address string and an int type. The type reads 0 until set, and no type values
 * are defined here.
 */
package com.seldenix.space.zh.bean.aftermarket;

/**
 * 上传图片: a picture address; type tells the add button apart from a picture.
 */
public class LossReportUploadPicBean {

    private String pic;
    private int type;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
