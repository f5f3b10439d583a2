package com.fenlator.service;

import java.util.LinkedHashMap;

import ranges.IntStepRange;

public final class PlaybackSessionCache {

    public static final IntStepRange CODE_RANGE = new IntStepRange(2000, 2999, 1);
    public final LinkedHashMap attempts;
    public final int maxAttempts;

    /**
     * The only constructor: maxAttempts is always 1, and attempts keeps insertion order.
     */
    public PlaybackSessionCache() {
        this.maxAttempts = 1;
        this.attempts = new LinkedHashMap<>();
    }
}
