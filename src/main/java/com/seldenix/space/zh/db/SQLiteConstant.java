/*
 * Lists the three database file names and version number, which the helper classes shown each
 * declare again themselves.
 */
package com.seldenix.space.zh.db;

public class SQLiteConstant {
    //Db
    public static final String DB_NAME = "temp.db";
    //搜索历史记录
    public static final String DB_NAME1 = "temp1.db";
    //商品盘点记录
    public static final String DB_NAME2 = "temp2.db";
    public static final int DB_VERSION = 2;//数据库版本
}
