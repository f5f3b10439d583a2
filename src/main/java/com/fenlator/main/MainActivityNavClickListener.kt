/*
 * Routes three navigation clicks through runDrawerAction, passing false each time: mode 0 opens
 * notices, 1 opens settings, and any other value selects tab 1 of the mine page.
 */
package com.fenlator.main

import android.view.View
import com.fenlator.mvc.mine.home.SelectMineTabAction

/**
 * 主界面导航事件路由
 */
class MainActivityNavClickListener(
    val activity: MainActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.runDrawerAction(false, NoticeRouteAction(activity))
            1 -> activity.runDrawerAction(false, OpenSettingsAction(activity))
            else -> activity.runDrawerAction(false) { SelectMineTabAction(1).invoke(activity) }
        }
    }
}
