/*
 * Supplies the CommonNavigator tabs straight from BuyActivity's titles and subtitles lists. The
 * tab count follows titles, and each tab reads both lists at its index, so a subtitles list
 * shorter than titles would throw. Each tab gets 20dp of horizontal padding via activity.dp, and a
 * click moves the ViewPager2 to that index with the default smooth scroll. The indicator is a
 * LinePagerIndicator given three theme colours.
 */
package com.fenlator.main.goods

import android.content.Context
import androidx.core.content.ContextCompat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerTitleView

class TabAdapter(
    private val activity: BuyActivity
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = activity.titles.size

    override fun getTitleView(
        context: Context,
        index: Int
    ): PagerTitleView {
        return ProductTabView(context).apply {
            setTitle(activity.titles[index])
            setSubtitle(activity.subtitles[index])
            setPadding(activity.dp(20f).toInt(), 0, activity.dp(20f).toInt(), 0)

            setOnClickListener {
                activity.viewPager?.setCurrentItem(index)
            }
        }
    }

    override fun getIndicator(
        context: Context
    ): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(
            ContextCompat.getColor(context, R.color.fy_tab_indicator_start),
            ContextCompat.getColor(context, R.color.fy_tab_indicator_center),
            ContextCompat.getColor(context, R.color.fy_tab_indicator_end)
        )
        return indicator
    }
}
