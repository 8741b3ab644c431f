package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 可选驻店人：编号与姓名。
 */
public class StoreJoinCustomerInfoResDTOBean implements Serializable {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
