/*
 * Each call returns the ProgressBar with id progressBar from the media buy popup.
 */
package com.fenlator.ui.popup

import android.widget.ProgressBar
import com.fenlator.R

class PlayMediaBuyProgressBarLookup(
    private val popup: PlayMediaBuyPopup
) : () -> ProgressBar {

    override fun invoke(): ProgressBar {
        return popup.findViewById<ProgressBar>(R.id.progressBar)
    }
}
