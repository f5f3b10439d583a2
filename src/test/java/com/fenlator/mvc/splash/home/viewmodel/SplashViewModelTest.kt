package com.fenlator.mvc.splash.home.viewmodel

import android.os.Looper
import app.prefs.AppSettings
import com.fenlator.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash picks the API server from the domain list and loads the site's start config. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    @Test
    fun theSplashPicksTheServerFromTheDomainListAndLoadsTheSiteConfig() = AppStart.withServer { server ->
        val viewModel = SplashViewModel()
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.domainFlow.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val domain = "http://127.0.0.1:${server.boundPort}/"
        assertEquals(domain, viewModel.domainData.value)
        assertEquals(domain, AppSettings.apiDomain2)
        assertNotNull(viewModel.domainFlow.value)
        assertEquals(SplashViewModel.UiState.Idle, viewModel.state.value)
        // The site's dictionaries are kept for the screens that read them.
        assertFalse(AppSettings.v3PayMethods.isNullOrEmpty())
    }
}
