// Stand-in for the one-click login SDK's device-token helpers (com.dorsarix.fusion.auth.tools): sign-in is not rebuilt; there is no device token.
package com.dorsarix.fusion.auth.tools;

import android.content.Context;

public final class UmUtils {
    public static String getAToken(Context context) {
        return null;
    }

    public static String getZData() {
        return null;
    }
}
