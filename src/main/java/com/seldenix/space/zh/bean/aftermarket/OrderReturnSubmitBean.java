/*
 * Serializable holder for a single return order id kept as a String, with one getter and setter.
 */
package com.seldenix.space.zh.bean.aftermarket;

import java.io.Serializable;

public class OrderReturnSubmitBean implements Serializable {

    private String orderReturnId;

    public String getOrderReturnId() {
        return orderReturnId;
    }

    public void setOrderReturnId(String orderReturnId) {
        this.orderReturnId = orderReturnId;
    }

}
