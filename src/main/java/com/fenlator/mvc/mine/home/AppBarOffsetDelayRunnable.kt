package com.fenlator.mvc.mine.home

import android.view.View

/**
 * Posted when the Mine header comes to rest fully expanded or fully collapsed: the header views get
 * their final alpha, and the toolbar's avatar and title are shown only while collapsed.
 */
class AppBarOffsetDelayRunnable(private val fragment: MineFragment, private val fraction: Float) : Runnable {
    override fun run() {
        AppBarOffsetRunnable(fragment, fraction).run()
        if (fragment.isDestroyed || fragment.view == null) return
        val collapsed = fraction >= 1f
        val visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        fragment.binding.coverImage.visibility = visibility
        fragment.binding.titleText.visibility = visibility
    }
}
