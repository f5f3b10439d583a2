/*
 * Static slots for a config key and the two pending config requests.
 */
package app.config2;

import http.HttpTask;

public final class ConfigCallbacks {
    public static String configKey = null;
    public static HttpTask serverConfigCallback = null;
    public static HttpTask serverUserConfigCallback = null;
}
