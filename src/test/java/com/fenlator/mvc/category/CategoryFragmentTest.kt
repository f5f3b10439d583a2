package com.fenlator.mvc.category

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model4.HomeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.main.more.MoreRankingActivity
import com.fenlator.mvc.category.filter.FilterFragment
import com.fenlator.mvc.category.viewmodel.CategoryViewModel
import com.fenlator.mvc.search.SearchFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * From the launcher: the Category tab shows a hot word, the categories with their title counts and the grid's
 * header; a category's tap opens its page, with the kinds' tabs in its title bar and the category's titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CategoryFragmentTest {
    /** From the launcher: the main screen's Category tab, tapped in its bottom bar. */
    private fun openCategoryTab(): MainActivity {
        val main = AppStart.run().last() as MainActivity
        idleUntil { main.indexOfPage("tab_category") >= 0 }
        Taps.tap(main.findViewById<ViewGroup>(R.id.tab_group).getChildAt(2))
        return main
    }

    @Test
    fun theCategoryTabListsCategoriesWithTheirCounts() = AppStart.withServer {
        val main = openCategoryTab()
        val header = main.getString(R.string.hot_rank)
        idleUntil { AppStart.visibleTexts(main.window.decorView).containsAll(listOf(header, "dragon")) }
        val texts = AppStart.visibleTexts(main.window.decorView)
        // The hot word line of the title bar, and a category over its count of titles (an audio drama's).
        assertTrue("dragon" in texts)
        assertEquals("Titles: 1", texts[texts.indexOf("Mystery") - 1])
        // The grid's header row: a plain heading, not a label that opens a list.
        assertTrue(header in texts)
        assertFalse("Titles: -99" in texts)

        Taps.tapText(main.window.decorView, "Mystery")
        val page = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last() as FragmentActivity
        assertTrue(page.supportFragmentManager.fragments.any { it is CategoryChildFragment })
        // The filter rows come by a request of their own, which may answer after the titles'.
        idleUntil { Taps.find(page.window.decorView, "The Lighthouse Keeper") != null && page.findViewById<RecyclerView>(R.id.id_7f0a068c).childCount > 0 }
        assertNotNull(Taps.find(page.window.decorView, "The Lighthouse Keeper"))
        // A title sets its cover beside its texts, small enough for several on the screen.
        fun left(view: View) = IntArray(2).also(view::getLocationOnScreen)[0]
        val name = Taps.find(page.window.decorView, "The Lighthouse Keeper")!!
        val row = generateSequence(name as View) { it.parent as? View }.first { it.parent is RecyclerView }
        val cover = row.findViewById<View>(R.id.cover_image_03fb)
        assertTrue("row ${row.height} px", row.height in 1..300 && left(cover) + cover.width <= left(name))
        // The genre labels stand apart in one row, each wider than its words; each filter row reads its heading, then
        // its options in a row, the chosen one on its own colour; a finger's tap chooses another.
        val labels = page.findViewById<ViewGroup>(R.id.content_layout_046b).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }
        labels.zipWithNext().forEach { (a, b) -> assertTrue(a.top == b.top && a.right <= b.left && a.width >= a.layout.getLineWidth(0) + 16) }
        val filters = page.findViewById<RecyclerView>(R.id.id_7f0a068c).getChildAt(0)
        val options = filters.findViewById<ViewGroup>(R.id.row_container_0472).let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }
        assertEquals("Genre：", filters.findViewById<TextView>(R.id.row_label_08a3).text.toString())
        assertTrue(left(filters.findViewById(R.id.row_label_08a3)) < left(options[0]) && options.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left })
        fun colour(option: TextView) = (option.background as GradientDrawable).color!!.defaultColor
        assertTrue(options[0].isSelected && colour(options[0]) != colour(options[2]))
        Taps.touch(options[2])
        assertTrue(options[2].isSelected && !options[0].isSelected && colour(options[2]) != colour(options[0]))
        // The kinds' tabs in its title bar.
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        (0 until tabs.tabCount).forEach { assertTrue(Taps.onScreen(tabs.getTabAt(it)!!.view)) }

        // The title bar's filter entry opens the filter page for the tab's business type.
        Taps.tapText(main.window.decorView, main.getString(R.string.title_filter))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(main.viewModels<CategoryViewModel>().value.businessType.value, intent.getIntExtra("businessType", -1))
        val filter = AppStart.run(intent, settle = Duration.ofSeconds(3)).last() as FragmentActivity
        assertTrue(filter.supportFragmentManager.fragments.any { it is FilterFragment })
    }

    /**
     * A genre label tapped on a category's page keeps its titles: the page's selection, which it tries again
     * 300 ms later while its category list is loading (selectTab), runs once more after the list came and
     * does not choose the page's first category (the one tapped on the tab) again.
     */
    @Test
    fun aChosenGenreLabelKeepsItsTitles() = AppStart.withServer {
        val main = openCategoryTab()
        Taps.tapText(main.window.decorView, "Mystery")
        val page = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ZERO).last() as FragmentActivity
        val child = page.supportFragmentManager.fragments.filterIsInstance<CategoryChildFragment>().single()
        val labels = page.findViewById<View>(R.id.content_layout_046b)
        // The page's own labels, its clock held: its next try of the selection is still due at the tap.
        idleUntil { child.viewModel.firstTypeListView.value.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        for ((label, title) in listOf("Romance" to "Letters to Autumn", "Fantasy" to "Dragon Night Shift")) {
            Taps.tapText(labels, label)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            idleUntil { Taps.find(page.window.decorView, title) != null }
            assertNotNull(Taps.find(page.window.decorView, title))
            assertTrue(Taps.find(labels, label)!!.isSelected)
            assertNull(Taps.find(page.window.decorView, "The Lighthouse Keeper"))
        }
        // The filter rows take only their own height, the titles' pager the rest: the kind's three titles show whole.
        Taps.tapText(labels, main.getString(R.string.all))
        idleUntil { Taps.find(page.window.decorView, "The Lighthouse Keeper") != null }
        val filters = page.findViewById<RecyclerView>(R.id.id_7f0a068c)
        assertEquals(filters.getChildAt(filters.childCount - 1).bottom, filters.height)
        val titles = generateSequence(Taps.find(page.window.decorView, "The Lighthouse Keeper") as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        fun whole(row: View) = Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height && it.bottom <= row.resources.displayMetrics.heightPixels }
        val rows = (0 until titles.childCount).map(titles::getChildAt).filter { it.findViewById<View>(R.id.cover_image_03fb) != null }
        assertEquals(3, rows.count(::whole))
        // The title bar's search icon, touched, opens the search page; its back icon leaves the category's page.
        Taps.touch(page.findViewById(R.id.category_search))
        val search = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ZERO).last() as FragmentActivity
        assertTrue(search.supportFragmentManager.fragments.any { it is SearchFragment })
        Taps.touch(page.findViewById(R.id.sub_category_child_back))
        assertTrue(page.isFinishing)
    }

    /** The tab's ranking entry (listeners2.ClickDispatcher kind 11) opens the rankings of the kind whose tab is selected. */
    @Test
    fun theRankingEntryOpensTheSelectedKindsRankings() = AppStart.withServer {
        val main = openCategoryTab()
        val entry = main.getString(R.string.category_ranking)
        idleUntil { Taps.find(main.window.decorView, entry) != null }
        val kinds = (Taps.find(main.window.decorView, entry)!!.parent.parent.parent as View).findViewById<TabLayout>(R.id.page_title_0771)
        idleUntil { kinds.tabCount == 3 && Taps.onScreen(kinds.getTabAt(1)!!.view) }
        Taps.tap(kinds.getTabAt(1)!!.view)
        idleUntil { ViewModelProvider(main)[CategoryViewModel::class.java].businessType.value == 2 }
        Taps.tapText(main.window.decorView, entry)
        val ranking = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last() as MoreRankingActivity
        assertNotNull(Taps.find(ranking.window.decorView, entry))
        // The novels' channel, the most played first.
        val list = ranking.findViewById<RecyclerView>(R.id.more_list)
        fun names() = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as HomeInfoBean).businessName }
        idleUntil { names().isNotEmpty() }
        assertEquals("Novel", ranking.findViewById<TabLayout>(R.id.top_tab).let { it.getTabAt(it.selectedTabPosition)!!.text.toString() })
        assertEquals(listOf("Salt and Iron", "The Quiet Detective", "Summer at the Bakery"), names())
        // An ongoing title's row counts its episodes (two so far).
        val ongoing = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.more_update)
        assertTrue(Taps.onScreen(ongoing))
        assertEquals("Up to episode 2", ongoing.text.toString())
    }
}
