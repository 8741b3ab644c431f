/*
 * Holds one optional dish of a set meal: its ids, name, count, original and added price, and a
 * remark, through plain accessors with no checks.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 套餐可选菜品实体
 */
public class PackageOptionalDisheBean {
    /**
     * The two ids differ in type: optionalDishId is an int that defaults to 0, and childDishId is
     * a String that defaults to null.
     */
    private int optionalDishId;
    private String childDishId;
    private String dishName;
    private int number;
    private double originalPrice;
    /**
     * addPrice and originalPrice are separate doubles, and nothing adds one to the other, so any
     * combined price, such as 12.0 plus 3.0, is left to the caller.
     */
    private double addPrice;
    private String remark;

    public int getOptionalDishId() {
        return optionalDishId;
    }

    public void setOptionalDishId(int optionalDishId) {
        this.optionalDishId = optionalDishId;
    }

    public String getChildDishId() {
        return childDishId;
    }

    public void setChildDishId(String childDishId) {
        this.childDishId = childDishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
