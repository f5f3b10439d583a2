// Stand-in for the one-click login SDK's scene state (com.dorsarix.fusion.auth.config): sign-in is not rebuilt; no scene is running, and results go nowhere.
package com.dorsarix.fusion.auth.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken;

public final class DorsarixFusionSceneUtil {
    public interface CallBack {
        void onCompontResult(Activity activity, boolean success, boolean intercept);
    }

    private static final DorsarixFusionSceneUtil INSTANCE = new DorsarixFusionSceneUtil();
    private boolean intercept;

    public static DorsarixFusionSceneUtil getInstance() {
        return INSTANCE;
    }

    public String getCapchatId() {
        return "";
    }

    public String getCapchatKey() {
        return "";
    }

    public DorsarixFusionAuthToken getAuthToken() {
        return new DorsarixFusionAuthToken(null);
    }

    /** Closes the verification page whatever the result, as no login flow waits for it. */
    public CallBack getCallBack() {
        return (activity, success, stop) -> {
            if (activity != null) activity.finish();
        };
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public int getActivityOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
