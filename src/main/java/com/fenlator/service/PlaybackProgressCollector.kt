/*
 * Handles one progress tick for the controller. A trial-state change from playbackSession calls
 * onTrialEnded. A changed position goes to positionMsFlow. While the player is playing, the
 * current item's progress is reported on the IO dispatcher at most once per reportIntervalMillis.
 */
package com.fenlator.service

import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getDuration
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 播放进度收集器。
 *
 * 每次进度回调时：
 * - 更新试听状态，状态变化时调用 onSongLoaded
 * - 位置变化时更新 positionMsFlow
 * - 播放中按间隔上报当前媒体项的播放进度
 */
internal suspend fun PlayerControllerImpl.collectPlaybackProgress(tick: PlaybackProgressTick) {
    //会话状态更新
    val changed = playbackSession.updateState(tick.position, tick.previousPosition, tick.isPlaying)
    if (changed) {
        checkTagDebug(tag)
        onTrialEnded()
    }

    if (tick.positionChanged) {
        positionMsFlow.value = tick.position
    }

    //播放中按间隔上报进度
    timerLazy.value.apply {
        val currentSong = playbackStateLiveData.value

        if (tick.isPlaying) {
            //歌曲变化时重置上报时间
            if (currentSong?.mediaId != lastMediaId) {
                lastMediaId = currentSong?.mediaId
                reportTag = 0L
            }

            //检查是否需要上报
            val now = System.currentTimeMillis()
            // With a 30000 ms interval and the last report at 100000, the next report waits until
            // now is past 130000.
            if (now - reportTag > reportIntervalMillis) {
                val businessId = currentSong?.mediaMetadata?.getBusinessId() ?: 0L
                val songId = currentSong?.parseIdFromMediaId() ?: 0L
                val duration = currentSong?.mediaMetadata?.getDuration() ?: 0L

                // reportTag only moves forward when a report is launched. An item missing an ID or
                // a duration is therefore checked again on every tick.
                if (businessId > 0L && songId > 0L && duration > 0L) {
                    reportTag = now
                    scope.launch(Dispatchers.IO) {
                        maybeReport(businessId, songId, tick.position, duration)
                    }
                }
            }
        }
    }
}
