package com.fenlator.main.playing

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.prefs.AppSettings
import app.tasks.ArtworkSkin
import app.tasks.SkinPickerSheet
import com.fenlator.AppStart
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.service.PlayMode
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Jobs 31, 35, 36, 37 and 39 and the sleep timer list on the Now Playing screen (route /playing), with an episode of title 101 playing for a signed-in member. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayingScreenTest {
    private val phone = "13800006666"

    /**
     * Signs a new member in, plays [chapterId] of title 101 through the app's player service and opens the player
     * screen by its route (/playing), as the play bars and the drawer open it.
     */
    private fun openPlayer(server: server.Server, chapterId: Long = 10101L, queued: Int = Int.MAX_VALUE): PlayingActivity {
        Playback.start(server, phone)
        Playback.play(chapterId, queued)
        val app = RuntimeEnvironment.getApplication()
        PlayingActivity.start(app)
        return Robolectric.buildActivity(PlayingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun job31_theScreensControlsActOnThePlayer() = AppStart.withServer { server ->
        val activity = openPlayer(server, queued = 4)
        val controls = activity.binding.controlLayout
        val player = PlayerManager.controller!!
        // The episode repeats, so the one that plays stays put while the controls act (the host plays faster than real time).
        player.setPlayMode(PlayMode.RepeatOne)
        controls.flPlay.performClick()
        runUntil { player.stateFlow.value == PlayerState.Paused }
        assertEquals(PlayerState.Paused, player.stateFlow.value)
        // Back 15 s, then forward 15 s; each seek is taken once the player is ready again after the last one.
        val at = player.positionFlow.value
        controls.ivSpeed.performClick()
        val back = (at - 15_000).coerceAtLeast(0L)
        runUntil { player.positionFlow.value == back && player.stateFlow.value == PlayerState.Paused }
        assertEquals(back, player.positionFlow.value)
        controls.ivTimer.performClick()
        runUntil { player.positionFlow.value == back + 15_000 && player.stateFlow.value == PlayerState.Paused }
        assertEquals(back + 15_000, player.positionFlow.value)
        assertEquals(back + 15_000, controls.sbProgress.progress.toLong())
        controls.flPlay.performClick()
        runUntil { player.stateFlow.value == PlayerState.Playing }
        assertEquals(PlayerState.Playing, player.stateFlow.value)
        // Next plays the queue's next episode.
        val queue = player.songListLive.value!!.map { it.mediaId }
        val next = queue[queue.indexOf(player.playbackStateLiveData.value?.mediaId) + 1]
        controls.ivMode.performClick()
        runUntil { player.playbackStateLiveData.value?.mediaId == next && player.stateFlow.value == PlayerState.Playing }
        assertEquals(next, player.playbackStateLiveData.value?.mediaId)
        assertEquals(next, player.player.currentMediaItem?.mediaId)
        // Previous (the control the screen binds as ivNext; its names for these three controls are rotated) goes back.
        val previous = queue[queue.indexOf(next) - 1]
        controls.ivNext.performClick()
        runUntil { player.playbackStateLiveData.value?.mediaId == previous && player.stateFlow.value == PlayerState.Playing }
        assertEquals(previous, player.playbackStateLiveData.value?.mediaId)
        // The mode button cycles RepeatAll, Shuffle, RepeatOne.
        player.setPlayMode(PlayMode.RepeatAll)
        controls.ivPrev.performClick()
        assertEquals(PlayMode.Shuffle, player.playModeFlow.value)
        controls.ivPrev.performClick()
        assertEquals(PlayMode.RepeatOne, player.playModeFlow.value)
        // The speed list sets the player's speed and the screen shows it.
        controls.ivShare.performClick()
        val speeds = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        speeds.performItemClick(speeds.getChildAt(2), 2, speeds.adapter.getItemId(2))
        runUntil { controls.tvSpeed.text.toString() == "1.5x" }
        assertEquals(1.5f, player.playbackSpeedFlow.value)
        assertEquals("1.5x", controls.tvSpeed.text.toString())
    }

    @Test
    fun job35_theEpisodesSubtitlesLoadAndFollowThePosition() = AppStart.withServer { server ->
        val activity = openPlayer(server, queued = 1)
        val lyrics = activity.binding.lrcView
        val player = PlayerManager.controller!!
        runUntil { lyrics.hasLrc() && player.stateFlow.value == PlayerState.Playing }
        assertEquals(listOf("Wind again tonight.", "The lamp should be turning.", "Why is it dark?"), lyrics.a.map { it.b })
        // The line shown is the one at the player's position.
        fun shown() = activity.binding.tvSingleLrc.text.toString()
        fun atPosition() = lyrics.a[lyrics.f(player.positionFlow.value)].b
        runUntil { shown().isNotEmpty() && shown() == atPosition() }
        assertEquals(atPosition(), shown())
    }

    @Test
    fun job39_theLikeButtonLikesAndUnlikesTheEpisode() = AppStart.withServer { server ->
        val activity = openPlayer(server, queued = 1)
        val member = server.store.members.first { it.phonenumber == phone }
        val like = activity.binding.controlLayout.ivLike
        like.performClick()
        runUntil { like.isSelected }
        assertTrue(like.isSelected)
        assertEquals(setOf(101L), server.store.likes[member.memberId])
        like.performClick()
        runUntil { !like.isSelected }
        assertFalse(like.isSelected)
        assertEquals(emptySet<Long>(), server.store.likes[member.memberId])
    }

    @Test
    fun job37_theChosenSkinIsAppliedAndKept() = AppStart.withServer { server ->
        val activity = openPlayer(server)
        activity.binding.controlLayout.ivArtworkSkin.performClick()
        runUntil { activity.supportFragmentManager.findFragmentByTag("ArtworkSkinBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ArtworkSkinBottomSheet") as SkinPickerSheet
        val options = mutableListOf<RadioButton>()
        fun collect(v: View) {
            if (v is RadioButton) options += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(sheet.requireView())
        options[ArtworkSkin.PolaroidCinema.ordinal].performClick()
        runUntil { activity.artworkStyle == ArtworkSkin.PolaroidCinema }
        assertEquals(ArtworkSkin.PolaroidCinema, activity.binding.artworkView.skin)
        // The next player screen starts with it.
        val next = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        runUntil { next.artworkStyle == ArtworkSkin.PolaroidCinema }
        assertEquals(ArtworkSkin.PolaroidCinema, next.artworkStyle)
    }

    @Test
    fun job36_bulletCommentsFromTheServerScrollWhenSwitchedOn() = AppStart.withServer { server ->
        Playback.start(server, phone)
        AppSettings.playerDanmakuEnabled = false
        Playback.play()
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        activity.binding.controlLayout.ivDanmaku.performClick()
        assertTrue(AppSettings.playerDanmakuEnabled)
        val view = activity.danmakuView!!
        runUntil { view.c!!.j.items.size == 2 }
        assertEquals(listOf("That voice!", "Chills"), view.c!!.j.items.map { it.c.toString() })
        assertEquals(listOf(4_000L, 12_000L), view.c!!.j.items.map { it.a })
        assertTrue(view.g && !view.m)
    }

    @Test
    fun thePlayersTimerListSetsEachChoiceAndOffClearsIt() = AppStart.withServer { server ->
        val activity = openPlayer(server)
        val controller = PlayerManager.controller!!
        fun pick(index: Int) {
            activity.binding.controlLayout.ivComment.performClick()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        }
        pick(2)
        runUntil { controller.sleepTimerState.value > 0L }
        assertTrue(controller.sleepTimerState.value in 29 * 60_000L..30 * 60_000L)
        assertEquals(activity.getString(R.string.sleep_timer_remaining, 30L), activity.binding.playControl.tvSleepTimer.text.toString())
        pick(0)
        runUntil { controller.sleepTimerState.value == 0L }
        assertEquals(activity.getString(R.string.sleep_timer_off), activity.binding.playControl.tvSleepTimer.text.toString())
    }
}
