package com.fenlator.main.goods

import android.view.View
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.main.account.FromLauncher
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/** The coin entry opens the top-up page with the server's coin packs; paying places an order, shows its pay code (titled by the pack's coins) and polls it, and it stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CoinTopUpTest {

    @Test
    fun aCoinPackIsOrderedShownForPaymentAndPolledWhileUnpaid() = AppStart.withServer { server ->
        // from the launcher (the splash keeps the site's pay methods), Ada's coin balance on the Mine tab
        val (main, mine) = FromLauncher.mineTab()
        Taps.closeGuide(main)
        idleUntil { !AppSettings.v3PayMethods.isNullOrEmpty() }
        idleUntil(clock = true) { mine.binding.memberText.text.endsWith(" 100") }
        Taps.touch(mine.binding.memberText)
        val activity = Taps.opened(BuyActivity::class.java)
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>().firstOrNull { it.view != null }
        idleUntil { page()?.priceAmount != null }
        val page = page()!!
        assertEquals(listOf("60 Frog coins", "300 Frog coins"), page.productAdapter.products.map { it.productName })
        assertEquals(6.0, page.priceAmount!!, 0.001)
        // the coin packs' cards lie inside the row the page gives them
        Taps.assertOnScreen(page.packageRecyclerView)
        fun bottom(view: View) = IntArray(2).also(view::getLocationOnScreen)[1] + view.height
        assertTrue(page.productAdapter.products.indices.all { bottom(page.packageRecyclerView.findViewHolderForAdapterPosition(it)!!.itemView) <= bottom(page.packageRecyclerView) })

        Taps.tap(page.alipayPaymentOption)
        Taps.tap(page.btnOpenVip)
        idleUntil { page.wxPayImgPopup != null && page.pollCount > 0 }
        val order = server.store.orders.single()
        assertEquals("60 Frog coins" to "alipay", order.name to order.payMethod)
        assertEquals(order.orderId.toString(), page.pendingOrderId)
        // the pay code's title names the coin pack's coins
        val title = page.wxPayImgPopup!!.findViewById<TextView>(R.id.tvTitle)
        Taps.assertOnScreen(title)
        assertEquals("Pay for 60 coins", title.text.toString())
        // an Alipay code is paid by scanning it: no "Go Pay" that would do nothing
        val popupTexts = AppStart.visibleTexts(page.wxPayImgPopup!!)
        assertFalse(popupTexts.toString(), "Go Pay" in popupTexts)
        assertTrue(page.pollCount > 0)
        // the billing stand-in takes no payment: the order stays unpaid and the page stays open
        assertEquals(0, order.tradeState)
        assertFalse(activity.isFinishing)
    }
}
