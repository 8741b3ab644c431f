/*
 * Bundles three lists: two of RewardBean key–value pairs and one of StoreTargetGmvBean store
 * targets. Each list is stored by reference exactly as passed to its setter and is null until set.
 */
package com.seldenix.space.zh.bean.supervision;

import java.util.List;

public class RewardListBean {
    /**
     * Both reward lists share RewardBean as their element type, so only the field a pair sits in
     * tells the two kinds apart.
     */
    private List<RewardBean> highRewardList;
    private List<RewardBean> gmvRewardList;
    private List<StoreTargetGmvBean> storeTargetGmvList;

    public List<StoreTargetGmvBean> getStoreTargetGmvList() {
        return this.storeTargetGmvList;
    }

    public void setStoreTargetGmvList(final List<StoreTargetGmvBean> storeTargetGmvList) {
        this.storeTargetGmvList = storeTargetGmvList;
    }

    public List<RewardBean> getHighRewardList() {
        return this.highRewardList;
    }

    public void setHighRewardList(final List<RewardBean> highRewardList) {
        this.highRewardList = highRewardList;
    }

    public List<RewardBean> getGmvRewardList() {
        return this.gmvRewardList;
    }

    public void setGmvRewardList(final List<RewardBean> gmvRewardList) {
        this.gmvRewardList = gmvRewardList;
    }
}
