/*
 * Returns the raffle popup's luckyView LuckyView, calling findViewById on every invoke.
 */
package com.fenlator.ui.popup

import com.fenlator.R
import com.fenlator.widget.game.LuckyView

/**
 * 定位抽奖转盘视图。
 */
internal class RaffleLuckyViewLookup(
    private val popup: RafflePopup
) : () -> LuckyView {
    override fun invoke(): LuckyView = popup.findViewById(R.id.luckyView)
}
