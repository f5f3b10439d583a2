package com.fenlator.main.playing

import androidx.media3.common.Player
import app.prefs.AppSettings
import android.view.View
import com.fenlator.AppStart
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.service.Playback.runUntil
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.math.abs

/**
 * From the launcher: an episode of title 101 tapped on its page keeps its progress on the device for the member,
 * and resumes there when tapped again. In a class of its own: the player and the signed-in member are the process's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ListeningProgressTest {
    private val phone = "13800006666"

    @Test
    fun theProgressIsKeptForTheMemberAndTheEpisodeResumesThere() = AppStart.withServer { server ->
        val page = openTitleFromLauncher(server, phone)
        val activity = playFromTitle(page)
        val player = PlayerManager.controller!!
        // Kept per member, title and episode, as the title page reads it to resume the episode.
        runUntil { (AppSettings.instance.getChapterProgress(101L, 10101L)?.progressMs ?: 0L) >= 5_000L }
        val kept = AppSettings.instance.getChapterProgress(101L, 10101L)
        assertNotNull(kept)
        assertTrue(kept!!.progressMs >= 5_000L)
        val member = server.store.members.first { it.phonenumber == phone }.memberId
        assertEquals(setOf("${member}_101_10101"), AppSettings.getChapterProgressMap().keys)

        // She pauses, moves on to the next episode, leaves the player and taps the first episode again: it resumes from
        // the share of it that its row shows, the progress kept above (the row follows it to the point), not its start.
        tap(activity.binding.controlLayout.flPlay)
        runUntil { player.stateFlow.value == PlayerState.Paused }
        assertEquals(PlayerState.Paused, player.stateFlow.value)
        // The host plays far faster than real time, so the pause may come near the end (99 % restarts at 0): a finger's
        // tap on the middle of the progress bar seeks to the episode's middle, which is kept.
        val bar = activity.binding.controlLayout.sbProgress
        Taps.touch(bar)
        runUntil { AppSettings.instance.getChapterProgress(101L, 10101L)?.progressMs == bar.progress.toLong() && bar.progress > 0 }
        assertEquals(bar.progress.toLong(), AppSettings.instance.getChapterProgress(101L, 10101L)?.progressMs)
        tap(activity.binding.controlLayout.ivMode)
        runUntil { player.playbackStateLiveData.value?.mediaId == "1#10102" && player.stateFlow.value == PlayerState.Playing }
        assertEquals("1#10102", player.playbackStateLiveData.value?.mediaId)
        val left = AppSettings.instance.getChapterProgress(101L, 10101L)?.progressMs ?: error("kept ${AppSettings.getChapterProgressMap()} member ${AppSettings.currentMemberId()}")
        tap(activity.binding.titleBar.ivBack)
        assertTrue(activity.isFinishing)
        // The episode's row on the title page shows the part played: its line spans that share of the row.
        val percent = AppSettings.instance.getChapterProgress(101L, 10101L)!!.progressPercent
        val row = Taps.views(page.requireView()).filter { it.id == R.id.item_root && it.isShown }.first()
        val fill = row.findViewById<View>(R.id.progress_fill)
        val width = row.findViewById<View>(R.id.progress_container).width
        AppStart.idleUntil(clock = true) { abs(fill.width - width * percent / 100) <= width / 50 }
        assertTrue("line ${fill.width} of $width for $percent %", fill.isShown && abs(fill.width - width * percent / 100) <= width / 50)
        // The player reports each seek as it is made; the host plays on faster than real time after it.
        val seeks = mutableListOf<Long>()
        val seeks2 = mutableListOf<Long>()
        player.player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK && new.mediaItem?.mediaId == "1#10101") seeks += new.positionMs
                if (reason == Player.DISCONTINUITY_REASON_SEEK && new.mediaItem?.mediaId == "1#10102") seeks2 += new.positionMs
            }
        })
        val again = playFromTitle(page)
        // It plays on from there, and nothing takes it back to the start on the way (the title page's play bar did, on
        // each publish of the episode).
        runUntil { player.playbackStateLiveData.value?.mediaId == "1#10101" && player.player.isPlaying && player.positionFlow.value > 0 }
        assertEquals(1, seeks.size)
        assertTrue("left at $left, resumed at ${seeks[0]}", seeks[0] in left - 1_000..left + 1_000 && seeks[0] >= 4_000)

        // The second episode, played a while, was left by that tap on the first one's row; back on the title page, its
        // row resumes it where it was left (99 % of it or more restarts at 0).
        val left2 = AppSettings.instance.getChapterProgress(101L, 10102L)?.progressMs ?: error("kept ${AppSettings.getChapterProgressMap()}")
        tap(again.binding.titleBar.ivBack)
        playFromTitle(page, 1)
        runUntil { player.playbackStateLiveData.value?.mediaId == "1#10102" && player.player.isPlaying && seeks2.isNotEmpty() }
        val at = if (left2 * 100.0 / 110_000 >= 99.0) 0L else left2
        assertTrue("left at $left2, resumed at $seeks2", seeks2.size == 1 && seeks2[0] in at - 1_000..at + 1_000)
    }
}
