/*
 * A NestedScrollView placed inside a ViewPager2 that decides, per gesture, whether its parent may
 * take over the touch stream. dispatchTouchEvent stores the down point and resets the per-gesture
 * flags, including the cached pager lookup. When the pager found is horizontal,
 * onInterceptTouchEvent asks the parent not to intercept for vertical drags, and for horizontal
 * drags decides from whether the view can still scroll. The flags are reset again when the gesture
 * ends, and interceptDisallowed makes each change in the request happen once. Every branch returns
 * the superclass result, so the view intercepts exactly as NestedScrollView would.
 */
package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sqrt

class NestNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Found lazily by walking at most ten steps up from the direct parent to the nearest
     * ViewPager2; the result, null included, is cached until the next ACTION_DOWN clears
     * parentPagerResolved.
     */
    private var parentViewPager: ViewPager2? = null
        get() {
            if (parentPagerResolved) {
                return field
            }

            var parent: View? = parent as? View
            var hops = 0
            while (parent != null && parent !is ViewPager2 && hops < 10) {
                parent = parent.parent as? View
                hops++
            }

            field = parent as? ViewPager2
            parentPagerResolved = true
            return field
        }
    private var parentPagerResolved = false
    private var dragging = false
    private var horizontalDrag = false
    private var interceptDisallowed = false
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                horizontalDrag = false
                interceptDisallowed = false
                // Forces a new ancestor search on the next read, so a pager added or removed
                // between gestures is noticed.
                parentPagerResolved = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Slop is compared with the straight-line distance, e.g. dx 6 and dy 8 give 10;
                // the first crossing fixes the direction flag for the rest of the gesture.
                val distance = sqrt(dx * dx + dy * dy)
                if (!dragging && distance > touchSlop) {
                    dragging = true
                    // True when the vertical component dominates, e.g. dx 3 and dy 9.
                    horizontalDrag = abs(dy) > abs(dx)
                }
                // The parent is asked only once per gesture, guarded by interceptDisallowed.
                if (dragging && horizontalDrag && !interceptDisallowed) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    interceptDisallowed = true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                horizontalDrag = false
                interceptDisallowed = false
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * ev.action keeps the pointer index bits, so multi-touch pointer actions fall into the else
     * branch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentPager = parentViewPager
        // With no pager this is false, and every move is left to NestedScrollView.
        val isHorizontalPager = parentPager?.orientation == ViewPager2.ORIENTATION_HORIZONTAL

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stores the same down point that dispatchTouchEvent already stored for this
                // event.
                downX = ev.x
                downY = ev.y
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isHorizontalPager) {
                    super.onInterceptTouchEvent(ev)
                } else {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // Each flag needs the dominant axis beyond slop; equal components or small
                    // moves set neither, e.g. dx 5 and dy 5.
                    val isVerticalDrag = abs(dy) > abs(dx) && abs(dy) > touchSlop
                    val isHorizontalDrag = abs(dx) > abs(dy) && abs(dx) > touchSlop

                    when {
                        isVerticalDrag -> {
                            if (!interceptDisallowed) {
                                parent.requestDisallowInterceptTouchEvent(true)
                                interceptDisallowed = true
                            }
                            super.onInterceptTouchEvent(ev)
                        }
                        isHorizontalDrag -> {
                            val canScrollUp = canScrollVertically(-1)
                            val canScrollDown = canScrollVertically(1)
                            // The parent gets the gesture back when the view cannot scroll either
                            // way, and in the else case. Interception stays disallowed when the
                            // view is at the top and the finger has also moved down past slop, or
                            // at the bottom and moved up past slop.
                            when {
                                !canScrollUp && !canScrollDown -> {
                                    if (interceptDisallowed) {
                                        parent.requestDisallowInterceptTouchEvent(false)
                                        interceptDisallowed = false
                                    }
                                    super.onInterceptTouchEvent(ev)
                                }
                                !canScrollUp && dy > touchSlop -> {
                                    if (!interceptDisallowed) {
                                        parent.requestDisallowInterceptTouchEvent(true)
                                        interceptDisallowed = true
                                    }
                                    super.onInterceptTouchEvent(ev)
                                }
                                !canScrollDown && dy < -touchSlop -> {
                                    if (!interceptDisallowed) {
                                        parent.requestDisallowInterceptTouchEvent(true)
                                        interceptDisallowed = true
                                    }
                                    super.onInterceptTouchEvent(ev)
                                }
                                else -> {
                                    if (interceptDisallowed) {
                                        parent.requestDisallowInterceptTouchEvent(false)
                                        interceptDisallowed = false
                                    }
                                    super.onInterceptTouchEvent(ev)
                                }
                            }
                        }
                        else -> super.onInterceptTouchEvent(ev)
                    }
                }
            }

            else -> super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Clears the same gesture flags as dispatchTouchEvent when the gesture ends.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                horizontalDrag = false
                interceptDisallowed = false
                super.onTouchEvent(ev)
            }
            else -> super.onTouchEvent(ev)
        }
    }
}
