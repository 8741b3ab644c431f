/*
 * Holds a dish name with an original and a sale price as doubles; nothing here compares the two
 * prices or computes a discount.
 */
package com.seldenix.space.zh.bean.intelligentordering.home;

/**
 * 原价菜品实体
 */
public class OriginalPriceBean {
    private String dishName;
    /**
     * Prices are binary doubles, so a value such as 0.1 is not stored exactly; round or format
     * before display.
     */
    private double originalPrice;
    private double salePrice;

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }
}
