package com.fenlator.main

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The drawer's contact entry, tapped from the launcher, shows the e-mail address, the QQ group and its QR code that the server's app config names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactGuardTest {
    @Test
    fun theContactEntryShowsTheServersAddressesAndGroup() = AppStart.withServer {
        val main = AppStart.run().last() as MainActivity
        Taps.tapText(Taps.quickMenu(main), main.getString(com.fenlator.R.string.menu_item_10))
        var popup: ContactGuardPopup? = null
        fun texts() = popup?.let { Taps.views(it) }.orEmpty().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString().trim() }
        AppStart.idleUntil { popup = Taps.views(main.window.decorView).filterIsInstance<ContactGuardPopup>().firstOrNull(); "support@fenlator.test" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("support@fenlator.test", "100200300")))
        assertTrue(popup!!.findViewById<View>(com.fenlator.R.id.customerServiceRow).isShown)
        // The popup draws on its own background, and the e-mail row's copy control puts the address on the clipboard.
        assertNotNull((popup!!.findViewById<View>(com.fenlator.R.id.closeView).parent as View).background)
        // It is as wide as its code means (88% of the screen), so the address reads on one line beside its copy control.
        AppStart.idleUntil(clock = true) { popup!!.getPopupImplView().width > 0 }
        assertEquals((main.resources.displayMetrics.widthPixels * 0.88f).toInt(), popup!!.getPopupImplView().width)
        val email = popup!!.findViewById<TextView>(com.fenlator.R.id.emailTip)
        assertTrue(Taps.onScreen(email) && email.lineCount == 1)
        Taps.touch(popup!!.findViewById(com.fenlator.R.id.emailCopy))
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("support@fenlator.test", clipboard.primaryClip!!.getItemAt(0).text.toString())
        Taps.tap(popup!!.findViewById(com.fenlator.R.id.qqCopy))
        assertEquals("100200300", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
