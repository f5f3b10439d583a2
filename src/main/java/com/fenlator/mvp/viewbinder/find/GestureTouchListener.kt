/*
 * Feeds each touch event to the given GestureDetector and returns true, so the view consumes every
 * event whatever the detector does with it.
 */
package com.fenlator.mvp.viewbinder.find

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }
}
