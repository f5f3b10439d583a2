package com.fenlator

import android.view.View
import android.widget.TextView
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The start: from the launcher the splash picks the API server from the stand-in's
 * domain list, loads the site config and hands over to the main screen, whose channel tabs are the
 * server's (its titles are English, the app's own fallback list is Chinese) and whose first channel shows
 * the server's home page (its quick-nav entries, site.json). The channel tabs' and quick-nav entries' labels
 * show whole on the phone's screen (real text measuring: native graphics).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    /** Whether some view on the screen shows [text], and each that does shows it whole: on its one line, not ellipsized. */
    private fun shownWhole(root: View, text: String) = Taps.views(root).filterIsInstance<TextView>()
        .filter { it.text.toString() == text && Taps.onScreen(it) }
        .let { views -> views.isNotEmpty() && views.all { it.layout.getEllipsisCount(0) == 0 && it.layout.getLineEnd(0) == text.length } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun launcherReachesMainWithTheServersChannelsAndHomePage() {
        AppStart.withServer { server ->
            var texts = emptyList<String>()
            var channels = emptyList<String>()
            var labels = emptyList<String>()
            var cut = emptyList<String>()
            val quickNav = server.store.site.getAsJsonArray("quickNav").map { it.asJsonObject["title"].asString }
            fun read(main: MainActivity) {
                texts = AppStart.visibleTexts(main.window.decorView)
                val items = main.viewModel!!.navigationItemsState.value
                channels = items.map { item -> item.title }
                labels = items.map { item -> MainActivity.getTabTitle(main, item) }
                cut = (labels + quickNav).filterNot { text -> shownWhole(main.window.decorView, text) }
            }
            val reached = AppStart.run { if (it is MainActivity) read(it) }
            // On a slow machine the start can settle (no new screen) before the channels and the home page have come.
            (reached.last() as? MainActivity)?.let { main ->
                AppStart.idleUntil(seconds = 30, clock = true) {
                    read(main)
                    channels == listOf("Discover", "Audio drama", "Novel", "Comic") && texts.containsAll(labels) &&
                        texts.containsAll(listOf("Sign in", "Lottery", "Coupons")) && cut.isEmpty()
                }
            }
            assertEquals("SplashActivity", reached.first().javaClass.simpleName)
            assertTrue(reached.any { it is MainActivity })
            assertEquals(listOf("Discover", "Audio drama", "Novel", "Comic"), channels)
            assertTrue(texts.toString(), texts.containsAll(labels) && texts.containsAll(listOf("Sign in", "Lottery", "Coupons")))
            assertEquals(emptyList<String>(), cut)
        }
    }

    /** When the domain list names no server that answers, the splash says so and goes no further. */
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
