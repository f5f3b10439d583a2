package com.fenlator.mvc.search

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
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
 * From the launcher: the drawer's "Search" opens the search page with the hot words and the guess list, a
 * tab for all kinds and one for each kind of the main screen's channels; a search shows the server's results,
 * which the suggestions of the text typed just before do not replace.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFragmentTest {
    @Test
    fun theSearchPageShowsHotWordsGuessesAndResults() = AppStart.withServer {
        val main = AppStart.run().last() as MainActivity
        Taps.tapText(Taps.quickMenu(main), main.getString(R.string.menu_item_15))
        val page = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last() as FragmentActivity
        val search = page.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val guesses = search.binding.guessYouLikeUnit.adapter
        idleUntil { "dragon" in AppStart.visibleTexts(search.binding.contentLayout) && guesses.data.isNotEmpty() }
        assertTrue("dragon" in AppStart.visibleTexts(search.binding.contentLayout))
        // The guess rows are bound (their covers are the app's own image views).
        assertTrue(guesses.recyclerView.childCount > 0)

        search.titleBinding.secondEdit.setText("dragon")
        Taps.tap(search.searchButton)
        idleUntil { "Dragon Night Shift" in AppStart.visibleTexts(search.binding.footerLayout) }
        assertEquals(View.GONE, search.binding.contentLayout.visibility)
        // The suggestions that typing asked for (after a 300 ms pause) do not come over the results.
        idleUntil(seconds = 3, clock = true) { search.binding.recyclerView.visibility == View.VISIBLE }
        assertEquals(View.GONE, search.binding.recyclerView.visibility)
        assertTrue("Dragon Night Shift" in AppStart.visibleTexts(search.binding.footerLayout))
        val tabs = search.binding.tabLayout
        val kinds = listOf(R.string.sound, 0, R.string.txt_teleplay, R.string.txt_gzk, R.string.txt_gzh).map { if (it == 0) "Discover" else page.getString(it) }
        assertEquals(kinds, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        (0 until tabs.tabCount).forEach { assertTrue(kinds[it], Taps.onScreen(tabs.getTabAt(it)!!.view)) }
    }
}
