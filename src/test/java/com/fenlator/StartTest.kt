package com.fenlator

import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The start (issue 9) and job 1: from the launcher the splash picks the API server from the stand-in's
 * domain list, loads the site config and hands over to the main screen, whose channel tabs are the
 * server's (its titles are English, the app's own fallback list is Chinese) and whose first channel shows
 * the server's home page (its quick-nav entries, site.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Test
    fun launcherReachesMainWithTheServersChannelsAndHomePage() {
        AppStart.withServer {
            var texts = emptyList<String>()
            var channels = emptyList<String>()
            var labels = emptyList<String>()
            val reached = AppStart.run {
                if (it is MainActivity) {
                    texts = AppStart.visibleTexts(it.window.decorView)
                    val items = it.viewModel!!.navigationItemsState.value
                    channels = items.map { item -> item.title }
                    labels = items.map { item -> MainActivity.getTabTitle(it, item) }
                }
            }
            assertEquals("SplashActivity", reached.first().javaClass.simpleName)
            assertTrue(reached.any { it is MainActivity })
            assertEquals(listOf("Discover", "Audio drama", "Novel", "Comic"), channels)
            assertTrue(texts.toString(), texts.containsAll(labels) && texts.containsAll(listOf("Sign in", "Lottery", "Coupons")))
        }
    }

    /** Job 1: when the domain list names no server that answers, the splash says so and goes no further. */
    @Test
    fun withNoServerReachableTheSplashSaysSo() {
        AppStart.withServer { server ->
            val closed = java.net.ServerSocket(0).use { it.localPort }
            server.store.site.addProperty("apiDomain", "http://127.0.0.1:$closed/")
            var texts = emptyList<String>()
            val reached = AppStart.run(settle = Duration.ofSeconds(5)) { texts = AppStart.visibleTexts(it.window.decorView) }
            assertEquals(listOf("SplashActivity"), reached.map { it.javaClass.simpleName })
            val message = RuntimeEnvironment.getApplication().getString(R.string.splash_error_domain_not_available)
            assertTrue(texts.toString(), texts.contains(message))
        }
    }
}
