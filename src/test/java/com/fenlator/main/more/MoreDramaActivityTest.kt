package com.fenlator.main.more

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.model4.HomeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Title
import java.time.Duration

/**
 * From the launcher: a home column's "see all" opens its "more" list, which shows the column's titles in its
 * order and, scrolled to its end, the next page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoreDramaActivityTest {
    @Test
    fun aColumnsMoreListShowsItsTitlesAndPagesOn() = AppStart.withServer { server ->
        // Twelve older titles of our own, so that the list has a second page of the app's 15 rows.
        (server.store.titles as MutableList<Title>) += (1..12).map { Title(900L + it, 1, "Archive $it", releaseTime = "2020-01-${10 + it} 10:00:00") }
        val main = AppStart.run().last() as MainActivity
        val home = main.window.decorView
        idleUntil { Taps.find(home, "Sign in") != null }
        val page = generateSequence(Taps.find(home, "Sign in")!!.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        // Column 5 of the discover page, "New arrivals" (every type, the newest first): the page is swiped up to its "see all".
        fun seeAll() = Taps.find(home, "New arrivals")?.let { (it.parent.parent as ViewGroup).getChildAt(1) }?.takeIf(Taps::onScreen)
        idleUntil { seeAll() != null || run { page.scrollBy(0, 120); false } }
        Taps.tap(seeAll()!!)
        val activity = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last() as MoreDramaActivity
        val list = activity.findViewById<RecyclerView>(R.id.more_list)
        fun titles() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as HomeInfoBean).businessName }
        idleUntil { titles().isNotEmpty() }
        assertEquals(listOf("Night Market Ghosts", "Dragon Night Shift", "Summer at the Bakery"), titles().take(3))
        assertEquals(15, titles().size)

        val scroll = activity.findViewById<NestedScrollView>(R.id.more_scroll)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        idleUntil { titles().size > 15 }
        assertEquals(21, titles().size)
        assertEquals("Archive 1", titles().last())
    }
}
