package com.fenlator.mvc.discover.playlist.detail

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model2.Playlist
import com.fenlator.AppStart
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import recycler.ItemAdapter

/**
 * The drawer's rankings open an online playlist's page (route /playlist/detail), which lists its songs; a tap on
 * a song opens the player and plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaylistDetailTest {
    private fun assertTappable(view: View) =
        assertTrue("$view is not on screen", view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))

    /** Taps [view] (on screen, unless it is a drawer entry, tapped as MainScreenJobsTest taps the quick menu) and opens the screen that [from] starts for it. */
    private fun tapAndFollow(from: FragmentActivity, view: View, inDrawer: Boolean = false): FragmentActivity {
        if (!inDrawer) assertTappable(view)
        view.performClick()
        var intent: Intent? = null
        runUntil { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<out FragmentActivity>, intent).setup().get()
    }

    @Test
    fun aPlaylistOpenedFromTheRankingsListsItsSongsAndATapPlaysOne() = AppStart.withServer { server ->
        Playback.start(server)
        val main = AppStart.run().last() as MainActivity
        runUntil { PlayerManager.controller?.playbackStateLiveData?.hasObservers() == true }
        // The song stays current once it plays (the host plays faster than real time, so it could end first).
        PlayerManager.controller!!.setPlayMode(com.fenlator.service.PlayMode.RepeatOne)
        fun rankingsCell() = Taps.views(main.findViewById(R.id.drawer_menu_grid)).filterIsInstance<TextView>()
            .firstOrNull { it.text == main.getString(R.string.menu_item_2) }?.parent as View?
        runUntil { rankingsCell() != null }
        val rankings = tapAndFollow(main, rankingsCell()!!, inDrawer = true)

        // The most played list (8001) comes first.
        fun firstList() = Taps.views(rankings.window.decorView).filterIsInstance<RecyclerView>().firstNotNullOfOrNull { list ->
            (0 until list.childCount).map(list::getChildAt)
                .firstOrNull { (list.adapter as? ItemAdapter<*>)?.items?.getOrNull(list.getChildAdapterPosition(it)) is Playlist }
        }
        runUntil { firstList() != null }
        val activity = tapAndFollow(rankings, firstList()!!.findViewById(R.id.frameLayout))
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailFragment>().single()
        runUntil { page().binding.recyclerView.childCount == 2 }
        assertEquals(listOf("Night Train, Part 1", "Night Train, Part 2"), page().playlistViewModel.songs.value.map { it.name })

        val player = tapAndFollow(activity, page().binding.recyclerView.getChildAt(0))
        assertTrue(player is PlayingActivity)
        // The song is a chapter of its album's title: the player resolves its address from the server and plays it.
        val controller = PlayerManager.controller!!
        runUntil { controller.stateFlow.value == PlayerState.Playing }
        assertEquals(PlayerState.Playing, controller.stateFlow.value)
        assertEquals("1#10101", controller.playbackStateLiveData.value?.mediaId)
    }
}
