package androidx.media3.exoplayer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.fenlator.widget.view.MenuBarView

/**
 * Window-insets listener that the obfuscator moved into this package, written from its callers.
 * Code 1 (MenuBarView) keeps the menu's bottom padding, [padding], clear of the navigation bar.
 */
class A_2(private val padding: Int, private val code: Int, private val target: Any) : OnApplyWindowInsetsListener {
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
