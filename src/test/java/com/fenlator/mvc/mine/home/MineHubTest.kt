package com.fenlator.mvc.mine.home

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.account.MemberInfoActivity
import com.fenlator.main.account.FromLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.HistoryEntry
import java.time.Duration

/**
 * The Mine tab, reached from the launcher, shows the signed-in member's name, VIP badge and coins and the server's
 * menu rows in words, its texts apart from each other under the refresh layout; a swipe up brings its tab row above the
 * bottom bar, where a tab tapped at its centre shows its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class MineHubTest {
    private fun texts(view: View): List<TextView> =
        if (view is TextView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun showsProfileVipCoinsAndMenuRows() = AppStart.withServer { _ ->
        val (main, page) = FromLauncher.mineTab()
        idleUntil(clock = true) { page.adapter.data.isNotEmpty() && page.binding.menuList.childCount > 0 }
        val texts = AppStart.visibleTexts(page.binding.root)
        assertTrue(Taps.onScreen(page.binding.levelIcon))
        assertTrue(texts.toString(), texts.contains("Balance: 100 coins") && texts.containsAll(listOf("Ada", "VIP membership", "My coupons")))
        assertTrue(texts(page.binding.menuList).map { it.text.toString() }.contains("Activity centre"))
        assertFalse(texts.toString(), texts.any { it.startsWith("Mine title") || it.contains("content view", ignoreCase = true) })
        // The header's and the rows' texts each have their own place on the screen.
        val shown = texts(page.binding.appBar).filter { it.text.isNotBlank() }.filter(Taps::onScreen).map { it to Rect().also(it::getGlobalVisibleRect) }
        for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
            assertFalse("${a.first.text} overlaps ${b.first.text}", Rect.intersects(a.second, b.second))
        }
        // The header is taller than the page, so its tab row starts cut at the page's bottom edge: a finger's swipe up
        // folds the header under its pinned bar, the whole row shows above the bottom bar and a tab tapped at its centre shows its page.
        Taps.closeGuide(main)
        // Open, the header's avatar shows and a finger's tap on it opens the profile editor.
        Taps.touch(page.binding.headerAvatar)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(generateSequence { app.nextStartedActivity }.any { it.component?.className == MemberInfoActivity::class.java.name })
        Taps.swipe(main.window.decorView, 360f, 1000f, 200f)
        val row = page.binding.tabLayout.parent as View
        val barTop = IntArray(2).also(main.findViewById<View>(R.id.tab_group)::getLocationOnScreen)[1]
        fun rowShown() = Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height && it.bottom <= barTop }
        idleUntil(clock = true) { rowShown() && page.binding.appBar.top == -page.binding.appBar.totalScrollRange }
        assertTrue("the tab row is cut or under the bottom bar", Taps.onScreen(row) && rowShown())
        // Folded, the pinned bar takes over the header: its small avatar and the name show on an opaque bar.
        idleUntil(clock = true) { listOf(page.binding.coverImage, page.binding.titleText).all { Taps.onScreen(it) && it.alpha == 1f } }
        assertEquals(255, Color.alpha((page.binding.toolbar.background as ColorDrawable).color))
        // Browsed, then back to the first page (the tab chosen is kept for the next visit).
        for (target in listOf(1, 0)) {
            val tab = (page.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(target)
            Taps.touch(tab)
            idleUntil(clock = true) { page.binding.viewPager.currentItem == target }
            assertEquals(target, page.binding.viewPager.currentItem)
        }
    }

    /** The header's coin balance opens the purchase page on its coin top-up. */
    @Test
    fun theCoinBalanceOpensTheTopUp() = AppStart.withServer { _ ->
        val (_, page) = FromLauncher.mineTab()
        idleUntil(clock = true) { page.binding.memberText.text.endsWith(" 100") }
        Taps.tap(page.binding.memberText)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.fenlator.main.goods.BuyActivity::class.java.name to "coin", started.component?.className to started.getStringExtra("showType"))
    }

    /** A pull on the Mine tab reloads its pages as well (TaskRunnable kind 8): a title listened to elsewhere joins the history page. */
    @Test
    fun aPullReloadsTheShownPage() = AppStart.withServer { server ->
        val history = server.store.history.getOrPut(1001) { LinkedHashMap() }
        history[101L] = HistoryEntry(101L).apply { listened = true; time = 1 }
        val (_, mine) = FromLauncher.mineTab()
        // The first page, listened titles, is shown; the pager's own reload of it (150 ms on) is over before the title is added.
        val page = mine.currentPage as HistoryFragment2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        idleUntil(clock = true) { page.view != null && page.adapter.items.size == 1 }
        history[201L] = HistoryEntry(201L).apply { listened = true; time = 2 }
        assertTrue(Taps.onScreen(mine.binding.refreshLayout))
        // The member's finger pulls the page down from its top to its bottom.
        val pull = mine.binding.refreshLayout
        Taps.swipe(pull, pull.width / 2f, 20f, pull.height - 20f)
        idleUntil(30, clock = true) { page.adapter.items.size == 2 }
        assertEquals(listOf(201L, 101L), page.adapter.items.map { it.businessId })
    }
}
