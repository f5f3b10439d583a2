package com.fenlator.main.account

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.main.MainActivity
import com.fenlator.mvc.mine.home.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account jobs as a member reaches them: from the launcher on a phone's screen, by taps on what the screens show. */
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

    /** [view] is shown, has a size and lies on the screen, once laid out. */
    fun assertOnScreen(view: View) {
        fun onScreen() = view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())
        idleUntil(clock = true) { onScreen() }
        assertTrue("${if (view.id > 0) view.resources.getResourceEntryName(view.id) else view} is not on the screen", onScreen())
    }

    /** Taps [view] as a finger does, on the screen. */
    fun tap(view: View) {
        assertOnScreen(view)
        view.performClick()
    }

    /** The screen that was started last, of [type], as the system opens it. */
    fun <T : Activity> opened(type: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
