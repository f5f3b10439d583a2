/*
 * Routes reader touches between a long-press magnifier and the tap detector. A down on a
 * magnifiable image schedules a MultiTaskRunnable after the long-press timeout, and moving past
 * touch slop before it fires removes it. While magnifying, moves update the magnifier and are
 * consumed. Up or cancel calls cancelMagnifier, and every event that is not consumed goes on to
 * tapDetector.
 */
package com.fenlator.mvc.comic.player

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import app.dispatch4.MultiTaskRunnable

// Handles touch events for the magnifier and tap zones.
internal class ReaderTouchListener(
    private val readerFragment: ComicChapterFragment,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Two or more pointers go to the view unconsumed, such as for pinch zoom.
        if (event.pointerCount >= 2) {
            // Multi-touch: cancel the magnifier and leave the event unconsumed.
            readerFragment.cancelMagnifier()
            return false
        }
        // Each down or move clears the parent's lastJumpChapterId and extends its auto-scroll
        // pause, even when the reader is not interactive.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            (readerFragment.parentFragment as? ComicPlayerFragment)?.run {
                lastJumpChapterId = null
                extendAutoScrollPause()
            }
        }

        var consumed = false
        // When the reader is not interactive, consumed stays false and each event goes straight to
        // tapDetector.
        if (readerFragment.isInteractive) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The down position is the origin for the slop check in ACTION_MOVE.
                    readerFragment.zoomOriginX = event.x
                    readerFragment.zoomOriginY = event.y
                    readerFragment.isMagnifying = false
                    val viewId = readerFragment.findMagnifiableImage(event.x, event.y, event.rawX, event.rawY)
                    if (viewId != null) {
                        // Removes a runnable still pending from an earlier press, so only one
                        // stays queued.
                        readerFragment.hideMagnifierRunnable?.let { readerFragment.binding.recyclerView.removeCallbacks(it) }
                        val runnable = MultiTaskRunnable(readerFragment, 4, viewId)
                        readerFragment.hideMagnifierRunnable = runnable
                        readerFragment.binding.recyclerView.postDelayed(runnable, ViewConfiguration.getLongPressTimeout().toLong())
                    } else {
                        readerFragment.cancelMagnifier()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (readerFragment.isMagnifying) {
                        readerFragment.findMagnifiableImage(event.x, event.y, event.rawX, event.rawY)?.let {
                            readerFragment.updateMagnifier(it)
                        }
                        // Returning true here keeps the RecyclerView from scrolling under the
                        // magnifier.
                        consumed = true
                    } else if (abs(event.x - readerFragment.zoomOriginX) > ViewConfiguration.get(readerFragment.requireContext()).scaledTouchSlop
                        || abs(event.y - readerFragment.zoomOriginY) > ViewConfiguration.get(readerFragment.requireContext()).scaledTouchSlop) {
                        // Movement past slop on either axis, for example 20px with a slop of 16,
                        // counts as a scroll, so the pending runnable is removed and cleared.
                        readerFragment.hideMagnifierRunnable?.let { readerFragment.binding.recyclerView.removeCallbacks(it) }
                        readerFragment.hideMagnifierRunnable = null
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The flag is read before cancelMagnifier runs, so an up that ends a magnify
                    // is still consumed.
                    consumed = readerFragment.isMagnifying
                    readerFragment.cancelMagnifier()
                }
                else -> consumed = readerFragment.isMagnifying
            }
        }
        if (!consumed) {
            // A magnify gesture is consumed and so never reaches tapDetector as a tap.
            readerFragment.tapDetector.onTouchEvent(event)
        }
        return consumed
    }
}
