package com.fenlator.mvc.mine.home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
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

/**
 * Job 49: the Mine tab, reached from the launcher, shows the signed-in member's name, VIP badge and coins and the server's
 * menu rows in words, its texts apart from each other under the refresh layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class MineHubTest {
    private fun texts(view: View): List<TextView> =
        if (view is TextView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun showsProfileVipCoinsAndMenuRows() = AppStart.withServer { _ ->
        val (_, page) = MineTab.open()
        idleUntil(clock = true) { page.adapter.data.isNotEmpty() && page.binding.menuList.childCount > 0 }
        val texts = AppStart.visibleTexts(page.binding.root)
        assertTrue(MineTab.onScreen(page.binding.levelIcon).width() > 0)
        assertTrue(texts.toString(), texts.any { it.endsWith(" 100") } && texts.containsAll(listOf("Ada", "VIP membership", "My coupons")))
        assertTrue(texts(page.binding.menuList).map { it.text.toString() }.contains("Activity centre"))
        assertFalse(texts.toString(), texts.any { it.startsWith("Mine title") || it.contains("content view", ignoreCase = true) })
        // The header's and the rows' texts each have their own place on the screen.
        val shown = texts(page.binding.appBar).filter { it.text.isNotBlank() }.map { it to MineTab.onScreen(it) }.filter { !it.second.isEmpty }
        for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
            assertFalse("${a.first.text} overlaps ${b.first.text}", Rect.intersects(a.second, b.second))
        }
    }

    /** The header's coin balance opens the purchase page on its coin top-up. */
    @Test
    fun theCoinBalanceOpensTheTopUp() = AppStart.withServer { _ ->
        val (_, page) = MineTab.open()
        idleUntil(clock = true) { page.binding.memberText.text.endsWith(" 100") }
        MineTab.tap(page.binding.memberText)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.fenlator.main.goods.BuyActivity::class.java.name to "coin", started.component?.className to started.getStringExtra("showType"))
    }
}
