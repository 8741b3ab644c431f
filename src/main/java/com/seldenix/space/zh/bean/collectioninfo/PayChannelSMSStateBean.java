/*
 * Pairs a sub-channel number with a state number; both ints start at 0 and the setters accept any
 * value.
 */
package com.seldenix.space.zh.bean.collectioninfo;

/**
 * 支付通道短信状态
 */
public class PayChannelSMSStateBean {

    private int subChannel;
    private int state;

    public int getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(int subChannel) {
        this.subChannel = subChannel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
