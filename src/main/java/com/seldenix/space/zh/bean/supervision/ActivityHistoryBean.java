/*
 * Holds one past-activity row: a store name, begin and end dates as text, an int score, sales and
 * a sales ratio as doubles, and an int role code, each passed through unchanged.
 */
package com.seldenix.space.zh.bean.supervision;

/**
 * 历史活动记录实体
 */
public class ActivityHistoryBean {
    private String storeName;
    private String activityBeginDate;
    private String activityEndDate;
    private int score;
    /**
     * sales and salesRatio are independent doubles, and nothing here derives the ratio from sales,
     * so the caller must set each one.
     */
    private double sales;
    private double salesRatio;
    /**
     * This is an int code with no range check; it reads 0 when unset.
     */
    private int userRole;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getActivityBeginDate() {
        return activityBeginDate;
    }

    public void setActivityBeginDate(String activityBeginDate) {
        this.activityBeginDate = activityBeginDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public void setActivityEndDate(String activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getSales() {
        return sales;
    }

    public void setSales(double sales) {
        this.sales = sales;
    }

    public double getSalesRatio() {
        return salesRatio;
    }

    public void setSalesRatio(double salesRatio) {
        this.salesRatio = salesRatio;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
