package com.fenlator

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * Tells whether the top activity is not in night mode.
 */
internal class IsLightModeCheck(private val app: FmApp) : () -> Boolean {
    override fun invoke(): Boolean {
        // Throws if darkModeService has not been injected yet.
        app.darkModeService
        val current: Context? = ActivityUtils.getTopActivity()
        // The exact negation of IsDarkModeCheck, so a missing top activity counts as light mode.
        return !(current != null && (current.resources.configuration.uiMode and 0x30) == 32)
    }
}
