/*
 * Fades and slides the filter list and category label strip together from a Float animator value.
 * At 1 both sit opaque in place, and at 0.25 a 120-pixel-tall view is raised 90 pixels.
 */
package com.fenlator.mvc.category

import android.animation.ValueAnimator
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * 筛选区与分类标签的渐隐 + 位移动画
 */
class FilterFadeAnimListener(
    val filterArea: RecyclerView,
    val categoryLabels: HorizontalScrollView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(anim: ValueAnimator) {
        val fraction = anim.animatedValue as Float
        filterArea.alpha = fraction
        categoryLabels.alpha = fraction
        filterArea.translationY = -filterArea.height.toFloat() * (1 - fraction)
        categoryLabels.translationY = -categoryLabels.height.toFloat() * (1 - fraction)
    }
}
