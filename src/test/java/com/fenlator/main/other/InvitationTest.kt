package com.fenlator.main.other

import android.content.Intent
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 18: the invite page shows the member's invite link with its QR poster and shares the link. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    @Test
    fun showsTheInviteLinkAndItsQrCodeAndSharesIt() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, "13800007777")
        val code = server.store.members.single { it.phonenumber == "13800007777" }.inviteCode
        // As the drawer's invite entry (OpenInvitationAction) opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), InvitationActivity::class.java).putExtra("type", "0")
        val page = Robolectric.buildActivity(InvitationActivity::class.java, intent).setup().get()
        idleUntil { page.mDatabind.tvLinkUrl.text.isNotEmpty() }
        assertTrue(page.mDatabind.tvLinkUrl.text.endsWith("code=$code"))
        assertNotNull(page.mDatabind.ivQrc.drawable)

        page.mDatabind.inviteNow.performClick()
        val chooser = shadowOf(page).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("code=$code"))
    }
}
