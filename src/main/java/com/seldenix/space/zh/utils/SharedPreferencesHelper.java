/*
 * Wraps one private preferences file behind a singleton. init must run first to load the file;
 * after that, saveData writes a value with the putter matching its runtime type, and getData reads
 * one with the getter matching the default's type.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具：按值的类型保存和读取
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferencesHelper instance;
    /**
     * This is set only by init, and getInstance does not set it, so calling saveData or getData
     * before init throws NullPointerException.
     */
    private static SharedPreferences sharedPreferences;

    private SharedPreferencesHelper() {
    }

    /**
     * 每次都按传入的 context 取（系统会缓存同一个文件的实例），应用重新创建后不会继续使用旧的实例
     */
    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 保存数据，按 data 的类型选择写入方法
     */
    public void saveData(String key, Object data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (data == null) {
            editor.remove(key);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            // Any other type is stored as its toString, e.g. a Double 1.5 as "1.5", so it reads
            // back only with a String default.
            editor.putString(key, data.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 读取数据，defValue 的类型决定读取方法和返回值类型
     */
    public Object getData(String key, Object defValue) {
        if (defValue instanceof Integer) {
            // If the key holds a different type than defValue, SharedPreferences throws
            // ClassCastException.
            return sharedPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof String) {
            return sharedPreferences.getString(key, (String) defValue);
        } else if (defValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defValue);
        }
        // A null default or any other default type, such as Double, returns null.
        return null;
    }
}
