package com.fenlator.mvc.home.v3

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** On the first channel page, a logged-in user's quick-nav taps sign in, draw the lottery and claim a coupon, each showing the server's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class QuickNavTest {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown && view.getGlobalVisibleRect(Rect()) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun signInLotteryAndCouponShowTheServersResults() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800002020")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The toast's text (ToastUtils shows it in its own view).
        fun toast(view: View? = ShadowToast.getLatestToast()?.view): String? = when (view) {
            is TextView -> view.text.toString()
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toast(view.getChildAt(it)) }
            else -> null
        }
        fun tap(entry: String): String? {
            ShadowToast.reset()
            (find(root, entry)!!.parent as View).performClick()
            idleUntil { toast() != null }
            return toast() ?: "no toast; opened ${shadowOf(activity).peekNextStartedActivity()}"
        }
        idleUntil { find(root, "Coupons") != null }
        assertEquals("Signed in: +5 Frog coins", tap("Sign in"))
        assertEquals("Already signed in today", tap("Sign in"))
        assertEquals("领取成功：Coins 2 off", tap("Coupons"))
        assertEquals("You already have this coupon", tap("Coupons"))
        // The draw's prize is the server's pick; the day's one chance is then used up.
        assertTrue(tap("Lottery")!!.startsWith("抽奖成功："))
        assertEquals("No draws left today", tap("Lottery"))
    }
}
