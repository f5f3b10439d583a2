/*
 * A Robolectric test starts the app, signs a user in against a local test server, opens a title
 * page and checks its share poster from start to finish. It first checks that asking for a poster
 * with id 1 shows none. It then taps the title bar's share icon, waits for the poster dialog and
 * reads its link, name and button labels. "Copy link" must put the link on the clipboard. "Share"
 * must start a chooser that wraps a send intent, carrying text, and a PNG that is written to the
 * cache and offered through the app's provider.
 */
package com.fenlator.common.share

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.databinding.DialogDramaSharePosterBinding
import com.fenlator.main.MainActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.Taps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import top.wangchenyan.common.widget.TitleLayout

/**
 * A title page's share icon shows the poster with the server's link; "Copy link" puts it on the clipboard, "Share"
 * hands the poster and the title's name and link to the system share sheet. A bad id shows none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SharePosterTest {
    @Test
    fun posterShowsTheTitlesLinkCopiesAndSharesIt() = AppStart.withServer { server ->
        val main = AppStart.run().last() as MainActivity
        AppStart.register(server, "13800004848", (main.application as FmApp).userService)
        val page = FromLauncher.titlePage(main)
        val activity = page.requireActivity()
        val name = server.store.title(101).businessName
        // Waits until the title's name shows on the page, so the page has loaded its data from the
        // server before anything is tapped.
        idleUntil { Taps.views(page.requireView()).any { it is android.widget.TextView && it.text.toString() == name } }
        // checkAndShowPoster suspends, so runBlocking drives it on the test thread; with id 1 and
        // these arguments it must report false, meaning no poster.
        assertFalse(runBlocking { SharePosterHelper.checkAndShowPoster(activity, 1, 0, "none") })

        Taps.tap(Taps.views(TitleLayout.find(page.requireView())!!).filterIsInstance<ImageView>().single { it.contentDescription == page.getString(R.string.video_share_title) })
        // The dialog is looked up by its tag, and the wait ends only once its view is actually
        // shown, not merely created.
        idleUntil(clock = true) { activity.supportFragmentManager.findFragmentByTag("ContentSharePosterDialog")?.view?.isShown == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ContentSharePosterDialog") as ContentSharePosterDialog
        val poster = DialogDramaSharePosterBinding.bind(dialog.requireView())
        // The server returns a link on its own bound port, so the expected string is built from
        // boundPort; for title 101 it ends in /pages/title-101.html.
        val link = "http://127.0.0.1:${server.boundPort}/pages/title-101.html"
        assertEquals(link, poster.textView7.text.toString())
        assertEquals(name, poster.textView3.text.toString())
        assertEquals(listOf("Copy link", "Share"), listOf(poster.textView1.text.toString(), poster.textView2.text.toString()))

        Taps.tap(poster.textView1)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        Taps.tap(poster.textView2)
        var chooser: Intent? = null
        // The started-activity queue can hold other intents, so each pass drains it until a
        // chooser turns up; the elvis keeps a chooser already found.
        idleUntil(clock = true) { chooser = chooser ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        @Suppress("DEPRECATION")
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.let { it.contains(name) && it.contains(link) })
        @Suppress("DEPRECATION")
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // The image is offered as a content URI whose authority is the package name plus
        // ".luckProvider".
        assertEquals("${activity.packageName}.luckProvider", image?.authority)
        // The rendered poster must exist under the cache directory and be non-empty.
        assertTrue(java.io.File(activity.cacheDir, "share/poster.png").length() > 0)
        // After sharing, the Share button is still enabled.
        assertTrue(poster.textView2.isEnabled)
    }
}
