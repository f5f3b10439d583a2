// Stand-in for the one-click login SDK's event log (com.dorsarix.fusion.auth.error): sign-in is not rebuilt; events are only logged locally.
package com.dorsarix.fusion.auth.error;

import android.util.Log;

public final class DorsarixFusionEventUtil {
    private static final String TAG = "FusionEvent";

    public static String createAuthEvent(String code, String message, String templateId, String nodeId) {
        Log.d(TAG, code + " " + message);
        return code;
    }

    public static String createTemplateFinishEvent(String code, String message, String templateId, String nodeId) {
        Log.d(TAG, code + " " + message);
        return code;
    }

    public static String createInterceptNetEvent(String code, String message, String nodeId) {
        Log.d(TAG, code + " " + message);
        return code;
    }

    public static void createVerifyInterceptEvent(String event) {
    }
}
