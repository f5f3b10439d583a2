package com.fenlator.service

/**
 * The media actions that the playback notification offers: [retryCodes] are the player commands it
 * looks for (previous 6/7, play-pause 1, next 8/9, stop 3), and each [PlaybackError] is one action
 * with its command [PlaybackError.code]; [PlaybackError.requiresImmediateRetry] puts it in the
 * compact view. (PlaybackErrorCodes.java, an older form under other names, stays out of the
 * build.)
 */
object PlaybackErrorCodes {
    val retryCodes: Set<Int> = setOf(6, 7, 1, 8, 9, 3)

    sealed class PlaybackError(val code: Int, val requiresImmediateRetry: Boolean) {
        class Previous(code: Int, requiresImmediateRetry: Boolean) : PlaybackError(code, requiresImmediateRetry)
        class PlayPause(code: Int, requiresImmediateRetry: Boolean) : PlaybackError(code, requiresImmediateRetry)
        class Next(code: Int, requiresImmediateRetry: Boolean) : PlaybackError(code, requiresImmediateRetry)
        class Stop(code: Int, requiresImmediateRetry: Boolean) : PlaybackError(code, requiresImmediateRetry)
    }
}
