package com.fenlator.main.account

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.Taps.tap
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.utils.BusinessRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.wangchenyan.common.ui.activity.FragmentContainerActivity

/** The account screens as a member reaches them: from the launcher on a phone's screen, by taps on what the screens show. */
object FromLauncher {
    /** The main screen, reached from the launcher with [phone] signed in as a new member. */
    fun main(server: server.Server, phone: String): MainActivity {
        val app = RuntimeEnvironment.getApplication() as FmApp
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        AppStart.register(server, phone, app.userService)
        return AppStart.run().last() as MainActivity
    }

    /** The Mine tab, by the bottom bar's last button, once it shows the member. */
    fun mineTab(main: MainActivity): MineFragment {
        idleUntil { main.indexOfPage("tab_mine") >= 0 }
        tap((main.findViewById<ViewGroup>(R.id.tab_group)).getChildAt(3))
        fun page() = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().singleOrNull()
        idleUntil(clock = true) { page()?.view != null && page()!!.binding.nicknameText.text != main.getString(R.string.login) }
        return page()!!
    }

    /** The Mine tab as a member reaches it: the launcher, Ada (member 1001) signed in, then the bottom bar's Mine button. */
    fun mineTab(): Pair<MainActivity, MineFragment> {
        val main = AppStart.run().last() as MainActivity
        assertTrue(runBlocking { PhoneLoginViewModel((main.application as FmApp).userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val page = mineTab(main)
        idleUntil(clock = true) { page.binding.nicknameText.text == "Ada" }
        return main to page
    }

    /** Title 101's page, opened from [main] as a title's tap opens it. */
    fun titlePage(main: MainActivity): DramaDetailFragment {
        BusinessRouter.open(main, 1, 101L)
        var intent: Intent? = null
        idleUntil { intent = intent ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra(FragmentContainerActivity.EXTRA_FRAGMENT) }; intent != null }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<out FragmentActivity>, intent).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<DramaDetailFragment>().single()
    }
}
