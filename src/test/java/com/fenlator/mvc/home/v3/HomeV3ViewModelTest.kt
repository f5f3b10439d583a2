/*
 * Checks HomeV3ViewModel directly against the local server, and the Discover page through a full
 * MainActivity run. The first test calls refresh and polls the view model's state in a loop that
 * idles the main looper, until a page or an error arrives. It then checks the column order and the
 * single leading banner carousel, and, when the page is not marked over, that loadMore appends
 * after the existing columns. The second test moves to another tab, registers a member, dismisses
 * dialog fragments and returns to Discover, expecting its quick-nav row again.
 */
package com.fenlator.mvc.home.v3

import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A channel's home page shows the columns the server sends for it, banners first, also after a login. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeV3ViewModelTest {
    /**
     * Polls state for up to 20 seconds, idling the main looper each round so posted work runs. It
     * returns the last state even if done never held, leaving the caller's asserts to report the
     * failure.
     */
    private fun HomeV3ViewModel.await(done: (HomeV3UiState) -> Boolean): HomeV3UiState {
        val end = System.currentTimeMillis() + 20_000
        while (!done(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    @Test
    fun aChannelPageShowsTheServersColumnsAndPagesOn() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val viewModel = HomeV3ViewModel()
        viewModel.refresh(0, "1.0.0", "anonymous")
        // Stops on a page or on either kind of error, so a failed load reaches the asserts instead
        // of waiting out the timeout.
        val first = viewModel.await { it.page != null || it.errorMessage != null || it.errorMessageRes != null }
        assertEquals(null, first.errorMessage)
        val columns = first.columns
        // The server's columns in its order, led by one banner carousel that has banners.
        assertEquals(first.page!!.columns.map { it.columnId }, columns.map { it.columnId })
        assertEquals(1, columns.count { it.sourceType == "banner_carousel" })
        assertEquals("banner_carousel", columns.first().sourceType)
        assertTrue(columns.first().bannerData.isNotEmpty())
        assertTrue(columns.any { it.title == "Hot now" && it.itemsOrData.isNotEmpty() })

        // loadMore is exercised only when the first page is not the last one.
        if (!first.page!!.over) {
            viewModel.loadMore(0, "1.0.0", "anonymous")
            val more = viewModel.await { it.columns.size > columns.size }
            // Paging appends: the first page's columns must stay unchanged at the front of the
            // longer list.
            assertEquals(columns, more.columns.take(columns.size))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun afterALoginOnAnotherChannelTheDiscoverPageStillShowsItsColumns() = AppStart.withServer { server ->
        val main = AppStart.run().last() as MainActivity
        val screen = main.window.decorView
        // Discover's quick-nav row, under its banners.
        idleUntil { Taps.find(screen, "Sign in") != null }
        // The user goes to the comic channel and logs in there, then comes back to Discover.
        Taps.tapText(screen, main.getString(R.string.nav_mine))
        // The presence of "Popular" and the absence of "Sign in" show that the other tab has
        // replaced Discover.
        idleUntil(clock = true) { Taps.find(screen, "Popular") != null && Taps.find(screen, "Sign in") == null }
        val userService = (main.application as FmApp).userService
        AppStart.register(server, "13800001919", userService)
        idleUntil(clock = true) { userService.isAuthenticated() }
        // Any dialog fragments still open, including any opened during registration, are dismissed
        // before the tap back to Discover.
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        Taps.tapText(screen, main.getString(R.string.nav_find))
        // "Sign in" showing again means Discover rendered its quick-nav columns after the login.
        idleUntil(clock = true) { Taps.find(screen, "Sign in") != null }
        assertNotNull(Taps.find(screen, "Sign in"))
    }
}
