/*
 * Builds the tabs of the main screen's indicator from the view model's current navigation item
 * list. getCount gives the list's size, getTitleView makes a bold title view sized for the screen
 * and title, and getTitleWeight widens tabs with longer titles. Titles come from
 * MainActivity.getTabTitle, and a click on a title goes to MainTabClickListener with the tab
 * index. getTitleView and getTitleWeight index the same list, so the index must be valid for its
 * current value.
 */
package com.fenlator.main

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import com.fenlator.utils.DisplayUtils
import java.lang.reflect.Field
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils

class MainTabAdapter(val self:MainActivity) : net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return self.viewModel.navigationItemsState.value.size
    }

    /**
     * The indicator line takes three colors given as raw resource ids.
     */
    override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator {
        val indicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context)
        indicator.setColors(
            ContextCompat.getColor(context, 2131100063),
            ContextCompat.getColor(context, 2131100064),
            ContextCompat.getColor(context, 2131100065)
        )
        return indicator
    }

    override fun getTitleView(context: Context, i : Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.PagerTitleView {
        val colorTransitionPagerTitleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context, null)
        colorTransitionPagerTitleView.gravity = Gravity.CENTER
        // The padding and black colors set here are replaced further down, and d and e keep 20 and
        // 18 except on small screens.
        val defaultPadding = (kotlinx.coroutines.E_2.dpToPx(context, 10.0))
        colorTransitionPagerTitleView.setPadding(defaultPadding, 0, defaultPadding, 0)
        colorTransitionPagerTitleView.setSingleLine()
        colorTransitionPagerTitleView.ellipsize = TextUtils.TruncateAt.END
        colorTransitionPagerTitleView.c = 0.9f
        colorTransitionPagerTitleView.d = 20f
        colorTransitionPagerTitleView.e = 18f
        colorTransitionPagerTitleView.setNormalColor(Color.BLACK)
        colorTransitionPagerTitleView.setSelectedColor(Color.BLACK)
        try {
            val declaredField: Field = net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView::class.java.getDeclaredField("mSelected")
            declaredField.setAccessible(true)
        } catch (unused: Exception) {
        }

        val labelText = MainActivity.getTabTitle(self, self.viewModel.navigationItemsState.value.get(i))
        // Plain ASCII titles of five or more characters get a smaller text size
        val isEnglish = labelText.all { it < '\u0080' } && labelText.length >= 5
        val screenWidthDp = colorTransitionPagerTitleView.resources.configuration.screenWidthDp
        // Checked first, so a 360 dp screen gets 13 sp text even for an ASCII title.
        val isSmallScreen = screenWidthDp <= 360

        colorTransitionPagerTitleView.text = labelText
        if (isSmallScreen) {
            colorTransitionPagerTitleView.d = 14f
            colorTransitionPagerTitleView.e = 13f
            colorTransitionPagerTitleView.textSize = 13f
        } else if (isEnglish) {
            colorTransitionPagerTitleView.textSize = 14f
        } else if (DisplayUtils.getScreenWidth(self) < 1080) {
            colorTransitionPagerTitleView.textSize = 16f
        } else {
            colorTransitionPagerTitleView.textSize = 18f
        }
        colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        // 特殊适配
        val minWidth: Int
        val padding: Int
        // Small screens get 52 and 1, other screens 60 and 8, or 2 for ASCII titles, before
        // conversion from dp to pixels.
        minWidth = SizeUtils.dp2px(if (isSmallScreen) 52f else 60f)
        padding = SizeUtils.dp2px(if (isSmallScreen) 1f else if (isEnglish) 2f else 8f)
        colorTransitionPagerTitleView.minWidth = minWidth
        colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0)

        colorTransitionPagerTitleView.setNormalColor(
            ContextCompat.getColor(
                context,
                R.color.tab_text_normal
            )
        )
        colorTransitionPagerTitleView.setSelectedColor(
            ContextCompat.getColor(
                context,
                R.color.tab_text_selected
            )
        )
        // Each title view gets its own listener bound to its index.
        colorTransitionPagerTitleView.setOnClickListener(MainTabClickListener(self, i))
        return colorTransitionPagerTitleView
    }

    /**
     * Titles of two, three and four characters get weights 1, 1.2 and 1.4. Any other length,
     * including one or five, gets 1, so a five-letter title gets less width than a four-letter
     * one.
     */
    override fun getTitleWeight(i : Int): Float {
        val textLen = MainActivity.getTabTitle(self, self.viewModel.navigationItemsState.value.get(i)).length
        return when (textLen) {
            2 -> 1f
            3 -> 1.2f
            4 -> 1.4f
            else -> 1f
        }
    }
}
