package com.fenlator.service

import android.content.Context
import androidx.media3.common.Player
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.service.Playback.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The player's listener (PlayerEventListener) on the app's player service: a load error and the item transitions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaybackErrorTest {
    /**
     * A queued episode's address is resolved only when it is played or is next, so the player moved onto a later one
     * (as a seek on the player itself does) loads its placeholder address, which fails as a malformed URL: the episode
     * is retried with its address resolved, and plays; the current episode the screens show follows the player.
     */
    @Test
    fun aQueuedEpisodeWhoseAddressFailsIsRetriedAndPlays() = AppStart.withServer { server ->
        Playback.start(server, "13800007777")
        val controller = Playback.play(10101L, queued = 4)
        val player = controller.player
        assertEquals("netease", player.getMediaItemAt(2).localConfiguration?.uri?.scheme)
        player.seekTo(2, 0L)
        runUntil { player.currentMediaItem?.localConfiguration?.uri?.scheme == "http" && player.playbackState == Player.STATE_READY }
        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals("1#10103", player.currentMediaItem?.mediaId)
        assertEquals("http", player.currentMediaItem?.localConfiguration?.uri?.scheme)
        assertEquals("1#10103", controller.playbackStateLiveData.value?.mediaId)
    }

    /**
     * The player moves on by itself from an episode played to its end, and the episode it moves onto has its next
     * one's address resolved, so that one too is reached and plays when this one ends.
     */
    @Test
    fun anEpisodePlayedToItsEndMovesOnToTheNextOneWhichPlays() = AppStart.withServer { server ->
        Playback.start(server, "13800007778")
        val controller = Playback.play(10101L, queued = 4)
        val player = controller.player
        player.seekTo(0, player.duration - 1_500L)
        runUntil { player.currentMediaItemIndex == 1 && player.isPlaying }
        player.seekTo(1, player.duration - 1_500L)
        runUntil { player.currentMediaItemIndex == 2 && player.isPlaying }
        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals("1#10103", player.currentMediaItem?.mediaId)
        assertEquals("http", player.currentMediaItem?.localConfiguration?.uri?.scheme)
        assertEquals("1#10103", controller.playbackStateLiveData.value?.mediaId)
    }

    /**
     * An episode whose saved address the server no longer accepts (signed for an earlier session) fails to load: its
     * saved address is dropped and it is retried with an address resolved again from the server, and plays.
     */
    @Test
    fun anEpisodeWhoseSavedAddressIsRefusedIsResolvedAgainAndPlays() = AppStart.withServer { server ->
        Playback.start(server, "13800007779")
        val key = "drama_audio_v2_${AppSettings.currentMemberId()}_1_101_10102_full"
        val refused = "http://127.0.0.1:${server.boundPort}/media/audio/10102.wav?k=000000000000"
        top.wangchenyan.common.CommonApp.a().getSharedPreferences("playback_resolved_urls", Context.MODE_PRIVATE).edit()
            .putString(key, refused).commit()
        // An earlier test's player may have cached this episode's audio under the same key (each server reuses member
        // ids), which would play without asking the server.
        PlayerCache.cache?.removeResource(key)
        val player = Playback.play(10102L, queued = 2).player
        runUntil { player.playbackState == Player.STATE_READY && player.isPlaying }
        assertNull(player.playerError)
        assertEquals(Player.STATE_READY, player.playbackState)
        assertEquals("1#10102", player.currentMediaItem?.mediaId)
        assertNotEquals(refused, player.currentMediaItem?.localConfiguration?.uri.toString())
    }
}
