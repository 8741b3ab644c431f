/*
 * Holds one row of the daily-report list: an id, a date string, a table count, turnover, sign-in
 * and sign-out times with their addresses, an int state and a check flag. Accessors store and
 * return each value unchanged.
 */
package com.seldenix.space.zh.bean.property.shopin;

/**
 * 入驻日报列表实体
 */
public class ShopInDailyBean {
    private int id;
    private String signTime;
    private int tableNumber;
    /**
     * Turnover is a double here, unlike the String in DailyDetailedBean, so a decimal amount such
     * as 0.1 is held only approximately.
     */
    private double turnover;
    private String signinTime;
    private String signinAddress;
    private String signoutTime;
    private String signoutAddress;
    /**
     * This is an int code with no range check; it reads 0 when unset.
     */
    private int state;
    /**
     * The flag defaults to false for every new row and changes only through setCheck, so a fresh
     * list starts with nothing checked.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public String getSigninAddress() {
        return signinAddress;
    }

    public void setSigninAddress(String signinAddress) {
        this.signinAddress = signinAddress;
    }

    public String getSignoutTime() {
        return signoutTime;
    }

    public void setSignoutTime(String signoutTime) {
        this.signoutTime = signoutTime;
    }

    public String getSignoutAddress() {
        return signoutAddress;
    }

    public void setSignoutAddress(String signoutAddress) {
        this.signoutAddress = signoutAddress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
