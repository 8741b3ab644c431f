/*
 * Holds the latest fence state of one person: presence, a status code, and two times in seconds.
 * It implements Serializable, and all its fields are ints, so any field never set reads 0.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

public class FenceUserLastStatusBean implements Serializable {
    /**
     * As an int this field cannot hold null, so an absent value reads as 0, the same as the
     * not-present code.
     */
    private int isWork;// 是否在场, 在场则为1, 不在场则为 0或者null
    /**
     * The default of 0 is not one of the listed codes, so 0 shows the status was never set.
     */
    private int status;// 人的状态：1-正常，2-不在岗，3-停止上报，4-离开电子围栏
    private int collectionSecond;
    private int uploadSecond;

    public int getIsWork() {
        return isWork;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    /**
     * 采集时间(s)
     */
    public int getCollectionSecond() {
        return collectionSecond;
    }

    public void setCollectionSecond(int collectionSecond) {
        this.collectionSecond = collectionSecond;
    }

    /**
     * 上传时间(s)
     */
    public int getUploadSecond() {
        return uploadSecond;
    }

    public void setUploadSecond(int uploadSecond) {
        this.uploadSecond = uploadSecond;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
