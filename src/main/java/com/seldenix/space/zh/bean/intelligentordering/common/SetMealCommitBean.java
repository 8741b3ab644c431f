/*
 * Holds one optional dish entry of a set meal for submission. It repeats the price, count and
 * remark fields of PackageOptionalDisheBean and adds isRequired and sort, but nothing here
 * converts between the two.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 套餐提交实体（字段名即提交的键）
 */
public class SetMealCommitBean {
    private int optionalDishId;
    private double originalPrice;
    private double addPrice;
    private int number;
    /**
     * isRequired is an int, not a boolean, and defaults to 0 when unset. No range is checked, so
     * values other than 0 and 1 are stored as given.
     */
    private int isRequired;
    private String remark;
    private int sort;

    public int getOptionalDishId() {
        return optionalDishId;
    }

    public void setOptionalDishId(int optionalDishId) {
        this.optionalDishId = optionalDishId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
