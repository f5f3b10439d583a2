// Stand-in for Umeng's session listener (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt.
package com.umeng.analytics.pro;

import android.content.Context;

public interface c0_2 {
    static void b(Context context) {
    }
}
