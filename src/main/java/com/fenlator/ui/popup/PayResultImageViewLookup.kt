/*
 * Each call returns the ImageView with id imageView from the pay result popup.
 */
package com.fenlator.ui.popup

import android.widget.ImageView
import com.fenlator.R

class PayResultImageViewLookup(
    private val popup: PayResultPopup
) : () -> ImageView {

    override fun invoke(): ImageView {
        return popup.findViewById<ImageView>(R.id.imageView)
    }
}
