package com.fenlator.service;

public interface PlaybackEngine {

    public static final class SeekHelper {
        /**
         * Shorthand for seekTo with notifyListeners true and fromUser false.
         */
        public static void seekDefault(PlaybackEngine playbackEngine, long positionMs) {
            playbackEngine.seekTo(positionMs, true, false);
        }
    }

    kotlinx.coroutines.flow.T_2 getPlaybackPositionFlow();

    void seekTo(long positionMs, boolean notifyListeners, boolean fromUser);
}
