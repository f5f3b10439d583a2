/*
 * Keeps process-wide debug settings in static fields. loadDebugConfig marks the configuration as
 * loaded and copies the map's "debugkey" entry. getDebugKey and isLoaded read that state under the
 * same lock, so a reader sees the key and the flag as one writer left them.
 */
package app.analytics.session;

import com.umeng.analytics.pro.f0_2;

import java.util.HashMap;

public final class DebugFlags {
    public static String debugTag;
    public static int debugLevel;
    public static boolean debugEnabled;
    public static boolean verboseEnabled;
    public static final String rtdKey;
    public static final Object lock = new Object();
    public static boolean isLoad = false;
    public static String key = "";

    static {
        HashMap hashMap = f0_2.a;
        rtdKey = f0_2.a("rtd");
    }

    public static String getDebugKey() {
        synchronized (lock) {
            return key;
        }
    }

    public static boolean isLoaded() {
        boolean loaded;
        synchronized (lock) {
            loaded = isLoad;
        }
        return loaded;
    }

    /**
     * Sets the loaded flag even when the map has no "debugkey"; the previous key, empty at first,
     * then stays. The map must not be null.
     */
    public static void loadDebugConfig(HashMap hashMap) {
        synchronized (lock) {
            isLoad = true;
            if (hashMap.containsKey("debugkey")) {
                key = (String) hashMap.get("debugkey");
            }
        }
    }
}
