/*
 * On a tap, jumps the main activity's view pager straight to a fixed page, with no scroll
 * animation.
 */
package com.fenlator.main

import android.view.View

class MainTabClickListener(private val activity: MainActivity, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.viewPager.setCurrentItem(position, false)
    }
}
