// Stand-in for the carrier one-click login SDK's FusionAuthProxy (com.dorsarix.fusion.auth): sign-in is not rebuilt; one-click login is unavailable, so the app falls back to code login.
package com.dorsarix.fusion.auth;

import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken;

public final class FusionAuthProxy {
    /** Whether the device-token SDK is in use: never here. */
    public static boolean umIsUse() {
        return false;
    }

    /** Hands a token to the proxy; without the SDK there is nothing to hand it to. */
    public static void a(FusionAuthProxy proxy, String scene, DorsarixFusionAuthToken token) {
    }

    /** Whether one-click login can run: never here. */
    public boolean isAvailable() {
        return false;
    }

    /** Ends the SDK session; there is none to end here. */
    public void destory() {
    }
}
