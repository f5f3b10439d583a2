/*
 * Lets a view be dragged within its parent and still act as a clickable view. On down it records
 * the pointer's raw position and the view's position; on move it shifts the view by the pointer's
 * travel once that exceeds touchSlop; on up it clicks only if no drag began. The gesture state
 * lives in Ref holders that the caller supplies.
 */
package com.fenlator.customer.service.v3

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DragTouchListener(
    val downRawX: Ref.FloatRef,
    val downRawY: Ref.FloatRef,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val dragging: Ref.BooleanRef,
    val touchSlop: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because moving the view would shift
                // view-relative coordinates mid-gesture.
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                startX.element = view.x
                startY.element = view.y
                dragging.element = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - downRawX.element
                val deltaY = event.rawY - downRawY.element
                // Squared distances are compared without a square root; with touchSlop 8, a move
                // of (5,5) gives 50 < 64 and stays a tap, while (6,6) gives 72 and starts a drag.
                if (!dragging.element && deltaX * deltaX + deltaY * deltaY > touchSlop * touchSlop) {
                    dragging.element = true
                }
                if (!dragging.element) {
                    return true
                }
                val parent = view.parent as? ViewGroup
                // The view is kept fully inside its parent. A view larger than its parent, or one
                // without a ViewGroup parent, gets a limit of 0 and is pinned at 0.
                val maxX = ((parent?.width ?: 0) - view.width).coerceAtLeast(0).toFloat()
                val maxY = ((parent?.height ?: 0) - view.height).coerceAtLeast(0).toFloat()
                view.x = (startX.element + deltaX).coerceIn(0f, maxX)
                view.y = (startY.element + deltaY).coerceIn(0f, maxY)
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (!dragging.element) {
                    view.performClick()
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> return true
        }
        // Other actions, such as extra pointers, are reported as unhandled.
        return false
    }
}
