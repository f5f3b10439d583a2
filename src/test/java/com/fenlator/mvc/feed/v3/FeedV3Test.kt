package com.fenlator.mvc.feed.v3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.databinding.ItemFeedV3Binding
import com.fenlator.main.MainActivity
import com.fenlator.utils.getBusinessId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import recycler.ItemAdapter

/** Job 21: the Feed tab shows the server's episodes, plays the one in view, and a like on it reaches the server. */
@RunWith(RobolectricTestRunner::class)
class FeedV3Test {
    private fun list(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is ItemAdapter<*> -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theFeedPlaysTheShownEpisodeAndLikesIt() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800002121")
        val memberId = server.store.members.last().memberId
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.indexOfPage("tab_feed") >= 0 }
        activity.selectTab(1)
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<FeedV3Fragment>().firstOrNull { it.view != null }
        fun cards() = page()?.view?.let { list(it) }?.let { (it.adapter as ItemAdapter<*>).items.map { item -> item as FeedV3ItemBean } }.orEmpty()
        idleUntil { cards().isNotEmpty() }
        // The audio dramas, the most played first; the one in view plays.
        assertEquals(listOf("Dragon Night Shift", "The Lighthouse Keeper", "Letters to Autumn"), cards().map { it.title })
        val player = page()!!.playerController
        idleUntil { player.playbackStateLiveData.value?.mediaMetadata?.getBusinessId() == 103L }
        assertEquals(103L, player.playbackStateLiveData.value?.mediaMetadata?.getBusinessId())

        // The like of the card in view (an audio card's like icon).
        ItemFeedV3Binding.bind(list(page()!!.view!!)!!.findViewHolderForAdapterPosition(0)!!.itemView).iconFour.performClick()
        idleUntil { cards().first().liked == true && !cards().first().actionBusy }
        assertTrue(cards().first().liked == true)
        assertEquals(setOf(103L), server.store.likes[memberId])
    }
}
