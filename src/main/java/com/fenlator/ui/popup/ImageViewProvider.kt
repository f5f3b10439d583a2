/*
 * Function0 that looks up the popup's product_close view as an ImageView on each call.
 */
package com.fenlator.ui.popup

import android.widget.ImageView

internal class ImageViewProvider(
    private val popup: PlayMediaBuyPopup
) : Function0<ImageView> {
    override fun invoke(): ImageView = popup.findViewById(R.id.product_close)
}
