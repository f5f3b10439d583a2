package com.bl.lib.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the ancestors to the nearest ViewPager2. When there is none the result is
            // null, and events are left to default handling.
            var v: View? = parent as? View

            while (v != null && v !is ViewPager2) {
                val parent = v.parent
                v = parent as? View
            }

            return v as? ViewPager2
        }

    /**
     * 检查 [child] 在指定方向上是否可滚动。
     * @param delta 滚动的方向和距离。 方向由它的符号定义。 如果 `delta < 0`
     * 检查 "left" 否则检查"right"。 如果 `delta > 0` 检查 "down"
     * 否则检查"up"。
     * @param orientation 要检查的滚动方向，[ViewPager2.ORIENTATION_HORIZONTAL] 或 [ViewPager2.ORIENTATION_VERTICAL]。
     * @return 与 `canScrollVertically` 或者 `canScrollHorizontally` 相同，取决于 [orientation]；
     * 没有 [child] 时返回 false。
     * @throws IllegalArgumentException 如果传入的方向值为无效的值。
     */
    fun canScrollInDirection(delta: Float, orientation: Int): Boolean {
        // The sign is inverted: a finger moving right (delta > 0) scrolls content toward the
        // start, so a delta of 12.5 checks direction -1. A delta of 0 gives direction 0.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 处理当前事件, 如果存在 [ViewPager2] 父级，并且
     * - [child] 在 ViewPager2 的方向上至少有一个方向可滚动
     * 则根据当前手势方向决定是否阻止父级拦截事件
     */
    final override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = parentViewPager ?: return super.onInterceptTouchEvent(e)
        val orientation = parentViewPager.orientation

        // Probes both directions along the pager axis. If the child can't scroll either way, the
        // pager gets gestures as usual.
        val scrollingAllowed = canScrollInDirection(-1.0f, orientation)
                || canScrollInDirection(1.0f, orientation)

        // 与 ViewPager2 方向一致的位移按一半计算
        val factor = 0.5f
        val dx: Float
        val dy: Float

        when {
            // This is checked before DOWN, so a non-scrollable child never records a touch start
            // or blocks the parent.
            !scrollingAllowed -> return super.onInterceptTouchEvent(
                e
            )

            e.action == MotionEvent.ACTION_DOWN -> {
                lastTouchX = e.x
                lastTouchY = e.y
                // Block the parent pager until the direction of movement is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            e.action == MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the DOWN point, not from the previous MOVE, so each
                // later MOVE can revise the decision.
                dx = e.x - lastTouchX
                dy = e.y - lastTouchY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // 确定新的位移是沿着大的轴，是否一致(即水平(H)或者垂直(V))视图，
                val scaledDx =
                    dx.absoluteValue * if (isVpHorizontal) factor else 1f
                val scaledDy =
                    dy.absoluteValue * if (isVpHorizontal) 1f else factor
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // For a horizontal pager, dx 20 and dy 15 scale to 10 and 15, so that gesture
                    // counts as perpendicular.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScrollInDirection(
                                if (isVpHorizontal) dx else dy,
                                orientation,
                            )
                        ) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // This view itself intercepts only as FrameLayout does by default; it only steers
        // ancestors.
        return super.onInterceptTouchEvent(e)
    }
}
