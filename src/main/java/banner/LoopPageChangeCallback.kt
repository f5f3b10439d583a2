/*
 * Keeps a looping banner's indicator dots and outside listener in step with an inner ViewPager2.
 * Scroll offsets always pass straight through, but selections and state changes are forwarded only
 * while pager.started is set. A drag that begins on one of the four edge positions jumps without
 * animation and clears started, so nothing is reported until a drag starts elsewhere.
 */
package banner

import androidx.viewpager2.widget.ViewPager2
import android.widget.ImageView
import com.bl.lib.viewpager2.MVPager2

class LoopPageChangeCallback(val pager: MVPager2) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pager.pageChangeCallback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        if (pager.started) {
            pager.pageChangeCallback?.onPageSelected(position)
            pager.let {
                val previousItem = it.currentItem
                if (previousItem != position) {
                    val selectedIndex = it.toRealPosition(position)
                    val previousIndex = it.toRealPosition(previousItem)
                    val indicatorContainer = it.indicatorContainer
                    val childCount = indicatorContainer.childCount
                    // Dots are swapped only when both positions map to different indices inside
                    // the container and both children are ImageViews; otherwise the indicator is
                    // left unchanged.
                    if (selectedIndex != previousIndex && selectedIndex in 0..<childCount && previousIndex in 0..<childCount) {
                        val imageView = indicatorContainer.getChildAt(selectedIndex) as? ImageView
                        if (imageView != null) {
                            val imageView2 = indicatorContainer.getChildAt(previousIndex) as? ImageView
                            if (imageView2 != null) {
                                val pageSpacing = it.pageSpacing
                                val layoutParams = imageView.layoutParams
                                // The selected dot is stretched sideways: pageSpacing 10 and
                                // pageScale 2.5 give 25 by 10, and the previous dot returns to a
                                // 10 by 10 square.
                                layoutParams.width = (it.pageScale * pageSpacing).toInt()
                                layoutParams.height = pageSpacing
                                imageView.setImageResource(it.selectedDrawableId)
                                val layoutParams2 = imageView2.layoutParams
                                layoutParams2.width = pageSpacing
                                layoutParams2.height = pageSpacing
                                imageView2.setImageResource(it.unselectedDrawableId)
                                indicatorContainer.requestLayout()
                            }
                        }
                    }
                }
                // Stored even when no dot changed, so the next selection compares against this
                // position.
                it.currentItem = position
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (pager.itemCount > 1 && state == ViewPager2.SCROLL_STATE_DRAGGING && pager.isCyclical) {
            pager.viewPager.let {
                val currentItem = it.currentItem
                // With itemCount 4, position 0 jumps to 4, 1 to 5, 6 to 2 and 7 to 3, each moving
                // itemCount pages toward the middle.
                if (currentItem == 0) {
                    pager.started = false
                    it.setCurrentItem(pager.itemCount, false)
                } else if (currentItem == 1) {
                    pager.started = false
                    it.setCurrentItem(pager.itemCount + 1, false)
                } else if (currentItem == pager.itemCount + 2) {
                    pager.started = false
                    it.setCurrentItem(2, false)
                } else if (currentItem == pager.itemCount + 3) {
                    pager.started = false
                    it.setCurrentItem(3, false)
                } else {
                    pager.started = true
                }
            }
        }
        // After a jump this stays false, so the later states of that drag are not forwarded.
        if (pager.started) {
            pager.pageChangeCallback?.onPageScrollStateChanged(state)
        }
    }
}
