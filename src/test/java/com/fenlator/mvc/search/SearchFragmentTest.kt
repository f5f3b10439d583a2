package com.fenlator.mvc.search

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.main.MainActivity
import me.wcy.router.CRouter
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

/** Job 28 on its page: the search route shows the hot words and the guess list, and a search shows the server's results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchFragmentTest {
    @Test
    fun theSearchPageShowsHotWordsGuessesAndResults() = AppStart.withServer {
        val main = AppStart.run().last() as MainActivity
        CRouter.with(main).url("/search").start()
        val page = AppStart.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settle = Duration.ofSeconds(3)).last() as FragmentActivity
        val search = page.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        val guesses = search.binding.guessYouLikeUnit.adapter
        idleUntil { "dragon" in AppStart.visibleTexts(search.binding.contentLayout) && guesses.data.isNotEmpty() }
        assertTrue("dragon" in AppStart.visibleTexts(search.binding.contentLayout))
        // The guess rows are bound (their covers are the app's own image views).
        assertTrue(guesses.recyclerView.childCount > 0)

        search.titleBinding.secondEdit.setText("dragon")
        search.searchButton.performClick()
        idleUntil { "Dragon Night Shift" in AppStart.visibleTexts(search.binding.footerLayout) }
        assertEquals(View.GONE, search.binding.contentLayout.visibility)
        assertTrue("Dragon Night Shift" in AppStart.visibleTexts(search.binding.footerLayout))
    }
}
