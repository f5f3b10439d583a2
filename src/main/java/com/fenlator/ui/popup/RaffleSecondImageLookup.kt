/*
 * Returns the raffle popup's ivImg2 ImageView, calling findViewById on every invoke.
 */
package com.fenlator.ui.popup

import android.widget.ImageView
import com.fenlator.R

/**
 * 定位第二个奖品缩略图。
 */
internal class RaffleSecondImageLookup(
    private val popup: RafflePopup
) : () -> ImageView {
    override fun invoke(): ImageView = popup.findViewById(R.id.ivImg2)
}
