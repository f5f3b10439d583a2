package com.fenlator.mvc.drama.detail.viewmodel

import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** A title's page loads the title and its episodes, and its comments in the order the reader picks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DramaDetailViewModelTest {
    @Test
    fun titleEpisodesAndCommentsInTheChosenOrder() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = DramaDetailViewModel(UserServiceImpl())
        viewModel.dramaId = 101L
        runBlocking {
            assertTrue(viewModel.loadSongsAndTags(1, 1).isSuccess())
            assertEquals(101L, viewModel.detail.value!!.businessId)
            assertTrue(viewModel.songList.value.isNotEmpty())
            // Sort 1 (hot) puts the most liked comment first, sort 0 (time) the newest; replies stay out.
            assertTrue(viewModel.fetchTags(1, 1, 1).isSuccess())
            assertEquals(listOf(1L, 2L), viewModel.tagList.value.map { it.commentId })
            assertTrue(viewModel.fetchTags(1, 1, 0).isSuccess())
            assertEquals(listOf(2L, 1L), viewModel.tagList.value.map { it.commentId })
        }
    }
}
