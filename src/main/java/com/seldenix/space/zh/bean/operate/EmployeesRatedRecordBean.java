/*
 * Holds a single rating entry with the customer name, score and comment as Strings. It shares
 * score and comment with EmployeesRatedBean but is a separate type and carries no user id.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 员工评分记录实体
 */
public class EmployeesRatedRecordBean {
    private String customerName;
    private String score;
    private String comment;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
