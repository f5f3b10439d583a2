/*
 * Checks that the home page's "Festival" campaign entry opens the in-app browser on the server's
 * campaign page. The test points the app's API domain at the local server's port and starts the
 * main activity. It then finds the entry by its visible text, clicks its parent, and checks the
 * started intent. Finally it starts the browser activity with that intent and confirms both the
 * URL its web view loaded and the page body the server returns.
 */
package com.fenlator.main

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home page's campaign entry opens the server's campaign page in the in-app browser (route /pay/browser). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BrowserPagesTest {
    /**
     * Searches depth-first for a text view whose text matches exactly, which is shown and has a
     * nonempty visible rectangle on screen. It returns the first hit in child order, or null if
     * none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown && view.getGlobalVisibleRect(Rect()) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theCampaignEntryOpensTheServersPageInTheInAppBrowser() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { find(main.window.decorView, "Festival") != null }
        (find(main.window.decorView, "Festival")!!.parent as View).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val url = "http://127.0.0.1:${server.boundPort}/pages/summer-fest.html"
        assertEquals(BrowserV2Activity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))

        // A new browser activity is built from the recorded intent, so it receives the same "url"
        // extra the main screen put in.
        val browser = Robolectric.buildActivity(BrowserV2Activity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.browser_page)).lastLoadedUrl)
        // A separate OkHttp call fetches the same URL, confirming that the server serves the
        // campaign page the web view was pointed at.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertTrue(it.body!!.string().contains("Summer listening fest"))
        }
    }
}
