package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list nested in a list or pager that scrolls the other way: while a drag goes along this list's own
 * direction, its parents may not take the touch.
 */
class NestRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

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
        }
        return super.dispatchTouchEvent(ev)
    }

    /** Rebinds the rows from the adapter's current items (posted by the find page's binder). */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }
}
