/*
 * Checks that the search history store writes its keyword list to the music_search preferences
 * file under history_keywords, reads it back in the order written, and reads back an empty list
 * once an empty list is stored.
 */
package com.fenlator.mvc.search

import android.content.Context
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchHistoryStoreTest {

    @Test
    fun historyIsKeptInTheSearchFileAndAnEmptyListClearsIt() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Setting the property stores the list; the next line's read goes back through the store,
        // not through a field of this test.
        SearchHistoryStore.historyKeywords = listOf("lighthouse", "salt")

        assertEquals(listOf("lighthouse", "salt"), SearchHistoryStore.historyKeywords)
        // Kept in music_search, one of the files the install-profile reset wipes.
        assertTrue(app.getSharedPreferences("music_search", Context.MODE_PRIVATE).getString("history_keywords", "")!!.contains("lighthouse"))

        SearchHistoryStore.historyKeywords = emptyList()
        assertEquals(emptyList<String>(), SearchHistoryStore.historyKeywords)
    }
}
