// Stand-in for the one-click login SDK's number auth (com.dorsarix.fusion.auth.numberauth): sign-in is not rebuilt; no template runs.
package com.dorsarix.fusion.auth.numberauth;

public final class NumberAuthUtil {
    private static final NumberAuthUtil INSTANCE = new NumberAuthUtil();

    public static NumberAuthUtil getInstance() {
        return INSTANCE;
    }

    public String getTemplatedId() {
        return "";
    }
}
