package com.fenlator.mvc.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.databinding.FragmentActivityCenterV3Binding
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.mvc.discover.DiscoverApi
import kotlinx.coroutines.runBlocking
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 60: the activity centre shows the server's campaign with each task's reward and state, and its lottery pool with the draws left. */
@RunWith(RobolectricTestRunner::class)
class ActivityCenterTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCentreShowsTasksWithTheirStateAndTheLotteryPool() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        runBlocking {
            assertTrue(PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device").isSuccess())
            // today's sign-in finishes the sign-in task; its reward is then to be received
            assertEquals(200, DiscoverApi.getService().signIn().code)
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val home = controller.setup().get()
        CRouter.build(home).apply { url("/activity/center"); start() }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ActivityCenterFragment>().single()
        val container = FragmentActivityCenterV3Binding.bind(page.requireView()).container
        idleUntil { container.childCount == 2 }
        val (campaign, lottery) = (0..1).map { texts(container.getChildAt(it)) }
        assertEquals("Daily rewards", campaign.first())
        fun row(task: String) = campaign.subList(campaign.indexOf("• $task"), campaign.indexOf("• $task") + 3)
        assertEquals("领取", row("Sign in today")[2])
        assertEquals("去完成", row("Listen to 3 episodes")[2])
        assertTrue(row("Listen to 3 episodes")[1].endsWith("进度 0/3"))
        assertEquals(listOf("Daily lucky draw", "剩余 1 次"), lottery.take(2))
    }

    @Test
    fun taskRoutesFollowTheLegacyTableAndOnlyAppPathsAndWebAddressesPass() {
        assertEquals("/buy/vip", ActivityCenterFragment.resolveRoute(" /goods-frog-coin "))
        assertEquals("main_page:tab_mine", ActivityCenterFragment.resolveRoute("/profile-invitation"))
        assertEquals("/invite", ActivityCenterFragment.resolveRoute("/invite"))
        assertEquals("https://help.test/a", ActivityCenterFragment.resolveRoute("https://help.test/a"))
        assertEquals(null, ActivityCenterFragment.resolveRoute("invite"))
        assertEquals(null, ActivityCenterFragment.resolveRoute(" "))
    }
}
