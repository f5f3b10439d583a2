// Stand-in for the one-click login SDK's config (com.dorsarix.fusion.auth.config): sign-in is not rebuilt; the device token is off.
package com.dorsarix.fusion.auth.config;

public final class DorsarixFusionConfigUtil {
    public static boolean umTokenEnabled = false;
}
