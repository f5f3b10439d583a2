package app.insets

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Which system insets a screen's content keeps clear of; the window draws edge to edge. */
class WindowInsetsConfig {
    var types = 0
        private set

    fun setFitStatusBars(fit: Boolean = true) = set(WindowInsetsCompat.Type.statusBars(), fit)

    fun setFitNavigationBars(fit: Boolean = true) = set(WindowInsetsCompat.Type.navigationBars(), fit)

    fun setFitDisplayCutout(fit: Boolean = true) = set(WindowInsetsCompat.Type.displayCutout(), fit)

    fun setFitIme(fit: Boolean = true) = set(WindowInsetsCompat.Type.ime(), fit)

    private fun set(type: Int, fit: Boolean) {
        types = if (fit) types or type else types and type.inv()
    }
}

/**
 * Lays the window out edge to edge and pads the content view by the insets the config fits; the
 * others are left to the screen's own views.
 */
fun Activity.configWindow(block: (WindowInsetsConfig) -> Unit) {
    val config = WindowInsetsConfig().also(block)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val content = findViewById<android.view.View>(android.R.id.content)
    ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
        val fit = insets.getInsets(config.types)
        v.setPadding(fit.left, fit.top, fit.right, fit.bottom)
        insets
    }
}
