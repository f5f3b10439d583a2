// Stand-in for Umeng's session bookkeeping (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; it keeps the session fields the callers read and write.
package com.umeng.analytics.pro;

import android.content.Context;
import java.util.UUID;

public class b0_2 {
    public static String a;
    public static Context b;
    public static boolean c;
    public static long d;
    public static boolean e;

    public static void c(Context context, long time, boolean newSession) {
    }

    public static void d(Context context) {
    }

    /** Whether a session end is pending to be sent; nothing is sent here. */
    public static boolean e(Context context, long time, boolean end) {
        return false;
    }

    public static void f(Context context, Object data) {
    }

    /** A new session id. */
    public static String h(Context context) {
        return UUID.randomUUID().toString();
    }
}
