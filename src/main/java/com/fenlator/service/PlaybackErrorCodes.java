/*
 * Defines the set of error codes treated as handled, and a small hierarchy of playback errors,
 * each carrying a code and a recoverable flag.
 */
package com.fenlator.service;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class PlaybackErrorCodes {

    /**
     * setOf keeps insertion order and drops duplicates, so this set holds six distinct codes;
     * membership is the only test done on it here.
     */
    public static final Set<Integer> HANDLED_ERROR_CODES = SetsKt.setOf(new Integer[]{6, 7, 1, 8, 9, 3});

    /**
     * The four subclasses add no fields or behaviour, so a caller tells them apart only by runtime
     * type, while code and recoverability come from this base.
     */
    public static abstract class PlaybackError {
        public final int errorCode;
        public final boolean recoverable;

        public PlaybackError(int errorCode, boolean recoverable) {
            this.errorCode = errorCode;
            this.recoverable = recoverable;
        }

        public static final class DecodeError extends PlaybackError {
            public DecodeError(int errorCode, boolean recoverable) {
                super(errorCode, recoverable);
            }
        }

        public static final class NetworkError extends PlaybackError {
            public NetworkError(int errorCode, boolean recoverable) {
                super(errorCode, recoverable);
            }
        }

        public static final class SourceError extends PlaybackError {
            public SourceError(int errorCode, boolean recoverable) {
                super(errorCode, recoverable);
            }
        }

        public static final class TimeoutError extends PlaybackError {
            public TimeoutError(int errorCode, boolean recoverable) {
                super(errorCode, recoverable);
            }
        }
    }
}
