/*
 * Holds a dish category with an int id, a name and a sort value. Its categoryId is an int, while
 * ClassificationManagementBean keeps categoryId as a String, so moving an id between them needs a
 * conversion.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

/**
 * 菜品分类实体
 */
public class GoodTypeBean {
    private int categoryId;
    private String categoryName;
    private int sort;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
