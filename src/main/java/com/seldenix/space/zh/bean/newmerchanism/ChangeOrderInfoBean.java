/*
 * Holds one order as plain fields with getters and setters that only store and return values;
 * nothing here computes an order total from its lines or from the bean amounts.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import java.util.List;

/**
 * 商城采购订单: one order of the purchase-order list with its product lines.
 */
public class ChangeOrderInfoBean {
    /**
     * orderId and orderCodeId are separate Strings, so a lookup must use whichever one the
     * receiving code expects.
     */
    private String orderId;
    private String orderCodeId;
    private String orderTime;
    /**
     * status, activityType and groupStatus are bare int codes with no constants here; each
     * defaults to 0 when unset, which callers cannot tell from a real code 0.
     */
    private int status;
    private int activityType;
    private int groupStatus;
    /**
     * converBean and expressBean are doubles, so a sum such as 10.1 + 0.2 may carry binary
     * rounding error and needs rounding before display.
     */
    private double converBean;
    private double expressBean;
    private List<ProProductVosBean> proProductVos;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCodeId() {
        return orderCodeId;
    }

    public void setOrderCodeId(String orderCodeId) {
        this.orderCodeId = orderCodeId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public double getConverBean() {
        return converBean;
    }

    public void setConverBean(double converBean) {
        this.converBean = converBean;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    public List<ProProductVosBean> getProProductVos() {
        return proProductVos;
    }

    public void setProProductVos(List<ProProductVosBean> proProductVos) {
        this.proProductVos = proProductVos;
    }
}
