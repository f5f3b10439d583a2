/*
 * Picks an animation by text2. A value of 0 fades and slides CategoryChildFragment's collapsed
 * filter bar from a Float value, and any other value sets an AlbumCoverView needle angle from the
 * animated value.
 */
package com.fenlator.mvc.category

import android.animation.ValueAnimator
import com.fenlator.widget.AlbumCoverView

/**
 * onAnimationUpdate 监听器 — 策略枚举
 *
 * text2=0 → CategoryChildFragment 筛选收起动画
 * 其他 → AlbumCoverView 唱针动画
 */
class MultiAnimationListener(val text2: Int, val text1: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (text2) {
            0 -> {
                // CategoryChildFragment 筛选收起动画
                val fragment = text1 as CategoryChildFragment
                val fraction = animation.animatedValue as Float
                fragment.collapsedFilterBar.alpha = fraction
                // At fraction 0 the bar sits one full height above its place.
                fragment.collapsedFilterBar.translationY = -fragment.collapsedFilterBar.height.toFloat() * (1 - fraction)
            }
            else -> {
                // AlbumCoverView 唱针动画
                val view = text1 as AlbumCoverView
                val fraction = animation.animatedFraction
                val angle = animation.animatedValue as Float
                view.needleAngle = angle
                // Requests a redraw so the new angle appears on the next frame.
                view.invalidate()
            }
        }
    }
}
