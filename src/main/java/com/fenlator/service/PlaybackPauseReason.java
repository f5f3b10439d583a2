package com.fenlator.service;

/**
 * Lists reasons for an automatic pause, each paired with a fixed human-readable log message.
 */
public enum PlaybackPauseReason {
    AUDIO_BECOMING_NOISY("Audio route becoming noisy"),
    DEBUG_AUDIO_BECOMING_NOISY("Debug audio route becoming noisy"),
    BLUETOOTH_HEADSET_DISCONNECTED("Bluetooth headset disconnected"),
    BLUETOOTH_A2DP_DISCONNECTED("Bluetooth A2DP disconnected");

    private final String logMessage;

    PlaybackPauseReason(String logMessage) {
        this.logMessage = logMessage;
    }
}
