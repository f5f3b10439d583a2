/*
 * Tests PlayerControllerImpl over an AudioFocusPlayer that wraps a real ExoPlayer, driving the
 * main looper by hand. controller builds a new controller and player for each test over the shared
 * MusicDatabase and waits until its restore has attached an observer; episode builds the served
 * trial address of a chapter, and playEpisode makes it the only queued item and runs until 2 s are
 * heard. The tests cover position and duration, the sleep timer, pause and resume, next at the
 * queue's end, and how play mode and speed are kept. Each test releases its controller at its end.
 */
package com.fenlator.service

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.storage.db.MusicDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun controller(): Pair<PlayerControllerImpl, AudioFocusPlayer> {
        // Set on every build so the controller reads the device preferences.
        AppPreferences.prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        val player = AudioFocusPlayer(context, ExoPlayer.Builder(context).build())
        val controller = PlayerControllerImpl(player, MusicDatabase.getInstance(context))
        // The queue an earlier test saved is restored first (the current song is observed once it is), so it can't
        // replace this test's queue while that plays.
        runUntil { controller.playbackStateLiveData.hasObservers() }
        return controller to player
    }

    private val looper = shadowOf(Looper.getMainLooper())

    /** Runs the main looper along with real time until [done] or 20 s. */
    private fun runUntil(done: () -> Boolean) {
        // Each pass advances the looper's clock 100 ms and sleeps 20 ms; the 20 s deadline counts
        // wall time, not looper time.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The server's 30-second trial of [chapterId]. */
    private fun episode(server: server.Server, chapterId: Long) = MediaItem.Builder().setMediaId("1#$chapterId")
        .setUri("http://127.0.0.1:${server.boundPort}/media/audio/$chapterId-trial.wav").build()

    /** Plays the trial of chapter 10103 until 2 s have been heard. */
    private fun playEpisode(server: server.Server, controller: PlayerControllerImpl) {
        val episode = episode(server, 10103)
        controller.replaceAll(listOf(episode), episode, 0L)
        // positionFlow is in milliseconds: 2,000 is 2 s of play.
        runUntil { controller.positionFlow.value >= 2_000 }
    }

    @Test
    fun aServedEpisodePlaysAndItsPositionAdvances() = AppStart.withServer { server ->
        val (controller, _) = controller()
        playEpisode(server, controller)
        assertEquals(PlayerState.Playing, controller.stateFlow.value)
        // 30,000 ms is the trial's 30-second length.
        assertEquals(30_000L, controller.durationFlow.value)
        assertTrue(controller.positionFlow.value >= 2_000)
        assertEquals("1#10103", controller.playbackStateLiveData.value?.mediaId)
        controller.release()
    }

    @Test
    fun theSleepTimerPausesPlaybackWhenItRunsOut() = AppStart.withServer { server ->
        val (controller, player) = controller()
        playEpisode(server, controller)
        // A 600 ms timer that stops at once, not at the song's end, and without fading.
        controller.startSleepTimer(600L, byEndOfSong = false, fadeOut = false)
        runUntil { controller.stateFlow.value == PlayerState.Paused }
        assertEquals(PlayerState.Paused, controller.stateFlow.value)
        assertTrue(!player.playWhenReady)
        // Once it has run out, the timer's state reads 0.
        assertEquals(0L, controller.sleepTimerState.value)
        controller.release()
    }

    @Test
    fun theDrawerReadsTheSleepTimersRemainingTime() {
        val (controller, _) = controller()
        // 30 min is 1,800,000 ms; no server runs, so nothing plays and only the timer counts down.
        controller.startSleepTimer(30 * 60_000L, byEndOfSong = false, fadeOut = false)
        looper.idleFor(Duration.ofSeconds(2))
        // The remaining time is read through PlaybackEngine's playbackPositionFlow; after 2 s it
        // must lie between 1 ms and the 1,800,000 ms set.
        val remaining = (controller as PlaybackEngine).playbackPositionFlow.value as Long
        assertTrue(remaining in 1..30 * 60_000L)
        controller.release()
    }

    @Test
    fun pauseHoldsThePositionAndPlayResumes() = AppStart.withServer { server ->
        val (controller, player) = controller()
        playEpisode(server, controller)
        assertTrue(controller.isPlayingFlow.value)
        // After 2 s of play some of the file has been buffered.
        assertTrue(controller.bufferedPercentFlow.value > 0)
        controller.pause()
        // The playback thread reports where it stopped once it has handled the pause: a message sent after the pause
        // reaches the main looper after that report, and the next progress tick shows it.
        val exo = player.wrappedPlayer as ExoPlayer
        var handled = false
        // The message is delivered on the main looper, so handled turns true only once the player
        // has dealt with the pause sent before it.
        exo.createMessage { _, _ -> handled = true }.setLooper(Looper.getMainLooper()).send()
        runUntil { handled && controller.stateFlow.value == PlayerState.Paused && controller.positionFlow.value == exo.currentPosition }
        assertEquals(PlayerState.Paused, controller.stateFlow.value)
        assertTrue(!controller.isPlayingFlow.value)
        val held = controller.positionFlow.value
        // One second of looper time with playback paused.
        looper.idleFor(Duration.ofSeconds(1))
        // A second of play would be 1,000 ms more.
        assertTrue("held $held, then ${controller.positionFlow.value}", controller.positionFlow.value - held < 200)
        controller.play()
        // Resumed play must move at least 1,000 ms past the held position.
        runUntil { controller.positionFlow.value >= held + 1_000 }
        assertTrue(controller.isPlayingFlow.value)
        controller.release()
    }

    @Test
    fun nextStopsAtTheEndOfTheQueueInOrderAndWrapsAroundInRepeatAll() = AppStart.withServer { server ->
        val (controller, _) = controller()
        val first = episode(server, 10103)
        val last = episode(server, 10104)
        controller.setPlayMode(PlayMode.Sequential)
        // The last of two items starts, so in Sequential there is nothing after it.
        controller.replaceAll(listOf(first, last), last, 0L)
        runUntil { controller.stateFlow.value == PlayerState.Playing }
        controller.next()
        looper.idleFor(Duration.ofSeconds(1))
        // next at the end of a sequential queue leaves the current item unchanged.
        assertEquals("1#10104", controller.playbackStateLiveData.value?.mediaId)
        controller.setPlayMode(PlayMode.RepeatAll)
        // In RepeatAll, next from the last item wraps to the first.
        controller.next()
        runUntil { controller.playbackStateLiveData.value?.mediaId == "1#10103" }
        assertEquals("1#10103", controller.playbackStateLiveData.value?.mediaId)
        controller.release()
    }

    @Test
    fun thePlayModeIsKeptByIdAndTheSpeedIsClamped() {
        val (controller, player) = controller()
        controller.setPlayMode(PlayMode.Shuffle)
        // Shuffle turns on the player's shuffle flag.
        assertTrue(player.shuffleModeEnabled)
        controller.setPlayMode(PlayMode.RepeatOne)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        // The mode's id is saved in AppSettings, which the next controller reads.
        assertEquals(PlayMode.RepeatOne.id, AppSettings.playMode)
        // The queue sheet's mode button cycles Sequential, RepeatOne, Shuffle; RepeatAll stays.
        controller.switchPlayMode()
        assertEquals(PlayMode.Shuffle, controller.playModeFlow.value)
        controller.switchPlayMode()
        assertEquals(PlayMode.Sequential, controller.playModeFlow.value)
        controller.switchPlayMode()
        assertEquals(PlayMode.RepeatOne, controller.playModeFlow.value)
        // 4 is above the highest speed allowed, so the flow shows 3.
        controller.setPlaybackSpeed(4f)
        assertEquals(3f, controller.playbackSpeedFlow.value)
        controller.release()
        // The next controller starts in the saved mode; release saved speed 1.
        val (next, _) = controller()
        assertEquals(PlayMode.RepeatOne, next.playModeFlow.value)
        assertEquals(1f, next.playbackSpeedFlow.value)
        next.release()
    }
}
