/*
 * Drives DramaViewModel3 against a local server: one call puts a column's page into recommendData,
 * another puts banners into dramaListData, and a polling helper waits for each LiveData to hold a
 * value. The banners are then checked for images and redirect types, and for at least one details
 * target with a positive id.
 */
package com.fenlator.mvc.drama

import android.os.Looper
import app.prefs.AppSettings
import com.fenlator.AppStart
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The "more" list of a home column pages through the column's titles; its banners carry their targets. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DramaViewModel3Test {
    /**
     * Polls at most 200 times, idling the main looper and sleeping 25 ms between reads, so it
     * gives up after about 5 seconds of sleep; the first non-null read is returned.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun columnPagesAndBannersComeFromTheServer() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = DramaViewModel3()

        viewModel.obtainHomeV3MoreAction(1, "more", 1, 2, 3L)
        // The cast throws if the state is anything but Success, for example an error state.
        val page = await { viewModel.recommendData.value } as ResultState.Success
        assertEquals(200, page.data.code)
        assertEquals(2, page.data.data!!.rows!!.size)

        viewModel.obtainBannerList_V2(3)
        val banners = (await { viewModel.dramaListData.value } as ResultState.Success).data
        assertTrue(banners.isNotEmpty())
        assertTrue(banners.all { !it.imgUrl.isNullOrEmpty() && !it.redirectType.isNullOrEmpty() })
        // A null redirectObjectId counts as 0 and so fails the positive check.
        assertTrue(banners.any { it.redirectType == "details" && (it.redirectObjectId ?: 0) > 0 })
    }
}
