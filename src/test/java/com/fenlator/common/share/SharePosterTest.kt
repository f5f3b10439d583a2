package com.fenlator.common.share

import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.databinding.DialogDramaSharePosterBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 48: sharing a title shows the poster with the server's link; "copy link" puts it on the clipboard. A bad id shows none. */
@RunWith(RobolectricTestRunner::class)
class SharePosterTest {
    @Test
    fun posterShowsTheTitlesLinkAndCopiesIt() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Fenlator)
        assertFalse(runBlocking { SharePosterHelper.checkAndShowPoster(activity, 1, 0, "none") })
        assertTrue(runBlocking { SharePosterHelper.checkAndShowPoster(activity, 1, 101, "fallback") })
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ContentSharePosterDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("ContentSharePosterDialog") as ContentSharePosterDialog
        val poster = DialogDramaSharePosterBinding.bind(dialog.requireView())
        val link = "http://127.0.0.1:${server.boundPort}/pages/title-101.html"
        assertEquals(link, poster.textView7.text.toString())
        assertEquals(server.store.title(101).businessName, poster.textView3.text.toString())

        poster.textView1.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
