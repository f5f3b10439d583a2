/*
 * Turns a fling on one swipe item into a forward or backward swipe on the owning FindViewBinder,
 * using the holder and item fixed at construction. The axis with the larger displacement decides
 * the direction. A positive dx (rightward) or a positive dy (downward) means backward, and
 * anything else means forward.
 */
package com.fenlator.mvp.viewbinder.find

import android.view.GestureDetector
import android.view.MotionEvent
import app.model.feed.MediaItem

class FlingGestureListener(
    private val owner: FindViewBinder,
    private val holder: FindViewBinder.SwipeItemHolder,
    private val item: MediaItem
): GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A missing start event counts as starting at 0,0, so e2's own coordinates become the
        // displacement.
        val x1 = e1?.x ?: 0F
        val y1 = e1?.y ?: 0F
        val dx = e2.x - x1
        val dy = e2.y - y1
        val dir = when {
            // Ties, including no movement at all, fall to the vertical branch and so go forward
            // unless dy > 0.
            Math.abs(dx) > Math.abs(dy) -> {
                when {
                    dx > 0 -> FindViewBinder.SwipeDirection.BACKWARD
                    else -> FindViewBinder.SwipeDirection.FORWARD
                }
            }
            else -> {
                when {
                    dy > 0 -> FindViewBinder.SwipeDirection.BACKWARD
                    else -> FindViewBinder.SwipeDirection.FORWARD
                }
            }
        }
        when (dir) {
            FindViewBinder.SwipeDirection.FORWARD -> owner.swipeForward(holder, item)
            FindViewBinder.SwipeDirection.BACKWARD -> owner.swipeBackward(holder, item)
        }
        // Every fling is reported as consumed.
        return true
    }
}
