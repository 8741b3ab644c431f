/*
 * Pairs a reason name with a selected flag and is Serializable.
 */
package com.seldenix.space.zh.bean.aftermarket;

import java.io.Serializable;

public class SupplyChainAfterMarketDialogBean implements Serializable{
    private String reasonName;
    private boolean select;

    /**
     * Each new instance starts unselected; only setSelect changes the flag afterwards.
     */
    public SupplyChainAfterMarketDialogBean( String reasonName) {
        this.reasonName = reasonName;
        select = false;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    /**
     * Returns the flag as last set, or false if it was never changed.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
