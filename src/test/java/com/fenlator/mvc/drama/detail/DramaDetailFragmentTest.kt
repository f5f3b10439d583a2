package com.fenlator.mvc.drama.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model2.MediaChapterBean
import app.model4.HomeInfoBean
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.drama.detail.fragment.DramaCommentListFragment
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment
import com.fenlator.mvc.drama.detail.fragment.DramaGuessLikeFragment
import com.fenlator.mvc.drama.detail.fragment.layoutRange
import com.fenlator.service.Playback
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.fenlator.utils.BusinessRouter
import com.fenlator.widget.PlayBar
import com.google.android.material.tabs.TabLayout
import comment.CommentBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import recycler.ItemAdapter
import server.Chapter
import top.wangchenyan.common.ui.activity.FragmentContainerActivity
import top.wangchenyan.common.widget.TitleLayout

/**
 * A title's page (route /drama/detail), opened as a title's tap opens it, shows the title, its episodes,
 * comments and similar titles; its star subscribes on the server (after a login); an episode's tap plays it in the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DramaDetailFragmentTest {
    /** The rows of the page's tab [T] (its list adapter's items). */
    private inline fun <reified T : Fragment> rows(page: DramaDetailFragment): List<Any> =
        page.childFragmentManager.fragments.filterIsInstance<T>().flatMap { f -> f.view?.let(Taps::views).orEmpty() }
            .filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? ItemAdapter<*> }.flatMap { it.items.filterNotNull() }

    /** Starts the app, signs [phone] in when given, and opens title 101's page as a title item's tap does. */
    private fun openTitle(server: server.Server, phone: String?): Pair<Activity, DramaDetailFragment> {
        Playback.start(server)
        val main = AppStart.run().last() as MainActivity
        if (phone != null) AppStart.register(server, phone, (main.application as FmApp).userService)
        BusinessRouter.open(main, 1, 101L)
        var intent: Intent? = null
        idleUntil { intent = intent ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra(FragmentContainerActivity.EXTRA_FRAGMENT) }; intent != null }
        assertEquals(DramaDetailFragment::class.java.name, intent!!.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<out FragmentActivity>, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<DramaDetailFragment>().single()
    }

    /** The title bar's star (the icon before the download icon). */
    /** Title 101 in the server's store, grown to [episodes] episodes of a minute. */
    private fun longTitle(server: server.Server, episodes: Int) = server.store.title(101L).also { title ->
        @Suppress("UNCHECKED_CAST")
        (title.chapters as MutableList<Chapter>) += (title.chapters.size + 1..episodes).map { Chapter(chapterId = 900000L + it, chapterName = "Episode $it", duration = 60) }
    }

    private fun star(page: DramaDetailFragment): ImageView {
        val icons = Taps.views(TitleLayout.find(page.requireView())!!).filterIsInstance<ImageView>()
        return icons[icons.indexOfFirst { it.contentDescription == page.getString(R.string.video_download_title) } - 1]
    }

    @Test
    fun aTitlesPageShowsItsEpisodesCommentsAndSimilarTitlesSubscribesAndPlays() = AppStart.withServer { server ->
        val (activity, page) = openTitle(server, "13800003030")
        val member = server.store.members.last().memberId
        val root = page.requireView()
        val title = server.store.title(101L)

        // The title, its episodes (the chapter list's pages from the server), the tab counts and the star unsubscribed.
        idleUntil { Taps.views(root).any { it is TextView && it.text.toString() == title.businessName } }
        idleUntil(clock = true) { rows<DramaEpisodeListFragment>(page).size == title.chapters.size }
        assertEquals(title.chapters.map { it.chapterName }, rows<DramaEpisodeListFragment>(page).map { (it as MediaChapterBean).chapterName })
        val tabs = Taps.views(root).filterIsInstance<TabLayout>().single()
        val comments = server.store.comments.count { it.businessId == 101L }
        assertEquals(page.getString(R.string.video_detail_tab_introduction, title.chapters.size), tabs.getTabAt(0)!!.text)
        assertEquals(page.getString(R.string.video_detail_tab_episodes, comments), tabs.getTabAt(1)!!.text)
        val star = star(page)
        assertEquals(false, star.isSelected)

        // The star subscribes on the server, and again cancels.
        star.performClick()
        idleUntil { star.isSelected }
        assertEquals(setOf(101L), server.store.subscriptions[member]?.keys)
        star.performClick()
        idleUntil { !star.isSelected }
        assertEquals(emptySet<Long>(), server.store.subscriptions[member]?.keys.orEmpty())

        // The comments tab lists the title's comments (most liked first), the last tab similar titles.
        tabs.getTabAt(1)!!.select()
        idleUntil(clock = true) { rows<DramaCommentListFragment>(page).isNotEmpty() }
        assertEquals(listOf(1L, 2L), rows<DramaCommentListFragment>(page).map { (it as CommentBean).commentId })
        tabs.getTabAt(2)!!.select()
        idleUntil(clock = true) { rows<DramaGuessLikeFragment>(page).isNotEmpty() }
        val similar = rows<DramaGuessLikeFragment>(page).map { (it as HomeInfoBean).businessId }
        assertTrue(similar.isNotEmpty() && 101L !in similar)

        // An episode's tap plays it and opens the player.
        tabs.getTabAt(0)!!.select()
        var row: View? = null
        idleUntil(clock = true) {
            row = page.childFragmentManager.fragments.filterIsInstance<DramaEpisodeListFragment>().firstOrNull()?.view
                ?.let(Taps::views)?.filterIsInstance<RecyclerView>()?.firstOrNull { it.isShown && it.childCount > 0 }?.getChildAt(0)
            row != null
        }
        // The tapped episode stays current once it plays (the host plays faster than real time, so it could end first).
        idleUntil { PlayerManager.controller?.playbackStateLiveData?.hasObservers() == true }
        PlayerManager.controller!!.setPlayMode(com.fenlator.service.PlayMode.RepeatOne)
        row!!.findViewById<View>(R.id.item_root).performClick()
        var player: Intent? = null
        idleUntil { player = player ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == PlayingActivity::class.java.name }; player != null }
        assertEquals(PlayingActivity::class.java.name, player?.component?.className)
        val first = "1#${title.chapters.first().chapterId}"
        idleUntil { PlayerManager.controller?.playbackStateLiveData?.value?.mediaId == first }
        assertEquals(first, PlayerManager.controller?.playbackStateLiveData?.value?.mediaId)

        // The play bar shows the episode in one row at the page's foot (not over half the screen), its play control on the screen pauses it.
        val bar = root.findViewById<PlayBar>(R.id.play_bar_05e0)
        idleUntil { Taps.onScreen(bar) && PlayerManager.controller?.stateFlow?.value is PlayerState.Playing }
        assertTrue("bar ${bar.height} px", bar.height <= 96 * activity.resources.displayMetrics.density)
        Taps.tap(bar.binding.imageThree)
        idleUntil { PlayerManager.controller?.stateFlow?.value is PlayerState.Paused }
    }

    @Test
    fun aLongTitlesBarPicksARangeAndSearches() = AppStart.withServer { server ->
        // Title 101 runs to 120 episodes here, so its list's bar offers the ranges 1-50, 51-100 and 101-120.
        val title = longTitle(server, 120)
        val (activity, page) = openTitle(server, "13800003031")
        idleUntil(clock = true) { rows<DramaEpisodeListFragment>(page).size == 120 }
        val list = page.childFragmentManager.fragments.filterIsInstance<DramaEpisodeListFragment>().single()
        val bar = list.playAllBinding!!
        val screen = Rect(0, 0, activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)
        for (control in listOf(bar.layoutRange, bar.secondImage, bar.titleText)) {
            val at = IntArray(2).also { control.getLocationOnScreen(it) }
            assertTrue(control.isShown && screen.contains(Rect(at[0], at[1], at[0] + control.width, at[1] + control.height)) && control.width > 0)
        }

        // The range control shows the ranges, the first one marked; a range's tap closes the popup and lists its episodes.
        bar.layoutRange.performClick()
        idleUntil { list.rangePopup?.isShowing == true }
        val cells = Taps.views(list.rangePopup!!.contentView).filterIsInstance<TextView>()
        assertEquals(listOf("1-50", "51-100", "101-120"), cells.map { it.text.toString() })
        cells[1].performClick()
        idleUntil(clock = true) { rows<DramaEpisodeListFragment>(page).size == 50 }
        assertEquals(title.chapters.subList(50, 100).map { it.chapterName }, rows<DramaEpisodeListFragment>(page).map { (it as MediaChapterBean).chapterName })
        assertEquals(false, list.rangePopup!!.isShowing)

        // The search control opens the episode search over a list of more than 20 episodes.
        bar.secondImage.performClick()
        idleUntil(clock = true) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun aFingersSwipeBringsTheLastEpisodesAboveThePlayBar() = AppStart.withServer { server ->
        // Title 101 runs to 10 episodes here: with the header open its last rows lie under the play bar (y 1152-1280).
        longTitle(server, 10)
        val (activity, page) = openTitle(server, "13800003032")
        val list = page.childFragmentManager.fragments.filterIsInstance<DramaEpisodeListFragment>().single().recyclerView
        idleUntil(clock = true) { list.adapter?.itemCount == 10 && list.childCount > 0 }

        // A swipe up folds the header and scrolls the list to its end: its last rows end above the bar, and a finger's tap at
        // the last row's centre reaches it (the episode plays and the player opens).
        Taps.swipe(activity.window.decorView, 360f, 1000f, 300f)
        idleUntil(clock = true) { !list.canScrollVertically(1) && list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        // The folded header leaves the list over the title page's grey theme band: something opaque lies between them.
        val band = page.requireView().findViewById<View>(R.id.separator_view_07c8)
        assertTrue(IntArray(2).also(band::getLocationOnScreen)[1] + band.height > IntArray(2).also(list::getLocationOnScreen)[1])
        assertTrue(generateSequence(list as View) { it.parent as? View }.takeWhile { it !== band.parent }.any { (it.background as? ColorDrawable)?.alpha == 255 })
        val barTop = IntArray(2).also(page.requireView().findViewById<PlayBar>(R.id.play_bar_05e0)::getLocationOnScreen)[1]
        val rows = (8..9).map { requireNotNull(list.findViewHolderForAdapterPosition(it)) { "row ${it + 1} is not laid out" }.itemView }
        val tops = rows.map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue("rows 9-10 at y $tops (${rows[0].height} px high), the bar at $barTop", tops.all { it + rows[0].height <= barTop })
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 360f, tops[1] + rows[1].height / 2f, 0))
        }
        var player: Intent? = null
        idleUntil { player = player ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == PlayingActivity::class.java.name }; player != null }
        assertEquals(PlayingActivity::class.java.name, player?.component?.className)
        idleUntil { PlayerManager.controller?.playbackStateLiveData?.value?.mediaId == "1#900010" }
        assertEquals("1#900010", PlayerManager.controller?.playbackStateLiveData?.value?.mediaId)
    }

    @Test
    fun theStarAsksAGuestToLogIn() = AppStart.withServer { server ->
        val (activity, page) = openTitle(server, null)
        // Once the title has loaded, its star asks for a login first; nothing is subscribed.
        idleUntil { Taps.views(page.requireView()).any { it is TextView && it.text.toString() == server.store.title(101L).businessName } }
        star(page).performClick()
        var login: Intent? = null
        idleUntil { login = login ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == LoginContainerActivity::class.java.name }; login != null }
        assertEquals(LoginContainerActivity::class.java.name, login?.component?.className)
        assertTrue(server.store.subscriptions.values.all { it.isEmpty() })
    }
}
