/*
 * Recognises taps on the chapter list in vertical-scroll mode and toggles the reader menu; the
 * down point is kept on the fragment, and no event is ever intercepted, so scrolling and child
 * clicks work as usual.
 */
package com.fenlator.mvc.novel.player

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class TapDetectTouchListener(
    private val player: NovelPlayerFragment
) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                player.downX = e.x
                player.downY = e.y
                player.downTime = e.eventTime
            }
            // A tap must last at most 500 ms and move within the touch slop on each axis. Example:
            // with an 8px slop, a 300 ms touch that moved 5px toggles the menu, while one that
            // moved 12px does not.
            MotionEvent.ACTION_UP -> {
                // A short touch that barely moved counts as a tap in vertical scroll mode
                if (player.viewModel.state.value.settings.pageMode != PageMode.VERTICAL_SCROLL) false
                else if (e.eventTime - player.downTime > 500L) false
                else if (abs(e.x - player.downX) > player.tapSlop.value.toInt()) false
                else if (abs(e.y - player.downY) > player.tapSlop.value.toInt()) false
                else if (e.eventTime == player.lastTapTime) false
                else {
                    player.lastTapTime = e.eventTime
                    player.toggleMenu()
                }
            }
        }
        // Always false, so the list keeps handling every event itself.
        return false
    }
}
