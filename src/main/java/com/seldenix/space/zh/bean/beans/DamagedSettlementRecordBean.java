/*
 * Holds one user's pending settlement figures: a phone number, two bean amounts and a last-active
 * time. All are Strings, stored and returned unchanged by plain getters and setters. Since the
 * class is Serializable and every field is a String, serializing it needs nothing more from its
 * contents.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;

public class DamagedSettlementRecordBean implements Serializable {

    //用户手机号
    private String userCellPhone;
    /**
     * This is the only field without a note. It is a String like the pending amount, so parse both
     * before comparing them.
     */
    private String userConvertBean;
    //待结算
    private String damagedSettlementBean;
    //最后活跃时间
    private String userLastActiveTime;

    public String getUserCellPhone() {
        return userCellPhone;
    }

    public void setUserCellPhone(String userCellPhone) {
        this.userCellPhone = userCellPhone;
    }

    public String getUserConvertBean() {
        return userConvertBean;
    }

    public void setUserConvertBean(String userConvertBean) {
        this.userConvertBean = userConvertBean;
    }

    public String getDamagedSettlementBean() {
        return damagedSettlementBean;
    }

    public void setDamagedSettlementBean(String damagedSettlementBean) {
        this.damagedSettlementBean = damagedSettlementBean;
    }

    public String getUserLastActiveTime() {
        return userLastActiveTime;
    }

    public void setUserLastActiveTime(String userLastActiveTime) {
        this.userLastActiveTime = userLastActiveTime;
    }
}
