package com.fenlator.mvc.category

import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.mvc.category.viewmodel.CategoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The category tab lists the server's categories per business type and its filter rows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CategoryViewModelTest {
    @Test
    fun categoriesAndFiltersComeFromTheServerPerBusinessType() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = CategoryViewModel()
        runBlocking {
            // Only the "Genre" group (id 1), for novels (business type 2).
            assertTrue(viewModel.loadPage(2, 1L, 1, 50).isSuccess())
            val novels = viewModel.secondTypeListView.value
            assertEquals(listOf("Mystery", "Romance", "Fantasy", "Comedy"), novels.map { it.className })
            assertTrue(novels.all { it.parentId == 1L })
            // The other business types' lists are left as they were.
            assertTrue(viewModel.firstTypeListView.value.isEmpty())

            val filters = viewModel.getCategories()
            assertTrue(filters.isSuccess())
            assertEquals(listOf("Genre", "Audience"), filters.data!!.map { it.categoryName })
        }
        // For a day the rows fetched are served again without asking the server.
        server.stop()
        assertEquals(2, runBlocking { viewModel.getCategories() }.data!!.size)
    }
}
