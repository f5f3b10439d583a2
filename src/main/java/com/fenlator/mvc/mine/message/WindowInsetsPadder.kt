package com.fenlator.mvc.mine.message

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a header clear of the system bars: its top padding, and its height when the layout gives
 * a fixed one, grow by the top inset of the [insetTypes] bars (WindowInsetsCompat.Type, 1 = the
 * status bar).
 */
class WindowInsetsPadder(
    private val paddingTop: Int,
    private val height: Int,
    private val insetTypes: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(insetTypes).top
        v.setPadding(v.paddingLeft, paddingTop + top, v.paddingRight, v.paddingBottom)
        if (height > 0) {
            val params = v.layoutParams
            params.height = height + top
            v.layoutParams = params
        }
        return insets
    }
}
