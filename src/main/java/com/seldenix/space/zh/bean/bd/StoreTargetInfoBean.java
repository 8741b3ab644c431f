/*
 * Holds one store's targets, the live figures against them, completion-percentage texts, promotion
 * and script texts, clock-in and clock-out times and several rate values, as a plain serializable
 * value object with no logic of its own. Data goes in only through the setters and comes out
 * through the getters. No method reads or combines any other field, so every derived value, such
 * as a percentage, has to be computed by whoever fills the object. Counts are int and default to
 * 0, while every amount, percentage, rate, time and text is a String that stays null until set.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object go through standard Java serialization; every
 * field is an int or a String, and both serialize without extra work.
 */
public class StoreTargetInfoBean implements Serializable {

    /**
     * Target values come in pairs of an int head count and a String amount; the amount is kept
     * exactly as supplied, so any arithmetic on it needs parsing first, and the caller must handle
     * a null or non-numeric value.
     */
    private int consumptionTargetNum;//目标到店消费人数
    private String consumptionTargetAmount;//目标到店消费金额
    private int chargeTargetNum;//目标充值人数
    private String chargeTargetAmount;//目标充值金额
    private int cashToStoreTargetNum; //目标现金到店消费人数
    private String cashToStoreTargetAmount;//目标现金到店的消费
    private int cashOnlineTargetNum;//目标现金线上消费人数
    private String cashOnlineTargetAmount;//目标现金线上的消费金额
    /**
     * The free-text fields from activityIntroduction to meituanPromotion are stored verbatim and
     * are never checked, trimmed or combined by this class.
     */
    private String activityIntroduction;//话术介绍
    private String otherPromotion;//其他平台推广
    private String dosAndDonts;//免责项
    private String douyinPromotion;//抖音推广
    private String meituanPromotion;//美团推广
    /**
     * Sign-in and sign-out times are plain Strings with no parsing or ordering check, so nothing
     * here ensures that signouttime comes after signintime.
     */
    private String signintime;      //门店打卡时间
    /**
     * qwAddGroupTargetNum pairs with realQwAddGroupTargetNum and qwAddGroupTargetNumPercentage
     * further down; unlike the other targets it has a count but no amount.
     */
    private int qwAddGroupTargetNum;//目标添加微信人数
    /**
     * Each live figure below sits next to a percentage String for the matching target, but the
     * percentage is not derived here. With consumptionTargetNum 10 and realConsumptionNum 4,
     * consumptionNumPercentage stays whatever was last set (null if never) until a caller writes a
     * value such as 40%, so updating a live figure without its percentage leaves the two out of
     * step.
     */
    private int realConsumptionNum;//实时消费人数
    private String consumptionNumPercentage;//完成百分比
    private String realConsumptionAmount;//实时消费金额
    private String consumptionAmountPercentage;//完成百分比

    /**
     * The charge, cash-to-store and cash-online groups follow the same layout as consumption: an
     * int live count, its percentage String, a String live amount, then that amount's percentage
     * String.
     */
    private int realChargeNum;//实时充值人数
    private String chargeNumPercentage;//充值人数完成百分比
    private String realChargeAmount;//实时充值金额
    private String chargeAmountPercentage;//充值金额完成百分比

    private int realCashToStoreNum;//实时现金到店人数
    private String cashToStoreNumPercentage;//完成百分比
    private String realCashToStoreAmount;//实时现金到店金额
    private String cashToStoreAmountPercentage;//完成百分比

    private int realCashOnlineNum;//实时现金线上人数
    private String cashOnlineNumPercentage;//完成百分比
    private String realCashOnlineAmount;//实时现金线上到店金额
    private String cashOnlineAmountPercentage;  //完成百分比

    private int realQwAddGroupTargetNum;//实时添加微信人数
    private String qwAddGroupTargetNumPercentage;//完成百分比
    private String signouttime;      //门店打卡签退时间

    /**
     * The four rate fields are Strings kept as received; this class never applies any of them to
     * an amount.
     */
    private String chargerate;//充值
    private String distributerate;  //团希
    private String cashOnLineRate;//现金线抽成
    private String cashToStoreRate;//现金到店抽成

    /**
     * All accessors below are plain field reads and writes with no validation, copying or side
     * effects; setting a String to null or an int to a negative value is accepted as is.
     */
    public String getDistributerate() {
        return distributerate;
    }

    public void setDistributerate(String distributerate) {
        this.distributerate = distributerate;
    }

    public String getChargerate() {
        return chargerate;
    }

    public void setChargerate(String chargerate) {
        this.chargerate = chargerate;
    }

    public String getCashToStoreRate() {
        return cashToStoreRate;
    }

    public void setCashToStoreRate(String cashToStoreRate) {
        this.cashToStoreRate = cashToStoreRate;
    }

    public String getCashOnLineRate() {
        return cashOnLineRate;
    }

    public void setCashOnLineRate(String cashOnLineRate) {
        this.cashOnLineRate = cashOnLineRate;
    }

    public String getMeituanPromotion() {
        return meituanPromotion;
    }

    public void setMeituanPromotion(String meituanPromotion) {
        this.meituanPromotion = meituanPromotion;
    }

    public String getDouyinPromotion() {
        return douyinPromotion;
    }

    public void setDouyinPromotion(String douyinPromotion) {
        this.douyinPromotion = douyinPromotion;
    }

    public String getOtherPromotion() {
        return otherPromotion;
    }

    public void setOtherPromotion(String otherPromotion) {
        this.otherPromotion = otherPromotion;
    }

    public String getDosAndDonts() {
        return dosAndDonts;
    }

    public void setDosAndDonts(String dosAndDonts) {
        this.dosAndDonts = dosAndDonts;
    }

    public String getActivityIntroduction() {
        return activityIntroduction;
    }

    public void setActivityIntroduction(String activityIntroduction) {
        this.activityIntroduction = activityIntroduction;
    }

    /**
     * An int getter returns 0 both when 0 was set and when nothing was set, so callers cannot tell
     * the two apart from this value alone.
     */
    public int getConsumptionTargetNum() {
        return consumptionTargetNum;
    }

    public void setConsumptionTargetNum(int consumptionTargetNum) {
        this.consumptionTargetNum = consumptionTargetNum;
    }

    /**
     * Amount getters return the String as stored, so an amount that was never set comes back as
     * null rather than a zero value; check for null before parsing.
     */
    public String getConsumptionTargetAmount() {
        return consumptionTargetAmount;
    }

    public void setConsumptionTargetAmount(String consumptionTargetAmount) {
        this.consumptionTargetAmount = consumptionTargetAmount;
    }

    public int getChargeTargetNum() {
        return chargeTargetNum;
    }

    public void setChargeTargetNum(int chargeTargetNum) {
        this.chargeTargetNum = chargeTargetNum;
    }

    public String getChargeTargetAmount() {
        return chargeTargetAmount;
    }

    public void setChargeTargetAmount(String chargeTargetAmount) {
        this.chargeTargetAmount = chargeTargetAmount;
    }

    public int getCashToStoreTargetNum() {
        return cashToStoreTargetNum;
    }

    public void setCashToStoreTargetNum(int cashToStoreTargetNum) {
        this.cashToStoreTargetNum = cashToStoreTargetNum;
    }

    public String getCashToStoreTargetAmount() {
        return cashToStoreTargetAmount;
    }

    public void setCashToStoreTargetAmount(String cashToStoreTargetAmount) {
        this.cashToStoreTargetAmount = cashToStoreTargetAmount;
    }

    public int getCashOnlineTargetNum() {
        return cashOnlineTargetNum;
    }

    public void setCashOnlineTargetNum(int cashOnlineTargetNum) {
        this.cashOnlineTargetNum = cashOnlineTargetNum;
    }

    public String getCashOnlineTargetAmount() {
        return cashOnlineTargetAmount;
    }

    public void setCashOnlineTargetAmount(String cashOnlineTargetAmount) {
        this.cashOnlineTargetAmount = cashOnlineTargetAmount;
    }

    public int getQwAddGroupTargetNum() {
        return qwAddGroupTargetNum;
    }

    public void setQwAddGroupTargetNum(int qwAddGroupTargetNum) {
        this.qwAddGroupTargetNum = qwAddGroupTargetNum;
    }

    public int getRealConsumptionNum() {
        return realConsumptionNum;
    }

    public void setRealConsumptionNum(int realConsumptionNum) {
        this.realConsumptionNum = realConsumptionNum;
    }

    /**
     * Percentage getters return the caller-supplied text unchanged; no range is enforced, so a
     * value above 100 passes straight through.
     */
    public String getConsumptionNumPercentage() {
        return consumptionNumPercentage;
    }

    public void setConsumptionNumPercentage(String consumptionNumPercentage) {
        this.consumptionNumPercentage = consumptionNumPercentage;
    }

    public String getRealConsumptionAmount() {
        return realConsumptionAmount;
    }

    public void setRealConsumptionAmount(String realConsumptionAmount) {
        this.realConsumptionAmount = realConsumptionAmount;
    }

    public String getConsumptionAmountPercentage() {
        return consumptionAmountPercentage;
    }

    public void setConsumptionAmountPercentage(String consumptionAmountPercentage) {
        this.consumptionAmountPercentage = consumptionAmountPercentage;
    }

    public int getRealChargeNum() {
        return realChargeNum;
    }

    public void setRealChargeNum(int realChargeNum) {
        this.realChargeNum = realChargeNum;
    }

    public String getChargeNumPercentage() {
        return chargeNumPercentage;
    }

    public void setChargeNumPercentage(String chargeNumPercentage) {
        this.chargeNumPercentage = chargeNumPercentage;
    }

    public String getRealChargeAmount() {
        return realChargeAmount;
    }

    public void setRealChargeAmount(String realChargeAmount) {
        this.realChargeAmount = realChargeAmount;
    }

    public String getChargeAmountPercentage() {
        return chargeAmountPercentage;
    }

    public void setChargeAmountPercentage(String chargeAmountPercentage) {
        this.chargeAmountPercentage = chargeAmountPercentage;
    }

    public int getRealCashToStoreNum() {
        return realCashToStoreNum;
    }

    public void setRealCashToStoreNum(int realCashToStoreNum) {
        this.realCashToStoreNum = realCashToStoreNum;
    }

    public String getCashToStoreNumPercentage() {
        return cashToStoreNumPercentage;
    }

    public void setCashToStoreNumPercentage(String cashToStoreNumPercentage) {
        this.cashToStoreNumPercentage = cashToStoreNumPercentage;
    }

    public String getRealCashToStoreAmount() {
        return realCashToStoreAmount;
    }

    public void setRealCashToStoreAmount(String realCashToStoreAmount) {
        this.realCashToStoreAmount = realCashToStoreAmount;
    }

    public String getCashToStoreAmountPercentage() {
        return cashToStoreAmountPercentage;
    }

    public void setCashToStoreAmountPercentage(String cashToStoreAmountPercentage) {
        this.cashToStoreAmountPercentage = cashToStoreAmountPercentage;
    }

    public int getRealCashOnlineNum() {
        return realCashOnlineNum;
    }

    public void setRealCashOnlineNum(int realCashOnlineNum) {
        this.realCashOnlineNum = realCashOnlineNum;
    }

    public String getCashOnlineNumPercentage() {
        return cashOnlineNumPercentage;
    }

    public void setCashOnlineNumPercentage(String cashOnlineNumPercentage) {
        this.cashOnlineNumPercentage = cashOnlineNumPercentage;
    }

    public String getRealCashOnlineAmount() {
        return realCashOnlineAmount;
    }

    public void setRealCashOnlineAmount(String realCashOnlineAmount) {
        this.realCashOnlineAmount = realCashOnlineAmount;
    }

    public String getCashOnlineAmountPercentage() {
        return cashOnlineAmountPercentage;
    }

    public void setCashOnlineAmountPercentage(String cashOnlineAmountPercentage) {
        this.cashOnlineAmountPercentage = cashOnlineAmountPercentage;
    }

    public int getRealQwAddGroupTargetNum() {
        return realQwAddGroupTargetNum;
    }

    public void setRealQwAddGroupTargetNum(int realQwAddGroupTargetNum) {
        this.realQwAddGroupTargetNum = realQwAddGroupTargetNum;
    }

    public String getQwAddGroupTargetNumPercentage() {
        return qwAddGroupTargetNumPercentage;
    }

    public void setQwAddGroupTargetNumPercentage(String qwAddGroupTargetNumPercentage) {
        this.qwAddGroupTargetNumPercentage = qwAddGroupTargetNumPercentage;
    }

    public String getSignintime() {
        return signintime;
    }

    public void setSignintime(String signintime) {
        this.signintime = signintime;
    }

    public String getSignouttime() {
        return signouttime;
    }

    public void setSignouttime(String signouttime) {
        this.signouttime = signouttime;
    }
}
