/*
 * Describes one target row: a name, a target count text, the actual result and a progress
 * fraction. The constructor sets all four fields, and the setters can replace them later. The
 * class implements Serializable, and all its fields are Strings or a double.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

public class LocalTaskLookTargetBean implements Serializable {

    /**
     * targetName : 新增门店
     * targetNum : 2/3
     * actualPerformance : 11
     * process : 0.67
     */

    private String targetName;
    private String targetNum;
    private String actualPerformance;
    /**
     * process is stored, not derived from targetNum, so the caller must keep the two consistent;
     * in the sample above, targetNum "2/3" pairs with process 0.67, which is 2 divided by 3
     * rounded to two places.
     */
    private double process;

    public LocalTaskLookTargetBean(String targetName, String targetNum, String actualPerformance, double process) {
        this.targetName = targetName;
        this.targetNum = targetNum;
        this.actualPerformance = actualPerformance;
        this.process = process;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }

    public String getActualPerformance() {
        return actualPerformance;
    }

    public void setActualPerformance(String actualPerformance) {
        this.actualPerformance = actualPerformance;
    }

    public double getProcess() {
        return process;
    }

    public void setProcess(double process) {
        this.process = process;
    }
}
