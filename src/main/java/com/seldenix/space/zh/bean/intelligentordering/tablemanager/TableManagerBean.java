/*
 * Carries one table's id, name, status code and order-type flag, and flattens itself into an
 * Android Parcel and back. writeToParcel and the Parcel constructor must stay in step, and CREATOR
 * is the entry point Android uses to rebuild single instances and arrays.
 */
package com.seldenix.space.zh.bean.intelligentordering.tablemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 桌台管理实体. Parcelable, because the table list is handed to AddTableActivity in a Bundle; the
 * Parcel order is tableId, tableName, status, orderType.
 */
public class TableManagerBean implements Parcelable {
    private int tableId;
    private String tableName;
    /**
     * 0：空闲 1：占用
     */
    private int status;
    /**
     * 0:不是预点单 1：是预点单
     */
    private int orderType;

    public TableManagerBean() {
    }

    /**
     * A Parcel holds no field names, so these reads must match writeToParcel in type and order;
     * swapping two reads would shift every later value or read a string slot as an int. Parcel
     * writeString accepts null and readString returns it as null, so an unset tableName survives
     * the trip.
     */
    protected TableManagerBean(Parcel in) {
        tableId = in.readInt();
        tableName = in.readString();
        status = in.readInt();
        orderType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tableId);
        dest.writeString(tableName);
        dest.writeInt(status);
        dest.writeInt(orderType);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened bean holds no file descriptors.
        return 0;
    }

    /**
     * Android requires a public static CREATOR on every Parcelable; without it, rebuilding the
     * bean from a Bundle fails at runtime.
     */
    public static final Creator<TableManagerBean> CREATOR = new Creator<TableManagerBean>() {
        @Override
        public TableManagerBean createFromParcel(Parcel in) {
            return new TableManagerBean(in);
        }

        @Override
        public TableManagerBean[] newArray(int size) {
            return new TableManagerBean[size];
        }
    };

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
