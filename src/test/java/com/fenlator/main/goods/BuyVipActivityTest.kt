package com.fenlator.main.goods

import androidx.appcompat.app.AppCompatActivity
import app.model4.BannerData
import app.prefs.AppSettings
import app.ui.common.UiUtils
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import goodsadapter.MemberGoodsAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 54: a "vip" banner opens the VIP page, which shows the server's VIP plans. */
@RunWith(RobolectricTestRunner::class)
class BuyVipActivityTest {

    @Test
    fun aVipBannerOpensThePageWithTheServersPlans() = AppStart.withServer { server ->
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
}
