/*
 * Pairs a reward key with a reward value, both plain doubles that default to 0.0; RewardListBean
 * keeps two lists of these pairs.
 */
package com.seldenix.space.zh.bean.supervision;

public class RewardBean {
    private double rewardKey;
    private double rewardValue;

    public double getRewardKey() {
        return this.rewardKey;
    }

    public void setRewardKey(final double rewardKey) {
        this.rewardKey = rewardKey;
    }

    public double getRewardValue() {
        return this.rewardValue;
    }

    public void setRewardValue(final double rewardValue) {
        this.rewardValue = rewardValue;
    }
}
