/*
 * Opens the notices route through CRouter against the local test server and checks that
 * NoticeFragment lists three notices, newest first. It then checks that tapping a notice opens its
 * detail with that notice's id and records it as read on the server. A forced reload must show the
 * read mark on that notice only. The route helper builds whatever activity the router started, and
 * each step after that polls with idleUntil until the asynchronous load or server write has
 * happened.
 */
package com.fenlator.mvc.notice

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notices route lists the server's notices, newest first; opening one marks it read there, and the list keeps the mark. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoticeListTest {
    /**
     * Collects every TextView's text depth-first, so a row's body text can be searched for among
     * all its strings.
     */
    private fun texts(view: View): List<String> = ((view as? TextView)?.let { listOf(it.text.toString()) }.orEmpty()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())

    /**
     * The class loaded by name can only be cast to Class<Activity> unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(route: String): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // navigate only queues an intent on the shadow application; nothing is launched until the
        // test builds it below.
        CRouter.with(app).path(route).navigate()
        val intent = shadowOf(app).nextStartedActivity
        // The activity class comes from the intent's component name, so the helper works for any
        // route without naming the target class.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get() as FragmentActivity
    }

    @Test
    fun noticesListOpenAndKeepTheirReadMark() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }
        // Login must come first, because the read marks below are checked under member 1001.
        val activity = open("/system/notice")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NoticeFragment>().single()
        idleUntil { page.noticeAdapter.items.size == 3 }
        // The newest notice is first in the adapter.
        assertEquals("New comic: Night Market Ghosts", page.noticeAdapter.items[0].noticeTitle)
        val list = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.fenlator.R.id.notice_list)
        // The list is measured and laid out by hand on each poll so that RecyclerView binds all
        // three rows.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 3 }
        assertTrue(texts(list.getChildAt(0)).toString(), "Read the first chapter free." in texts(list.getChildAt(0)))

        Taps.tap(list.getChildAt(0))
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The top row is notice 3, and its id is passed to the detail screen as "noticeId".
        assertEquals(3L, detail.getLongExtra("noticeId", 0))
        idleUntil { server.store.noticesRead[1001L].orEmpty().contains(3L) }
        // Only the opened notice is marked read; the other two are not.
        assertEquals(setOf(3L), server.store.noticesRead[1001L])

        // The current first item is kept so that the wait below can tell reloaded data from the
        // old list.
        val shown = page.noticeAdapter.items[0]
        page.loadNotices(true)
        // Reload is complete only once loading has stopped and the first item is a new object;
        // checking size alone could pass on stale items.
        idleUntil { !page.isLoading && page.noticeAdapter.items.firstOrNull().let { it != null && it !== shown } }
        // After the reload, only the first notice, the one opened, is read.
        assertEquals(listOf(true, false, false), page.noticeAdapter.items.map { it.isRead.toBoolean() })
    }
}
