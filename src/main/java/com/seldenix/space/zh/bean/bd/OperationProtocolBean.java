/*
 * Carries the audit result of an operation agreement through plain getters and setters: a numeric
 * status, the reviewer's opinion and the links to the agreement images.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;
import java.util.List;

/**
 * 代运营协议：审核状态、审核意见、协议图片。
 */
public class OperationProtocolBean implements Serializable {

    private int status;
    private String auditOpinion;
    /**
     * The getter returns this same list object, so a caller's changes to it show up in the bean;
     * it stays null until set.
     */
    private List<String> imgUrlList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

}
