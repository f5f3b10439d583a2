/*
 * Returns the raffle popup's tvName3 TextView, with findViewById on every invoke.
 */
package com.fenlator.ui.popup

import android.widget.TextView
import com.fenlator.R

/**
 * 定位第三个奖品名称文本。
 */
internal class RaffleThirdTextLookup(
    private val popup: RafflePopup
) : () -> TextView {
    override fun invoke(): TextView = popup.findViewById(R.id.tvName3)
}
