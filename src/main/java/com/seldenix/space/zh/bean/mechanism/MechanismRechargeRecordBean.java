/*
 * Holds one recharge record with getters and setters only. Every field is kept as a String,
 * including the amount, the point count and the status and source codes.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismRechargeRecordBean {
    private String Money; //申请金额
    private String PresentTime; //申请时间
    private String PointCount; //赠送积分
    private String PointName; //积分类型
    private String Status; //状态（0  未审核,1  同意,-1 不同意,2 已汇款）
    private String FromType; //充值来源（1线上充值,2线下充值）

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

    /**
     * Returns the status code as a String, so callers compare it with "1" or "-1" as text rather
     * than as numbers. Unknown codes pass through.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFromType() {
        return FromType;
    }

    public void setFromType(String fromType) {
        FromType = fromType;
    }
}
