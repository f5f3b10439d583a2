package com.fenlator.widget.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listener, written from its callers.
 * Code 1 (MenuBarView) keeps the menu's bottom padding, [padding], clear of the navigation bar.
 */
class MenuBarInsetsListener(private val padding: Int, private val code: Int, private val target: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (code) {
            1 -> {
                val menu = (target as MenuBarView).binding.menuMain
                val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                menu.setPadding(menu.paddingLeft, menu.paddingTop, menu.paddingRight, padding + bottom)
            }
        }
        return insets
    }
}
