/*
 * Supplies a function object that returns the popup's iv_gb ImageView each time it is invoked.
 */
package com.fenlator.ui.popup

import android.widget.ImageView
import com.fenlator.R

class FindPopupImageViewLambda(private val popup: PlayMediaBuyPopup) : () -> ImageView {
    override fun invoke(): ImageView = popup.findViewById(R.id.iv_gb)
}
