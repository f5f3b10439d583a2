package com.fenlator

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

/**
 * Tells whether the top activity is in night mode.
 */
internal class IsDarkModeCheck(private val app: FmApp) : () -> Boolean {
    override fun invoke(): Boolean {
        // Throws if darkModeService has not been injected yet.
        app.darkModeService
        val current: Context? = ActivityUtils.getTopActivity()
        // Masks uiMode with the night-mode bits and compares against the night value. No top
        // activity means false.
        return current != null && (current.resources.configuration.uiMode and 0x30) == 32
    }
}
