/*
 * Detects single taps on the reader without taking touches from child views. It notes where and
 * when a press starts, lets FrameLayout dispatch as usual, and on release reports the release
 * point to onReaderTap.
 */
package com.fenlator.mvc.novel.player

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/** 识别单击并回调点击坐标 */
class NovelReaderFrameLayout : FrameLayout {
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private val touchSlop = run {
        ViewConfiguration.get(context).scaledTouchSlop * 2
    }

    var onReaderTap: ((x: Float, y: Float) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                downTime = ev.eventTime
            }
        }
        // The children's result is returned unchanged, and UP only reaches this layout if
        // something here accepted the DOWN.
        val handled = super.dispatchTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val duration = ev.eventTime - downTime
                // The slop is doubled, so with a scaled slop of 8 px a drift of 16 px still counts
                // as a tap; a hold of 500 ms passes, 501 ms does not.
                val moved = abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop
                if (!moved && duration <= 500L) {
                    onReaderTap?.invoke(ev.x, ev.y)
                }
            }
        }
        return handled
    }
}
