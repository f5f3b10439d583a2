/*
 * Checks that MineSubscribeFragment lists the logged-in member's subscriptions from the test
 * server and that choosing a tab filters them by business type. The test resets the stored tab
 * choice, logs in, and seeds the server's subscriptions before the page opens. It then waits for
 * the adapter to fill, switches to the third tab, and confirms both the filtered list and the
 * persisted tab choice.
 */
package com.fenlator.mvc.mine.subscribe

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The subscriptions page lists the member's subscribed titles, all of them or one business type per tab. */
@RunWith(RobolectricTestRunner::class)
class MineSubscribeFragmentTest {
    @Test
    fun listsSubscriptionsAndFiltersByTab() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The chosen tab is persisted in AppSettings, so it is reset to 0 (all titles) to stop a
        // previous pick from filtering the first load.
        AppSettings.mineSubscribeSelectedTab = 0
        val app = RuntimeEnvironment.getApplication() as FmApp
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        // Seeds member 1001 with subscriptions to titles 101 and 201, in that insertion order.
        server.store.subscriptions[1001] = linkedMapOf(101L to (1L to 0L), 201L to (2L to 0L))
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), MineSubscribeFragment::class.java)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // A lambda rather than a value, so each check reads the adapter's current items.
        val titles = { (list.adapter as FavoriteChapterAdapter).items.map { it.title } }
        val (audio, novel) = server.store.title(101).businessName to server.store.title(201).businessName
        idleUntil { titles().size == 2 }
        // The page shows 201 before 101, the reverse of the order in which they were seeded.
        assertEquals(listOf(novel, audio), titles())
        // Being in the adapter is not enough; the novel's row must also be drawn and visible.
        idleUntil { AppStart.visibleTexts(list).contains(novel) }
        assertTrue(AppStart.visibleTexts(activity.window.decorView).toString(), AppStart.visibleTexts(list).contains(novel))

        // Tab index 2 narrows the list to the novel, title 201.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idleUntil { titles() == listOf(novel) }
        assertEquals(listOf(novel), titles())
        // Selecting a tab writes its index back to AppSettings.
        assertEquals(2, AppSettings.mineSubscribeSelectedTab)
    }
}
