package app.insets

import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.graphics.Insets

class InsetsAttachListener(
    val view: View,
    val consumer: (Int) -> Unit,
    val anchorView: View,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means the consumer runs on the first attach only.
        view.removeOnAttachStateChangeListener(this)
        // Report the top inset of the anchor's root insets, or zero insets if none are available.
        val rootInsets = ViewCompat.getRootWindowInsets(anchorView)
        val insets = if (rootInsets == null) {
            Insets.NONE
        } else {
            rootInsets.getInsets(1)
        }
        consumer(insets.top)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
