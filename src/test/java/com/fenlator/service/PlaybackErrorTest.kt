package com.fenlator.service

import androidx.media3.common.Player
import com.fenlator.AppStart
import com.fenlator.service.Playback.runUntil
import org.junit.Assert.assertEquals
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
}
