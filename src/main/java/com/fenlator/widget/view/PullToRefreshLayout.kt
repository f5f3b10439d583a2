package com.fenlator.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A row that pulls sideways: once its list (the first child that is not one of the layout's own
 * views) can scroll no further right, a drag to the left uncovers a header on the right edge whose
 * width follows the drag; letting go past [dragThreshold] shows the spinner and calls the refresh
 * listener, and the header eases back. The find page's drama rows take the spinner and the footer out
 * and turn the pull off (ArticleBinder).
 */
class PullToRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val density = resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var dragging = false
    private var pullDistance = 0f
    private var refreshing = false
    private var onRefresh: (() -> Unit)? = null
    private var animator: ValueAnimator? = null

    /** The strip on the right edge that widens as the list is pulled. */
    var headerView: View? = View(context)

    /** The spinner shown while a refresh runs. */
    var refreshView: View? = ProgressBar(context).apply { visibility = View.GONE }

    /** The hint shown while the pull is past [dragThreshold]. */
    var footerView: View? = TextView(context).apply { text = "松开查看更多"; visibility = View.GONE }

    /** The pull (px) past which letting go refreshes. */
    var dragThreshold = 64 * density

    /** The lowest the header's top may go while it follows a long pull. */
    var maxHeaderTop = 24 * density

    /** Set while a reset animation runs, cleared when it ends. */
    var resetPending = false

    /** Whether the last pull went past [dragThreshold]. */
    var pullTriggered = false

    /** The list that the pull moves. */
    val targetView: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== headerView && it !== refreshView && it !== footerView }

    init {
        addView(headerView, LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(refreshView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(footerView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    fun isDragging(): Boolean = dragging

    /** Ends a refresh: the spinner goes and the header closes. */
    fun resetRefresh() {
        refreshing = false
        pullTriggered = false
        refreshView?.visibility = View.GONE
        animator?.cancel()
        applyPull(0f)
    }

    /** Ends a load of more rows: the hint goes. */
    fun resetLoadMore() {
        footerView?.visibility = View.GONE
    }

    fun hideHeader() {
        headerView?.visibility = View.GONE
    }

    fun hideFooter() {
        footerView?.visibility = View.GONE
    }

    /** The pull is now [distance] px; the hint shows while a drag is past the threshold. */
    fun onPullDistanceChanged(distance: Float, dragging: Boolean, released: Boolean) {
        pullDistance = distance
        footerView?.visibility = if (dragging && !released && distance >= dragThreshold) View.VISIBLE else View.GONE
    }

    /** Eases the pull to [to] px over [duration] ms; with [trigger] the refresh starts when it ends. */
    fun animateHeader(duration: Long, to: Float, trigger: Boolean) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(pullDistance, to).apply {
            this.duration = duration
            addUpdateListener { applyPull(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    resetPending = false
                    if (trigger && !refreshing) {
                        refreshing = true
                        refreshView?.visibility = View.VISIBLE
                        onRefresh?.invoke()
                    }
                }
            })
            start()
        }
    }

    private fun applyPull(distance: Float) {
        headerView?.layoutParams?.let {
            it.width = distance.toInt()
            headerView?.layoutParams = it
        }
        targetView?.translationX = -distance
        onPullDistanceChanged(distance, dragging, !dragging)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || refreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> if (downX - ev.x > touchSlop && targetView?.canScrollHorizontally(1) == false) {
                dragging = true
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (dragging) applyPull((downX - ev.x).coerceAtLeast(0f) / 2)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                pullTriggered = pullDistance >= dragThreshold
                resetPending = true
                animateHeader(300, 0f, pullTriggered)
            }
        }
        return true
    }

    companion object {
        /** The narrowest the header is drawn while it shows. */
        const val MIN_HEADER_WIDTH = 20f
    }
}
