// Stand-in for the one-click login SDK's graph-captcha manager (com.dorsarix.fusion.auth.graphauth): keeps the id of the UI manager that opened the captcha page.
package com.dorsarix.fusion.auth.graphauth;

public final class FusionGraphManager {
    private static String uiManagerId;

    private FusionGraphManager() {
    }

    public static void setUiManagerId(String id) {
        uiManagerId = id;
    }
}
