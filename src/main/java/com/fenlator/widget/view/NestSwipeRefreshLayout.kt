/*
 * Pull-to-refresh that records where a touch starts and, on each move, declines to intercept
 * mostly sideways drags, so children such as banners and lists keep them.
 */
package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/** Pull-to-refresh that leaves a sideways drag to the banners and lists inside it. */
class NestSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            // A move 30 px across and 10 px down returns false and the child keeps it; equal
            // distances go to the refresh.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
