package com.fenlator.main

import android.view.View

/**
 * 主界面菜单事件路由
 */
class MainActivityMenuClickListener(
    val activity: MainActivity,
    val mode: Int,
) : View.OnClickListener {
    /**
     * Only mode 1 passes true to runDrawerAction; modes 0 and 2 pass false, and any other value opens
     * the drawer directly.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.runDrawerAction(false, SwitchToTabAction(activity))
            1 -> activity.runDrawerAction(true, OpenBuyVipAction(activity))
            2 -> activity.runDrawerAction(false, RechargeOrCheckinAction(activity))
            else -> activity.openDrawer()
        }
    }
}
