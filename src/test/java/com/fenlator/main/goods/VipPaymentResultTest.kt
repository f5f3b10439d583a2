package com.fenlator.main.goods

import android.content.Intent
import android.os.Looper
import app.payment.OrderDetailBean
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.fenlator.AppStart.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 58: the VIP page follows the polled order: an unpaid state counts one more poll, a paid one closes the page. */
@RunWith(RobolectricTestRunner::class)
class VipPaymentResultTest {

    @Test
    fun anUnpaidOrderIsPolledAgainAndAPaidOneClosesThePage() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val activity = Robolectric.buildActivity(BuyActivity::class.java, Intent().putExtra("showType", "vip")).setup().get()
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>().firstOrNull { it.view != null }
        idleUntil { page() != null }
        val page = page()
        assertNotNull(page)

        page!!.buyViewModel.orderDetail.value = OrderDetailBean(orderId = "o1", tradeState = 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.pollCount)
        assertFalse(activity.isFinishing)

        page.buyViewModel.orderDetail.value = OrderDetailBean(orderId = "o1", tradeState = 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
