package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Holds a ViewPager2 nested in another pager or scroller: while a drag goes along the pager's direction
 * and the pager can still move that way, the parents may not take the touch.
 */
class ViewPager2Container(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is ViewPager2 } as ViewPager2?
        if (pager != null && pager.isUserInputEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = downX - ev.x
                    val dy = downY - ev.y
                    val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    val along = if (horizontal) abs(dx) > abs(dy) else abs(dy) > abs(dx)
                    val canMove = if (horizontal) pager.canScrollHorizontally(dx.toInt()) else pager.canScrollVertically(dy.toInt())
                    parent?.requestDisallowInterceptTouchEvent(along && canMove)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
