/*
 * Gives the current DramaItemFragment child a scroll handler that collapses or re-expands the
 * filter area. Scroll deltas are summed per direction in pendingScrollOffset. When the sum reaches
 * SCROLL_DISTANCE_THRESHOLD, a positive sum fades out the list views and slides in
 * collapsedFilterBar, and a negative sum calls showExpandedFilterBar. The animating flag, the
 * filterBarExpanded flag and two timestamps throttled by collapseInterval all live on the
 * fragment.
 */
package com.fenlator.mvc.category

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.fenlator.mvc.category.fragment.DramaItemFragment
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs

internal suspend fun CategoryChildFragment.setupScrollListener() {
    // collectLatest installs a new handler each time the current child changes, and items that are
    // not DramaItemFragment are skipped.
    viewModel.selectedCategoryIdView.collectLatest { item ->
        (item as? DramaItemFragment)?.scrollListener = ScrollOffsetHandler { delta ->
            if (!animating) {
                val now = System.currentTimeMillis()
                val dir = if (delta > 0) 1 else if (delta < 0) -1 else 0
                // 滚动方向改变时重新累计滚动距离
                if (dir != 0 && dir != lastTabType) {
                    pendingScrollOffset = 0
                    // lastTabType holds the last nonzero direction, 1 or -1, here.
                    lastTabType = dir
                }
                pendingScrollOffset += delta
                // For example, deltas +30, +30, then -10 reset the sum and leave it at -10, so
                // upward progress is lost.
                if (abs(pendingScrollOffset) >= SCROLL_DISTANCE_THRESHOLD) {
                    val interval = collapseInterval
                    // If the flag or time check fails, the sum is kept, so the next delta past the
                    // interval can trigger at once.
                    if (pendingScrollOffset > 0) {
                        // The collapse path runs only while filterBarExpanded is false and more
                        // than collapseInterval milliseconds have passed since lastClickTime.
                        if (!filterBarExpanded && now - lastClickTime > interval) {
                            filterBarExpanded = true
                            // animating is cleared only when showAnimator ends.
                            animating = true
                            val recyclerView = binding.recyclerView
                            val scrollView = binding.scrollView
                            prepareCollapse()

                            // 淡出筛选区域
                            val hideAnimator = ValueAnimator.ofFloat(1f, 0f)
                            val duration = animationDuration
                            hideAnimator.duration = duration
                            hideAnimator.interpolator = DecelerateInterpolator()
                            hideAnimator.addUpdateListener { animation ->
                                val value = animation.animatedValue as Float
                                recyclerView.alpha = value
                                scrollView.alpha = value
                            }
                            hideAnimator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The views become GONE only after the fade ends, so they stay
                                    // laid out while fading.
                                    recyclerView.visibility = View.GONE
                                    scrollView.visibility = View.GONE
                                }
                            })

                            // 从顶部滑入折叠后的筛选栏
                            collapsedFilterBar.alpha = 0f
                            collapsedFilterBar.visibility = View.VISIBLE
                            // The bar starts one bar-height above its rest place. At a value of
                            // 0.5 with a height of 120, translationY is -60.
                            collapsedFilterBar.translationY = -collapsedFilterBar.height.toFloat()
                            val showAnimator = ValueAnimator.ofFloat(0f, 1f)
                            showAnimator.duration = duration
                            showAnimator.interpolator = DecelerateInterpolator()
                            showAnimator.addUpdateListener { animation ->
                                val value = animation.animatedValue as Float
                                collapsedFilterBar.alpha = value
                                collapsedFilterBar.translationY = -collapsedFilterBar.height * (1f - value)
                            }
                            showAnimator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    animating = false
                                }
                            })
                            // Both animators share duration and interpolator, so the fade-out and
                            // slide-in run in step.
                            hideAnimator.start()
                            showAnimator.start()

                            lastClickTime = now
                            // Resetting the sum means the next change needs a full threshold of
                            // new scrolling.
                            pendingScrollOffset = 0
                        }
                    } else if (pendingScrollOffset < 0) {
                        // Expanding requires filterBarExpanded to be true and its own interval
                        // measured from lastUpdateTime, separate from the collapse timestamp.
                        if (filterBarExpanded && now - lastUpdateTime > interval) {
                            showExpandedFilterBar()
                            lastUpdateTime = now
                            pendingScrollOffset = 0
                        }
                    }
                }
            }
        }
    }
}
