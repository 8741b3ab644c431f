/*
 * Carries three shipment-stage counts as plain ints with accessors. Each starts at 0 and is set
 * independently, and no method checks that they add up or stay non-negative.
 */
package com.seldenix.space.zh.bean.driver;

public class TakeTotalBean {
    private int waitDeliveryCount; // 待发货数量
    private int deliveryCount; // 已发货数量
    private int alreadySendCount; // 已收货数量

    public int getWaitDeliveryCount() {
        return waitDeliveryCount;
    }

    public void setWaitDeliveryCount(int waitDeliveryCount) {
        this.waitDeliveryCount = waitDeliveryCount;
    }

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public int getAlreadySendCount() {
        return alreadySendCount;
    }

    public void setAlreadySendCount(int alreadySendCount) {
        this.alreadySendCount = alreadySendCount;
    }
}
