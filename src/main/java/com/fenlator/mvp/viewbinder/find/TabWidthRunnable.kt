/*
 * When run, sets the layout width of each of the first tabCount tabs' views (taken from each tab's
 * f) to tabWidth. Tabs whose view or params are null are skipped. Reassigning layoutParams makes
 * the view lay out again at that width.
 */
package com.fenlator.mvp.viewbinder.find

import com.google.android.material.tabs.TabLayout

class TabWidthRunnable(
    val tabCount: Int,
    val tabLayout: TabLayout,
    private val tabWidth: Int
) : Runnable {
    override fun run() {
        // tabCount is used as given; getTabAt returns null for an index past the real tab count,
        // and those indexes are skipped.
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i)
            val tabView = tab?.f
            val layoutParams = tabView?.layoutParams
            if (layoutParams != null) {
                layoutParams.width = tabWidth
                tabView.layoutParams = layoutParams
            }
        }
    }
}
