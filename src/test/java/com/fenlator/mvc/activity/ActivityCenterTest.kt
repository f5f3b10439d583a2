package com.fenlator.mvc.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.main.MainActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.service.Playback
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The activity centre shows the server's campaign with each task's reward and state, and its lottery pool with the draws
 * left; reached from Mine, a finished task's button claims its reward and the pool's button draws, each shown on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActivityCenterTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun minesActivityRowOpensTheCentreWhoseButtonsClaimAndDraw() = AppStart.withServer { server ->
        Playback.start(server)
        val main = AppStart.run().last() as MainActivity
        AppStart.register(server, "13800006060", (main.application as FmApp).userService)
        val member = server.store.members.last()
        // today's sign-in finishes the sign-in task; its reward is then to be received
        assertEquals(200, runBlocking { DiscoverApi.getService().signIn() }.code)
        val coins = member.coins
        Taps.closeGuide(main)
        val mine = FromLauncher.mineTab(main)
        // The Mine tab's "Activity centre" row lies in its header below the page's shown part: the header is dragged up to it.
        Taps.tapText(mine.binding.menuList, "Activity centre")
        val activity = Taps.opened(MusicFragmentContainerActivity::class.java)
        val container = FragmentActivityCenterV3Binding.bind(activity.supportFragmentManager.fragments.filterIsInstance<ActivityCenterFragment>().single().requireView()).container
        idleUntil { container.childCount == 2 }
        // each word stands out from what lies behind it (its button or card), and each button from its card
        fun readable(text: String) = Taps.views(container).filterIsInstance<TextView>().first { it.text == text }.let {
            ColorUtils.calculateContrast(it.currentTextColor, Taps.backColour(it)) >= 4.5 && (it.background == null || ColorUtils.calculateContrast(Taps.backColour(it), Taps.backColour(it.parent as View)) >= 3)
        }
        assertTrue(listOf("剩余 1 次", "领取", "抽一次").all(::readable))

        // the sign-in task's button claims its 5 coins; the reloaded centre shows it received
        Taps.tapText(container, "领取")
        idleUntil(clock = true) { member.coins == coins + 5 && "已领取" in texts(container) }
        assertEquals(coins + 5, member.coins)
        assertTrue("已领取" in texts(container) && readable("已领取"))

        // the pool's button draws its one draw of the day; the reloaded pool has none left
        Taps.tapText(container, "抽一次")
        idleUntil(clock = true) { "剩余 0 次" in texts(container) }
        assertEquals(1, server.store.dailyCount(member, "draw:daily"))
        assertTrue("剩余 0 次" in texts(container))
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
