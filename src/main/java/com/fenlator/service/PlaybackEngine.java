/*
 * Abstraction over a playback engine that exposes its position as a state flow and supports
 * seeking.
 */
package com.fenlator.service;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface PlaybackEngine {

    public static final class SeekHelper {
        public static void seekDefault(PlaybackEngine playbackEngine, long positionMs) {
            // Seeks with listener notification on and the user-initiated flag off.
            playbackEngine.seekTo(positionMs, true, false);
        }
    }

    MutableStateFlow<Long> getPlaybackPositionFlow();

    void seekTo(long positionMs, boolean notifyListeners, boolean fromUser);
}
