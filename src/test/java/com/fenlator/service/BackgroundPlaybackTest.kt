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
 * Job 32: the app's player service plays an episode with a media notification; the media session's
 * controls (what the system's media buttons use) pause and resume it, and unplugging headphones pauses it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundPlaybackTest {
    @Test
    fun theMediaSessionAndUnpluggingControlTheServicesPlayback() = AppStart.withServer { server ->
        Playback.start(server)
        val app = RuntimeEnvironment.getApplication() as FmApp
        val controller = Playback.play()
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
}
