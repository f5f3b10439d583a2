/*
 * Registers a phone member through the view model, then drives ResetPasswordFragment inside a
 * container activity. Typing the account enables submit; submit raises the slide captcha, and
 * solving it reveals the code and password step. The resend button is then checked against its
 * countdown before the code and new password are submitted. The same view model finally logs in
 * with the new password, which proves the server changed it. The server's code store supplies each
 * code.
 */
package com.fenlator.mvc.account.login.reset

import android.content.Intent
import android.os.Looper
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.widget.SlideCaptchaView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The password reset on its page: the account, the slide captcha, then the code and the new password, which then logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ResetPasswordScreenTest {
    @Test
    fun resetsThePasswordFromThePage() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val login = PhoneLoginViewModel(UserServiceImpl())
        runBlocking {
            login.sendPhoneCode("86", "CN", "13800005555", 60)
            // Registration uses the code the server has just stored for the number.
            login.registerPhone(server.store.codes["13800005555"]!!.first, "", "13800005555", "device", "86", null, "CN")
        }
        val app = RuntimeEnvironment.getApplication()
        // fill puts the fragment class into the intent so the container activity creates that
        // fragment.
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), ResetPasswordFragment::class.java)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Idling runs pending main-thread work so the fragment is attached before it is looked up.
        looper.idle()
        // single() fails if the container holds anything other than exactly one fragment.
        val page = activity.supportFragmentManager.fragments.single() as ResetPasswordFragment
        assertFalse(page.binding.submitButton.isEnabled)
        page.binding.phoneInput.setText("13800005555")
        assertTrue(page.binding.submitButton.isEnabled)
        Taps.tap(page.binding.submitButton)
        // The slide captcha covers the page; once it is solved the code is sent and the reset step shows.
        (page.captchaOverlay!!.getChildAt(0) as SlideCaptchaView).captchaListener.onSuccess()
        // Up to 100 tries with a 50 ms sleep each, about 5 seconds, because the code request
        // completes off the main thread.
        repeat(100) { if (!page.binding.passwordLayout.isShown) { looper.idle(); Thread.sleep(50) } }
        assertTrue(page.binding.passwordLayout.isShown && page.captchaOverlay == null)
        // Sending the code again waits for the 60-s countdown; after it the captcha is asked for again.
        assertTrue(page.binding.sendCodeButton.isShown)
        Taps.tap(page.binding.sendCodeButton)
        // Right after a send, the countdown is still running, so a tap raises no captcha.
        assertTrue(page.captchaOverlay == null)
        // 61 seconds is one past the 60-second countdown.
        looper.idleFor(java.time.Duration.ofSeconds(61))
        Taps.tap(page.binding.sendCodeButton)
        assertTrue(page.captchaOverlay != null)
        // The overlay is dismissed unsolved so that the form beneath it can be filled in.
        page.removeCaptchaOverlay()
        page.binding.codeInput.setText(server.store.codes["13800005555"]!!.first)
        page.binding.passwordInput.setText("secret77")
        Taps.tap(page.binding.submitButton)
        // The activity finishing is the page's sign that the reset succeeded.
        repeat(100) { if (!activity.isFinishing) { looper.idle(); Thread.sleep(50) } }
        assertTrue(activity.isFinishing)
        assertTrue(runBlocking { login.loginByPhone("13800005555", "secret77", "device").isSuccess() })
    }
}
