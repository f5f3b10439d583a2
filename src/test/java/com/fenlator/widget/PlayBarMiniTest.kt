package com.fenlator.widget

import android.graphics.Rect
import android.view.View
import androidx.media3.common.MediaItem
import com.fenlator.AppStart
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.databinding.FragmentCurrentPlaylistBinding
import com.fenlator.databinding.ItemCurrentPlaylistBinding
import com.fenlator.databinding.LayoutPlayBarMiniBinding
import com.fenlator.main.MainActivity
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.main.playlist.CurrentPlaylistFragment
import com.fenlator.main.playlist.secondImage
import com.fenlator.main.playlist.secondText
import com.fenlator.service.PlayMode
import com.fenlator.service.PlayerState
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.storage.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import recycler.ItemAdapter

/**
 * On the main screen the mini play bar shows the episode that plays and opens the player; its
 * play button pauses it, its queue button opens the queue sheet, which lists the queue, switches the play mode and removes an episode.
 * The main screen is reached from the launcher on a 360x640dp phone, where the bar is one compact row directly above the tabs
 * and the pages (the pager) keep most of the screen's height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayBarMiniTest {
    @Test
    fun theMiniBarShowsTheEpisodeAndOpensThePlayerAndTheQueueSheet() = AppStart.withServer { server ->
        Playback.start(server, "13800005555")
        // The first episode repeats while the main screen is built (the host plays faster than real time).
        val player = Playback.play(mode = PlayMode.RepeatOne)
        val activity = AppStart.run().last() as MainActivity
        val mini = activity.findViewById<PlayBarMini>(R.id.play_bar_mini)
        val bar = LayoutPlayBarMiniBinding.bind(mini.getChildAt(0))
        val controls = listOf(bar.root, bar.frame, bar.imageOne, bar.titleText, bar.loadingProgress, bar.imageThree, bar.imageTwo, bar.imageFour)
        runUntil { bar.titleText.text.isNotEmpty() && bar.imageThree.isSelected && controls.all(Taps::onScreen) }
        assertEquals("The light goes out - The light goes out", bar.titleText.text.toString())
        assertTrue(bar.imageThree.isSelected)
        // The loading spinner shows only while the episode is prepared, as on the full play bar.
        assertFalse("the loading spinner shows while the episode plays", bar.progress.isShown)
        // One compact row, whole on the screen, that neither covers the tabs nor lies under them.
        controls.forEach { assertTrue("not on the screen: $it", Taps.onScreen(it)) }
        val shown = Rect().also { mini.getGlobalVisibleRect(it) }
        assertEquals(mini.height, shown.height())
        assertTrue("${mini.height} px", mini.height <= 80 * activity.resources.displayMetrics.density)
        val tabs = Rect().also { activity.findViewById<View>(R.id.tab_group).getGlobalVisibleRect(it) }
        assertFalse("$shown overlaps the tabs $tabs", Rect.intersects(shown, tabs))
        assertEquals(tabs.top, shown.bottom)
        val pager = activity.findViewById<View>(R.id.pager_094b)
        assertTrue("${pager.height} of ${mini.rootView.height} px", pager.height * 3 > mini.rootView.height * 2)
        fun opened() = shadowOf(activity).nextStartedActivity?.component?.className
        // Its play button pauses the episode (listeners2.ClickDispatcher's last branch).
        Taps.tap(bar.imageThree)
        runUntil { player.stateFlow.value !is PlayerState.Playing && !bar.imageThree.isSelected }
        assertFalse(bar.imageThree.isSelected)
        assertTrue(Taps.onScreen(bar.imageThree))
        // The bar, its cover's frame and its detail button open the player.
        Taps.tap(bar.root)
        assertEquals(PlayingActivity::class.java.name, opened())
        Taps.tap(bar.frame)
        assertEquals(PlayingActivity::class.java.name, opened())
        Taps.tap(bar.imageFour)
        assertEquals(PlayingActivity::class.java.name, opened())

        Taps.tap(bar.imageTwo)
        fun sheet() = activity.supportFragmentManager.findFragmentByTag("CurrentPlaylistFragment") as CurrentPlaylistFragment?
        runUntil { sheet()?.view != null }
        val queue = FragmentCurrentPlaylistBinding.bind(sheet()!!.requireView())
        @Suppress("UNCHECKED_CAST")
        val rows = queue.playlistList.adapter as ItemAdapter<MediaItem>
        fun titles() = rows.items.map { it.mediaMetadata.title.toString() }
        runUntil { rows.itemCount == 4 && queue.playlistList.childCount > 0 }
        assertEquals(listOf("The light goes out", "The missing logbook", "A boat at dawn", "The keeper's secret"), titles())
        assertEquals("The light goes out", ItemCurrentPlaylistBinding.bind(queue.playlistList.getChildAt(0)).secondText.text.toString())

        assertEquals(PlayMode.RepeatOne, player.playModeFlow.value)
        queue.playlistLayout.performClick()
        runUntil { queue.countText.text.toString() == activity.getString(PlayMode.Shuffle.titleRes) }
        assertEquals(PlayMode.Shuffle, player.playModeFlow.value)
        assertEquals(activity.getString(PlayMode.Shuffle.titleRes), queue.countText.text.toString())

        // The second episode's row (bound by the sheet's adapter as the list shows it) removes it from the queue.
        val second = rows.createViewHolder(queue.playlistList, rows.getItemViewType(1)).also { rows.bindViewHolder(it, 1) }
        ItemCurrentPlaylistBinding.bind(second.itemView).secondImage.performClick()
        runUntil { rows.itemCount == 3 }
        assertEquals(listOf("1#10101", "1#10103", "1#10104"), player.songListLive.value!!.map { it.mediaId })
        assertEquals(listOf("The light goes out", "A boat at dawn", "The keeper's secret"), titles())
        // The queue stored for the next start drops it too.
        fun stored() = runBlocking(Dispatchers.IO) { MusicDatabase.getInstance(activity).offlineManifestDao().all().map { it.uniqueKey } }
        runUntil { stored() == listOf("1#10101", "1#10103", "1#10104") }
        assertEquals(listOf("1#10101", "1#10103", "1#10104"), stored())
    }
}
