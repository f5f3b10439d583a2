package com.fenlator.mvc.mine.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.Taps
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.R
import com.fenlator.databinding.AdapterStandardHistoryRecordBinding
import com.fenlator.main.account.FromLauncher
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.HistoryEntry
import server.Order
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The Mine pages of history, purchase records and coupons, for the signed-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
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
        val (main, mine) = FromLauncher.mineTab()
        // The header scrolls away, so the pages' rows have the screen.
        mine.binding.appBar.setExpanded(false, false)
        Taps.tap(mine.binding.tabLayout.getTabAt(1)!!.view)
        idleUntil(clock = true) { (mine.currentPage as? HistoryFragment2)?.takeIf { it.view != null }?.adapter?.items?.isNotEmpty() == true }
        assertEquals(listOf(301L), (mine.currentPage as HistoryFragment2).adapter.items.map { it.businessId })

        Taps.tap(mine.binding.tabLayout.getTabAt(0)!!.view)
        val page = mine.currentPage as HistoryFragment2
        idleUntil(clock = true) { page.view != null && page.adapter.items.size == 3 && page.recyclerView.childCount == 3 }
        assertEquals(listOf(302L, 201L, 101L), page.adapter.items.map { it.businessId })
        fun row(i: Int) = AdapterStandardHistoryRecordBinding.bind(page.recyclerView.getChildAt(i))
        // A row is one line of title and one of type, blurb and count: the blurb ends short of the row's end.
        assertTrue("${row(0).root.height}px", row(0).root.height < 100 * row(0).root.resources.displayMetrics.density)
        // each row names its title's type: a comic, a novel, an audio drama
        assertEquals(listOf("Comic", "Novel", "Audio drama"), (0..2).map { row(it).priceText.text.toString() })
        // A row's tap opens its title (302, a comic, in the comic reader).
        Taps.tap(row(0).contentLayout)
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.hasExtra(FragmentContainerActivity.EXTRA_FRAGMENT) }
        assertEquals(302L, opened.getLongExtra("businessId", 0))
        val edit = mine.binding.root.findViewById<View>(R.id.history_edit)
        // The edit control turns on the rows' check boxes; a row's check box deletes that one record once the member confirms.
        Taps.tap(edit)
        // The pager reloads the page it selects 150 ms on (DramaTask); rows loaded in edit mode show their check boxes too.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        idleUntil(clock = true) { page.adapter.items.size == 3 && page.recyclerView.childCount == 3 && Taps.onScreen(row(0).selectCheckBox) }
        Taps.tap(row(0).selectCheckBox)
        Taps.tap(page.tipsPopup!!.binding.simpleRight)
        idleUntil(clock = true) { page.adapter.items.size == 2 }
        assertEquals(setOf(101L, 201L, 301L), history.keys)
        // Several rows: the edit control again, each row's "select" picks it, and the edit control deletes the selection.
        Taps.tap(edit)
        idleUntil(clock = true) { Taps.onScreen(row(1).badgeFrame) }
        Taps.tap(row(0).badgeFrame)
        Taps.tap(row(1).badgeFrame)
        Taps.tap(edit)
        Taps.tap(page.tipsPopup!!.binding.simpleRight)
        idleUntil(clock = true) { page.adapter.items.isEmpty() }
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
        server.store.giveCoupon(1001, 3).addProperty("state", 1)
        // The Mine tab's "My coupons" row opens the list.
        val (main, mine) = FromLauncher.mineTab()
        idleUntil(clock = true) { mine.binding.menuList.childCount > 0 }
        val rows = (0 until mine.binding.menuList.childCount).map { mine.binding.menuList.getChildAt(it) }
        Taps.tap(rows.single { AppStart.visibleTexts(it).contains("My coupons") })
        var intent: Intent? = null
        idleUntil { intent = intent ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra(FragmentContainerActivity.EXTRA_FRAGMENT) }; intent != null }
        val page = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as CouponListFragment
        idleUntil { page.adapter.items.size == 3 }
        assertEquals(listOf("VIP week 8 off" to 1, "Coins 2 off" to 0, "New member 5 off" to 0), page.adapter.items.map { it.couponName to it.state })
        // A used coupon can't be used again; an unused one opens the purchase of its plans with the coupon.
        fun use(row: Int) = page.recyclerView.getChildAt(row).findViewById<android.view.View>(R.id.coupon_use).performClick()
        use(0)
        assertEquals(null, shadowOf(page.requireActivity()).nextStartedActivity)
        use(1)
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BuyActivity::class.java.name, started.component!!.className)
        // A coin coupon opens the coin top-up.
        assertEquals("coin", started.getStringExtra("showType"))
        assertEquals(page.adapter.items[1].couponKey.toString(), started.getStringExtra("couponKey"))
    }
}
