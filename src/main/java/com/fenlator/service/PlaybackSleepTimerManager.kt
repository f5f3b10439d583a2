package com.fenlator.service

import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlin.math.max

/**
 * 播放监控器 — 每 1 秒轮询一次播放器状态
 *
 * 以下情况结束轮询：
 * - 播放结束或空闲
 * - 已暂停且位置到达结尾前 1 秒内
 * - 当前媒体项索引或 mediaId 发生变化
 */
class PlaybackSleepTimerManager(
    val player: AudioFocusPlayer,
    val repository: PlayerControllerImpl,
) {
    /** The controller's scope: the countdown ends with the controller. */
    val scope: CoroutineScope = repository
    private val _position = MutableStateFlow(0L)
    val position: StateFlow<Long> = _position

    /** The remaining time in ms, counted down by SetTimerCoroutine; 0 when the timer is off. */
    val positionFlow = _position
    val sleepTimerState: StateFlow<Long> = _position

    var job: Job? = null

    /** Wait for the song that plays to end before stopping. */
    var byEndOfSong = false

    /** 是否激活 */
    var active: Boolean = true

    /** Counts [durationMs] down, then pauses (or stops) playback. */
    suspend fun countDown(durationMs: Long, fadeOut: Boolean) {
        SetTimerCoroutine(durationMs, this, byEndOfSong).run(scope)
    }

    /** The time is up while a song plays to its end: the remaining time shows 0 meanwhile. */
    fun snapshotEpoch() {
        _position.value = 0L
    }

    fun cancel() = reset()

    /**
     * 循环轮询，直到作用域失效或满足任一结束条件
     */
    private suspend fun monitorStall() {
        // The index and mediaId are captured once, so moving to another item ends the loop even if
        // the new item is in the same state.
        val startIndex = player.currentMediaItemIndex
        val startMediaId = player.currentMediaItem?.mediaId
        while (scope.isActive) {
            // Ended or idle means there is nothing left to watch.
            if (player.playbackState == Player.STATE_ENDED) break
            if (player.playbackState == Player.STATE_IDLE) break
            if (!player.isPlaying && player.playbackState == Player.STATE_READY) {
                val duration = player.duration
                // A pause within the last second counts as finished. For example, a duration of
                // 180000 stops the loop at position 179000 or later. max keeps items shorter than
                // one second from getting a negative threshold, and TIME_UNSET is excluded as a
                // sentinel.
                if (duration > 0L && duration != C.TIME_UNSET && player.currentPosition >= max(duration - 1000L, 0L)) break
            }
            if (player.currentMediaItemIndex != startIndex) break
            if (player.currentMediaItem?.mediaId != startMediaId) break
            delay(1_000L)
        }
    }

    companion object {
        suspend fun monitorStall(owner: PlaybackSleepTimerManager) = owner.monitorStall()
    }

    /** 重置监控状态 */
    fun reset() {
        // Cancels any running job and clears the published position back to 0.
        job?.cancel()
        job = null
        _position.value = 0L
    }
}
