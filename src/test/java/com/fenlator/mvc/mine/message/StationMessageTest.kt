package com.fenlator.mvc.mine.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** Job 67: the inbox opens the latest sender's messages, newest first; opening one marks the sender's messages read and follows its link. */
@RunWith(RobolectricTestRunner::class)
class StationMessageTest {
    private fun texts(view: View): List<String> = ((view as? TextView)?.let { listOf(it.text.toString()) }.orEmpty()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun theInboxListsTheSendersMessagesAndOpensOne() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }
        val intent = CRouter.config.intentProvider!!(app).putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, MineStationMessageFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java.classLoader!!
            .loadClass(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcl)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 2 }
        assertEquals(listOf("Your VIP", "Welcome"), (0 until 2).map { texts(list.getChildAt(it)).first() })

        list.getChildAt(1).performClick()
        idleUntil { server.store.messagesRead[1001L].orEmpty().isNotEmpty() }
        assertEquals(setOf(1L, 3L), server.store.messagesRead[1001L])
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(1L, opened.getLongExtra("id", 0))
    }
}
