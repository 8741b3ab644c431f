/*
 * Pairs a display text with a status code and a selection flag, for entries in a choice list. The
 * constructor sets the text and the code, and isSelected starts false until setSelected is called.
 */
package com.seldenix.space.zh.bean.bd;

public class DispatchStatusBean {

    private String statusStr;
    /**
     * The accessors are isSelected and setSelected, so under JavaBean naming the property is
     * "selected", not "isSelected".
     */
    private boolean isSelected;
    private String pdStatus;

    public DispatchStatusBean(String statusStr, String pdStatus) {
        this.statusStr = statusStr;
        this.pdStatus = pdStatus;
    }

    public String getPdStatus() {
        return pdStatus;
    }

    public void setPdStatus(String pdStatus) {
        this.pdStatus = pdStatus;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
