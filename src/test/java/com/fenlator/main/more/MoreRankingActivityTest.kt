package com.fenlator.main.more

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.model4.HomeInfoBean
import app.prefs.AppSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 24: the rankings of one type (the home page's ranking entry opens them): the server's ranking groups as tabs, a tab shows its list. */
@RunWith(RobolectricTestRunner::class)
class MoreRankingActivityTest {
    private fun RecyclerView.names() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as HomeInfoBean).businessName }

    @Test
    fun theNovelRankingsShowTheirGroupsAndATabSwitchesTheList() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The intent of HomeV3Fragment.openRanking for the novel channel.
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreRankingActivity::class.java)
            .putExtra("columnTitle", "Rankings").putExtra("columnType", 2).putExtra("displayMode", 4)
        val activity = Robolectric.buildActivity(MoreRankingActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<RecyclerView>(R.id.more_tab)
        val list = activity.findViewById<RecyclerView>(R.id.more_list)
        idleUntil { list.names().isNotEmpty() }
        assertEquals(listOf("Hot", "New", "Most liked", "Most collected"), (tabs.adapter as RankingAdapter).items.map { (it as RankingGroup).title })
        // Only novels, the most played first.
        assertEquals(listOf("Salt and Iron", "The Quiet Detective", "Summer at the Bakery"), list.names())

        tabs.getChildAt(1).performClick()
        idleUntil { list.names().firstOrNull() == "Summer at the Bakery" }
        assertEquals(listOf("Summer at the Bakery", "The Quiet Detective", "Salt and Iron"), list.names())
    }

    @Test
    fun groupsOfOneTitleAreShownOnceAndUntitledOnesNot() {
        val groups = listOf(RankingGroup("Top", 1, null), null, RankingGroup(" top ", 2, null), RankingGroup(" ", 1, null), RankingGroup("New", 1, null))
        assertEquals(listOf("Top" to 1, "New" to 1), MoreRankingActivity.deduplicateGroups(groups).map { it.title to it.columnType })
    }
}
