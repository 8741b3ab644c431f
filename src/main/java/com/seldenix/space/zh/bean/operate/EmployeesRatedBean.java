/*
 * Holds one employee's rating: an int userId and userType, the user name, and score and comment as
 * text, each behind a plain getter and setter.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 员工评分实体
 */
public class EmployeesRatedBean {
    private int userId;
    private int userType;
    private String username;
    /**
     * score is a String, so averaging or ranking needs parsing first. userType is an int code
     * whose values this class does not define.
     */
    private String score;
    private String comment;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
