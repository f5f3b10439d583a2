package com.fenlator.main.account

import android.content.Intent
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.R
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 13: settings -> password opens the change-password screen; a code and a new password change it. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @Test
    fun changesThePasswordFromTheSettingsScreen() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val login = AppStart.register(server, "13800006666")
        val settings = Robolectric.buildActivity(SystemSetActivity::class.java).setup().get()
        settings.mDatabind.setPasswd.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        val screen = Robolectric.buildActivity(UserResetActivity::class.java, intent).setup().get()
        val page = screen.mDatabind
        page.resetPhone.setText("13800006666")
        page.resetGet.performClick()
        idleUntil { server.store.codes["13800006666"] != null }
        page.resetCode.setText(server.store.codes["13800006666"]!!.first)
        page.resetPassword.setText("secret66")
        page.resetPassword2.setText("secret66")
        page.resetSubmit.performClick()
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertTrue(runBlocking { login.loginByPhone("13800006666", "secret66", "device").isSuccess() })
    }

    /** Differing passwords are stopped on the screen, before any request; the server's refusal of a wrong code shows in a popup and the screen stays. */
    @Test
    fun differingPasswordsAndAWrongCodeChangeNothing() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val login = AppStart.register(server, "13800006667")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserResetActivity::class.java).putExtra("mode", UserResetActivity.SHOW_MODE_USER)
        val screen = Robolectric.buildActivity(UserResetActivity::class.java, intent).setup().get()
        val page = screen.mDatabind
        page.resetPhone.setText("13800006667")
        page.resetGet.performClick()
        idleUntil { server.store.codes["13800006667"] != null }
        val code = server.store.codes["13800006667"]!!.first
        page.resetCode.setText(code)
        page.resetPassword.setText("secret66")
        page.resetPassword2.setText("secret67")
        page.resetSubmit.performClick()

        page.resetPassword2.setText("secret66")
        page.resetCode.setText(if (code == "123456") "654321" else "123456")
        page.resetSubmit.performClick()
        val tips = { screen.window.decorView.findViewById<TextView>(R.id.simple_tips)?.text?.toString() }
        idleUntil { tips() != null }
        assertEquals("Wrong verification code", tips())
        assertFalse(screen.isFinishing)
        // The right code was sent with the differing passwords, and is still unused.
        assertEquals(code, server.store.codes["13800006667"]?.first)
        assertFalse(runBlocking { login.loginByPhone("13800006667", "secret66", "device").isSuccess() })
    }
}
