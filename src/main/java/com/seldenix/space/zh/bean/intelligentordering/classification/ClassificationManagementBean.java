/*
 * Holds one category for category management, with a String id, a name, an int type and an int
 * sort value, through plain accessors.
 */
package com.seldenix.space.zh.bean.intelligentordering.classification;

/**
 * 分类管理实体
 */
public class ClassificationManagementBean {
    private String categoryId;
    private String categoryName;
    private int type;
    /**
     * sort is stored as given. Nothing here orders a list by it or checks for duplicates, so two
     * categories can both hold sort 1.
     */
    private int sort;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
