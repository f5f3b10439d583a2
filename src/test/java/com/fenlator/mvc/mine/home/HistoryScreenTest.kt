/*
 * Checks that a title opened in the reader is recorded on the local test server and then listed by
 * HistoryFragment, and that a title marked listened in the server's store is listed by
 * ListenFragment. Each test points AppSettings.apiDomain2 at the server's loopback port and logs
 * in by phone before any page opens. It then builds the page in MusicFragmentContainerActivity and
 * polls with idleUntil until the list, which loads asynchronously, has rows. The server store is
 * shared state: the first test reads what the reader wrote to it, and the second writes an entry
 * itself before the page loads.
 */
package com.fenlator.mvc.mine.home

import android.content.Intent
import app.prefs.AppSettings
import app.ui.item.TaskItemProvider
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import com.fenlator.utils.BusinessRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import server.HistoryEntry
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The older history and listen pages list, from the server, the titles the logged-in user has read and listened to. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HistoryScreenTest {
    @Test
    fun theHistoryPageListsTheTitleJustRead() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        // The base URL must be set before the login call so that the call, like every request
        // after it, reaches the test server.
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // Login has to succeed because the checks below look up the store under member 1001, which
        // is the member this login is expected to produce.
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        BusinessRouter.openPlayer(app, 2, 201L)
        // openPlayer only queues a started intent, so the test takes it from the shadow
        // application and builds the reader activity from it by hand.
        val reader = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val novel = reader.supportFragmentManager.fragments.single() as NovelPlayerFragment
        // The reader writes history asynchronously; waiting until title 201 is in member 1001's
        // history ensures the history page loads after the record exists.
        idleUntil { server.store.history[1001L].orEmpty().containsKey(201L) }
        novel.requireActivity().finish()

        // fill stores HistoryFragment's class in the intent, so the container hosts exactly one
        // fragment, which the single() cast below requires.
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), HistoryFragment::class.java)
        val page = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as HistoryFragment
        // The history list fills only after its network load, so its contents are asserted only
        // after the adapter has items.
        idleUntil { page.listenRecordAdapter.items.isNotEmpty() }
        assertEquals(listOf("Salt and Iron"), page.listenRecordAdapter.items.map { it.businessName })
    }

    @Test
    fun theListenPageListsTheTitlesListenedTo() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        // The member listened to title 101 on another device.
        server.store.history.getOrPut(1001L) { LinkedHashMap() }[101L] = HistoryEntry(101L).apply { listened = true }

        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), ListenFragment::class.java)
        val page = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as ListenFragment
        // listed() reads the adapter again on every call; as? with orEmpty yields an empty list
        // instead of throwing while the list has no TaskItemProvider or no data yet.
        fun listed() = (page.mDatabind.listenList.adapter as? TaskItemProvider)?.data.orEmpty().map { it.businessName }
        idleUntil { listed().isNotEmpty() }
        // Only the seeded title 101 is listed, shown under the name the server's store gives it.
        assertEquals(listOf("The Lighthouse Keeper"), listed())
    }
}
