/*
 * Carries the text fields of one sign-in record as plain strings, with no parsing or checks. Phone
 * numbers and dates stay in whatever form they were set with, and every field is null until set.
 * Serializable, so one record can be serialized as a whole.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 签到信息
 */
public class SignBean implements Serializable {

    private String userName;
    private String cellPhone;
    /**
     * The referrer's phone number, kept apart from cellPhone; it is null unless set.
     */
    private String referCellPhone;
    private String workUnit;
    private String cityName;
    /**
     * Stored as text, so any sort or comparison by this value compares characters, not parsed
     * times.
     */
    private String createDate;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getReferCellPhone() {
        return referCellPhone;
    }

    public void setReferCellPhone(String referCellPhone) {
        this.referCellPhone = referCellPhone;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
