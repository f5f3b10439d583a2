package placeholder

import android.view.MotionEvent
import android.view.View

/** Takes every touch, so nothing under a loading skeleton can be tapped while it shows. */
class ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
