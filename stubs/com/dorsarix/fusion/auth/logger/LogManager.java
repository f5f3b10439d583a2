// Stand-in for the one-click login SDK's log manager (com.dorsarix.fusion.auth.logger): sign-in is not rebuilt; records are only logged locally.
package com.dorsarix.fusion.auth.logger;

import android.content.Context;
import android.util.Log;

public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance(Context context) {
        return INSTANCE;
    }

    public void logMonitor(FusionMonitorStruct struct) {
        Log.d("FusionMonitor", String.valueOf(struct));
    }
}
