package com.fenlator.mvp.viewbinder.find

import android.view.MotionEvent
import android.view.View

/** Touches on a drama page's inner list: the outer list may still take the drag, and the touch goes on to the rows. */
class ListTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) v.parent?.requestDisallowInterceptTouchEvent(false)
        return false
    }
}
