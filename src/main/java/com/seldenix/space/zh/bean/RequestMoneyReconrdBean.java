/*
 * Holds one record of five string values (money, time, point count, point name and status) with no
 * logic. The fields are public, so the getters and setters are only one of two ways to reach the
 * same values.
 */
package com.seldenix.space.zh.bean;

public class RequestMoneyReconrdBean {
    /**
     * Money and PointCount are strings, so any arithmetic on them needs parsing by the caller.
     */
    public String Money;
    public String PresentTime;
    public String PointCount;
    public String PointName;
    public String Status;

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getPresentTime() {
        return PresentTime;
    }

    public void setPresentTime(String presentTime) {
        PresentTime = presentTime;
    }

    public String getPointCount() {
        return PointCount;
    }

    public void setPointCount(String pointCount) {
        PointCount = pointCount;
    }

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String pointName) {
        PointName = pointName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
