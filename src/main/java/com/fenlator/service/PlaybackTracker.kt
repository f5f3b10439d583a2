package com.fenlator.service

import com.fenlator.ext.tagDebug

/**
 * The trial state of the item that plays: where its trial ends ([durationMs], 0 for none), whether
 * the end has been reached ([isTriggered]) and announced ([isFired]), and who is told ([listeners]).
 */
class PlaybackTracker {
    var durationMs = 0L
    var isTriggered = false
    var isFired = false
    val listeners = ArrayList<PlayerController.Listener>()

    /** True once, when a playing item at [positionMs] is within the guard of its trial end [endMs]. */
    fun isFiredAt(endMs: Long, positionMs: Long, playing: Boolean): Boolean {
        if (endMs <= 0L || isTriggered || !playing || positionMs < endMs - GUARD_MS) return false
        isTriggered = true
        return true
    }

    /** The progress ticks' check: true once, when the playing item reaches its trial end. */
    fun updateState(positionMs: Long, previousPositionMs: Long, playing: Boolean): Boolean =
        isFiredAt(durationMs, positionMs, playing)

    /** True once, when a trial item ends before its end has been handled. */
    fun shouldStopAtTrialEnd(): Boolean {
        if (durationMs <= 0L || isTriggered) return false
        isTriggered = true
        return true
    }

    // PlayerEventListener's names: the trial end, whether it has been reached and announced.
    var trialLimitMs by this::durationMs
    var trialEnded by this::isTriggered
    var trialNotified by this::isFired
    fun isLimitReached() = durationMs > 0L && isTriggered
    fun onLimitHandled(tag: String) = notifyTrialEnded(tag)

    /** Tells the listeners once that the trial has ended. */
    fun notifyTrialEnded(tag: String) {
        isTriggered = true
        if (isFired) return
        isFired = true
        tagDebug(tag)
        listeners.toList().forEach { it.onChanged() }
    }

    private companion object {
        const val GUARD_MS = 150L
    }
}
