// Stand-in for the one-click login SDK's requests (com.dorsarix.fusion.auth.net): sign-in is not rebuilt; verification has no server and gives no result.
package com.dorsarix.fusion.auth.net;

public final class FusionRequestUtils {
    private static String lastRequestId = "";

    /** No verification server exists, so there is no result (null). */
    public static <T> T verifyGraphToken(String body) {
        lastRequestId = java.util.UUID.randomUUID().toString();
        return null;
    }

    public static String getReuestId() {
        return lastRequestId;
    }
}
