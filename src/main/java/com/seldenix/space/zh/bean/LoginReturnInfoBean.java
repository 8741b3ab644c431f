/*
 * Holds the logged-in user's id, name, phone and sysNo; it is Serializable, so it can be stored as
 * one object and read back.
 */
package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 登录返回的用户信息（AppData 中保存）
 */
public class LoginReturnInfoBean implements Serializable {

    private String customerID;
    private String name;
    private String phone;
    /**
     * A boxed Integer, so it is null when unset and throws on unboxing into an int.
     */
    private Integer sysNo;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getSysNo() {
        return sysNo;
    }

    public void setSysNo(Integer sysNo) {
        this.sysNo = sysNo;
    }
}
