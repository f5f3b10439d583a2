package ui

import android.view.WindowInsetsController

/** Settings for system bars that a full-screen page has hidden. */
object SystemBarsHelper {
    /** Needs API 30. The hidden bars come back for a moment on a swipe from the edge, then hide again. */
    fun configure(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
