package com.fenlator.main.goods

import android.view.View
import android.widget.TextView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.service.Playback
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.ui.popup.PayResultPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A VIP order from the VIP page (the drawer's VIP entry) is polled; while unpaid it grants nothing, and after the last poll the result popup
 * says so ("Payment not completed", on its own background) and its button closes it; an order that is paid (here the test marks it, as the payment provider would) closes the
 * page and makes the member a VIP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class VipPaymentResultTest {

    @Test
    fun anUnpaidOrderGrantsNothingAndEndsInTheResultPopupAndAPaidOneMakesAVip() = AppStart.withServer { server ->
        Playback.start(server)
        val main = AppStart.run().last() as MainActivity
        AppStart.register(server, "13800005858", (main.application as FmApp).userService)
        val member = server.store.members.last()
        Taps.closeGuide(main)
        // the drawer's VIP entry, scrolled into view
        Taps.openDrawer(main)
        Taps.tap(main.findViewById(R.id.btn_vip_coin))
        val activity = Taps.opened(BuyActivity::class.java)
        fun shownPage() = activity.supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>().firstOrNull { it.view?.let(Taps::onScreen) == true }
        idleUntil(clock = true) { shownPage()?.priceAmount != null }
        val page = shownPage()!!

        Taps.tap(page.alipayPaymentOption)
        Taps.tap(page.btnOpenVip)
        idleUntil(clock = true) { page.pollCount > 0 }
        val order = server.store.orders.single()
        assertEquals("VIP 1 month" to 0, order.name to order.tradeState)
        assertEquals(1, member.identity)

        // the last poll of an order still unpaid shows the result popup; its button closes it
        page.pollCount = 90
        fun result() = Taps.shown(activity.window.decorView, PayResultPopup::class.java).firstOrNull()
        idleUntil(clock = true) { result() != null }
        // the popup is handed the order it reports on
        assertEquals(order.orderId.toString(), result()!!.orderId)
        val failed = result()!!.findViewById<TextView>(R.id.tvFailTxt)
        Taps.assertOnScreen(failed)
        assertEquals("Payment not completed", failed.text.toString())
        // the popup draws on its own background, not straight on the dimmed page
        assertNotNull((failed.parent as View).background)
        Taps.tap(result()!!.findViewById<TextView>(R.id.tvSubmit))
        idleUntil(clock = true) { result() == null }
        assertEquals(null, result())
        assertFalse(activity.isFinishing)
        assertEquals(1, member.identity)

        // paid: the next order's poll closes the page, and the member is a VIP
        page.pollCount = 0
        Taps.tap(page.btnOpenVip)
        idleUntil(clock = true) { server.store.orders.size == 2 && page.pollCount > 0 }
        server.store.orders.last().tradeState = 1
        idleUntil(clock = true) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        idleUntil { member.identity == 2 }
        assertEquals(2, member.identity)
    }
}
