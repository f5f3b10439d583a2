package com.fenlator.main

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import app.menu.AppMenuV3ItemBean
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

/** Job 68: the drawer's contact entry shows the e-mail address, the QQ group and its QR code that the server's app config names. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactGuardTest {
    @Test
    fun theContactEntryShowsTheServersAddressesAndGroup() = AppStart.withServer {
        val main = AppStart.run().last() as MainActivity
        val entry = AppMenuV3ItemBean(107, "contact_guard", "Contact us", null, "service", null, null, null, "native", "contact_guard", null, null, false)
        DrawerItemAction(main, entry).invoke()
        var popup: ContactGuardPopup? = null
        fun texts() = popup?.let { Taps.views(it) }.orEmpty().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString().trim() }
        AppStart.idleUntil { popup = Taps.views(main.window.decorView).filterIsInstance<ContactGuardPopup>().firstOrNull(); "support@fenlator.test" in texts() }
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("support@fenlator.test", "100200300")))
        assertTrue(popup!!.findViewById<View>(com.fenlator.R.id.customerServiceRow).isShown)
        // The popup draws on its own background, and the e-mail row's copy control puts the address on the clipboard.
        assertNotNull((popup!!.findViewById<View>(com.fenlator.R.id.closeView).parent as View).background)
        Taps.tap(popup!!.findViewById(com.fenlator.R.id.emailCopy))
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("support@fenlator.test", clipboard.primaryClip!!.getItemAt(0).text.toString())
        Taps.tap(popup!!.findViewById(com.fenlator.R.id.qqCopy))
        assertEquals("100200300", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
