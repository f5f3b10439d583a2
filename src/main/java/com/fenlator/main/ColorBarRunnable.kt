/*
 * Applies a color to the main screen or forwards a value to a category child page, chosen by a
 * mode that only the two public constructors set: the MainActivity constructor fixes mode 0 and
 * the CategoryChildFragment constructor fixes mode 1. Mode 0 paints the content layout and the
 * status-bar spacer, raises the activity's bannerPending flag and then calls setupSystemBars. Mode
 * 1 hands the color field to selectTab.
 */
package com.fenlator.main

import android.graphics.drawable.GradientDrawable
import com.fenlator.ext.logError
import com.fenlator.mvc.category.CategoryChildFragment

/**
 * 状态栏颜色控制
 */
class ColorBarRunnable private constructor(
    val mode: Int,
    val target: Any,
    val color: Int,
) : Runnable {
    constructor(activity: MainActivity, color: Int, flag: Boolean) : this(0, activity, color)

    constructor(fragment: CategoryChildFragment, color: Int) : this(1, fragment, color)

    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                // Any exception while touching the binding is logged under the activity's tag
                // rather than escaping the Runnable.
                try {
                    activity.binding.contentLayout.setBackgroundColor(color)
                    val statusBar = activity.binding.statusBarSpacer
                    // A new square GradientDrawable is built on every run, so the spacer never
                    // shares a drawable with an earlier call.
                    val drawable = GradientDrawable()
                    drawable.setColor(color)
                    drawable.setShape(GradientDrawable.RECTANGLE)
                    drawable.setCornerRadius(0.0f)
                    activity.bannerPending = true
                    statusBar.background = drawable
                    activity.setupSystemBars()
                } catch (e: Exception) {
                    e.message
                    logError(activity.tag)
                }
            }
            else -> {
                val fragment = target as CategoryChildFragment
                fragment.selectTab(color)
            }
        }
    }
}
