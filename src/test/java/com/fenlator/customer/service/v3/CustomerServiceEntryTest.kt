package com.fenlator.customer.service.v3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.databinding.DialogCustomerServiceInviteV3Binding
import com.fenlator.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** On the main screen the server's invite rule shows the invite, whose button opens the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceEntryTest {
    @Test
    fun theServersInviteRuleShowsTheInviteWhichOpensTheChat() = AppStart.withServer {
        val main = AppStart.run().last()
        assertTrue(main is MainActivity)
        // The invite needs the window focus that a phone gives the screen (Robolectric gives none), then the rule's 15 s dwell.
        val root = View::class.java.getMethod("getViewRootImpl").invoke(main.window.decorView)
        root.javaClass.getMethod("windowFocusChanged", Boolean::class.javaPrimitiveType).invoke(root, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // On a slow machine the rule may come after the start has settled: its dwell then runs on from there.
        idleUntil(30, clock = true) { ShadowDialog.getLatestDialog() != null }
        val invite = DialogCustomerServiceInviteV3Binding.bind(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("Questions about Fenlator?", invite.inviteTitle.text.toString())
        assertEquals("Help centre", invite.inviteNotNow.text.toString())

        invite.inviteOpen.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CustomerServiceV3Activity::class.java.name, opened.component!!.className)
        assertEquals("ACCOUNT_HELP", opened.getStringExtra("entryScene"))
    }
}
