// Stand-in for Umeng's session id manager (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; it hands out one session id per run.
package com.umeng.analytics.pro;

import android.content.Context;
import java.util.UUID;

public class e0_2 {
    private static final e0_2 INSTANCE = new e0_2();
    private String sessionId;

    public static e0_2 a() {
        return INSTANCE;
    }

    public synchronized String e(Context context) {
        if (sessionId == null) sessionId = UUID.randomUUID().toString();
        return sessionId;
    }

    /** Whether a new session starts now: only the first time in a run. */
    public synchronized boolean g(Context context) {
        boolean fresh = sessionId == null;
        e(context);
        return fresh;
    }
}
