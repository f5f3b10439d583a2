// Stand-in for Umeng's event sender (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; events are dropped.
package com.umeng.analytics.pro;

import android.content.Context;

public class S_2 {
    public static void b(Context context) {
    }

    public static void f(String id, int type, String data) {
    }
}
