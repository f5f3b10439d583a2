/*
 * Jumps the ViewPager to position without animation, then clears the host's showAllOption.
 */
package com.fenlator.mvc.category

/** 将 ViewPager 切到指定页，并清除 showAllOption 标记 */
class TabSelectRunnable(val host: CategoryChildFragment, val position: Int) :
    Runnable {
    override fun run() {
        host.binding.viewPager.setCurrentItem(position, false)
        host.showAllOption = false
    }
}
