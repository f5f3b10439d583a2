package com.fenlator.main.playing

import app.insets.WindowInsetsConfig

/**
 * Configures which window insets the playing screen fits.
 */
object ConfigWindowInsetsAction : (WindowInsetsConfig) -> Unit {
    /**
     * Navigation bars and cutout are fitted; status bars and the keyboard are not.
     */
    override fun invoke(config: WindowInsetsConfig) {
        config.setFitStatusBars(false)
        config.setFitNavigationBars()
        config.setFitDisplayCutout()
        config.setFitIme(false)
    }
}
