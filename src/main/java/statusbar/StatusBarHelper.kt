package statusbar

import android.view.View

/**
 * Status bar icon colour for the screens' system bars.
 */
object StatusBarHelper {

    /** Dark status bar icons over a light status bar. */
    @Suppress("DEPRECATION")
    fun setLightStatusBar(view: View) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
