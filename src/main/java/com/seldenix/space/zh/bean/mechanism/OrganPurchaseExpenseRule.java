/*
 * Groups three String values read and written through plain getters and setters, with no checks,
 * defaults or conversions.
 */
package com.seldenix.space.zh.bean.mechanism;

public class OrganPurchaseExpenseRule {

    /**
     * All three are Strings, so any arithmetic on them needs parsing by the caller; the class is
     * neither Serializable nor Parcelable.
     */
    private String doorsillDeliveryBean;
    private String expressBean;
    private String lowestPurchaseBean;

    public String getDoorsillDeliveryBean() {
        return doorsillDeliveryBean;
    }

    public void setDoorsillDeliveryBean(String doorsillDeliveryBean) {
        this.doorsillDeliveryBean = doorsillDeliveryBean;
    }

    public String getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(String expressBean) {
        this.expressBean = expressBean;
    }

    public String getLowestPurchaseBean() {
        return lowestPurchaseBean;
    }

    public void setLowestPurchaseBean(String lowestPurchaseBean) {
        this.lowestPurchaseBean = lowestPurchaseBean;
    }
}
