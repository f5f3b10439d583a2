/*
 * Walks from the Mine tab's Messages page into the station inbox and checks that it lists the
 * sender's messages newest first. It also checks that tapping one marks that sender's messages
 * read on the test server and starts the message's follow-up screen. Login and each page activity
 * are set up by hand against the local server. Every later step waits with idleUntil, because the
 * pages load from the server asynchronously.
 */
package com.fenlator.mvc.mine.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.mine.home.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The inbox, entered from the Mine tab's Messages page, opens the latest sender's messages, newest first; opening one marks the sender's messages read and follows its link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StationMessageTest {
    /**
     * Gathers the text of every TextView depth-first in child order, so first() gives a row's
     * first text in view-tree order.
     */
    private fun texts(view: View): List<String> = ((view as? TextView)?.let { listOf(it.text.toString()) }.orEmpty()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun theInboxListsTheSendersMessagesAndOpensOne() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The login result is not asserted here; the inbox request relies on this session being in
        // place.
        runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }
        // The Mine tab's Messages page; its station entry opens the inbox.
        val mine = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java,
            FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), MineFragment::class.java)).setup().get()
        val page = mine.supportFragmentManager.fragments.single() as MineFragment
        // The Messages tab is found by its label text rather than by position, and single() fails
        // if the label matches no tab or more than one.
        with(page.binding.tabLayout) { (0 until tabCount).map { getTabAt(it)!! }.single { it.text == app.getString(R.string.mine_tab_message) }.select() }
        // Each call looks the child fragment up again, since the pager creates
        // MessageOverviewFragment only after the tab is selected.
        fun overview() = page.fragments.filterIsInstance<MessageOverviewFragment>().single().view
        idleUntil { overview() != null }
        Taps.tap(overview()!!.findViewById<View>(R.id.vStationMessage))
        // The tap only queues an intent; its EXTRA_FRAGMENT names the fragment the container
        // activity will host.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MineStationMessageFragment::class.java.name, intent.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcl)
        // The list is measured and laid out by hand on every poll, because Robolectric does not
        // lay it out here; the 1000×3000 bounds leave room for both rows to be bound.
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 2 }
        // The newer message's row comes first, so "Your VIP" precedes "Welcome".
        assertEquals(listOf("Your VIP", "Welcome"), (0 until 2).map { texts(list.getChildAt(it)).first() })

        // Taps the second row, the older "Welcome" message.
        Taps.tap(list.getChildAt(1))
        // The server marks the sender's messages read one by one: wait for the whole set, not the first of them.
        idleUntil { server.store.messagesRead[1001L] == setOf(1L, 3L) }
        // Both of the sender's messages, ids 1 and 3, are marked read, not only the tapped one.
        assertEquals(setOf(1L, 3L), server.store.messagesRead[1001L])
        val opened = shadowOf(app).nextStartedActivity
        // The link followed after the read marks carries id 1 in its "id" extra.
        assertEquals(1L, opened.getLongExtra("id", 0))
    }
}
