/*
 * Carries a string flag and a list of CashExchangeRewardBean items through plain getters and
 * setters. Nothing links the two fields, and both stay null until their setters are called.
 */
package com.seldenix.space.zh.bean.cashexchange;

import java.util.List;

public class CashExchangeRewardListBean {

    private String hasManager;

    private List<CashExchangeRewardBean> storeJoinManagerApplyList;

    public String getHasManager() {
        return hasManager;
    }

    public void setHasManager(String hasManager) {
        this.hasManager = hasManager;
    }

    public List<CashExchangeRewardBean> getStoreJoinManagerApplyList() {
        return storeJoinManagerApplyList;
    }

    public void setStoreJoinManagerApplyList(List<CashExchangeRewardBean> storeJoinManagerApplyList) {
        this.storeJoinManagerApplyList = storeJoinManagerApplyList;
    }


}
