package com.fenlator.service

import androidx.lifecycle.LiveData
import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Drives playback: the queue, transport controls, play mode and speed, the trial end, the sleep
 * timer, listeners and the observable player state. Written from what its callers call;
 * PlayerControllerImpl implements it. (PlayerController.java, the older Song-based contract, stays
 * out of the build.)
 */
interface PlayerController {

    /** Told when a trial reaches its end. */
    fun interface Listener {
        fun onChanged()
    }

    /** The play queue. */
    val songListLive: LiveData<List<MediaItem>>

    /** The song that plays (or is loaded). */
    val playbackStateLiveData: LiveData<MediaItem?>

    val stateFlow: StateFlow<PlayerState>

    /** The position of the song that plays, in ms. */
    val positionFlow: StateFlow<Long>

    val currentIndexFlow: StateFlow<Int>

    /** The duration of the song that plays, in ms; 0 while unknown. */
    val durationFlow: StateFlow<Long>

    val playModeFlow: StateFlow<PlayMode>

    val playbackSpeedFlow: StateFlow<Float>

    /** Whether the player plays now. */
    val isPlayingFlow: StateFlow<Boolean>

    /** How much of the song that plays is buffered, in percent (0-100). */
    val bufferedPercentFlow: StateFlow<Int>

    /** The sleep timer's remaining time in ms; 0 when off. */
    val sleepTimerState: StateFlow<Long>

    val isReleased: Boolean

    fun setPlayMode(mode: PlayMode)

    fun setTrialEnd(trialEndMs: Long)

    fun unlockAndContinuePlay(song: MediaItem)

    fun setQueue(list: List<MediaItem>)

    fun setPlaybackSpeed(speed: Float)

    fun startSleepTimer(durationMs: Long, byEndOfSong: Boolean, fadeOut: Boolean)

    fun replaceAll(songList: List<MediaItem>, song: MediaItem, positionMs: Long)

    fun playPause()

    /** Plays the loaded song (resumes after a pause). */
    fun play()

    fun pause()

    /** The queue sheet's mode button: Sequential, RepeatOne, Shuffle, Sequential; RepeatAll stays. */
    fun switchPlayMode() = setPlayMode(
        when (playModeFlow.value) {
            PlayMode.Sequential -> PlayMode.RepeatOne
            PlayMode.RepeatOne -> PlayMode.Shuffle
            PlayMode.Shuffle -> PlayMode.Sequential
            PlayMode.RepeatAll -> PlayMode.RepeatAll
        }
    )

    /** Resolves ahead the play addresses of the queued songs of the title [businessId]. */
    suspend fun preLoadMediaResource(businessId: Long)

    fun stop()

    fun prepareForPlayback()

    fun next()

    fun prev()

    fun seekTo(position: Long)

    fun play(mediaId: String)

    fun delete(song: MediaItem)

    fun clearPlaylist()

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun updateSong(song: MediaItem)

    fun release()
}
