/*
 * Adapts a SeekBar listener to one Int callback, which fires only for user-driven progress changes
 * and ignores the touch start and stop events.
 */
package com.fenlator.mvc.comic.player

import android.widget.SeekBar

internal class ProgressChangeListener(
    // 进度变化回调
    private val callback: (Int) -> Unit
) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
        if (fromUser) {
            // 仅用户拖动时回调
            callback(value)
        }
    }
}
