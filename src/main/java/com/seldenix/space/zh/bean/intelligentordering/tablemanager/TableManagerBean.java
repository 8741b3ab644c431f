package com.seldenix.space.zh.bean.intelligentordering.tablemanager;

/**
 * 桌台管理实体
 */
public class TableManagerBean {
    private int tableId;
    private String tableName;
    private int status;
    private int orderType;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
