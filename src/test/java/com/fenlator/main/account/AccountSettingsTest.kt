package com.fenlator.main.account

import android.app.Activity
import android.view.View
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.Taps.tap
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the launcher: the Mine tab's settings icon opens the account settings, which show the member; its
 * log-out entry ends the session after the confirmation, the signed-out Mine header and its folded bar show no member, and
 * the header then signs another member in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSettingsTest {
    @Test
    fun theMineTabsSettingsLogOutAndTheHeaderSwitchesAccount() = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13800009999")
        server.store.members.single { it.phonenumber == "13800009999" }.vipUntil = Long.MAX_VALUE
        val mine = FromLauncher.mineTab(main)
        tap(mine.binding.settingsIcon)
        val settings = Taps.opened(SystemSetActivity::class.java)
        idleUntil { settings.mDatabind.setPhoneText.text == "13800009999" }
        assertEquals("13800009999", settings.mDatabind.setPhoneText.text.toString())

        tap(settings.mDatabind.setQuit)
        tap(settings.window.decorView.findViewById<View>(R.id.simple_right))
        idleUntil { settings.isFinishing }
        assertTrue(settings.isFinishing)
        assertNull(AccountPrefs.login)
        assertFalse(settings.userService.isAuthenticated())
        assertTrue(server.store.sessions.isEmpty())
        // Back on the main screen, signed out.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        assertEquals(MainActivity::class.java.name, shadowOf(settings).resultIntent.component!!.className)
        assertFalse(shadowOf(settings).resultIntent.getBooleanExtra("login", true))

        // Switch account: the Mine header asks for a login, and another member signs in with a password.
        idleUntil { mine.binding.nicknameText.text == main.getString(R.string.login) }
        tap(mine.binding.headerAvatar)
        // Folded, the signed-out bar shows neither the member's avatar nor the VIP badge.
        Taps.closeGuide(main)
        Taps.swipe(main.window.decorView, 360f, 1000f, 200f)
        idleUntil(clock = true) { Taps.onScreen(mine.binding.coverImage) }
        assertEquals(R.drawable.ic_launcher_logo, shadowOf(mine.binding.coverImage.drawable).createdFromResId)
        assertFalse(mine.binding.avatarImage.isShown)
        idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginContainerActivity::class.java, started.intent).setup().get()
        fun page() = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PhoneLoginFragment>().firstOrNull { it.view != null }
        idleUntil { page()?.regionOptions?.managed == true }
        val form = page()!!.binding
        tap(form.linearLayout3)
        tap(form.textView13)
        form.editText2.setText("13800000001")
        form.editText1.setText("secret123")
        tap(form.textView3)
        idleUntil { login.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val other = server.store.members.single { it.phonenumber == "13800000001" }.userName
        idleUntil { mine.binding.nicknameText.text == other }
        assertEquals(other, mine.binding.nicknameText.text.toString())
    }
}
