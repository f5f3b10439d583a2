/*
 * Handles clicks by actionType: 0 runs the local music route, 1 switches the night mode to the
 * opposite of the current one, and any other value opens the coupon list.
 */
package com.fenlator.main

import android.view.View
import com.fenlator.common.NightModeManager
import com.fenlator.ext.checkTagInfo

class StatusClickListener(
    private val activity: MainActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> activity.runDrawerAction(false, LocalMusicRouteAction(activity))
            1 -> {
                val manager = activity.darkModeService
                val darkMode = if (NightModeManager.isDarkMode(activity)) {
                    NightModeManager.NightMode.LightMode.instance
                } else {
                    NightModeManager.NightMode.DarkMode.instance
                }
                // An Exception while applying the new night mode is caught and its stack trace
                // printed, then checkTagInfo is called with the activity tag.
                try {
                    activity.darkModeService.setNightMode(darkMode)
                } catch (it: Exception) {
                    it.printStackTrace()
                    it.toString()
                    checkTagInfo(activity.tag)
                }
            }
            else -> activity.runDrawerAction(true, OpenCouponListAction(activity))
        }
    }
}
