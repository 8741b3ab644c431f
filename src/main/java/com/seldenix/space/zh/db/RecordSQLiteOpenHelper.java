/*
 * Opens the temp1.db file and creates a records table of ids and names the first time. Version
 * upgrades leave existing data untouched.
 */
package com.seldenix.space.zh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String name = "temp1.db";//数据库名称
    private static final Integer version = 2;//数据库版本

    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    /**
     * 创建数据表
     *
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
    }

    /**
     * Empty, so an older records table stays in place unchanged when the version rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
