package com.fenlator.mvc.mine.home

import android.content.Intent
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.common.MusicFragmentContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** Job 49: the Mine tab shows the signed-in member's name, VIP badge and coins, and the server's menu rows. */
@RunWith(RobolectricTestRunner::class)
class MineHubTest {
    @Test
    fun showsProfileVipCoinsAndMenuRows() = AppStart.withServer { server ->
        val app = RuntimeEnvironment.getApplication() as FmApp
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val intent = FragmentContainerActivity.fill(Intent(app, MusicFragmentContainerActivity::class.java), MineFragment::class.java)
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as MineFragment
        idleUntil { page.binding.nicknameText.text == "Ada" && page.adapter.data.isNotEmpty() }
        val texts = AppStart.visibleTexts(page.binding.root)
        assertEquals("Ada", page.binding.nicknameText.text.toString())
        assertTrue(page.binding.levelIcon.isShown)
        assertTrue(texts.toString(), texts.any { it.endsWith(" 100") } && texts.containsAll(listOf("VIP membership", "Settings", "History", "Purchases")))
    }
}
