/*
 * Stores two totals, todayBean and organBean, as Strings; callers must parse them before doing any
 * arithmetic.
 */
package com.seldenix.space.zh.bean;

public class OrganBean {

    /**
     * 15
     */
    private String todayBean;
    /**
     * 150
     */
    private String organBean;

    public String getTodayBean() {
        return todayBean;
    }

    public void setTodayBean(String todayBean) {
        this.todayBean = todayBean;
    }

    public String getOrganBean() {
        return organBean;
    }

    public void setOrganBean(String organBean) {
        this.organBean = organBean;
    }
}
