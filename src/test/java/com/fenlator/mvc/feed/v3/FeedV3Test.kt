package com.fenlator.mvc.feed.v3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.databinding.ItemFeedV3Binding
import com.fenlator.main.MainActivity
import com.fenlator.Taps
import com.fenlator.utils.getBusinessId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import recycler.ItemAdapter

/** The Feed tab shows the server's episodes, plays the one in view, and a like and a save on it reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedV3Test {
    private fun list(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is ItemAdapter<*> -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theFeedPlaysTheShownEpisodeAndLikesIt() = AppStart.withServer { server ->
        val activity = AppStart.run().last() as MainActivity
        AppStart.register(server, "13800002121", (activity.application as FmApp).userService)
        val memberId = server.store.members.last().memberId
        idleUntil { activity.indexOfPage("tab_feed") >= 0 }
        Taps.tap(activity.binding.tabGroup.getChildAt(1))
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<FeedV3Fragment>().firstOrNull { it.view != null }
        fun cards() = page()?.view?.let { list(it) }?.let { (it.adapter as ItemAdapter<*>).items.map { item -> item as FeedV3ItemBean } }.orEmpty()
        idleUntil { cards().isNotEmpty() }
        // The audio dramas, the most played first; the one in view plays.
        assertEquals(listOf("Dragon Night Shift", "The Lighthouse Keeper", "Letters to Autumn"), cards().map { it.title })
        val player = page()!!.playerController
        idleUntil { player.playbackStateLiveData.value?.mediaMetadata?.getBusinessId() == 103L }
        assertEquals(103L, player.playbackStateLiveData.value?.mediaMetadata?.getBusinessId())
        // Dragging the card's seek bar ahead of the point that plays moves the card there.
        fun bar() = ItemFeedV3Binding.bind(list(page()!!.view!!)!!.findViewHolderForAdapterPosition(0)!!.itemView).seekBar
        idleUntil(clock = true) { bar().isEnabled && player.positionFlow.value in 1 until bar().max - 2 }
        val to = (player.positionFlow.value + bar().max) / 2
        bar().progress = to.toInt()
        shadowOf(bar()).onSeekBarChangeListener.onStopTrackingTouch(bar())
        assertEquals(to, cards().first().playbackState.progressMs)

        // The like of the card in view (an audio card's like icon).
        ItemFeedV3Binding.bind(list(page()!!.view!!)!!.findViewHolderForAdapterPosition(0)!!.itemView).iconFour.performClick()
        idleUntil { cards().first().liked == true && !cards().first().actionBusy }
        assertTrue(cards().first().liked == true)
        assertEquals(setOf(103L), server.store.likes[memberId])

        // The card's save icon favourites its title (the default folder), and again takes it back.
        fun save() = ItemFeedV3Binding.bind(list(page()!!.view!!)!!.findViewHolderForAdapterPosition(0)!!.itemView).iconThree
        fun saved() = server.store.folders[memberId].orEmpty().flatMap { f -> f.getAsJsonArray("items").map { it.asLong } }
        assertTrue(save().isShown && save().width > 0)
        save().performClick()
        idleUntil { cards().first().collected == true && !cards().first().actionBusy }
        assertEquals(listOf(103L), saved())
        save().performClick()
        idleUntil { cards().first().collected == false && !cards().first().actionBusy }
        assertEquals(emptyList<Long>(), saved())
    }
}
