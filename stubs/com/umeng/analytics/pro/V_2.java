// Stand-in for Umeng's page tracker (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; nothing is tracked.
package com.umeng.analytics.pro;

import android.content.Context;

public class V_2 {
    public static void f(Context context) {
    }
}
