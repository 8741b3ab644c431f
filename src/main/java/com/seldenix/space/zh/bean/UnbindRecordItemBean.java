/*
 * A plain Serializable holder of three strings with no logic; each field is null until its setter
 * is called.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 解绑记录列表中的一条记录（api_unbindQrHistory 返回的列表项）。
 */
public class UnbindRecordItemBean implements Serializable {

    private String userCode;//解绑人编号
    private String storeId;//门店id
    /**
     * Held as raw text exactly as set. Nothing here parses the code's content, and nothing
     * compares it with storeId.
     */
    private String qrContent;//解绑的二维码内容

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getQrContent() {
        return qrContent;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }
}
