package com.fenlator.mvc.search

import android.os.Looper
import app.prefs.AppSettings
import com.fenlator.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The search page shows the server's hot words, suggests titles as one types and keeps the history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchViewModelTest {
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun hotWordsSuggestionsAndHistoryComeFromTheServerAndTheSearches() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = SearchViewModel()
        awaitMain { viewModel.hotListState.value.isNotEmpty() }
        // Most searched first, ranked from 1.
        assertEquals("dragon", viewModel.hotListState.value.first().keyword)
        assertEquals(1, viewModel.hotListState.value.first().rank)

        viewModel.seekSearch("quiet")
        awaitMain { viewModel.showResultState.value }
        assertEquals(listOf("The Quiet Detective"), viewModel.seekResultsState.value.map { it.businessName })
        // Clearing the field drops the suggestions at once.
        viewModel.seekSearch("")
        assertTrue(viewModel.seekResultsState.value.isEmpty())

        // A repeated keyword moves to the front instead of being stored twice.
        viewModel.search("cats")
        viewModel.search("dragon")
        viewModel.search("cats")
        assertEquals(listOf("cats", "dragon"), viewModel.historyState.value.take(2))
        assertEquals(1, viewModel.historyState.value.count { it == "cats" })
        assertTrue(viewModel.isSearchingState.value)
    }
}
