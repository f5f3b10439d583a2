/*
 * Drives a Media3 player over a song queue that may hold trial items, which must stop at a set
 * position. Public calls such as replaceAll, play(mediaId), next and prev run in the main scope.
 * They resolve an item's playable address through resolveListeners, swap it into the player when
 * its uri or cache key differs, then prepare and play, and they resolve the following item's
 * address ahead of time. Listeners added in init turn player callbacks into the state, duration,
 * playing and buffered flows, and pass transitions and errors to PlayerEventListener. A
 * PlaybackTracker holds the trial end and its flags: onSongLoaded and setTrialEnd set it, and
 * scheduleTrialEndGuard and handleEnded pause at that end.
 */
package com.fenlator.service

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.storage.db.MusicDatabase
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getDuration
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.isTrialStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.min
import com.blankj.utilcode.util.ToastUtils
import app.crashreport.CrashReporter
import app.prefs.AppSettings
import config.LanguageManager
import com.fenlator.service.TrialNotReadyException as ResourceUnavailableException

/**
 * Implements both PlayerController and PlaybackEngine over one AudioFocusPlayer. Every coroutine
 * it launches belongs to the MainScope it delegates to, so that coroutine work runs on the main
 * thread and ends when release cancels the scope.
 */
@UnstableApi
class PlayerControllerImpl(
    val player: AudioFocusPlayer,
    db: MusicDatabase
) : PlayerController,
    PlaybackEngine,
    CoroutineScope by MainScope() {

    /**
     * Used as the tag of every debug and info log, and passed to notifyTrialEnded.
     */
    val tag = ReportTagHolder.tagOf<PlayerControllerImpl>()
    /**
     * The margin before the trial end at which the guard coroutine wakes: with the end at 30000 ms
     * and the position at 10000 ms, the guard waits 30000 − 10000 − 150 = 19850 ms.
     */
    private val trialGuardMs = 150L

    /**
     * Owns the queue and the current song and shares this player, so its index operations and the
     * direct player calls here act on the same media items.
     */
    val playlist = PlaybackQueueManager(player, db)
    override val songListLive = playlist.queueLiveData
    override val playbackStateLiveData = playlist.currentSongLiveData

    /**
     * Turns a queued item into one with a playable address; resolveSongUrl wraps it and turns its
     * failures into null.
     */
    val resolveListeners = ResolveListeners(0)
    val sessionObserver = SessionObserver()

    /**
     * The flows below are written from player callbacks and main-scope coroutines.
     */
    private val _state = MutableStateFlow<PlayerState>(PlayerState.Idle)
    override val stateFlow: MutableStateFlow<PlayerState> = _state
    private val _position = MutableStateFlow(0L)
    override val positionFlow: MutableStateFlow<Long> = _position
    private val _currentIndex = MutableStateFlow(0)
    override val currentIndexFlow: MutableStateFlow<Int> = _currentIndex
    private val _duration = MutableStateFlow(0L)
    override val durationFlow: StateFlow<Long> = _duration
    /**
     * Starts from the saved setting; init also calls setPlayMode, so the queue manager gets the
     * same mode.
     */
    private val _playMode = MutableStateFlow(toPlayMode(AppSettings.playMode))
    override val playModeFlow: StateFlow<PlayMode> = _playMode

    private val _isPlaying = MutableStateFlow(false)
    override val isPlayingFlow: StateFlow<Boolean> = _isPlaying
    private val _bufferedPercent = MutableStateFlow(0)
    override val bufferedPercentFlow: StateFlow<Int> = _bufferedPercent

    private val tracker = PlaybackTracker()
    /**
     * Whether playback is wanted: play paths set it to true, and pause and the trial end set it to
     * false. PlayerEventListener reaches it as pendingBuffer.
     */
    internal var shouldPlay = true
    /**
     * When true, handleEnded swallows the next STATE_ENDED once and clears the flag.
     */
    private var selfSeek = false
    /**
     * The last item taken by a transition; PlayerEventListener writes it as lastItem.
     */
    private var loadedItem: MediaItem? = null
    /**
     * The pending trial-end guard. At most one exists, because scheduleTrialEndGuard cancels the
     * old one before it arms another.
     */
    private var trialJob: Job? = null
    /**
     * Set once by release, which returns early after that, so a second release does nothing.
     */
    private var released: Boolean = false

    private val currentSongObserver = MediaIdObserver()
    /**
     * The manager is made lazily, on the first use of a sleep-timer member; release uses it, so
     * release creates it if nothing did before.
     */
    private val sleepTimer by lazy { PlaybackSleepTimerManager(player, this) }

    private val _playbackSpeed = MutableStateFlow(AppSettings.playbackSpeed)
    override val playbackSpeedFlow: StateFlow<Float> = _playbackSpeed

    /**
     * Nine steps from 1x to 3x, 0.25 apart; setPlaybackSpeed itself accepts any value from 0.5 to
     * 3.
     */
    private val speedOptions = listOf(1f, 1.25f, 1.5f, 1.75f, 2f, 2.25f, 2.5f, 2.75f, 3f)

    override val sleepTimerState
        get() = sleepTimer.sleepTimerState

    override val isReleased: Boolean
        get() = released

    /** The sleep timer's remaining time, which the drawer and the player show. */
    override fun getPlaybackPositionFlow(): MutableStateFlow<Long> = sleepTimer.positionFlow

    /**
     * Engine overload that delegates to seekTo(positionMs), which acts only while the player is
     * READY.
     */
    override fun seekTo(positionMs: Long, notifyListeners: Boolean, fromUser: Boolean) = seekTo(positionMs)

    /** The trial state that each progress tick checks (PlaybackProgressCollector). */
    internal val playbackSession: PlaybackTracker get() = tracker

    /** The published position, which the progress ticks set. */
    internal val positionMsFlow: MutableStateFlow<Long> get() = _position

    /** Reports the listening progress of the item that plays. */
    internal val timerLazy = lazy(ReportSessionInitializer(this))

    /**
     * Pauses at the trial end; PlayerEventListener calls it under this name.
     */
    internal fun onTrialEnded() = onTrialEnded(this)

    /** PlayerEventListener's retry counts by mediaId (each item is retried once). */
    internal val session = PlaybackSessionCache()

    // PlayerEventListener's names for the members above; lastIndex and pendingTrialSeek are its own.
    internal val queue get() = playlist
    /**
     * These are property delegates: reading or writing lastItem reads or writes loadedItem itself,
     * and the same holds for pendingBuffer with shouldPlay and for trialGuardJob with trialJob.
     */
    internal var lastItem by this::loadedItem
    /**
     * Stays C.INDEX_UNSET until PlayerEventListener records an index.
     */
    internal var lastIndex = C.INDEX_UNSET
    internal var pendingTrialSeek = false
    internal var pendingBuffer by this::shouldPlay
    internal var trialGuardJob by this::trialJob
    internal fun resetFlags(song: MediaItem) = onSongLoaded(this, song)
    /**
     * Despite its name, this does more than cancel: scheduleTrialEndGuard drops the pending guard
     * and arms a new one when a trial is still playing.
     */
    internal fun cancelTrial(position: Long?) = scheduleTrialEndGuard(position)
    internal fun handleEnded() = handleEnded(this)
    internal fun localizedMap(stage: String, detail: String) = buildAnalyticsParams(stage, detail)

    /** The player's errors and media item transitions go to PlayerEventListener. */
    private val events = PlayerEventListener(this)

    /** Sets the published state (the sleep timer after pausing or stopping). */
    fun setState(state: PlayerState) {
        _state.value = state
    }

    init {
        // Sets playWhenReady to false, so playback begins only from a later play call.
        player.pause()
        // The published state and duration follow the player.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> _state.value = PlayerState.Buffering
                    Player.STATE_READY -> {
                        // The duration is published only when it is known; C.TIME_UNSET leaves the
                        // last value in place.
                        if (player.duration != C.TIME_UNSET) _duration.value = player.duration
                        // A loaded item's retry count is cleared, as PlayerEventListener's READY handler does.
                        player.currentMediaItem?.mediaId?.let { session.entries.remove(it) }
                        // READY alone does not say whether sound runs, so playWhenReady picks
                        // Playing or Paused.
                        _state.value = if (player.playWhenReady) PlayerState.Playing else PlayerState.Paused
                    }
                    // STATE_IDLE is not mapped here; stop() publishes Idle itself.
                    Player.STATE_ENDED -> _state.value = PlayerState.Ended
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                _isPlaying.value = isPlaying
                // Only READY maps isPlaying to Playing or Paused; in buffering or ended states the
                // other callback has already set the state.
                if (player.playbackState == Player.STATE_READY) {
                    _state.value = if (isPlaying) PlayerState.Playing else PlayerState.Paused
                }
            }
        })
        player.addListener(object : Player.Listener {
            // The listener's transition handler keeps loadedItem (lastItem) and the current song, cuts a trial off
            // and calls onSongLoaded (resetFlags); its state and ENDED handlers have their twins here, which run.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                events.onMediaItemTransition(mediaItem, reason)
                // An item the player moved onto by itself has its next one's address resolved, as play and next do.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) launch(Dispatchers.Main.immediate) { ensureIndexSynced() }
            }

            override fun onPlayerError(error: PlaybackException) = events.onPlayerError(error)
        })

        // Applies the saved speed to the player; the flow has held it since construction.
        applyPlaybackSpeed(AppSettings.playbackSpeed)
        // A separate listener runs handleEnded on STATE_ENDED, for the trial-end check and the
        // resolve of the current item.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) handleEnded(this@PlayerControllerImpl)
            }
        })
        // Writes the saved mode back to the setting and passes it to the queue manager.
        setPlayMode(toPlayMode(AppSettings.playMode))
        launch(Dispatchers.Main.immediate) {
            // The queue is restored before observing starts; observeForever delivers the current
            // value at once, so the observer's first value is taken after the restore. release
            // removes this observer.
            playlist.restoreQueue()
            playbackStateLiveData.observeForever(currentSongObserver)
        }
        val progressTicker = PlaybackProgressTicker(player)
        // Each tick updates the position and the trial checks through collectPlaybackProgress,
        // then publishes the buffered percentage. The loop lives in the main scope and ends when
        // release cancels it.
        launch { with(progressTicker) { start { tick ->
            collectPlaybackProgress(tick)
            _bufferedPercent.value = player.bufferedPercentage
        } } }
    }

    /**
     * The setting holds the mode's id; unknown values fall back to RepeatAll.
     */
    private fun toPlayMode(value: Int): PlayMode = when (value) {
        // Saved ids map as 0 to Sequential, 1 to RepeatOne and 2 to Shuffle; any other value, such
        // as 3 or −1, gives RepeatAll.
        0 -> PlayMode.Sequential
        1 -> PlayMode.RepeatOne
        2 -> PlayMode.Shuffle
        else -> PlayMode.RepeatAll
    }

    override fun setPlayMode(mode: PlayMode) {
        // Persisted first, then published, then pushed to the queue manager, which applies it to
        // the player.
        AppSettings.playMode = mode.id
        _playMode.value = mode
        playlist.setPlayMode(mode)
    }

    // 设置试听结束位置，<= 0 时按当前曲目信息推算
    override fun setTrialEnd(trialEndMs: Long) {
        val t = tracker
        checkTagDebug(tag, t.durationMs.toString())
        val duration = player.duration
        val exoDur = if (duration > 0 && duration != C.TIME_UNSET) duration else null
        val metadata = loadedItem?.mediaMetadata
        // An item counts as a trial when it is not allowed to play but has trial status.
        val isTrial = metadata != null && !metadata.isAllowPlay() && metadata.isTrialStatus()
        var endMs = trialEndMs
        // An explicit end is capped by the known duration: 30000 with a duration of 25000 gives
        // 25000. Without a known duration, the value is kept as given.
        if (endMs > 0 && exoDur != null) {
            endMs = min(endMs, exoDur)
        } else if (endMs <= 0) {
            // With no explicit end, a trial item keeps the tracker's end. When that is also 0, the
            // player's known duration is used, for example 180000, and otherwise 0. A non-trial
            // item always gets 0.
            if (isTrial) endMs = t.durationMs
            if (!isTrial || endMs <= 0) {
                endMs = if (isTrial && exoDur != null) exoDur else 0L
            }
        }
        // An end of 0 means no trial, so the flags reset and the queue's play mode is applied
        // again.
        t.durationMs = endMs
        t.isTriggered = false
        t.isFired = false
        if (endMs > 0) {
            // A trial item repeats itself instead of moving on, and shuffle is turned off.
            player.setRepeatMode(Player.REPEAT_MODE_ONE)
            player.setShuffleModeEnabled(false)
        } else {
            playlist.setPlayMode(_playMode.value)
        }
        // Arms the guard from the player's current position.
        scheduleTrialEndGuard(null)
    }

    override fun unlockAndContinuePlay(song: MediaItem) {
        checkTagDebug(tag)
        // Clears the trial so that the unlocked item plays past its old end.
        tracker.isTriggered = false
        tracker.isFired = false
        tracker.durationMs = 0L
        launch(Dispatchers.Main.immediate) {
            // Each resolve listener's release is called with the song before the address is
            // resolved again.
            resolveListeners.listeners.forEach { it.release(song) }
            val resolved = resolveSongUrl(song) ?: return@launch
            // Keeps the later of the two positions. After a trial end, the player is at 29999 and
            // the published value is 30000, so play resumes at 30000.
            val position = player.currentPosition.coerceAtLeast(_position.value)
            var index = playlist.indexOfMediaId(song.mediaId)
            if (index < 0) checkTagDebug(tag)
            // Falls back to the player's current index when the queue has no item with this
            // mediaId.
            if (index < 0) index = player.currentMediaItemIndex
            // The seek and swap need an index inside the player's items; the queue update and play
            // still run when the index is outside them.
            if (index >= 0 && player.mediaItemCount > index) {
                replaceMediaItemIfChanged(index, resolved, song)
                player.seekTo(index, position)
            }
            playlist.replaceSong(song)
            shouldPlay = true
            if (player.playbackState == Player.STATE_IDLE) player.prepare()
            player.play()
            _state.value = PlayerState.Playing
        }
    }

    override fun setQueue(list: List<MediaItem>) {
        // An empty list returns at once and leaves the queue unchanged.
        if (list.isEmpty()) return
        checkTagDebug(tag, list.size.toString())
        launch(Dispatchers.Main.immediate) { playlist.addSongs(list) }
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Clamped to the range 0.5 to 3: 0.3 becomes 0.5, 4 becomes 3, and 1.25 stays as it is.
        val speed = when {
            speed < 0.5f -> 0.5f
            speed > 3f -> 3f
            else -> speed
        }
        AppSettings.playbackSpeed = speed
        _playbackSpeed.value = speed
        applyPlaybackSpeed(speed)
        checkTagDebug(tag)
    }

    fun applyPlaybackSpeed(speed: Float) {
        try {
            player.setPlaybackParameters(PlaybackParameters(speed))
            checkTagDebug(tag, player.playbackParameters.speed.toString())
            // Returns when the player took the value; otherwise the same value is set again after
            // 100 ms.
            if (player.playbackParameters.speed == speed) return
            // 延迟后再次应用倍速
            launch(Dispatchers.Main.immediate) {
                delay(100)
                player.setPlaybackParameters(PlaybackParameters(speed))
                checkTagDebug(tag, player.playbackParameters.speed.toString())
            }
        } catch (e: Exception) {
            checkTagInfo(tag, e.message.toString())
            // If setting the parameters throws, setPlaybackSpeed is tried; a second failure is
            // swallowed.
            try {
                player.setPlaybackSpeed(speed)
            } catch (ignored: Exception) {
                // 倍速仍无法设置时忽略
            }
        }
    }

    fun cancelSleepTimer() = sleepTimer.cancel()

    override fun startSleepTimer(durationMs: Long, byEndOfSong: Boolean, fadeOut: Boolean) {
        val timer = sleepTimer
        // Any running countdown is cancelled first, so at most one runs; a duration of 0 or less
        // only cancels.
        timer.cancel()
        if (durationMs > 0L) {
            timer.byEndOfSong = byEndOfSong
            // The job runs in the timer's own scope and is stored there, so the timer's cancel can
            // stop it.
            timer.job = timer.scope.launch { timer.countDown(durationMs, fadeOut) }
        }
    }

    override fun release() {
        if (released) return
        // Set first, so any later call returns at the check above.
        released = true
        // Resets the saved setting to 1 as well as the player, because setPlaybackSpeed writes the
        // setting.
        setPlaybackSpeed(1f)
        sleepTimer.cancel()
        sessionObserver.observers.clear()
        playbackStateLiveData.removeObserver(currentSongObserver)
        // stop publishes Idle before cancel ends every coroutine of this scope, including the
        // progress ticker and any pending guard.
        stop()
        cancel()
    }

    override fun replaceAll(
        songList: List<MediaItem>,
        song: MediaItem,
        positionMs: Long
    ) {
        checkTagDebug(tag, songList.toString())
        // The trial is cleared before the resolve, so the old item's end cannot fire on the new
        // one.
        tracker.isTriggered = false
        tracker.isFired = false
        tracker.durationMs = 0L
        _state.value = PlayerState.Preparing

        launch(Dispatchers.Main.immediate) {
            // When the resolve fails, the old queue stays, and resolveSongUrl has already
            // published Error.
            val resolvedSong = resolveSongUrl(song) ?: return@launch
            playlist.replaceQueue(songList, song)
            val realIndex = playlist.indexOfMediaId(song.mediaId)
            // The index comes from the queue as stored, not from songList; when the song is
            // missing from it, nothing plays.
            if (realIndex >= 0) {
                playSongAt(realIndex, song, resolvedSong, positionMs)
            }
        }
    }

    override fun playPause() {

        // While a trial sits at its end, toggling does nothing until unlockAndContinuePlay or a
        // new item clears the flag.
        if (tracker.durationMs > 0 && tracker.isTriggered) {
            return
        }

        if (player.mediaItemCount == 0) return
        when (player.playbackState) {
            // In IDLE, the current item's address is resolved first, and prepare runs only when
            // that succeeds.
            Player.STATE_IDLE ->
                launch(Dispatchers.Main.immediate) {
                    if (prepareSongAtIfReady()) {
                        shouldPlay = true
                        player.prepare()
                    }
                }

            // In buffering, a play request is enough, because the player starts once it is ready.
            Player.STATE_BUFFERING -> {
                shouldPlay = true
                player.play()
                _state.value = PlayerState.Preparing
            }

            Player.STATE_READY -> {
                if (player.isPlaying) {
                    shouldPlay = false
                    player.pause()
                    _state.value = PlayerState.Paused
                } else if (_state.value == PlayerState.Buffering) {
                    launch(Dispatchers.Main.immediate) {
                        if (prepareSongAtIfReady()) {
                            shouldPlay = true
                            player.seekToDefaultPosition()
                            player.prepare()
                            player.play()
                            _state.value = PlayerState.Playing
                        }
                    }
                } else {
                    shouldPlay = true
                    player.play()
                    _state.value = PlayerState.Playing
                }
            }

            // Once ended, the current item is resolved and restarted from its default position.
            Player.STATE_ENDED ->
                launch(Dispatchers.Main.immediate) {
                    if (prepareSongAtIfReady()) {
                        shouldPlay = true
                        player.seekToDefaultPosition()
                        player.prepare()
                        player.play()
                        _state.value = PlayerState.Playing
                    }
                }
        }
    }

    override fun play() {
        if (player.mediaItemCount == 0) return
        shouldPlay = true
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.play()
    }

    override fun pause() {
        shouldPlay = false
        player.pause()
        // Paused is published here only in READY; in other states the player listener sets the
        // state.
        if (player.playbackState == Player.STATE_READY) _state.value = PlayerState.Paused
    }

    override suspend fun preLoadMediaResource(businessId: Long) {
        // Resolves every queued item with the given business id, one after another. Each failure
        // shows a toast and publishes Error, as any resolve does.
        songListLive.value.orEmpty()
            .filter { it.mediaMetadata.getBusinessId() == businessId }
            .forEach { resolveSongUrl(it) }
    }

    override fun stop() {
        player.stop()
        _state.value = PlayerState.Idle
    }

    override fun prepareForPlayback() {
        if (player.playbackState == Player.STATE_IDLE)
            launch(Dispatchers.Main.immediate) {
                if (prepareSongAtIfReady())
                    player.prepare()
            }
    }

    override fun next() {
        launch(Dispatchers.Main.immediate) {
            // A null index, a failed resolve or a refused playAt each ends the call without
            // playing.
            val index = playlist.nextIndex() ?: return@launch
            if (!prepareSongAt(index)) return@launch
            if (!playlist.playAt(index)) return@launch
            ensureIndexSynced()
            playlist.setCurrentSong(playlist.getSong(index) ?: player.currentMediaItem)
            shouldPlay = true
            player.prepare()
            player.play()
            // The published position starts at 0 for the new item.
            _position.value = 0L
            _currentIndex.value = 0
        }
    }

    override fun prev() {
        launch(Dispatchers.Main.immediate) {
            val queuePlayer = playlist.player
            // An empty player has no previous index, and C.INDEX_UNSET ends the call as well.
            val previousIndex = if (queuePlayer.mediaItemCount != 0) {
                queuePlayer.previousMediaItemIndex.takeIf { it != C.INDEX_UNSET }
            } else {
                null
            }
            val index = previousIndex ?: return@launch
            if (!prepareSongAt(index)) return@launch
            if (!playlist.playAt(index)) return@launch
            ensureIndexSynced()
            playlist.setCurrentSong(playlist.getSong(index) ?: player.currentMediaItem)
            shouldPlay = true
            player.prepare()
            player.play()
            _position.value = 0L
            _currentIndex.value = 0
        }
    }

    override fun seekTo(positionMs: Long) {
        // Seeks only in READY; in other states the request is dropped.
        if (player.playbackState == Player.STATE_READY) {
            val pos = positionMs.toLong()
            player.seekTo(pos)
            // Rearms the guard from the target position, because the time left to the trial end
            // has changed.
            scheduleTrialEndGuard(position = pos)
        }
    }

    // 在试听结束位置前 trialGuardMs 毫秒处检查是否需要停止
    private fun scheduleTrialEndGuard(position: Long?) {
        trialJob?.cancel()
        trialJob = null

        val trialEnd = tracker.durationMs
        // No guard is armed without a trial end, once the end has been triggered, or while the
        // player is not playing.
        if (trialEnd <= 0L || tracker.isTriggered || !player.isPlaying) return
        val guardedMediaId = player.currentMediaItem?.mediaId ?: return
        // For example, an end of 30000 at position 10000 waits 19850 ms. At position 29950, the
        // result is −100, which is raised to 1.
        val remaining = (trialEnd - (position ?: player.currentPosition) - trialGuardMs).coerceAtLeast(1L)
        trialJob = launch(Dispatchers.Main.immediate) {
            delay(remaining)
            // The item or play state may change during the wait, so the same mediaId must still be
            // playing.
            if (player.currentMediaItem?.mediaId == guardedMediaId && player.isPlaying) {
                // The tracker decides from the end and the current position whether the end is
                // reached; playback pauses only then.
                if (tracker.isFiredAt(trialEnd, player.currentPosition, true)) {
                    onTrialEnded(this@PlayerControllerImpl)
                }
            }
        }
    }

    suspend fun resolveSongUrl(song: MediaItem): MediaItem? {
        return try {
            // Returns null on any failure except cancellation, after a toast, the Error state and
            // a non-fatal report.
            resolveListeners.resolve(song)
        } catch (e: ResourceUnavailableException) {
            checkTagDebug(tag, song.mediaId)
            ToastUtils.showShort(
                if (e.reason == "TRIAL_NOT_READY") getLocalizedString(2131953721)
                else getLocalizedString(2131953267, "URL", e.reason)
            )
            _state.value = PlayerState.Error
            CrashReporter.reportNonFatal(
                throwable = e,
                errorCode = "PLAYER_RESOURCE_UNAVAILABLE",
                context = buildAnalyticsParams(stage = "resolve", detail = e.reason)
            )
            null
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled scope is not reported as a resolve failure.
            throw e
        } catch (e: Exception) {
            checkTagInfo(tag, e.localizedMessage.toString())
            ToastUtils.showShort(
                getLocalizedString(2131953267, "URL", e.localizedMessage ?: "")
            )
            _state.value = PlayerState.Error
            CrashReporter.reportNonFatal(
                throwable = e,
                errorCode = "PLAYER_URL_RESOLVE_FAILED",
                context = buildAnalyticsParams(stage = "resolve", detail = "")
            )
            null
        }
    }

    /**
     * PlayerEventListener's retry of the item at [index] after a playback error: its address and the next item's
     * (a queued item's address is resolved only when it is played or next, so the player fails on the one after)
     * are resolved, and it plays on from [positionMs].
     */
    internal suspend fun resumeAfterError(index: Int, song: MediaItem, error: PlaybackException, positionMs: Long) {
        if (!prepareSongAt(index)) return
        // The seek comes after the address swap, so the retry resumes at the position where it
        // failed.
        player.seekTo(index, positionMs)
        ensureIndexSynced()
        playlist.setCurrentSong(playlist.getSong(index) ?: song)
        shouldPlay = true
        player.prepare()
        player.play()
    }

    override fun play(mediaId: String) {
        _state.value = PlayerState.Preparing
        launch(Dispatchers.Main.immediate) {
            val index = playlist.indexOfMediaId(mediaId)
            if (index < 0) return@launch
            val song = playlist.getSong(index) ?: return@launch
            val resolved = resolveSongUrl(song) ?: return@launch
            playSongAt(index, song, resolved, 0L)
        }
    }

    override fun delete(song: MediaItem) {
        launch(Dispatchers.Main.immediate) {
            val isCurrent = player.currentMediaItem?.mediaId == song.mediaId
            // Playback also counts as running when only the published state says Playing or
            // Preparing, as during buffering.
            val wasPlaying = player.isPlaying ||
                _state.value == PlayerState.Playing ||
                _state.value == PlayerState.Preparing
            // For the current item, playback continues with the next item, or else the previous
            // one; that item's address is resolved before the removal.
            val targetIndex = if (isCurrent) {
                playlist.nextIndex() ?: run {
                    val queuePlayer = playlist.player
                    if (queuePlayer.mediaItemCount != 0) {
                        queuePlayer.previousMediaItemIndex.takeIf { it != C.INDEX_UNSET }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            if (targetIndex != null) prepareSongAt(targetIndex)

            val list = songListLive.value
            // Deleting the only song in the queue stops playback first.
            if (list != null && list.size == 1) {
                if (songListLive.value?.firstOrNull()?.mediaId == song.mediaId) stop()
            }
            // Nothing more happens when the removal fails, when the song was not current, or when
            // the player is now empty.
            if (!playlist.removeSong(song) || !isCurrent || player.mediaItemCount <= 0) return@launch
            // The player is now on another item; its address and the following item's address are
            // resolved.
            prepareSongAtIfReady()
            if (wasPlaying) {
                shouldPlay = true
                if (player.playbackState == Player.STATE_IDLE) player.prepare()
                player.play()
            }
        }
    }

    override fun clearPlaylist() {
        launch(Dispatchers.Main.immediate) {
            // Stops the player before the queue is cleared.
            stop()
            playlist.stopAndClear()
        }
    }

    override fun addListener(listener: PlayerController.Listener) {
        checkTagDebug(tag, listener.toString())
        // A listener that is already added is not added twice.
        if (!tracker.listeners.contains(listener)) {
            tracker.listeners.add(listener)
        }
    }

    override fun removeListener(listener: PlayerController.Listener) {
        checkTagDebug(tag, listener.toString())
        tracker.listeners.remove(listener)
    }

    private fun replaceMediaItemIfChanged(index: Int, new: MediaItem, old: MediaItem): Boolean {
        val newConfig = new.localConfiguration
        val oldConfig = old.localConfiguration
        // The same uri and the same cache key, with null on both sides counting as equal, leave
        // the player's item as it is and return false.
        if (newConfig?.uri == oldConfig?.uri && newConfig?.customCacheKey == oldConfig?.customCacheKey) return false
        player.replaceMediaItem(index, new)
        return true
    }

    private fun buildAnalyticsParams(stage: String, detail: String): Map<String, String> {
        // Each player field falls back to "unknown" if reading it throws. The position is given in
        // whole seconds: 12345 ms gives "12".
        return mapOf(
            "module" to "audio_player",
            "mediaType" to "drama_audio",
            "stage" to stage,
            "detail" to detail,
            "playbackState" to runCatching { player.playbackState.toString() }.getOrDefault("unknown"),
            "playWhenReady" to runCatching { player.playWhenReady.toString() }.getOrDefault("unknown"),
            "positionSeconds" to runCatching {
                (player.currentPosition.coerceAtLeast(0L) / 1000).toString()
            }.getOrDefault("unknown")
        )
    }

    override fun updateSong(song: MediaItem) {
        playlist.replaceSong(song)
    }

    // 预先解析下一首的播放地址
    suspend fun ensureIndexSynced() {
        // Returns when there is no next item, or when the next item is the current one, as with a
        // single item under repeat-all.
        val nextIndex = player.nextMediaItemIndex
        if (nextIndex == C.INDEX_UNSET || nextIndex == player.currentMediaItemIndex)
            return
        val prepareSongAt = prepareSongAt(nextIndex)
        // A failure is only logged; resolveSongUrl has already shown a toast and published Error.
        if (!prepareSongAt) checkTagDebug(tag)
    }

    suspend fun prepareSongAt(index: Int): Boolean {
        // Returns false for an index outside the player's items.
        if (index < 0) return false
        if (player.mediaItemCount <= index) return false
        val currentIndex = player.currentMediaItemIndex
        // Returns false when the player has no current item, even for a valid index.
        var target = player.currentMediaItem ?: return false
        if (index != currentIndex) {
            target = player.getMediaItemAt(index)
        }
        // The queue's copy is resolved when there is one, so the source is the queue's item, not
        // the player's possibly swapped one.
        val source = playlist.getSong(index) ?: target
        val resolved = resolveSongUrl(source) ?: return false

        val playingIndex = player.currentMediaItemIndex
        val currentId = player.currentMediaItem?.mediaId ?: ""
        val resolvedId = resolved.mediaId
        val position = player.currentPosition
        // 替换正在播放的同一曲目时保留播放进度
        val resumePosition =
            if (playingIndex >= 0 && index == playingIndex && currentId.isNotBlank() &&
                currentId == resolvedId && position > 0L
            ) position else null
        // The seek happens only when the item was actually swapped.
        if (replaceMediaItemIfChanged(index, resolved, target) && resumePosition != null) {
            player.seekTo(index, resumePosition)
        }
        return true
    }

    private suspend fun prepareSongAtIfReady(): Boolean {
        val index = player.currentMediaItemIndex
        // Returns false when the player has no valid current index.
        if (index < 0 || player.mediaItemCount <= index) return false
        if (!prepareSongAt(index)) return false
        ensureIndexSynced()
        playlist.setCurrentSong(playlist.getSong(index) ?: player.currentMediaItem)
        return true
    }

    suspend fun playSongAt(
        index: Int,
        song: MediaItem,
        resolved: MediaItem,
        positionMs: Long
    ) {
        // stop publishes Idle; prepare and play then start the new item.
        stop()
        replaceMediaItemIfChanged(index, resolved, song)
        // Seeks after the swap, so the resolved item starts at positionMs.
        player.seekTo(index, positionMs)
        ensureIndexSynced()
        shouldPlay = true
        player.prepare()
        player.play()
        // The current song is the queue's own item, not the resolved one.
        playlist.setCurrentSong(song)
        _position.value = positionMs
        _currentIndex.value = 0
    }

    private fun onSongLoaded(m: PlayerControllerImpl, song: MediaItem) {
        val mi = song.mediaMetadata
        val isTrial: Boolean = !mi.isAllowPlay() && mi.isTrialStatus()
        val rawDur = mi.getDuration()
        val duration = if (rawDur > 0) rawDur else 0L
        val t = m.tracker
        // A trial item takes its end from both sources. Metadata 30000 with a player duration of
        // 28000 gives 28000, and metadata 30000 alone gives 30000. When both are unknown, the end
        // is 0 and no guard is armed, although repeat-one is still set.
        when (isTrial) {
            true -> {
                val duration2 = m.player.duration
                val exoDur = if (duration2 > 0 && duration2 != C.TIME_UNSET) duration2 else null
                val endMs = when {
                    duration > 0 && exoDur != null -> min(duration, exoDur)
                    duration > 0 -> duration
                    exoDur != null -> exoDur
                    else -> 0L
                }
                t.durationMs = endMs
                t.isTriggered = false
                t.isFired = false
                // 试听曲目：单曲循环并关闭随机播放
                m.player.setRepeatMode(Player.REPEAT_MODE_ONE)
                m.player.setShuffleModeEnabled(false)
            }

            else -> {
                t.isTriggered = false
                t.isFired = false
                t.durationMs = 0L
                // A non-trial item clears the trial and gets the user's play mode back.
                val value = m._playMode.value
                m.playlist.setPlayMode(value)
            }
        }
        // Rearms the guard for the loaded item from the current position.
        m.scheduleTrialEndGuard(null)
    }

    private fun onTrialEnded(
        m: PlayerControllerImpl,
    ) {
        // Only the stored guard reference is cleared here.
        m.trialJob = null
        val t = m.tracker
        val dur = t.durationMs
        m.shouldPlay = false
        m.player.pause()
        // Stops 1 ms before the end: for an end of 30000, the player seeks to 29999, while 30000
        // is published.
        m.player.seekTo((dur - 1).coerceAtLeast(0L))
        m._position.value = dur
        m._state.value = PlayerState.Paused
        // Tells the listeners added through addListener that the trial has ended.
        t.notifyTrialEnded(m.tag)
    }

    private fun handleEnded(m: PlayerControllerImpl) {
        checkTagDebug(m.tag)
        // A flagged ENDED is consumed once without any trial handling.
        if (m.selfSeek) {
            m.selfSeek = false
            return
        }
        val t = m.tracker

        // When the tracker says playback should stop at the trial end, the same pause runs as in
        // onTrialEnded.
        if (t.shouldStopAtTrialEnd()) {
            m.shouldPlay = false
            m.player.pause()
            m.player.seekTo((t.durationMs - 1).coerceAtLeast(0L))
            m._position.value = t.durationMs
            m._state.value = PlayerState.Paused
            t.notifyTrialEnded(m.tag)
            return
        }
        // A trial that has already been triggered stays at its end.
        if (t.durationMs > 0 && t.isTriggered) return

        m.launch(Dispatchers.Main.immediate) {
            // Only resolves the address of the item the player is on; it does not start playback.
            advanceIfPlayable(m)
        }
    }

    suspend fun advanceIfPlayable(m: PlayerControllerImpl): Boolean {
        val index = m.player.currentMediaItemIndex
        // Returns false for an invalid current index.
        if (index < 0 || m.player.mediaItemCount <= index) return false
        return m.prepareSongAt(index)
    }

    fun getLocalizedString(resId: Int, vararg args: Any): String {
        // Strings come from the context that LanguageManager.wrap returns.
        val context: Context = LanguageManager.wrap(top.wangchenyan.common.CommonApp.a())
        return if (args.isEmpty()) {
            // Without args, getString(resId) returns the resource unformatted.
            context.getString(resId)
        } else {
            context.getString(resId, *args)
        }
    }
}

/** PlayerEventListener's names for the retry counts by mediaId and their limit. */
@Suppress("UNCHECKED_CAST")
internal val PlaybackSessionCache.entries get() = attempts as MutableMap<String, Int>
internal val PlaybackSessionCache.version get() = maxAttempts
