package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list nested in a list or pager that scrolls the other way: while a drag goes along this list's own
 * direction, its parents may not take the touch.
 */
class NestRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private var onEdgeSwipe: (() -> Unit)? = null

    /** [listener] runs when a drag along the list goes on past its last item. */
    fun setOnEdgeSwipe(listener: () -> Unit) {
        onEdgeSwipe = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val horizontal = abs(ev.x - downX) > abs(ev.y - downY)
                val own = if (layoutManager?.canScrollHorizontally() == true) horizontal else !horizontal
                parent?.requestDisallowInterceptTouchEvent(own)
            }
            MotionEvent.ACTION_UP -> {
                val horizontal = layoutManager?.canScrollHorizontally() == true
                val pulled = if (horizontal) downX - ev.x else downY - ev.y
                val atEnd = if (horizontal) !canScrollHorizontally(1) else !canScrollVertically(1)
                if (atEnd && pulled > ViewConfiguration.get(context).scaledTouchSlop) onEdgeSwipe?.invoke()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /** Rebinds the rows from the adapter's current items (posted by the find page's binder). */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
