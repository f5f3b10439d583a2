/*
 * Extends the collapsing toolbar to remember the last scrims state passed to setScrimsShown, so a
 * call repeating the previous value does nothing beyond the superclass call.
 */
package com.fenlator.widget.scrollerview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class NestCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs) {
    private lateinit var scrimsShowListener: ScrimsShowListener
    private var scrimsShown = false

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // Only a real change of state passes, e.g. shown true followed by true again is skipped.
        if (this.scrimsShown != shown) {
            this.scrimsShown = shown
            // The listener is only read once it has been assigned
            if (::scrimsShowListener.isInitialized) scrimsShowListener
        }
    }

    fun setOnScrimesShowListener(listener: ScrimsShowListener) {

    }

    interface ScrimsShowListener {

    }
}
