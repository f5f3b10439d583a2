package com.fenlator.main.account

import android.app.Activity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.AccountPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the account settings screen shows the member, and its log-out entry ends the session after the confirmation. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @Test
    fun logsOutAfterTheConfirmation() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800009999")
        val settings = Robolectric.buildActivity(SystemSetActivity::class.java).setup().get()
        idleUntil { settings.mDatabind.setPhoneText.text == "13800009999" }
        assertEquals("13800009999", settings.mDatabind.setPhoneText.text.toString())

        settings.mDatabind.setQuit.performClick()
        settings.window.decorView.findViewById<android.view.View>(R.id.simple_right).performClick()
        idleUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertNull(AccountPrefs.login)
        assertFalse(settings.userService.isAuthenticated())
        assertTrue(server.store.sessions.isEmpty())
        // Back on the main screen, signed out.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).resultIntent.component!!.className)
        assertFalse(shadowOf(settings).resultIntent.getBooleanExtra("login", true))
    }
}
