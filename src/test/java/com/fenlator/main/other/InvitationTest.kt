package com.fenlator.main.other

import android.content.ClipboardManager
import android.content.Intent
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.Taps.tap
import com.fenlator.main.account.FromLauncher
import image.ImageSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** From the drawer's invite entry: the page shows the member's invite link with its QR poster on a phone's screen and shares the link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class InvitationTest {
    @Test
    fun showsTheInviteLinkAndItsQrPosterAndSharesIt() = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13800007777")
        val code = server.store.members.single { it.phonenumber == "13800007777" }.inviteCode
        // the drawer's invite entry, scrolled into view
        Taps.openDrawer(main)
        Taps.tap(main.findViewById(R.id.btn_vip_brush))
        val page = Taps.opened(InvitationActivity::class.java)
        val screen = page.mDatabind
        idleUntil { screen.tvLinkUrl.text.isNotEmpty() }
        assertTrue(screen.tvLinkUrl.text.endsWith("code=$code"))
        assertNotNull(screen.ivQrc.drawable)
        // The poster that "save" captures holds the QR code and the link; both show on the first screen, with its buttons.
        listOf(screen.ivQrc, screen.tvLinkUrl, screen.tvDownQrc).forEach(Taps::assertOnScreen)
        assertTrue(screen.clQrc.findViewById<android.view.View>(R.id.iv_qrc) === screen.ivQrc && screen.clQrc.findViewById<android.view.View>(R.id.tv_link_url) === screen.tvLinkUrl)
        assertNotNull(ImageSaver.captureView(screen.clQrc))

        tap(screen.tvCopyUrl)
        val clip = page.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertTrue(clip.getItemAt(0).text.endsWith("code=$code"))
        tap(screen.inviteNow)
        val chooser = shadowOf(page).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("code=$code"))
    }
}
