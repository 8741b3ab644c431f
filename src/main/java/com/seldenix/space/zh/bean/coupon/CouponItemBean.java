/*
 * Holds one coupon's data as plain private fields, with a public getter and setter for each and no
 * validation, conversion or logic between them. Setters store the given value as is, and getters
 * return it unchanged, so an object passed in is the same reference that is later read back. The
 * class has no equals or hashCode. Two instances with identical field values therefore still
 * compare unequal and count as distinct keys in hash collections.
 */
package com.seldenix.space.zh.bean.coupon;

public class CouponItemBean {
    private String applyStore;
    private String applyTo;
    /**
     * This field is typed Object rather than String, as are obtainFrequency, obtainFrequencyType,
     * useStartTime and useStopTime. Whatever value is assigned keeps its runtime type, so a reader
     * must check that type before casting.
     */
    private Object couponDesc;
    private String couponName;
    private String couponNo;
    private String couponPaper;
    private String couponStatus;
    /**
     * This is a primitive int that defaults to 0 when never set, so a zero read back cannot tell
     * an unset denomination from a real zero.
     */
    private int denomination;
    /**
     * Because this field name already starts with get, its accessors are getGetStartTime and
     * setGetStartTime, and the bean property name is getStartTime. The same applies to
     * getStopTime.
     */
    private String getStartTime;
    private String getStopTime;
    private Object obtainFrequency;
    private String obtainFrequencyLimit;
    private Object obtainFrequencyType;
    private String pictureUrl;
    private String qrCodeUrl;
    private String sharePaper;
    /**
     * Like useFixedDays, this int reads 0 when never set, and nothing here relates it to
     * denomination or checks its sign.
     */
    private int useBaseLineAmount;
    private int useFixedDays;
    private String useLimit;
    private String useRule;
    /**
     * The use start and stop values are Objects, while getStartTime and getStopTime are Strings,
     * so code comparing the two time ranges cannot treat them alike.
     */
    private Object useStartTime;
    private Object useStopTime;
    private String useType;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Object getUseStopTime() {
        return useStopTime;
    }

    public void setUseStopTime(Object useStopTime) {
        this.useStopTime = useStopTime;
    }

    public Object getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(Object useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public Object getObtainFrequency() {
        return obtainFrequency;
    }

    public void setObtainFrequency(Object obtainFrequency) {
        this.obtainFrequency = obtainFrequency;
    }

    public int getUseBaseLineAmount() {
        return useBaseLineAmount;
    }

    public void setUseBaseLineAmount(int useBaseLineAmount) {
        this.useBaseLineAmount = useBaseLineAmount;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public String getUseRule() {
        return useRule;
    }

    public void setUseRule(String useRule) {
        this.useRule = useRule;
    }

    public String getApplyTo() {
        return applyTo;
    }

    public void setApplyTo(String applyTo) {
        this.applyTo = applyTo;
    }

    public String getObtainFrequencyLimit() {
        return obtainFrequencyLimit;
    }

    public void setObtainFrequencyLimit(String obtainFrequencyLimit) {
        this.obtainFrequencyLimit = obtainFrequencyLimit;
    }

    public Object getObtainFrequencyType() {
        return obtainFrequencyType;
    }

    public void setObtainFrequencyType(Object obtainFrequencyType) {
        this.obtainFrequencyType = obtainFrequencyType;
    }

    /**
     * Returns the field named getStopTime; the doubled get prefix comes from the field name, not
     * from a second lookup.
     */
    public String getGetStopTime() {
        return getStopTime;
    }

    public void setGetStopTime(String getStopTime) {
        this.getStopTime = getStopTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getCouponPaper() {
        return couponPaper;
    }

    public void setCouponPaper(String couponPaper) {
        this.couponPaper = couponPaper;
    }

    public String getApplyStore() {
        return applyStore;
    }

    public void setApplyStore(String applyStore) {
        this.applyStore = applyStore;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public Object getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(Object couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public int getUseFixedDays() {
        return useFixedDays;
    }

    public void setUseFixedDays(int useFixedDays) {
        this.useFixedDays = useFixedDays;
    }

    public String getGetStartTime() {
        return getStartTime;
    }

    public void setGetStartTime(String getStartTime) {
        this.getStartTime = getStartTime;
    }

    public String getSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(String sharePaper) {
        this.sharePaper = sharePaper;
    }
}
