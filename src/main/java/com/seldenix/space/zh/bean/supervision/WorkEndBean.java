/*
 * Holds one resignation record as mutable data: a customer name, a reason text and two int codes,
 * isManager and state, whose values are whatever the filler supplies. Unset strings read null and
 * unset ints read 0.
 */
package com.seldenix.space.zh.bean.supervision;

/**
 * 离职记录实体
 */
public class WorkEndBean {
    private String customerName;
    private int isManager;
    private int state;
    private String why;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }
}
