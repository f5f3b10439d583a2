package com.fenlator.ui.popup

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel
import com.fenlator.service.Playback.runUntil
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * From the paywall that the player and the readers open: the server's VIP plans, the member's
 * default coupon priced in by the server, an order placed at that price, its pay code shown and the order polled; the
 * billing stand-in takes no payment, so the order stays unpaid and nothing is opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayMediaBuyPopupTest {
    @Test
    fun theDefaultCouponSetsThePriceAndTheOrderIsPolledUnpaid() = AppStart.withServer { server ->
        // the splash picks the server and keeps the site's pay methods
        SplashViewModel()
        idleUntil { !AppSettings.v3PayMethods.isNullOrEmpty() }
        // Ada holds "New member 5 off", usable on the VIP plans
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        val popup = PlayMediaBuyPopup(host, UserServiceImpl(), null, PlayMediaBuyPopup.BuyType.MEMBER)
        var opened = false
        popup.setOpenVipCallBack { opened = true }
        popup.a = PopupInfo()
        popup.q()

        runUntil { popup.couponId.isNotEmpty() && popup.payPrice == 10.0 }
        // VIP 1 month: 15 less the coupon's 5
        assertEquals("VIP 1 month", popup.selectedProduct?.productName)
        assertEquals("New member 5 off", popup.binding.textView4.text.toString())
        assertEquals("\uffe510.0", popup.findViewById<TextView>(R.id.tvPayPrice).text.toString())

        Taps.tap(FindPopupLinearLayoutLambda(popup).invoke())
        runUntil { popup.wxPayPopup != null && popup.retryCount > 0 }
        val order = server.store.orders.single()
        assertEquals("VIP 1 month", order.name)
        assertEquals(10.0, order.price, 0.001)
        assertEquals(popup.couponId, order.couponKey.toString())
        assertEquals(order.orderId.toString(), popup.orderId)
        assertEquals(0, order.tradeState)
        assertFalse(opened)
    }
}
