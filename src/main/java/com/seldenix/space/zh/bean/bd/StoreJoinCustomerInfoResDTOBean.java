/*
 * Pairs a user id with a name and implements the picker view library's item interface, so a list
 * of these can be passed straight to a picker.
 */
package com.seldenix.space.zh.bean.bd;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 可选驻店人：编号与姓名。
 */
public class StoreJoinCustomerInfoResDTOBean implements Serializable, IPickerViewData {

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

    /**
     * The picker shows only the name; a null name gives a null label, and the id is never shown.
     */
    @Override
    public String getPickerViewText() {
        return userName;
    }
}
