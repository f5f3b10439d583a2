package com.fenlator.mvc.category

import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 22 on its tab: the Category tab shows a hot word, the categories with their title counts and the grid's header. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CategoryFragmentTest {
    @Test
    fun theCategoryTabListsCategoriesWithTheirCounts() = AppStart.withServer {
        val main = AppStart.run().last() as MainActivity
        idleUntil { main.indexOfPage("tab_category") >= 0 }
        main.selectTab(2)
        val header = main.getString(R.string.hot_rank)
        idleUntil { AppStart.visibleTexts(main.window.decorView).containsAll(listOf(header, "dragon")) }
        val texts = AppStart.visibleTexts(main.window.decorView)
        // The hot word line of the title bar, and a category over its count of titles (an audio drama's).
        assertTrue("dragon" in texts)
        assertEquals("N items 1", texts[texts.indexOf("Mystery") - 1])
        // The grid's header row: a plain heading, not a label that opens a list.
        assertTrue(header in texts)
        assertFalse("N items -99" in texts)
    }
}
