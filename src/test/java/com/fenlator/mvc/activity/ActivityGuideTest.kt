package com.fenlator.mvc.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.Taps
import com.fenlator.main.MainActivity
import com.fenlator.service.Playback
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * After a login the server's guide for that scene pops up; its sign-in button signs the member in for the day's coins.
 * The home page shows its guide too; its "Later" button closes it, and then the next guide can show.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the start as a guest comes before the tests that log Ada in
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActivityGuideTest {

    private fun guide(activity: Activity) = Taps.views(activity.window.decorView).filterIsInstance<ActivityGuidePopup>().lastOrNull { it.isShown }

    @Test
    fun theHomePagesGuideShowsAndOnceDismissedTheLoginsGuideCanShow() = AppStart.withServer { server ->
        // an object kept across the tests of one run: a guide an earlier test left open would still hold it
        ActivityGuideManager.disabled = false
        Playback.start(server)
        val main = AppStart.run().last() as MainActivity
        // the home page's guide, closed with its "Later" button
        idleUntil(clock = true) { guide(main)?.binding?.stepTwoText?.text?.toString() == "Later" }
        assertEquals("Lucky draw", guide(main)!!.binding.stepFourText.text.toString())
        Taps.tap(guide(main)!!.binding.stepTwoText)
        idleUntil(clock = true) { guide(main) == null }
        assertEquals(null, guide(main))

        // a login then shows the login's guide
        AppStart.register(server, "13800006161", (main.application as FmApp).userService)
        idleUntil(clock = true) { guide(main) != null }
        assertEquals("Daily rewards", guide(main)?.binding?.stepFourText?.text?.toString())
    }

    @Test
    fun theLoginGuideShowsAndSignsTheMemberIn() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val main = controller.setup().get()
        ActivityGuideManager.disabled = false
        // as the main screen's login observer does on a change to logged in
        ActivityGuideManager.scheduleGuide(main, main.lifecycleScope, "login_success", true, 0L)
        idleUntil { guide(main) != null }
        val binding = guide(main)!!.binding
        assertEquals("Daily rewards", binding.stepFourText.text.toString())
        assertEquals("Sign in", binding.stepOneText.text.toString())

        val ada = server.store.member(1001)!!
        binding.stepOneText.performClick()
        idleUntil { ada.coins != 100 }
        assertEquals(105, ada.coins)
    }

    @Test
    fun withNoGuideForTheSceneTheLotteryWithDrawsLeftIsOfferedAndThenTheFirstOpenTask() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        val lottery = runBlocking { ActivityGuideManager.loadGuide("player_comic") }!!
        assertEquals("lottery_draw" to "daily", lottery.actionType to lottery.poolCode)
        // once the day's draw is used, the first task not yet received: today's sign-in
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        ActivityGuideManager.handlePrimary(host, host.lifecycleScope, lottery)
        val ada = server.store.member(1001)!!
        idleUntil { server.store.dailyCount(ada, "draw:daily") == 1 }
        val task = runBlocking { ActivityGuideManager.loadGuide("player_comic") }!!
        assertEquals(1L, task.taskId)
        assertEquals("立即签到", task.primaryText)
    }
}
