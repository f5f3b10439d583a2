package task

import com.bl.lib.viewpager2.MVPager2

/**
 * Auto-scroll step of a looping pager: moves to the next page and posts itself again after the
 * pager's interval. [kind] names the step the pager posts (2: auto-scroll).
 */
class AutoScrollTask(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val pager = target as MVPager2
        if (pager.itemCount > 1 && pager.isLooping) {
            pager.viewPager.currentItem = pager.viewPager.currentItem + 1
            pager.postDelayed(this, pager.autoScrollInterval)
        }
    }
}
