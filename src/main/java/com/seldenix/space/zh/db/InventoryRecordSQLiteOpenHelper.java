/*
 * Opens the temp2.db file and, on first creation, makes an inventoryrecords table holding an id
 * and a name. Upgrades change nothing.
 */
package com.seldenix.space.zh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InventoryRecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String name = "temp2.db";//数据库名称
    private static final Integer version = 2;//数据库版本

    public InventoryRecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    /**
     * 创建数据表
     *
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table inventoryrecords(id integer primary key autoincrement,name varchar(200))");
    }

    /**
     * Left empty, so raising the version keeps existing tables and data exactly as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
