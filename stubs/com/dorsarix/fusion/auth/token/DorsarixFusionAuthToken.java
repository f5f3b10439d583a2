// Stand-in for the one-click login SDK's token (com.dorsarix.fusion.auth.token): sign-in is not rebuilt; no token is ever issued.
package com.dorsarix.fusion.auth.token;

public final class DorsarixFusionAuthToken {
    private final String bizToken;

    public DorsarixFusionAuthToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public String getBizToken() {
        return bizToken;
    }
}
