/*
 * Looks up the imageView view inside a PayResultPopup afresh on each call.
 */
package com.fenlator.ui.popup

import android.widget.ImageView
import com.fenlator.R

internal class ResultImageProvider(private val popup: PayResultPopup) :
    () -> ImageView {
    override fun invoke(): ImageView = popup.findViewById(R.id.imageView)
}
