/*
 * Summarizes one check-in or negotiation record: the store, the person met, the time, a type code
 * and whether a recording was uploaded. StoreSaleDetailBean holds the fuller set of fields for
 * such a record.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 定位签到（洽谈）记录：店铺、洽谈人、时间、类型、是否已上传录音。
 */
public class StoreSaleBean implements Serializable {

    /**
     * Identifier of the record, kept as text.
     */
    private String id;
    private String storeName;
    private String storeAddress;
    private String userName;
    private String createTime;
    /**
     * Its codes are not defined here; it reads 0 when unset.
     */
    private int type;
    /**
     * An int rather than a boolean, so 0 stands both for not uploaded and for never set.
     */
    private int isUploadAudio;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsUploadAudio() {
        return isUploadAudio;
    }

    public void setIsUploadAudio(int isUploadAudio) {
        this.isUploadAudio = isUploadAudio;
    }

}
