/*
 * Static facade in which every method forwards to Dispatcher. Each one passes a fixed integer
 * selector, from 3 to 18, ahead of its own arguments in the same order, then casts or returns the
 * result. No two methods share a selector, so the integer alone decides which dispatched operation
 * runs, and the method names never reach the dispatcher.
 */
package com.dx.mobile.risk.dx;

import android.content.Context;

import com.security.inner.dispatch.Dispatcher;

public class RiskProxy {
    private static final String PLACEHOLDER = "";
    public static final String TAG = "DXRisk";

    /**
     * The cast means a result that is neither a String nor null throws ClassCastException here
     * rather than where the caller uses it.
     */
    public static String loadString(int key) {
        return (String) Dispatcher.callObject(3, key);
    }

    /**
     * Selectors 4 and 5 take the same five arguments in the same order; only selector 4 returns
     * bytes, while sendBytes goes through callVoid and returns nothing.
     */
    public static byte[] loadBytes(int branch, String field, byte[] data, boolean doWrite, String param) {
        return (byte[]) Dispatcher.callObject(4, branch, field, data, doWrite, param);
    }

    public static void sendBytes(int branch, String field, byte[] data, boolean doWrite, String param) {
        Dispatcher.callVoid(5, branch, field, data, doWrite, param);
    }

    /**
     * Passes no argument beyond the selector itself.
     */
    public static Context getContext() {
        return (Context) Dispatcher.callObject(6);
    }

    /**
     * Goes through callInt, so the value comes back as a primitive with no cast and no null case;
     * the callBoolean methods below work the same way.
     */
    public static int getInt(int key) {
        return Dispatcher.callInt(7, key);
    }

    public static boolean containsTriple(String a, String b, String c) {
        return Dispatcher.callBoolean(8, a, b, c);
    }

    public static String getValue(String path, String key) {
        return (String) Dispatcher.callObject(9, path, key);
    }

    public static void putValue(String path, String value) {
        Dispatcher.callVoid(10, path, value);
    }

    public static boolean containsPair(String a, String b) {
        return Dispatcher.callBoolean(11, a, b);
    }

    public static void removeValue(String key) {
        Dispatcher.callVoid(12, key);
    }

    public static String getKey(String key) {
        return (String) Dispatcher.callObject(13, key);
    }

    public static boolean matchesPair(String a, String b) {
        return Dispatcher.callBoolean(14, a, b);
    }

    public static String getText(String key) {
        return (String) Dispatcher.callObject(15, key);
    }

    public static boolean containsKey(String key) {
        return Dispatcher.callBoolean(16, key);
    }

    public static byte[] getBlob(String key) {
        return (byte[]) Dispatcher.callObject(17, key);
    }

    public static String getTriple(String a, String b, String c) {
        return (String) Dispatcher.callObject(18, a, b, c);
    }
}
