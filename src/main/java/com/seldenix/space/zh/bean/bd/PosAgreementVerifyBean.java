/*
 * Holds one agreement verification: an id, a type, an examine status, image URLs and a reason. The
 * class implements Serializable, the int fields default to 0, and the other fields default to
 * null.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;
import java.util.List;

public class PosAgreementVerifyBean implements Serializable {

    /**
     * agreementId : 42697
     * type : 2
     * examineStatus : 1
     */

    private int agreementId;
    /**
     * type and examineStatus are raw ints, and this class defines no named values for them.
     */
    private int type;
    private int examineStatus;
    /**
     * Null until set; the getter and setter pass the list reference through unchanged.
     */
    private List<String> imgUrlList;
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
