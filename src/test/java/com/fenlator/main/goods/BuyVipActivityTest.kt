package com.fenlator.main.goods

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.appcompat.app.AppCompatActivity
import app.model4.BannerData
import app.prefs.AppSettings
import app.ui.common.UiUtils
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.service.Playback
import com.fenlator.main.goods.fragment.VipPurchaseFragment
import goodsadapter.MemberGoodsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.Store

/** Mine's VIP row opens the VIP page, which shows the server's VIP plans with their price and Join button; a "vip" banner opens the older VIP page, whose order carries the coupon it was priced with. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the banner test's start (ActivityUtils) must see its own app, not the launcher test's lazily made one
class BuyVipActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun minesVipRowShowsThePlansTheirPriceAndJoin() = AppStart.withServer { server ->
        Playback.start(server)
        val main = AppStart.run().last() as MainActivity
        AppStart.register(server, "13800005454", (main.application as FmApp).userService)
        // A VIP member (as an operator grants it), logged in again so that the app reads the tier
        server.store.members.last().vipUntil = System.currentTimeMillis() + Store.DAY
        // who holds "VIP week 8 off"
        server.store.giveCoupon(server.store.members.last().memberId, 3)
        AppStart.register(server, "13800005454", (main.application as FmApp).userService)
        Taps.closeGuide(main)
        // the bottom bar's Mine tab, then its VIP row
        FromLauncher.mineTab(main)
        Taps.tapText(main.window.decorView, "VIP membership")
        val page = Taps.opened(BuyActivity::class.java)
        fun shownPage() = page.supportFragmentManager.fragments.filterIsInstance<VipPurchaseFragment>().firstOrNull { it.view?.let(Taps::onScreen) == true }
        idleUntil(clock = true) { shownPage()?.priceAmount != null }
        val plans = shownPage()!!
        // the two tabs above the pager, which shows the VIP plans, their price and Join
        val tabs = Taps.shown(page.findViewById(R.id.magic_indicator), TextView::class.java).map { it.text.toString() }
        assertTrue(tabs.toString(), tabs.containsAll(listOf(page.getString(R.string.subscribe_to_monthly), page.getString(R.string.subscribe_to_supreme))))
        assertEquals(listOf("VIP 1 month", "VIP 12 months"), plans.productAdapter.products.map { it.productName })
        val rows = Taps.shown(plans.packageRecyclerView, TextView::class.java).map { it.text.toString() }
        assertTrue(rows.toString(), rows.containsAll(listOf("VIP 1 month", "VIP 12 months")))
        assertTrue(Taps.onScreen(plans.tvPlanPrice) && Taps.onScreen(plans.btnOpenVip))
        assertEquals(plans.priceAmount.toString(), plans.tvPlanPrice.text.toString())
        // the 12-month card's parts, its offer's countdown last, lie inside the row the page gives the cards
        val card = plans.packageRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        val countdown = card.findViewById<TextView>(R.id.product_time)
        idleUntil(clock = true) { countdown.text.isNotEmpty() }
        assertTrue(countdown.text.toString(), countdown.isShown && countdown.text.matches(Regex("\\d+:\\d\\d:\\d\\d")))
        fun bottom(view: View) = IntArray(2).also(view::getLocationOnScreen)[1] + view.height
        Taps.views(card).filter { it.isShown }.forEach { assertTrue("$it ends at ${bottom(it)}, below its row (${bottom(plans.packageRecyclerView)})", bottom(it) <= bottom(plans.packageRecyclerView)) }
        // the coupon row: the amount off, the coupon's name and its countdown, apart
        idleUntil(clock = true) { plans.tvCouponTime.isShown }
        val coupon = listOf(plans.tvCoupon, plans.tvCouponDesc, plans.tvCouponTime)
        coupon.forEach(Taps::assertOnScreen)
        coupon.zipWithNext().forEach { (a, b) -> assertTrue("\"${a.text}\" runs into \"${b.text}\"", b.left > a.right) }
        // the member's tier: a VIP is offered renewal
        assertEquals(page.getString(R.string.renew), page.findViewById<TextView>(R.id.follow_action).text.toString())
        assertTrue(Taps.onScreen(page.findViewById(R.id.follow_action)))
        // below the plans, scrolled to: a privilege's circle with its label in full
        val privilege = Taps.views(plans.recyclerView).filterIsInstance<TextView>().first { it.text.toString() == page.getString(R.string.vip_privilege_download_accelerate) }
        Taps.assertOnScreen(privilege)
        // the supreme tab, tapped, is chosen and shows the SVIP plans; its title and subtitle read against what lies behind them
        Taps.tapText(page.findViewById(R.id.magic_indicator), page.getString(R.string.subscribe_to_supreme))
        idleUntil(clock = true) { shownPage()?.productAdapter?.products?.firstOrNull()?.productName == "SVIP 1 month" }
        assertEquals(listOf("SVIP 1 month", "SVIP 12 months"), shownPage()!!.productAdapter.products.map { it.productName })
        val chosen = Taps.views(page.findViewById(R.id.magic_indicator)).filterIsInstance<ProductTabView>()[1]
        val texts = Taps.shown(chosen, TextView::class.java)
        assertEquals(listOf(page.getString(R.string.best_value_membership), page.getString(R.string.subscribe_to_supreme)), texts.map { it.text.toString() })
        texts.forEach { assertTrue("\"${it.text}\" can't be read", ColorUtils.calculateContrast(it.currentTextColor, Taps.backColour(it)) >= 4.5) }
    }

    @Test
    fun aVipBannerOpensTheOlderPageWithTheServersPlans() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val home = controller.setup().get()
        UiUtils.openTarget(home, home, BannerData(3, 0, null, null, null, "vip", "", "Go VIP", null))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BuyVipActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(BuyVipActivity::class.java, intent).setup().get()
        val plans = page.mDatabind.vipGoods.adapter as MemberGoodsAdapter
        idleUntil { plans.data.isNotEmpty() }
        assertEquals(listOf("VIP 1 month", "VIP 12 months"), plans.data.map { it.goodsName })
    }

    @Test
    fun theOlderPagesOrderCarriesTheCouponItWasPricedWith() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // Ada holds "New member 5 off", which the page takes for VIP 1 month (15 less 5)
        val coupon = server.store.memberCoupons.single { it["memberId"].asLong == 1001L }["couponKey"].asLong
        val (main, _) = FromLauncher.mineTab()
        val controller = Robolectric.buildActivity(BuyVipActivity::class.java, Intent(main, BuyVipActivity::class.java).putExtra("type", 2)).setup()
        val submit = controller.get().mDatabind.vipSubmit
        idleUntil(clock = true) { submit.text.toString() == "Pay ¥10" }
        assertEquals("Pay ¥10", submit.text.toString())
        Taps.tap(submit)
        idleUntil(clock = true) { server.store.orders.isNotEmpty() }
        controller.destroy()
        assertEquals(listOf(coupon to 10.0), server.store.orders.map { it.couponKey to it.price })
    }
}
