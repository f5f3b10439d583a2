package com.fenlator.service

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import com.fenlator.AppStart
import com.fenlator.FmApp
import com.fenlator.service.Playback.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's player service plays an episode with a media notification; the media session's
 * controls (what the system's media buttons use) pause and resume it and skip to the next and previous episodes, and
 * unplugging headphones pauses it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundPlaybackTest {
    @Test
    fun theMediaSessionAndUnpluggingControlTheServicesPlayback() = AppStart.withServer { server ->
        Playback.start(server)
        val app = RuntimeEnvironment.getApplication() as FmApp
        // The episode repeats, so it is still the one playing when the controls act (the host plays faster than real
        // time: it could run out, and the player move on to an episode a guest may not hear, which pauses by itself).
        val controller = Playback.play(mode = PlayMode.RepeatOne)
        fun state(expected: PlayerState): PlayerState {
            runUntil { controller.stateFlow.value == expected }
            return controller.stateFlow.value
        }
        assertEquals(PlayerState.Playing, controller.stateFlow.value)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        runUntil { notifications.allNotifications.isNotEmpty() && runCatching { app.mediaController }.isSuccess }
        assertTrue(notifications.allNotifications.isNotEmpty())

        app.mediaController.pause()
        assertEquals(PlayerState.Paused, state(PlayerState.Paused))
        app.mediaController.play()
        assertEquals(PlayerState.Playing, state(PlayerState.Playing))

        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY).setPackage(app.packageName))
        assertEquals(PlayerState.Paused, state(PlayerState.Paused))
    }

    @Test
    fun theMediaSessionsNextAndPreviousPlayThroughTheAppsPlayer() = AppStart.withServer { server ->
        Playback.start(server)
        val app = RuntimeEnvironment.getApplication() as FmApp
        // The episode repeats, so the one that plays stays put (the host plays faster than real time).
        val controller = Playback.play(mode = PlayMode.RepeatOne)
        fun playing(mediaId: String): String? {
            runUntil { controller.playbackStateLiveData.value?.mediaId == mediaId && controller.stateFlow.value == PlayerState.Playing }
            return controller.playbackStateLiveData.value?.mediaId
        }
        fun pause() {
            app.mediaController.pause()
            runUntil { controller.stateFlow.value == PlayerState.Paused }
        }
        runUntil { runCatching { app.mediaController }.isSuccess }

        // What the notification's skip buttons and a headset's media keys send; from a pause too, each plays its episode.
        pause()
        app.mediaController.seekToNext()
        assertEquals("1#10102", playing("1#10102"))
        assertEquals(PlayerState.Playing, controller.stateFlow.value)
        // It plays from the address the server handed out for it.
        val address = controller.player.currentMediaItem?.localConfiguration?.uri.toString()
        assertTrue(address, address.startsWith("http://127.0.0.1:${server.boundPort}/media/audio/10102.wav"))
        pause()
        app.mediaController.seekToPrevious()
        assertEquals("1#10101", playing("1#10101"))
        assertEquals(PlayerState.Playing, controller.stateFlow.value)
    }
}
