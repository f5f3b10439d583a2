/*
 * Loads title 101's first page of episodes from a local server through DramaDetailViewModel. It
 * then runs the fragment's static search filter over them with fresh helper objects on each call.
 * It reads the matches that the filter writes into one shared list. The checks cover a key that
 * differs only in case, a number key, a blank key that keeps every episode, and the search
 * adapter's count following the shared list.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.widget.TextView
import app.model2.MediaChapterBean
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The search in a title's episodes finds them by a word of the title or by their number. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EpisodeSearchTest {
    @Test
    fun findsEpisodesByTitleWordOrNumber() = AppStart.withServer { server ->
        val context = RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = DramaDetailViewModel(UserServiceImpl())
        viewModel.dramaId = 101L
        // loadSongs(1) is awaited in place, and its data is forced non-null so a failed load
        // throws here.
        val episodes = runBlocking { viewModel.loadSongs(1).data!! }
        // shown receives the filter's output, and the adapter wraps the same list, so its count
        // follows each search.
        val shown = ArrayList<MediaChapterBean>()
        val adapter = DramaEpisodeListFragment.SearchAdapter(context, shown)
        fun search(key: String): List<String?> {
            // A new fragment, TextView and pair of boolean refs are passed on each call, so no
            // flag carries over between searches.
            DramaEpisodeListFragment.applySearchFilter(
                episodes, shown, DramaEpisodeListFragment(), adapter, TextView(context), Ref.BooleanRef(), Ref.BooleanRef(), key,
            )
            return shown.map { it.chapterName }
        }
        // The upper-case key still matches the word in the name, so matching ignores case.
        assertEquals(listOf("The missing logbook"), search("LOGBOOK"))
        // The key "3" finds an episode whose name holds no digit, so a number is matched against
        // something other than the name.
        assertEquals(listOf("A boat at dawn"), search("3"))
        // A key of a single space returns every loaded episode.
        assertEquals(episodes.size, search(" ").size)
        // The result list is the search dialog's adapter.
        search("dawn")
        assertEquals(1, adapter.count)
    }
}
