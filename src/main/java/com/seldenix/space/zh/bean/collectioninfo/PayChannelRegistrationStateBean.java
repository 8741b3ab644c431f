/*
 * Holds three independent int state values that start at 0, with plain accessors and no logic.
 * Implementing Serializable lets instances go where Java serialization is required.
 */
package com.seldenix.space.zh.bean.collectioninfo;

import java.io.Serializable;

public class PayChannelRegistrationStateBean implements Serializable{

    /**
     * Setters store any int without checks.
     */
    private int allinPayState;

    private int easyPayState;

    private int easyPayVirtualState;

    public int getEasyPayVirtualState() {
        return easyPayVirtualState;
    }

    public void setEasyPayVirtualState(int easyPayVirtualState) {
        this.easyPayVirtualState = easyPayVirtualState;
    }

    public int getAllinPayState() {
        return allinPayState;
    }

    public void setAllinPayState(int allinPayState) {
        this.allinPayState = allinPayState;
    }

    public int getEasyPayState() {
        return easyPayState;
    }

    public void setEasyPayState(int easyPayState) {
        this.easyPayState = easyPayState;
    }
}
