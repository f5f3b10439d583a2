package com.fenlator.main.goods

import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel
import kotlinx.coroutines.runBlocking
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 55: the coin entry opens the top-up page with the server's coin packs; paying places an order, shows its pay code and polls it, and it stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CoinTopUpTest {

    @Test
    fun aCoinPackIsOrderedShownForPaymentAndPolledWhileUnpaid() = AppStart.withServer { server ->
        // the splash picks the server and keeps the site's pay methods
        SplashViewModel()
        idleUntil { !AppSettings.v3PayMethods.isNullOrEmpty() }
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val home = controller.setup().get()
        // the drawer's "/goods-frog-coin" entry
        CRouter.builder(home).apply {
            path("/buy/vip")
            intent.putExtra("showType", "coin")
            navigate()
        }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BuyActivity::class.java, intent).setup().get()
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>().firstOrNull { it.view != null }
        idleUntil { page()?.priceAmount != null }
        val page = page()!!
        assertEquals(listOf("60 Frog coins", "300 Frog coins"), page.productAdapter.products.map { it.productName })
        assertEquals(6.0, page.priceAmount!!, 0.001)

        Taps.tap(page.alipayPaymentOption)
        Taps.tap(page.btnOpenVip)
        idleUntil { page.wxPayImgPopup != null && page.pollCount > 0 }
        val order = server.store.orders.single()
        assertEquals("60 Frog coins" to "alipay", order.name to order.payMethod)
        assertEquals(order.orderId.toString(), page.pendingOrderId)
        assertTrue(page.pollCount > 0)
        // the billing stand-in takes no payment: the order stays unpaid and the page stays open
        assertEquals(0, order.tradeState)
        assertFalse(activity.isFinishing)
    }
}
