/*
 * Checks phone login end to end on a Robolectric main screen that talks to a local test server.
 * Each test points the app at the server's port, opens the login activity that a drawer entry
 * starts for a result, drives the phone login fragment inside it, and hands that activity's result
 * back to the main screen before checking the drawer's profile. The shared helper waits for the
 * page's options, accepts the agreement, then runs the test's block. The block has to finish with
 * a login that closes the login activity, because the helper waits for that next. Sent codes and
 * member names are read straight from the server's store.
 */
package com.fenlator.mvc.account.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.Taps.tap
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.widget.SlideCaptchaView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** From the main screen's drawer: the login page, each of its fields and buttons on a phone's screen (code after the slide captcha, password), the profile in the drawer, logout and switch account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    private fun startMain(server: server.Server): MainActivity {
        // Set before the activity is built, so the main screen's first requests already go to the
        // local server on its bound port.
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Taps the drawer's [entry], opens the login page it starts for a result and accepts the agreement; [block] logs in on it. */
    private fun logInFromDrawer(main: MainActivity, entry: Int, block: (PhoneLoginFragment) -> Unit) {
        main.findViewById<View>(entry).performClick()
        // Peeks rather than takes, so the wait leaves the started intent in place for the next
        // line to consume.
        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        // Built from the drawer's own intent, so the login activity gets whatever extras the
        // drawer passed.
        val login = Robolectric.buildActivity(LoginContainerActivity::class.java, started.intent).setup().get()
        // The login page sits one level down, in the child fragments of the container's fragments.
        // Only a page with a view counts, so the helper never picks one that is not attached.
        fun page() = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PhoneLoginFragment>().firstOrNull { it.view != null }
        // The page reads the site's login methods and code options first.
        idleUntil { page()?.regionOptions?.managed == true }
        tap(page()!!.binding.linearLayout3)
        block(page()!!)
        idleUntil { login.isClosing || login.isFinishing }
        // The two activities are built separately, so the login's result code and intent are
        // passed to the main screen by hand, as if the login had returned.
        shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
    }

    @Test
    fun theDrawerLogsInWithACodeAfterTheSlideCaptchaAndShowsTheProfile() = AppStart.withServer { server ->
        val main = startMain(server)
        logInFromDrawer(main, R.id.tv_avatar) { page ->
            Taps.assertOnScreen(page.binding.editText2)
            page.binding.editText2.setText("13800001111")
            assertEquals(page.getString(R.string.login_send_sms_code), page.binding.textView15.text.toString())
            tap(page.binding.textView15)
            // The slide captcha covers the page; once solved, the code is asked for.
            fun captcha(view: View): SlideCaptchaView? = view as? SlideCaptchaView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { captcha(group.getChildAt(it)) } }
            // The search starts at the overlay, and success is reported straight to the captcha's
            // listener instead of with a slide gesture.
            captcha(page.captchaOverlay!!)!!.captchaListener.onSuccess()
            idleUntil { server.store.codes["13800001111"] != null }
            // The store keys codes by phone number, and the first part of the entry is the code
            // itself.
            val code = server.store.codes["13800001111"]!!.first
            // The get-code button counts down the seconds until a code can be sent again.
            idleUntil { page.viewModel.countdownState.value > 0 }
            // For example, a countdown at 60 waits for the button to read the resend text with 59.
            // Moving the clock is what lets that tick happen.
            val next = page.viewModel.countdownState.value - 1
            idleUntil(clock = true) { page.binding.textView15.text.toString() == page.getString(R.string.account_resend_sms_countdown_format, next) }
            assertEquals(page.getString(R.string.account_resend_sms_countdown_format, next), page.binding.textView15.text.toString())
            assertFalse(page.binding.textView15.isEnabled)
            Taps.assertOnScreen(page.binding.editText3)
            // A full code goes by itself; "Log in" under it takes a finger too.
            page.binding.editText3.setText(if (code == "123456") "654321" else "123456")
            idleUntil { toast() == "Wrong verification code" }
            assertEquals("Wrong verification code", toast())
            // Without the reset, the next wait would see the stale toast from the auto-submit and
            // pass before the button's own attempt answers.
            ShadowToast.reset()
            Taps.touch(page.binding.textView2)
            idleUntil { toast() == "Wrong verification code" }
            assertEquals("Wrong verification code", toast())
            // The real code submits itself, which closes the login activity and ends the helper's
            // wait.
            page.binding.editText3.setText(code)
        }
        idleUntil { text(main, R.id.tv_username) == "User1111" }
        assertEquals("User1111", text(main, R.id.tv_username))
        // Once signed in, the avatar line shows the member's phone through the phone format
        // string.
        assertEquals(main.getString(R.string.phone_fmt, "13800001111"), text(main, R.id.tv_avatar))
        assertEquals("13800001111", (main.application as FmApp).userService.userInfo.value?.phonenumber)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() = AppStart.withServer { server ->
        val main = startMain(server)
        logInFromDrawer(main, R.id.tv_avatar) { page ->
            tap(page.binding.textView13)
            // The password tab shows only its own form: no code field, countdown or second "Log in".
            assertFalse(page.binding.editText3.isShown || page.binding.textView16.isShown || page.binding.textView2.isShown)
            // This member is already in the server's store, so a password login works without
            // registering.
            page.binding.editText2.setText("13800000001")
            Taps.assertOnScreen(page.binding.editText1)
            page.binding.editText1.setText("wrong-one")
            tap(page.binding.textView3)
            idleUntil { toast() == "Wrong account or password" }
            assertEquals("Wrong account or password", toast())
            page.binding.editText1.setText("secret123")
            tap(page.binding.textView3)
        }
        // Both checks are needed: the saved login alone comes before the drawer has shown the
        // name.
        idleUntil { AccountPrefs.login != null && text(main, R.id.tv_username).isNotEmpty() }
        assertEquals(server.store.members.single { it.phonenumber == "13800000001" }.userName, text(main, R.id.tv_username))
    }

    /** The drawer's logout ends the session and shows the login entry again; switch account signs another member in. */
    @Test
    fun loggingOutFromTheDrawerThenSwitchingAccount() = AppStart.withServer { server ->
        AppStart.register(server, "13800002222", (RuntimeEnvironment.getApplication() as FmApp).userService)
        // The member is registered before the main screen starts, so it opens already signed in.
        val main = startMain(server)
        idleUntil { text(main, R.id.tv_username) == "User2222" }
        main.findViewById<View>(R.id.action_logout).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for the logout entry to hide and for the saved login to clear, since they may not
        // happen together.
        idleUntil { main.findViewById<View>(R.id.action_logout).visibility == View.GONE && AccountPrefs.login == null }
        assertNull(AccountPrefs.login)
        assertEquals(main.getString(R.string.login_immediately), text(main, R.id.tv_avatar))

        // Switch account opens the same login page, so the same helper drives it.
        logInFromDrawer(main, R.id.tv_switch_account) { page ->
            tap(page.binding.textView13)
            page.binding.editText2.setText("13800000001")
            page.binding.editText1.setText("secret123")
            tap(page.binding.textView3)
        }
        // The expected name comes from the store and is not written out, so the check follows
        // whatever name the server gives this member.
        val other = server.store.members.single { it.phonenumber == "13800000001" }.userName
        idleUntil { text(main, R.id.tv_username) == other }
        assertEquals(other, text(main, R.id.tv_username))
    }
}
