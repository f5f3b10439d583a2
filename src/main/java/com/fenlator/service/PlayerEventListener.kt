/*
 * Reacts to Media3 player callbacks for PlayerControllerImpl. An error with code 1004 or a code in
 * PlaybackSessionCache.CODE_RANGE is retried per mediaId, up to session.version times. That count
 * is cleared when the item reaches READY. Any other error is reported, stops playback and shows a
 * toast. Item transitions enforce the trial limit in playbackSession by seeking back to the trial
 * item's cutoff and pausing. pendingTrialSeek marks that seek so the transition it causes is only
 * synced. pendingBuffer decides whether READY starts playback, and state changes are mirrored into
 * stateFlow.
 */
package com.fenlator.service

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.isTrialStatus
import com.fenlator.utils.parseIdFromMediaId
import com.fenlator.utils.getTryTime
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import app.crashreport.CrashReporter
import kotlin.math.max

/**
 * 播放器事件监听器：
 * - 播放错误：可重试的错误按 mediaId 限次重试，否则上报、停止并提示
 * - 媒体项切换：处理试听截止位置
 * - playWhenReady / 是否播放 / 播放状态变化：同步状态流
 */
internal class PlayerEventListener(
    private val controller: PlayerControllerImpl,
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        val player = controller.player
        val idx = player.currentMediaItemIndex
        // A retry needs a valid current index and item. Otherwise the error goes straight to
        // report and stop.
        if (idx >= 0 && player.mediaItemCount > idx) {
            val song = player.currentMediaItem
            if (song != null) {
                val session = controller.session
                val errorCode = error.errorCode
                val mediaId = song.mediaId?.takeUnless { it.isBlank() }
                // Only a nonblank mediaId with error code 1004 or a code in CODE_RANGE can be
                // retried.
                if (mediaId != null && (errorCode == 1004 || errorCode in PlaybackSessionCache.CODE_RANGE)) {
                    val retryCount = session.entries[mediaId] ?: 0
                    // session.version is the retry cap. With version 2, the third failure of the
                    // same mediaId falls through to stop.
                    if (retryCount < session.version) {
                        session.entries[mediaId] = retryCount + 1
                        // Uses the larger of the player's position and the last published
                        // position, clamped at 0. For example, 0 and 45000 resume at 45000.
                        val resumePosition = max(max(player.currentPosition, controller.positionMsFlow.value), 0L)
                        checkTagDebug(controller.tag)
                        // Resumption runs on the main dispatcher, and the return below skips the
                        // stop and the toast.
                        controller.launch(Dispatchers.Main.immediate) {
                            controller.resumeAfterError(idx, song, error, resumePosition)
                        }
                        CrashReporter.addBreadcrumb(
                            mapOf("errorCode" to error.errorCodeName), "player", "playback_error_retry"
                        )
                        return
                    }
                }
            }
        }
        // 不可重试或重试次数用尽：上报、停止并提示
        CrashReporter.reportNonFatal(error, "PLAYER_${error.errorCodeName}", controller.localizedMap("playback", error.errorCode.toString()))
        controller.stop()
        ToastUtils.showShort(controller.getLocalizedString(R.string.tip, error.errorCodeName, error.localizedMessage ?: ""))
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (mediaItem == null) return
        val index = controller.player.currentMediaItemIndex
        // positionFlow is zeroed for every non-null item before any branch runs. READY later sets
        // it to the duration.
        controller.positionFlow.value = 0L
        val queue = controller.queue
        // 试听截止后回拨产生的切换：只同步当前项
        if (controller.pendingTrialSeek) {
            // The flag is cleared first, so only the one transition from the trial seek skips the
            // trial checks.
            controller.pendingTrialSeek = false
            controller.lastIndex = index
            controller.lastItem = mediaItem
            controller.resetFlags(mediaItem)
            queue.updateCurrent(mediaItem)
            return
        }
        // The item being left is lastItem, or the queue's current item when none is recorded yet.
        val previous = controller.lastItem ?: queue.currentItemLive.value
        val session = controller.playbackSession
        // A limit already in the session wins. Otherwise the previous item's try time is used, but
        // only if that item may not play in full and is in trial status.
        var limit: Long? = session.trialLimitMs.takeIf { it > 0L }
        if (limit == null) {
            limit = previous
                ?.takeIf { !it.mediaMetadata.isAllowPlay() && it.mediaMetadata.isTrialStatus() }
                ?.mediaMetadata
                ?.getTryTime()
                ?.takeIf { it > 0L }
        }
        val itemChanged = previous != null && previous.parseIdFromMediaId() != mediaItem.parseIdFromMediaId()
        val positionMs = controller.positionMsFlow
        // The limit counts as reached one second early: with a 30000 ms limit, any position from
        // 29000 ms qualifies.
        val reachedLimit = limit != null && positionMs.value >= max(limit - 1000L, 0L)
        val tag = controller.tag
        // Nothing is enforced without a limit, or for a transition that is neither automatic nor
        // repeat and is a seek, stays on the same item, or comes before the limit. With a limit
        // set, automatic and repeat transitions always go on to enforcement.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_AUTO &&
            reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT &&
            (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || !itemChanged || !reachedLimit) ||
            limit == null
        ) {
            controller.lastIndex = index
            controller.lastItem = mediaItem
            queue.updateCurrent(mediaItem)
            checkTagDebug(tag)
            // Leaving a trial clears both flags, so the next trial item starts fresh.
            session.trialEnded = false
            session.trialNotified = false
            controller.resetFlags(mediaItem)
            return
        }
        // Only a limit taken from item metadata is stored here. An existing session limit is kept.
        if (session.trialLimitMs <= 0L) {
            session.trialLimitMs = limit
            session.trialEnded = false
            session.trialNotified = false
        }
        val limitReached = session.isLimitReached()
        // If the limit is not reached and the trial has not ended, the move is accepted. lastItem
        // still points at the previous item.
        if (!limitReached && !session.trialEnded) {
            controller.lastIndex = index
            queue.updateCurrent(mediaItem)
            return
        }
        // 回到试听项的截止位置并暂停
        val targetIndex = if (previous != null) {
            // The previous item is looked up by mediaId, falling back to lastIndex if it is no
            // longer in the queue.
            queue.indexOfMediaId(previous.mediaId).takeIf { it >= 0 } ?: controller.lastIndex
        } else {
            controller.lastIndex
        }
        val targetItem = previous ?: queue.itemAt(targetIndex)
        val seekPosition = session.trialLimitMs
        // Clearing pendingBuffer makes the READY after the seek report Paused instead of calling
        // play.
        controller.pendingBuffer = false
        val player = controller.player
        player.pause()
        if (targetIndex >= 0 && targetIndex < player.mediaItemCount) {
            controller.pendingTrialSeek = true
            // Seeking 1 ms before the limit (29999 for 30000) lands just inside the trial window.
            player.seekTo(targetIndex, max(seekPosition - 1L, 0L))
            if (targetItem != null) {
                queue.updateCurrent(targetItem)
            }
            controller.lastIndex = targetIndex
        }
        // The published position shows the full limit, although the player sits 1 ms before it.
        positionMs.value = seekPosition
        controller.stateFlow.value = PlayerState.Paused
        checkTagDebug(tag)
        // onLimitHandled runs only when the limit check passed, not when trialEnded alone led
        // here.
        if (limitReached) {
            session.onLimitHandled(tag)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Stopping at the end of an item is treated like STATE_ENDED below and leaves
        // pendingBuffer untouched.
        if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            checkTagDebug(controller.tag)
            controller.stateFlow.value = PlayerState.Ended

            controller.handleEnded()
            return
        }
        // pendingBuffer follows playWhenReady, so a later READY resumes only if playback was
        // requested.
        controller.pendingBuffer = when {
            playWhenReady -> true
            reason != Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> false
            else -> controller.pendingBuffer
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // State is set only in READY, so Buffering, Idle or Ended set elsewhere are not
        // overwritten with Paused.
        if (controller.player.playbackState == Player.STATE_READY) {
            controller.stateFlow.value = if (isPlaying) PlayerState.Playing else PlayerState.Paused
        }
        if (isPlaying) {
            controller.cancelTrial(null)
        } else {
            controller.trialGuardJob?.cancel()
            controller.trialGuardJob = null
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                checkTagDebug(controller.tag)
                controller.stateFlow.value = PlayerState.Idle
                controller.positionMsFlow.value = 0L
                controller.currentIndexFlow.value = 0
            }
            Player.STATE_BUFFERING -> {
                checkTagDebug(controller.tag)
                controller.stateFlow.value = PlayerState.Buffering
            }
            Player.STATE_READY -> {
                checkTagDebug(controller.tag)
                val player = controller.player
                val song = player.currentMediaItem
                val session = controller.session
                // 加载成功后清除该项的重试计数
                val mediaId = song?.mediaId?.takeUnless { it.isBlank() }
                if (mediaId != null) {
                    // Clearing it means a later failure of this item gets the full number of
                    // retries again.
                    session.entries.remove(mediaId)
                }
                val duration = player.duration
                // Only a known, positive duration can set or shorten the trial limit.
                if (duration > 0L && duration != C.TIME_UNSET) {
                    val trial = controller.playbackSession
                    val limit = trial.trialLimitMs
                    // The trial check reads lastItem, which the transition handler records, rather
                    // than the player's current item.
                    val metadata = controller.lastItem?.mediaMetadata
                    val isTrialItem = metadata != null && !metadata.isAllowPlay() && metadata.isTrialStatus()
                    val tag = controller.tag
                    // A trial item without a limit uses its whole loaded duration as the limit.
                    // Repeat mode 1 with shuffle off keeps playback on that item.
                    if (limit <= 0L && isTrialItem) {
                        trial.trialLimitMs = duration
                        trial.trialEnded = false
                        trial.trialNotified = false
                        player.repeatMode = 1
                        player.shuffleModeEnabled = false
                        checkTagDebug(tag)
                    } else {
                        val currentLimit = trial.trialLimitMs
                        // A limit longer than the loaded audio is cut to the duration: a 60000 ms
                        // limit on a 45000 ms item becomes 45000.
                        if (currentLimit > 0L && 1L <= duration && duration < currentLimit) {
                            trial.trialLimitMs = duration
                            trial.trialEnded = false
                            trial.trialNotified = false
                            player.repeatMode = 1
                            player.shuffleModeEnabled = false
                            checkTagDebug(tag)
                        }
                    }
                    checkTagDebug(tag)
                    controller.positionFlow.value = duration
                    controller.cancelTrial(null)
                }
                if (controller.pendingBuffer) {
                    player.play()
                    controller.stateFlow.value = PlayerState.Playing
                } else {
                    controller.stateFlow.value = PlayerState.Paused
                }
            }
            Player.STATE_ENDED -> {
                checkTagDebug(controller.tag)
                controller.stateFlow.value = PlayerState.Ended
                controller.handleEnded()
            }
        }
    }

}
