package com.fenlator.main.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model4.HomeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * From the launcher: the home page's quick-nav "Rankings" opens the rankings with the main screen's channels as
 * tabs and the server's ranking groups; a channel's tab and a group's tab switch the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoreRankingActivityTest {
    private fun RecyclerView.names() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as HomeInfoBean).businessName }

    @Test
    fun theRankingsShowTheChannelsAndTheirGroupsAndTabsSwitchTheList() = AppStart.withServer {
        val main = AppStart.run().last() as MainActivity
        idleUntil { Taps.find(main.window.decorView, "Rankings") != null }
        Taps.tapText(main.window.decorView, "Rankings")
        val activity = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last() as MoreRankingActivity
        val channels = activity.findViewById<TabLayout>(R.id.top_tab)
        val tabs = activity.findViewById<RecyclerView>(R.id.more_tab)
        val list = activity.findViewById<RecyclerView>(R.id.more_list)
        idleUntil { list.names().isNotEmpty() }
        assertEquals(listOf("Discover", "Audio drama", "Novel", "Comic"), (0 until channels.tabCount).map { channels.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Hot", "New", "Most liked", "Most collected"), (tabs.adapter as RankingAdapter).items.map { (it as RankingGroup).title })

        Taps.tap(channels.getTabAt(2)!!.view)
        // Only novels, the most played first.
        idleUntil { list.names() == listOf("Salt and Iron", "The Quiet Detective", "Summer at the Bakery") }
        assertEquals(listOf("Salt and Iron", "The Quiet Detective", "Summer at the Bakery"), list.names())
        Taps.tap(tabs.getChildAt(1))
        idleUntil { list.names().firstOrNull() == "Summer at the Bakery" }
        assertEquals(listOf("Summer at the Bakery", "The Quiet Detective", "Salt and Iron"), list.names())
        assertTrue(Taps.onScreen(list.getChildAt(0)))
        // The title list takes the room the groups leave.
        assertTrue(list.height > 2 * tabs.height)
        // A row sets its place, cover, texts and icons side by side, so the three titles show whole on the screen.
        val rows = (0 until 3).map { list.getChildAt(it) }
        rows.forEach { assertTrue(it.height in 1..300); assertTrue(Taps.onScreen(it.findViewById(R.id.more_update))) }
        val cover = rows[0].findViewById<View>(R.id.more_cover)
        assertTrue(cover.right <= (rows[0].findViewById<View>(R.id.more_info)).left)
        // A guest's finger tap on a row, once the switched list is laid out (a frame), opens the login page first.
        idleUntil(clock = true) { !list.isLayoutRequested }
        Taps.touch(list.getChildAt(0).findViewById(R.id.more_title))
        assertEquals(LoginContainerActivity::class.java, Taps.opened(LoginContainerActivity::class.java).javaClass)
    }

    @Test
    fun groupsOfOneTitleAreShownOnceAndUntitledOnesNot() {
        val groups = listOf(RankingGroup("Top", 1, null), null, RankingGroup(" top ", 2, null), RankingGroup(" ", 1, null), RankingGroup("New", 1, null))
        assertEquals(listOf("Top" to 1, "New" to 1), MoreRankingActivity.deduplicateGroups(groups).map { it.title to it.columnType })
    }
}
