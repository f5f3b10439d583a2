/*
 * Drives a fade-in and slide-down of the filter list and label strip from a Float animator value.
 * At 0 each view is invisible and lifted by its full height, and at 0.5 it is half transparent and
 * lifted half its height.
 */
package com.fenlator.mvc.category

import android.animation.ValueAnimator
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * 筛选区与分类标签的渐隐 + 位移动画
 */
class FilterFadeListener(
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
