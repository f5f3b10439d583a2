package com.fenlator.ui.popup

import android.view.View
import android.view.ViewGroup
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the player's paywall: at the end of a priced episode's trial the coin popup offers it at its price in
 * coins; when the member's coins no longer cover it on the server, the server refuses the unlock and the popup turns
 * to the coin top-up popup, with nothing charged or unlocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayDramaUseCoinPopupTest {
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) && root.isShown -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theServerRefusesAnUnlockTheCoinsNoLongerCover() = AppStart.withServer { server ->
        Playback.start(server)
        // Ada has 100 coins; episode 10104 of title 101 costs 30
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        Playback.play(10104L)
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        val decor = activity.window.decorView
        runUntil { find(decor, PlayDramaUseCoinPopup::class.java)?.binding?.buyButton?.tag == "2" }
        val popup = find(decor, PlayDramaUseCoinPopup::class.java)!!
        assertTrue(popup.binding.buyButton.text.toString(), popup.binding.buyButton.text.contains("30.0"))

        // she spends all but 5 of them elsewhere before she taps unlock
        val ada = server.store.member(1001)!!
        ada.coins = 5
        Taps.tap(popup.binding.buyButton)
        runUntil { find(decor, PlayMediaBuyPopup::class.java) != null }
        assertNotNull(find(decor, PlayMediaBuyPopup::class.java))
        assertEquals(5, ada.coins)
        assertEquals(null, server.store.unlocked[1001])
        assertEquals(0, server.store.orders.size)
    }
}
