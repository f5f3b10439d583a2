// Stand-in for the one-click login SDK's session id (com.dorsarix.fusion.auth.tools): one id per run.
package com.dorsarix.fusion.auth.tools;

import java.util.UUID;

public final class LifeCycleId {
    private static final LifeCycleId INSTANCE = new LifeCycleId();
    private final String sessionId = UUID.randomUUID().toString();

    public static LifeCycleId getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }
}
