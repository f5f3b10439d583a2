/*
 * Hides the filter list and label strip once a closing animator ends. Android also calls
 * onAnimationEnd after a cancel, so a cancelled close still hides them.
 */
package com.fenlator.mvc.category

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView

/** 关闭动画结束后隐藏视图 */
class HideViewsOnEndListener(
    val list: RecyclerView,
    val labels: HorizontalScrollView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        list.visibility = View.GONE
        labels.visibility = View.GONE
    }
}
