/*
 * Holds one daily report in full: an int id, an int table count, turnover and two gift amounts,
 * several free-text sections, a remark and an image address. Every accessor stores or returns its
 * field unchanged, so unset text reads null and unset ints read 0.
 */
package com.seldenix.space.zh.bean.property.shopin;

/**
 * 入驻日报详情实体
 */
public class DailyDetailedBean {
    /**
     * This is the same int type as the id in ShopInDailyBean's list rows.
     */
    private int id;
    private int tableNumber;
    /**
     * Turnover is a String here but a double in ShopInDailyBean, so moving the value between the
     * two needs an explicit conversion, and a non-numeric string fails that parse.
     */
    private String turnover;
    private String consumptionGive;
    private String rechargeGive;
    private String exchangeContent;
    private String trainingContent;
    private String feedbackContent;
    private String optimizationAdvise;
    private String remark;
    /**
     * This is a single address string, so one report holds at most one image through this field.
     */
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getConsumptionGive() {
        return consumptionGive;
    }

    public void setConsumptionGive(String consumptionGive) {
        this.consumptionGive = consumptionGive;
    }

    public String getRechargeGive() {
        return rechargeGive;
    }

    public void setRechargeGive(String rechargeGive) {
        this.rechargeGive = rechargeGive;
    }

    public String getExchangeContent() {
        return exchangeContent;
    }

    public void setExchangeContent(String exchangeContent) {
        this.exchangeContent = exchangeContent;
    }

    public String getTrainingContent() {
        return trainingContent;
    }

    public void setTrainingContent(String trainingContent) {
        this.trainingContent = trainingContent;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getOptimizationAdvise() {
        return optimizationAdvise;
    }

    public void setOptimizationAdvise(String optimizationAdvise) {
        this.optimizationAdvise = optimizationAdvise;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
