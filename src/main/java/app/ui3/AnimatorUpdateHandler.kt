/*
 * Applies each animation frame's Float value to one of two targets, chosen by mode. It either
 * moves a lyric view horizontally or fades and slides a category fragment's collapsed filter bar.
 */
package app.ui3

import android.animation.ValueAnimator
import com.fenlator.mvc.category.CategoryChildFragment
import top.wangchenyan.common.lrcview.LrcView

// Update listener shared by the lyric view (mode 0) and the category page's collapsed filter bar
class AnimatorUpdateHandler : ValueAnimator.AnimatorUpdateListener {
    val mode: Int
    val target: Any?

    constructor(mode: Int, target: Any?) {
        this.mode = mode
        this.target = target
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val lrcView = target as LrcView
                lrcView.x = animation.animatedValue as Float
                lrcView.invalidate()
            }
            else -> {
                val fragment = target as CategoryChildFragment
                val value = animation.animatedValue as Float
                fragment.collapsedFilterBar.alpha = value
                val collapsedFilterBar = fragment.collapsedFilterBar
                // Slides the bar down from one full bar height above its resting place. With a
                // height of 120, a value of 0.25 gives a translationY of -90, and a value of 1
                // gives 0.
                collapsedFilterBar.translationY = (1 - value) * -collapsedFilterBar.height
            }
        }
    }
}
