/*
 * Holds one score entry: an int user id, two name Strings, int user-type and manager codes, the
 * score as text and a comment.
 */
package com.seldenix.space.zh.bean.supervision;

/**
 * 员工打分实体
 */
public class ScoredBean {
    private int userId;
    private String username;
    private String customerName;
    private int userType;
    /**
     * isManager is an int, not a boolean, so its getter is getIsManager and any int value can be
     * stored, not just two.
     */
    private int isManager;
    /**
     * The score is a String, so it needs parsing before any sum or average.
     */
    private String score;
    private String comment;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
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
