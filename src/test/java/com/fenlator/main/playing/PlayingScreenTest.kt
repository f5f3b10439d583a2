package com.fenlator.main.playing

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.prefs.AppSettings
import app.tasks.ArtworkSkin
import app.tasks.SkinPickerSheet
import com.fenlator.AppStart
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Taps [view] as a user does: it must be shown, with a size, on the screen. */
internal fun tap(view: View) {
    runUntil { view.isShown && view.getGlobalVisibleRect(Rect()) }
    val shown = Rect()
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    assertTrue("$view is not on the screen (shown ${view.isShown}, at ${at.toList()} of ${view.rootView.height})",
        view.isShown && view.getGlobalVisibleRect(shown) && !shown.isEmpty)
    view.performClick()
}

/**
 * From the launcher: the app starts against [server], [phone] signs in, title 101's page opens as a title's tap opens it,
 * and the tap on its [episode]th row plays that episode and opens the Now Playing screen (see [playFromTitle]). The
 * app's player repeats in [mode], set before the tap: the host plays faster than real time. [signedIn] sees the new
 * member before the tap.
 */
internal fun openFromLauncher(
    server: server.Server, phone: String, episode: Int = 0, mode: PlayMode = PlayMode.RepeatOne, signedIn: (server.Member) -> Unit = {},
): PlayingActivity = playFromTitle(openTitleFromLauncher(server, phone, mode, signedIn), episode)

/** Title 101's page, opened from the launcher as in [openFromLauncher]. */
internal fun openTitleFromLauncher(
    server: server.Server, phone: String, mode: PlayMode = PlayMode.RepeatOne, signedIn: (server.Member) -> Unit = {},
): DramaDetailFragment {
    Playback.start(server)
    // The member has let the app read the phone state (the start's notice asks for it once).
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
    val main = AppStart.run().last() as MainActivity
    AppStart.register(server, phone, (main.application as FmApp).userService)
    signedIn(server.store.members.first { it.phonenumber == phone })
    runUntil { PlayerManager.controller?.playbackStateLiveData?.hasObservers() == true }
    PlayerManager.controller!!.setPlayMode(mode)
    return FromLauncher.titlePage(main)
}

/**
 * The tap on the title [page]'s [episode]th row plays that episode and opens the Now Playing screen, which is built as
 * soon as the row's tap starts it (the player may still be preparing the episode).
 */
internal fun playFromTitle(page: DramaDetailFragment, episode: Int = 0): PlayingActivity {
    var row: View? = null
    AppStart.idleUntil(clock = true) {
        row = page.childFragmentManager.fragments.filterIsInstance<DramaEpisodeListFragment>().firstOrNull()?.view?.let(Taps::views)
            ?.filterIsInstance<RecyclerView>()?.firstOrNull { it.isShown && it.childCount > episode }?.getChildAt(episode)
        row != null
    }
    // The page's header scrolls away as the member swipes the list up, so the rows fill the screen.
    Taps.views(page.requireView()).filterIsInstance<AppBarLayout>().forEach { it.setExpanded(false, false) }
    tap(row!!.findViewById(R.id.item_root))
    var player: Intent? = null
    AppStart.idleUntil { player = player ?: generateSequence { shadowOf(page.requireActivity()).nextStartedActivity }.firstOrNull { it.component?.className == PlayingActivity::class.java.name }; player != null }
    return Robolectric.buildActivity(PlayingActivity::class.java, player).setup().get()
}

/**
 * The Now Playing screen's controls, subtitles, bullet comments, skins, like button and sleep timer list, with an episode of title 101 playing
 * for a signed-in member: opened from the launcher by an episode's tap on the title page, or by its route (/playing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayingScreenTest {
    private val phone = "13800006666"

    /**
     * Signs a new member in, plays [chapterId] of title 101 through the app's player service and opens the player
     * screen by its route (/playing), as the play bars and the drawer open it.
     */
    private fun openPlayer(server: server.Server, chapterId: Long = 10101L, queued: Int = Int.MAX_VALUE): PlayingActivity {
        Playback.start(server, phone)
        // The episode repeats (the host plays faster than real time).
        Playback.play(chapterId, queued, PlayMode.RepeatOne)
        val app = RuntimeEnvironment.getApplication()
        PlayingActivity.start(app)
        return Robolectric.buildActivity(PlayingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theScreenOpensOnTheFirstTapAndItsControlsActOnThePlayer() = AppStart.withServer { server ->
        // The episode repeats, so the one that plays stays put while the controls act.
        val activity = openFromLauncher(server, phone)
        val controls = activity.binding.controlLayout
        val player = PlayerManager.controller!!
        // The screen stays while the player prepares the tapped episode, and shows it once it plays.
        assertFalse(activity.isFinishing)
        runUntil { player.playbackStateLiveData.value?.mediaId == "1#10101" && player.stateFlow.value == PlayerState.Playing && controls.flPlay.isEnabled }
        assertFalse(activity.isFinishing)
        assertEquals("The light goes out", activity.binding.songInfo.tvArtist.text.toString())
        // Each control is tapped where the screen shows it (shown, with a size, on the 360x640dp screen).
        tap(controls.flPlay)
        runUntil { player.stateFlow.value == PlayerState.Paused }
        assertEquals(PlayerState.Paused, player.stateFlow.value)
        // Back 15 s, then forward 15 s; each seek is taken once the player is ready again after the last one.
        val at = player.positionFlow.value
        tap(controls.ivSpeed)
        val back = (at - 15_000).coerceAtLeast(0L)
        runUntil { player.positionFlow.value == back && player.stateFlow.value == PlayerState.Paused }
        assertEquals(back, player.positionFlow.value)
        tap(controls.ivTimer)
        runUntil { player.positionFlow.value == back + 15_000 && player.stateFlow.value == PlayerState.Paused }
        assertEquals(back + 15_000, player.positionFlow.value)
        assertEquals(back + 15_000, controls.sbProgress.progress.toLong())
        tap(controls.flPlay)
        runUntil { player.stateFlow.value == PlayerState.Playing }
        assertEquals(PlayerState.Playing, player.stateFlow.value)
        // Next plays the queue's next episode.
        val queue = player.songListLive.value!!.map { it.mediaId }
        val next = queue[queue.indexOf(player.playbackStateLiveData.value?.mediaId) + 1]
        tap(controls.ivMode)
        runUntil { player.playbackStateLiveData.value?.mediaId == next && player.stateFlow.value == PlayerState.Playing }
        assertEquals(next, player.playbackStateLiveData.value?.mediaId)
        assertEquals(next, player.player.currentMediaItem?.mediaId)
        // Previous (the control the screen binds as ivNext; its names for these three controls are rotated) goes back.
        val previous = queue[queue.indexOf(next) - 1]
        tap(controls.ivNext)
        runUntil { player.playbackStateLiveData.value?.mediaId == previous && player.stateFlow.value == PlayerState.Playing }
        assertEquals(previous, player.playbackStateLiveData.value?.mediaId)
        // The mode button cycles RepeatAll, Shuffle, RepeatOne.
        player.setPlayMode(PlayMode.RepeatAll)
        tap(controls.ivPrev)
        assertEquals(PlayMode.Shuffle, player.playModeFlow.value)
        tap(controls.ivPrev)
        assertEquals(PlayMode.RepeatOne, player.playModeFlow.value)
        // The speed list sets the player's speed and the screen shows it.
        tap(controls.ivShare)
        val speeds = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        speeds.performItemClick(speeds.getChildAt(2), 2, speeds.adapter.getItemId(2))
        runUntil { controls.tvSpeed.text.toString() == "1.5x" }
        assertEquals(1.5f, player.playbackSpeedFlow.value)
        assertEquals("1.5x", controls.tvSpeed.text.toString())
    }

    @Test
    fun theEpisodesSubtitlesLoadAndFollowThePosition() = AppStart.withServer { server ->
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
    fun theLikeButtonShowsTheServersLikeAndLikesAndUnlikesTheEpisode() = AppStart.withServer { server ->
        // The member liked the episode elsewhere (another device): the server holds the like by the episode's id.
        val activity = openFromLauncher(server, phone) { member -> server.store.likes.getOrPut(member.memberId) { HashSet() } += 10101L }
        val member = server.store.members.first { it.phonenumber == phone }
        val like = activity.binding.controlLayout.ivLike
        runUntil { PlayerManager.controller!!.playbackStateLiveData.value?.mediaId == "1#10101" && like.isSelected }
        assertTrue(like.isSelected)
        tap(like)
        runUntil { !like.isSelected }
        assertFalse(like.isSelected)
        assertEquals(emptySet<Long>(), server.store.likes[member.memberId])
        tap(like)
        runUntil { like.isSelected }
        assertTrue(like.isSelected)
        assertEquals(setOf(10101L), server.store.likes[member.memberId])
    }

    @Test
    fun theChosenSkinIsAppliedAndKept() = AppStart.withServer { server ->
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
    fun bulletCommentsFromTheServerScrollWhenSwitchedOnAndLeaveWithTheirEpisode() = AppStart.withServer { server ->
        val activity = openFromLauncher(server, phone) { AppSettings.playerDanmakuEnabled = false }
        val controls = activity.binding.controlLayout
        val player = PlayerManager.controller!!
        runUntil { player.stateFlow.value == PlayerState.Playing && controls.flPlay.isEnabled }
        tap(controls.ivDanmaku)
        assertTrue(AppSettings.playerDanmakuEnabled)
        val view = activity.danmakuView!!
        runUntil { view.c!!.j.items.size == 2 }
        assertEquals(listOf("That voice!", "Chills"), view.c!!.j.items.map { it.c.toString() })
        assertEquals(listOf(4_000L, 12_000L), view.c!!.j.items.map { it.a })
        assertTrue(view.g && !view.m)
        // The next episode has none: the last one's leave with it.
        tap(controls.ivMode)
        runUntil { player.playbackStateLiveData.value?.mediaId == "1#10102" && view.c!!.j.items.isEmpty() }
        assertEquals("1#10102", player.playbackStateLiveData.value?.mediaId)
        assertEquals(emptyList<Any>(), view.c!!.j.items)
        assertEquals(emptyList<Any>(), activity.danMuList)
    }

    @Test
    fun bulletCommentsOnceLoadedShowAgainFromTheCacheWhenTheServerIsGone() = AppStart.withServer { server ->
        val first = openFromLauncher(server, phone)
        runUntil { first.danMuList.size == 2 }
        first.finish()
        // The screen opens again with no server to answer: its new view model shows the saved list.
        server.stop()
        val app = RuntimeEnvironment.getApplication()
        PlayingActivity.start(app)
        val again = Robolectric.buildActivity(PlayingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        runUntil { again.danMuList.size == 2 }
        assertEquals(listOf("That voice!", "Chills"), again.danMuList.map { it.getContent() })
    }

    private fun View.onScreen() = Rect().also { r -> IntArray(2).also(::getLocationOnScreen).let { r.set(it[0], it[1], it[0] + width, it[1] + height) } }

    private fun assertApart(views: List<View>) {
        val shown = views.filter { it.isShown }
        for (a in shown) for (b in shown) if (a !== b)
            assertFalse("$a ${a.onScreen()} lies over $b ${b.onScreen()}", Rect.intersects(a.onScreen(), b.onScreen()))
    }

    @Test
    fun fingerTapsPauseSeekSwitchToTheLyricsAndBackAndCloseTheScreen() = AppStart.withServer { server ->
        val page = openTitleFromLauncher(server, phone)
        // Each episode row shows its name and its duration side by side.
        lateinit var rows: List<View>
        AppStart.idleUntil(clock = true) { rows = Taps.views(page.requireView()).filter { it.id == R.id.item_root && it.isShown }; rows.isNotEmpty() }
        rows.forEach { row -> assertApart(listOf(row.findViewById<TextView>(R.id.tv_title_086c), row.findViewById<TextView>(R.id.tv_duration_0818))) }
        val activity = playFromTitle(page)
        val binding = activity.binding
        val controls = binding.controlLayout
        val player = PlayerManager.controller!!
        runUntil { player.stateFlow.value == PlayerState.Playing && controls.flPlay.isEnabled && binding.lrcView.hasLrc() }
        // The top bar's views sit side by side, none over another.
        assertApart(listOf(binding.titleBar.ivBack, binding.songInfo.tvTitle, binding.songInfo.tvArtist, binding.songInfo.tvTrial,
            binding.tvCoverTab, binding.tvLyricTab, binding.volumeLayout.sbVolume, binding.tvSingleLrc))
        // The position bar draws its track with the progress and a thumb, and its progress moves on as the episode plays.
        val bar = controls.sbProgress
        Taps.assertOnScreen(bar)
        val track = bar.progressDrawable?.bounds
        val thumb = bar.thumb
        assertTrue("track $track, thumb ${thumb?.bounds}", track != null && !track.isEmpty && thumb != null && !thumb.bounds.isEmpty && thumb.intrinsicWidth > 0)
        // (The episode repeats: the bar goes back to 0 at its end.)
        var played = bar.progress
        var advanced = false
        runUntil { advanced = bar.progress > played; played = bar.progress; advanced }
        assertTrue("the bar stays at $played", advanced)
        Taps.touch(controls.flPlay)
        runUntil { player.stateFlow.value == PlayerState.Paused }
        assertEquals(PlayerState.Paused, player.stateFlow.value)
        // A tap on the middle of the progress bar seeks to the middle of the episode.
        Taps.touch(bar)
        runUntil { player.positionFlow.value == bar.progress.toLong() && player.stateFlow.value == PlayerState.Paused }
        assertEquals(bar.progress.toLong(), player.positionFlow.value)
        assertTrue("${bar.progress} of ${bar.max}", bar.progress in bar.max * 2 / 5..bar.max * 3 / 5)
        // A finger's drag of the thumb from there to three quarters of the bar seeks there.
        val at = IntArray(2).also(bar::getLocationOnScreen)
        val down = SystemClock.uptimeMillis()
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(down, down + step * 16L, action, at[0] + bar.width * (0.5f + step / 40f), at[1] + bar.height / 2f, 0)
                .also { bar.rootView.dispatchTouchEvent(it); it.recycle() }
        }
        runUntil { player.positionFlow.value == bar.progress.toLong() && bar.progress > bar.max * 3 / 5 }
        assertEquals(bar.progress.toLong(), player.positionFlow.value)
        assertTrue("${bar.progress} of ${bar.max}", bar.progress in bar.max * 7 / 10..bar.max * 17 / 20)
        // The lyrics tab shows the lyric page in place of the cover, and the cover tab brings the cover back.
        Taps.touch(binding.tvLyricTab)
        assertTrue(binding.lyricLayout.isShown && Taps.onScreen(binding.lrcView) && !binding.artworkView.isShown)
        Taps.touch(binding.tvCoverTab)
        assertTrue(binding.artworkView.isShown && !binding.lyricLayout.isShown)
        Taps.touch(binding.titleBar.ivBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlayersTimerListSetsEachChoiceAndOffClearsIt() = AppStart.withServer { server ->
        val activity = openPlayer(server)
        val controller = PlayerManager.controller!!
        fun pick(index: Int): String {
            activity.binding.controlLayout.ivComment.performClick()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            val words = list.adapter.getItem(index).toString()
            list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
            return words
        }
        pick(2)
        runUntil { controller.sleepTimerState.value > 0L }
        assertTrue(controller.sleepTimerState.value in 29 * 60_000L..30 * 60_000L)
        assertEquals(activity.getString(R.string.sleep_timer_remaining, 30L), activity.binding.playControl.tvSleepTimer.text.toString())
        pick(0)
        runUntil { controller.sleepTimerState.value == 0L }
        assertEquals(activity.getString(R.string.sleep_timer_off), activity.binding.playControl.tvSleepTimer.text.toString())
        // The last choice says what it sets: the player stops at the end of the episode.
        assertEquals("End of this episode", pick(4))
        runUntil { controller.sleepTimerState.value > 0L }
    }
}
