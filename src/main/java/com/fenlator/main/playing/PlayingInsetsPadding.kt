/*
 * Sets the content layout's padding on each side to the combined insets selected by the mask
 * below.
 */
package com.fenlator.main.playing

import androidx.core.view.WindowInsetsCompat

class PlayingInsetsPadding(private val activity: PlayingActivity) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        // 131: status bars, navigation bars and display cutout
        val bars = insets.getInsets(131)
        activity.binding.contentLayout.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    }
}
