package com.fenlator.mvc.mine.home

import android.content.Intent
import androidx.fragment.app.Fragment
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.R
import com.fenlator.databinding.AdapterStandardHistoryRecordBinding
import com.fenlator.main.goods.BuyActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.HistoryEntry
import server.Order
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** Jobs 50, 52 and 53: the Mine pages of history, purchase records and coupons, for the signed-in member. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {
    private fun <T : Fragment> open(server: server.Server, page: Class<T>, extras: Intent.() -> Unit = {}): T {
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), page).apply(extras)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        return page.cast(activity.supportFragmentManager.fragments.single())
    }

    @Test
    fun historyListsListenedAndBrowsedTitlesAndDeletesOneOrSeveral() = AppStart.withServer { server ->
        val history = server.store.history.getOrPut(1001) { LinkedHashMap() }
        listOf(101L, 201L, 302L).forEachIndexed { i, id -> history[id] = HistoryEntry(id).apply { listened = true; time = i.toLong() } }
        history[301L] = HistoryEntry(301L)
        val browsed = open(server, HistoryFragment2::class.java) { putExtra("historyMode", "browse") }
        idleUntil { browsed.adapter.items.isNotEmpty() }
        assertEquals(listOf(301L), browsed.adapter.items.map { it.businessId })

        val page = open(server, HistoryFragment2::class.java)
        idleUntil { page.adapter.items.size == 3 }
        assertEquals(listOf(302L, 201L, 101L), page.adapter.items.map { it.businessId })
        fun row(i: Int) = AdapterStandardHistoryRecordBinding.bind(page.recyclerView.getChildAt(i))
        page.setEditMode(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The row's check box deletes that one record once the member confirms.
        row(0).selectCheckBox.performClick()
        page.tipsPopup!!.binding.simpleRight.performClick()
        idleUntil { page.adapter.items.size == 2 }
        assertEquals(setOf(101L, 201L, 301L), history.keys)
        // Several rows: each tap on a row's badge selects it, and the selection is deleted at once.
        page.setEditMode(true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        row(0).badgeFrame.performClick()
        row(1).badgeFrame.performClick()
        page.onRecordsClicked(page.adapter.items.filter { it.isSelected })
        page.tipsPopup!!.binding.simpleRight.performClick()
        idleUntil { page.adapter.items.isEmpty() }
        assertEquals(setOf(301L), history.keys)
    }

    @Test
    fun purchaseRecordsListTheMembersOrders() = AppStart.withServer { server ->
        val name = server.store.title(101).businessName
        server.store.orders += Order(server.store.id(), 1001, null, name, 3.0, "coins", null, 101, listOf(10101), 3).apply { tradeState = 1 }
        server.store.orders += Order(server.store.id(), 1003, null, "Other", 3.0, "coins", null, 201, listOf(20101), 3).apply { tradeState = 1 }
        val page = open(server, PurchaseRecordFragment::class.java)
        idleUntil { page.adapter.items.isNotEmpty() }
        assertEquals(listOf(101L), page.adapter.items.map { it.businessId })
        assertTrue(AppStart.visibleTexts(page.requireView()).contains(name))
    }

    @Test
    fun couponsListTheMembersCouponsAndOneOpensItsPurchase() = AppStart.withServer { server ->
        server.store.giveCoupon(1001, 2)
        server.store.memberCoupons.last().addProperty("state", 1)
        val page = open(server, CouponListFragment::class.java)
        idleUntil { page.adapter.items.size == 2 }
        assertEquals(listOf("Coins 2 off" to 1, "New member 5 off" to 0), page.adapter.items.map { it.couponName to it.state })
        // A used coupon can't be used again; an unused one opens the purchase of its plans with the coupon.
        fun use(row: Int) = page.recyclerView.getChildAt(row).findViewById<android.view.View>(R.id.coupon_use).performClick()
        use(0)
        assertEquals(null, shadowOf(page.requireActivity()).nextStartedActivity)
        use(1)
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BuyActivity::class.java.name, started.component!!.className)
        assertEquals("vip", started.getStringExtra("showType"))
        assertEquals(page.adapter.items[1].couponKey.toString(), started.getStringExtra("couponKey"))
    }
}
