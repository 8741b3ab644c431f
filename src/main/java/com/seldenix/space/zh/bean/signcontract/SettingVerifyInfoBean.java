/*
 * Holds a signing setup: whether verification is done, a contract count, and a sign method and
 * sign state kept as text.
 */
package com.seldenix.space.zh.bean.signcontract;

public class SettingVerifyInfoBean {

    /**
     * isVerify : 0
     * contractNum : 5
     * signMethod : 0
     * signState : 0
     */

    private int isVerify;
    /**
     * Ints read as 0 when absent, the same as the sample's 0 for isVerify, so a missing key cannot
     * be told apart from an explicit 0.
     */
    private int contractNum;
    private String signMethod;
    private String signState;

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public int getContractNum() {
        return contractNum;
    }

    public void setContractNum(int contractNum) {
        this.contractNum = contractNum;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }
}
