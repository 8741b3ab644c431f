// Stand-in for the DingXiang risk SDK's native dispatcher (com.security.inner.dispatch.Dispatcher).
// The real one hands numbered calls to native code that also holds the SDK's hidden strings. This
// stand-in decodes nothing: every call is taken and answered with an empty value (false, 0, null).
package com.security.inner.dispatch;

public class Dispatcher {

    public static boolean callBoolean(int id, Object... args) {
        return false;
    }

    public static int callInt(int id, Object... args) {
        return 0;
    }

    public static Object callObject(int id, Object... args) {
        return null;
    }

    public static void callVoid(int id, Object... args) {
    }
}
