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
     * Only mode 1 passes true to runAction; modes 0 and 2 pass false, and any other value opens
     * the drawer directly.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.runAction(false, SelectedTabAction(activity))
            1 -> activity.runAction(true, VipPageAction(activity))
            2 -> activity.runAction(false, RechargeOrCheckinAction(activity))
            else -> activity.openMainDrawer()
        }
    }
}
