/*
 * Reports a certification result as a Serializable value: a contract verify id, a signing url and
 * an int succeeds.
 */
package com.seldenix.space.zh.bean.signcontract;

import java.io.Serializable;

public class StoreIsCertificationBean  implements Serializable {

    /**
     * contractVerifyId : 11
     * succeeds : 1
     */

    private String contractVerifyId;
    private String signUrl;
    /**
     * Reads 0 when never set, so a missing value looks the same as an explicit 0.
     */
    private int succeeds;

    public int getSucceeds() {
        return succeeds;
    }

    public void setSucceeds(int succeeds) {
        this.succeeds = succeeds;
    }

    public String getContractVerifyId() {
        return contractVerifyId;
    }

    public void setContractVerifyId(String contractVerifyId) {
        this.contractVerifyId = contractVerifyId;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

}
