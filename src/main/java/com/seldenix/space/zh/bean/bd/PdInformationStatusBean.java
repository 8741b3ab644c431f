/*
 * Represents one step of a dispatch approval flow, storing who acted, when, where and the step's
 * name, each through a plain getter and setter.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 派单审批状态的一步：操作人、时间、地点、状态名；isSelected 为 1 表示已到达该步。
 */
public class PdInformationStatusBean implements Serializable {

    private String createName;
    private String createTime;
    /**
     * Holds the place text for the step and is set apart from createTime, so either can be present
     * without the other.
     */
    private String createTimeaddress;
    private String statusName;
    /**
     * An int that starts at 0, so a step whose value never arrives reads as not reached.
     */
    private int isSelected;

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeaddress() {
        return createTimeaddress;
    }

    public void setCreateTimeaddress(String createTimeaddress) {
        this.createTimeaddress = createTimeaddress;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

}
