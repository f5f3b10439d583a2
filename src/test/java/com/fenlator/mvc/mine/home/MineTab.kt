package com.fenlator.mvc.mine.home

import android.graphics.Rect
import android.view.View
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.main.MainActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

/** The Mine tab as a member reaches it: the launcher, Ada (member 1001) signed in, then the bottom bar's Mine button. */
object MineTab {
    fun open(): Pair<MainActivity, MineFragment> {
        val main = AppStart.run().last() as MainActivity
        assertTrue(runBlocking { PhoneLoginViewModel((main.application as FmApp).userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        idleUntil { main.indexOfPage("tab_mine") >= 0 }
        tap(main.binding.tabGroup.getChildAt(3))
        var page: MineFragment? = null
        idleUntil(clock = true) {
            page = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.view?.isShown == true }
            page?.binding?.nicknameText?.text == "Ada"
        }
        return main to page!!
    }

    /** The view's part on the screen; empty when it is not shown. */
    fun onScreen(view: View): Rect = Rect().also { if (!view.isShown || !view.getGlobalVisibleRect(it)) it.setEmpty() }

    /** Taps [view] once it is shown on the screen with a size (a popup or a page may still be laying out). */
    fun tap(view: View) {
        idleUntil(clock = true) { !onScreen(view).isEmpty }
        assertTrue("$view is not on the screen", !onScreen(view).isEmpty)
        view.performClick()
    }
}
