/*
 * Runs two Robolectric tests of the change-password screen against the local test server that
 * AppStart.withServer starts. The first test reaches the screen by taps from the launcher's Mine
 * tab. It fills in the phone, code and new password, then proves the change by logging in with the
 * new password. The second test opens the screen directly with an intent, and checks that
 * differing passwords and a wrong code leave the old password in place. Both tests read the sent
 * code from the server's store, so each waits for the code request before typing the code.
 */
package com.fenlator.main.account

import android.content.Intent
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.R
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.Taps
import com.fenlator.Taps.assertOnScreen
import com.fenlator.Taps.tap
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The Mine tab's settings -> password opens the change-password screen; a code and a new password change it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangePasswordTest {
    @Test
    fun changesThePasswordFromTheMineTabsSettings() = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13800006666")
        // FromLauncher.main has registered and signed in this phone, so the Mine tab shows the
        // member and its settings icon leads on.
        tap(FromLauncher.mineTab(main).binding.settingsIcon)
        tap(Taps.opened(SystemSetActivity::class.java).mDatabind.setPasswd)
        val screen = Taps.opened(UserResetActivity::class.java)
        val page = screen.mDatabind
        // All four fields must be on screen first, so a layout that hides one fails here rather
        // than as a wrong result later.
        listOf(page.resetPhone, page.resetCode, page.resetPassword, page.resetPassword2).forEach(::assertOnScreen)
        page.resetPhone.setText("13800006666")
        tap(page.resetGet)
        // The code request runs asynchronously; waiting until the store holds an entry for the
        // phone lets the next line read its first element.
        idleUntil { server.store.codes["13800006666"] != null }
        page.resetCode.setText(server.store.codes["13800006666"]!!.first)
        page.resetPassword.setText("secret66")
        page.resetPassword2.setText("secret66")
        tap(page.resetSubmit)
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // A fresh PhoneLoginViewModel over a new UserServiceImpl signs in with the new password,
        // which succeeds only if the server stored it.
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800006666", "secret66", "device").isSuccess() })
    }

    /** Differing passwords are stopped on the screen, before any request; the server's refusal of a wrong code shows in a popup and the screen stays. */
    @Test
    fun differingPasswordsAndAWrongCodeChangeNothing() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The login object that register returns is used at the end to try the refused password.
        val login = AppStart.register(server, "13800006667")
        // Opens the screen in user mode directly, not through the Mine tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserResetActivity::class.java).putExtra("mode", UserResetActivity.SHOW_MODE_USER)
        val screen = Robolectric.buildActivity(UserResetActivity::class.java, intent).setup().get()
        val page = screen.mDatabind
        page.resetPhone.setText("13800006667")
        tap(page.resetGet)
        idleUntil { server.store.codes["13800006667"] != null }
        val code = server.store.codes["13800006667"]!!.first
        page.resetCode.setText(code)
        page.resetPassword.setText("secret66")
        page.resetPassword2.setText("secret67")
        // This submit has differing passwords; the check at the end, that the code is still
        // stored, shows no request used it.
        tap(page.resetSubmit)

        page.resetPassword2.setText("secret66")
        // Picks a code that surely differs from the real one: 654321 if the sent code is 123456,
        // otherwise 123456.
        page.resetCode.setText(if (code == "123456") "654321" else "123456")
        tap(page.resetSubmit)
        val tips = { screen.window.decorView.findViewById<TextView>(R.id.simple_tips)?.text?.toString() }
        // The popup's tips view appears in the decor view only when the server's refusal is shown.
        idleUntil { tips() != null }
        assertEquals("Wrong verification code", tips())
        assertFalse(screen.isFinishing)
        // The right code was sent with the differing passwords, and is still unused.
        assertEquals(code, server.store.codes["13800006667"]?.first)
        // The password never became secret66, so logging in with it fails.
        assertFalse(runBlocking { login.loginByPhone("13800006667", "secret66", "device").isSuccess() })
    }
}
