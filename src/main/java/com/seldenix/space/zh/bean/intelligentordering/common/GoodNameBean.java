/*
 * Holds a dish's int id, name and image URL through plain accessors. dishId reads 0 until set, so
 * 0 cannot tell an unset bean from a dish whose id is 0.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 菜品名称实体
 */
public class GoodNameBean {
    private int dishId;
    private String dishName;
    private String imageUrl;

    public int getDishId() {
        return dishId;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
