/*
 * Holds one row of the add-table list with a String id, a name, an int sort key and a check flag,
 * and its accessors hold no logic.
 */
package com.seldenix.space.zh.bean.intelligentordering.tablemanager;

/**
 * 添加桌台实体
 */
public class AddTableBean {
    /**
     * tableId is a String here while TableManagerBean keeps an int tableId, so moving ids between
     * the two needs a conversion.
     */
    private String tableId;
    private String tableName;
    private int sort;
    private boolean check;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
