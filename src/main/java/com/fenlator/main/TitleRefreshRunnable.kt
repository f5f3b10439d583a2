/*
 * Refreshes the main screen's title text for the current night mode and rebuilds the tab navigator
 * when flag differs from the activity's cachedFlag. Both steps run only while the activity is
 * alive and its binding is available. The navigator step is skipped while indicatorUpdating is
 * set, and cachedFlag is written last, so a repeated post with the same flag changes nothing.
 */
package com.fenlator.main

import android.widget.TextView
import com.fenlator.common.NightModeManager

/**
 * 刷新标题文字与导航器
 */
class TitleRefreshRunnable(
    val activity: MainActivity,
    val flag: Boolean,
) : Runnable {
    override fun run() {
        if (!activity.isDestroyed && !activity.isFinishing && activity.isBindingAvailable()) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                try {
                    // A missing view leaves the text unchanged, and exceptions in this step are
                    // printed without stopping the navigator step.
                    val view = activity.findViewById<TextView>(2131363174)
                    if (view != null) {
                        val builder = StringBuilder()
                        val text = builder.append(
                            if (NightModeManager.isDarkMode(activity)) activity.getString(2131952330)
                            else activity.getString(2131952323)
                        ).toString()
                        view.text = text
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!activity.indicatorUpdating && activity.isBindingAvailable()) {
                val lastMode = activity.cachedFlag
                // 模式变化时重建导航器
                if (lastMode != flag) {
                    val navigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(activity)
                    navigator.setAdjustMode(true)
                    navigator.setEnablePivotScroll(true)
                    // A pivot of 0.5 scrolls the selected tab toward the horizontal center.
                    navigator.setScrollPivotX(0.5f)
                    navigator.setAdapter(MainTabAdapter(activity))
                    activity.commonNavigator = navigator
                    val binding = activity.binding
                    binding.tabIndicator.navigator = activity.commonNavigator
                    val currentItem = activity.binding.viewPager.currentItem
                    // The new navigator does not know the pager position yet, so the current page
                    // is reported to it right away to highlight the matching tab.
                    activity.binding.tabIndicator.navigator?.onPageSelected(currentItem)
                    activity.cachedFlag = flag
                }
            }
        }
    }
}
