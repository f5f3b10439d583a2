/*
 * Holds an inclusive code range of 2000 to 2999, an insertion-ordered map of attempts, and a
 * per-session attempt limit fixed at one.
 */
package com.fenlator.service;

import java.util.LinkedHashMap;

import kotlin.ranges.IntRange;

public final class PlaybackSessionCache {

    public static final IntRange CODE_RANGE = new IntRange(2000, 2999);
    public final LinkedHashMap attempts;
    public final int maxAttempts;

    public PlaybackSessionCache() {
        this.maxAttempts = 1;
        // LinkedHashMap iterates in insertion order.
        this.attempts = new LinkedHashMap<>();
    }
}
