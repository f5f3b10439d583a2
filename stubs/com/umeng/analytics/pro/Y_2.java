// Stand-in for an Umeng analytics session service (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; it keeps the app context and records nothing.
package com.umeng.analytics.pro;

import android.content.Context;
import java.lang.reflect.Method;

public class Y_2 {
    public static Context l;
    /** Target and method of the optional profile hook; unset here. */
    public static Object m;
    public static Method n;
    private static Y_2 instance;

    public static synchronized Y_2 b(Context context) {
        if (l == null && context != null) l = context.getApplicationContext();
        if (instance == null) instance = new Y_2();
        return instance;
    }

    public static void c(Object profile) {
    }

    public org.json.JSONObject a(long sessionId) {
        return null;
    }

    public void d(boolean flag) {
    }

    public void f(boolean flag) {
    }

    public void g(Context context) {
    }

    public void i() {
    }

    public void j(Object data) {
    }

    public void m(Object data) {
    }
}
