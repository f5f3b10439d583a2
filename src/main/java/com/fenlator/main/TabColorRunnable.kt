/*
 * Recolors the tab titles and two header icons, then clears the activity's indicatorUpdating flag
 * in a finally block, so the flag is reset even when a step throws. TitleRefreshRunnable skips
 * rebuilding the navigator while that flag is set, so this runnable ends that pause.
 */
package com.fenlator.main

import android.graphics.PorterDuff
import com.fenlator.ext.logError
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 更新标题文字和图标颜色
 */
class TabColorRunnable(
    val titles: List<net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerTitleView>,
    val activity: MainActivity,
    val iconColor: Int,
    val navigator: net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator,
    val normalColor: Int,
    val selectedColor: Int,
) : Runnable {
    override fun run() {
        try {
            // Only SimplePagerTitleView items are recolored. With three titles and currentIndex 1,
            // title 1 gets selectedColor and titles 0 and 2 get normalColor.
            for ((index, titleView) in titles.withIndex()) {
                if (titleView is SimplePagerTitleView) {
                    val selected = index == navigator.currentIndex
                    // Normal and selected colors are stored for later selection changes, while
                    // setTextColor below applies the matching one at once.
                    titleView.setNormalColor(normalColor)
                    titleView.setSelectedColor(selectedColor)
                    if (selected) {
                        titleView.setTextColor(selectedColor)
                    } else {
                        titleView.setTextColor(normalColor)
                    }
                }
            }
            if (activity.isBindingAvailable()) {
                val binding = activity.getSafeBinding()
                if (binding != null) {
                    try {
                        // SRC_IN keeps each icon's shape and replaces its pixels with iconColor.
                        val mode = PorterDuff.Mode.SRC_IN
                        binding.menuIcon.setColorFilter(iconColor, mode)
                        binding.backgroundImage.setColorFilter(iconColor, mode)
                    } catch (e: Exception) {
                        e.message
                        logError(activity.tag)
                    }
                }
            }
        } finally {
            activity.indicatorUpdating = false
        }
    }
}
